/*
 * Displays one tab's package list: getInstance stores a NetworkPagerAdapter in the arguments, and
 * onCreateView reads it back and attaches it to a vertical RecyclerView.
 */
package uz.pdp.ussdspecial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.adapters.NetworkPagerAdapter;

public class NetworkListFragment extends Fragment {
    private RecyclerView list;
    /**
     * Public, so the system can re-create the page; new pages come from getInstance, which always
     * sets the "adapter" argument.
     */
    public NetworkListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_network_fragment, container, false);
        // NetworkPagerAdapter must be Parcelable to travel in a Bundle; a missing key gives null
        // and the list shows no rows.
        NetworkPagerAdapter networkPagerAdapter = getArguments().getParcelable("adapter");
        list = view.findViewById(R.id.list);
        list.setAdapter(networkPagerAdapter);
        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * Packs the adapter as the only argument, so a fragment recreated by the system can read it
     * back the same way.
     */
    public static NetworkListFragment getInstance(NetworkPagerAdapter networkPagerAdapter) {
        NetworkListFragment networkListFragment = new NetworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("adapter", networkPagerAdapter);
        networkListFragment.setArguments(bundle);
        return networkListFragment;
    }
}
