/*
 * Shows one operator's internet packages as tabbed pages, read live from Firebase under
 * operators/<operatorKey>/network. onCreateView reads the operator's key, colour, position and
 * balance USSD from the arguments, restyles the activity toolbar and the check button, then
 * attaches a value listener. Each data change rebuilds one list adapter per non-empty nested
 * group, wraps them all in a new pager adapter and reselects the tab that was showing. The info
 * button shows the selected tab's text in the saved language. onDestroyView detaches the listener
 * and onDestroy hands the toolbar back to MainActivity.
 */
package uz.pdp.ussdspecial.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.adapters.NetworkPagerAdapter;
import uz.pdp.ussdspecial.adapters.NetworkPagerFragmentAdapter;
import uz.pdp.ussdspecial.models.NetworkData;
import uz.pdp.ussdspecial.models.NetworkPagerData;
import uz.pdp.ussdspecial.utils.RunUssd;
import uz.pdp.ussdspecial.utils.SharePreference;

public class NetworkFragment extends Fragment {
    private Button checknetwork;
    private ViewPager pager;
    private TabLayout tab;
    private NetworkPagerFragmentAdapter pagerAdapter;
    /**
     * Cleared and refilled in every data callback, then handed to the pager adapter built in the
     * same callback.
     */
    private ArrayList<NetworkPagerAdapter> adapters = new ArrayList<>();
    private DatabaseReference databaseReference;
    /**
     * Kept so onDestroyView can detach exactly this listener; addValueEventListener returns the
     * listener it was given.
     */
    private ValueEventListener valueEventListener;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Tab strip backgrounds indexed by the "position" argument, filled once in onCreate before any
     * view exists.
     */
    private ArrayList<Integer> tabColors = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: indexes 0 to 4 must match the position values callers pass, e.g. position
        // 1 picks network_tab_bg_ucell.
        tabColors.add(R.drawable.network_tab_bg);
        tabColors.add(R.drawable.network_tab_bg_ucell);
        tabColors.add(R.drawable.network_tab_bg_uzmobile);
        tabColors.add(R.drawable.network_tab_bg_beeline);
        tabColors.add(R.drawable.network_tab_bg_perfectum);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network, container, false);
        // Read once here and captured by the info dialog, so a language change shows only after
        // the view is recreated.
        String lang = SharePreference.getInstance(getContext()).getLang();
        pager = view.findViewById(R.id.pager);
        tab = view.findViewById(R.id.tab);
        // Once linked, the tabs are rebuilt from the page titles of whatever adapter is later set
        // on the pager.
        tab.setupWithViewPager(pager);
        String operatorKey = getArguments().getString("operatorKey");
        // getInt returns 0 when a key is missing, which means a fully transparent colour here and
        // tab background 0 for position.
        Integer operatorColor = getArguments().getInt("operatorColor");
        Integer position = getArguments().getInt("position");
        String networkUssd = getArguments().getString("networkUssd");
        checknetwork = view.findViewById(R.id.checknetwork);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(operatorColor);
        // The radius is in pixels, not dp.
        gradientDrawable.setCornerRadius(10);
        checknetwork.setBackground(gradientDrawable);
        checknetwork.setOnClickListener(v -> RunUssd.call(getContext(), networkUssd));
        ((MainActivity) getActivity()).hideTittle();
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(R.string.internet_paketlar));
        // The two-argument getDrawable exists only from API 21; older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        else
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        // The back arrow pops this fragment off the back stack.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        ((MainActivity) getActivity()).goneToolbarIcons();
        ((MainActivity) getActivity()).visibleInfo();
        ((MainActivity) getActivity()).info.setOnClickListener(v -> {
            // Before the first data arrives pagerAdapter is null, and with no tabs the selected
            // position is -1, so the lookup can throw; the catch then shows no dialog.
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("INFO");
                alertDialog.setMessage(pagerAdapter.titles.get(tab.getSelectedTabPosition()).getInfoByLang(lang));
                alertDialog.setNegativeButton(getResources().getString(R.string.orqaga), null);
                alertDialog.show();
            } catch (Exception ignored) {
            }
        });

        databaseReference = database.getReference("operators/" + operatorKey + "/network");
        // keepSynced keeps this path cached and updated locally even while no listener is
        // attached.
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<NetworkData> titles = new ArrayList<>();
                adapters.clear();
                // Remember the visible page before the adapter is replaced, so a live update keeps
                // the user on the same tab.
                int n = pager.getCurrentItem();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Every child becomes a title; its own children are then scanned for item
                    // groups.
                    titles.add(snapshot.getValue(NetworkData.class));
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        ArrayList<NetworkPagerData> temp = new ArrayList<>();
                        for (DataSnapshot snapshot2 : snapshot1.getChildren()) {
                            temp.add(snapshot2.getValue(NetworkPagerData.class));
                        }
                        // Leaf fields such as a plain string have no children, so temp stays empty
                        // and no adapter is made. A child holding one nested node with three
                        // entries yields one title and one three-row adapter, so titles and
                        // adapters can differ in length.
                        if (!temp.isEmpty()) {
                            NetworkPagerAdapter networkPagerAdapter = new NetworkPagerAdapter(temp, operatorColor);
                            adapters.add(networkPagerAdapter);
                        }
                    }
                }
                // A new pager adapter each time, built on the child fragment manager because its
                // pages are fragments nested in this one.
                pagerAdapter = new NetworkPagerFragmentAdapter(getContext(), getChildFragmentManager(), adapters, titles);
                pager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                // With n = 2 and three pages, the third tab is shown again after the reload.
                if (pagerAdapter.getCount() >= n)
                    pager.setCurrentItem(n);
                tab.setSelectedTabIndicatorColor(operatorColor);
                tab.setTabTextColors(operatorColor, operatorColor);
                // position must be 0 to 4, or get throws IndexOutOfBoundsException.
                tab.setBackgroundResource(tabColors.get(position));
                // Fixed mode squeezes every tab into the strip width, so more than three pages
                // switch to scrolling; the mode is not switched back if later data has fewer
                // pages.
                if (pagerAdapter.getCount() > 3) {
                    tab.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach so Firebase callbacks stop reaching the views of a destroyed view hierarchy.
        databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDestroy() {
        // Hands the toolbar back to MainActivity, undoing the hideTittle call made in
        // onCreateView; getActivity is cast, so the host must be MainActivity.
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
        ((MainActivity) getActivity()).showTittle();
    }
}
