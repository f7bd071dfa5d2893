/*
 * Displays one service tab: getInstance stores a ServicePagerAdapter in the arguments, and
 * onCreateView reads it back, attaches it to a vertical RecyclerView and asks it to rebind all
 * rows.
 */
package uz.pdp.ussdspecial.fragments;

import android.content.Context;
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
import uz.pdp.ussdspecial.adapters.ServicePagerAdapter;

public class ServiceListFragment extends Fragment {
    private RecyclerView list;
    /**
     * Set only in onCreateView, from the arguments.
     */
    private ServicePagerAdapter adapter;
    private static Context context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_network_fragment, container, false);
        // Relies on getInstance having stored a ServicePagerAdapter under this key.
        adapter = getArguments().getParcelable("adapter");
        list = view.findViewById(R.id.list);
        list.setAdapter(adapter);
        // Forces every row to rebind, so an adapter object that is reused shows its current data;
        // a missing argument makes this call throw NullPointerException.
        adapter.notifyDataSetChanged();
        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * Public, so the system can re-create the page; new pages come from getInstance, which always
     * sets the "adapter" argument.
     */
    public ServiceListFragment() {
    }

    /**
     * The adapter is the only argument and must be non-null, since onCreateView calls
     * notifyDataSetChanged on it.
     */
    public static ServiceListFragment getInstance(ServicePagerAdapter servicePagerAdapter) {
        ServiceListFragment serviceListFragment = new ServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("adapter", servicePagerAdapter);
        serviceListFragment.setArguments(bundle);
        return serviceListFragment;
    }
}
