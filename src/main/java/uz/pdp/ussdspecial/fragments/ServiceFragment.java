/*
 * Shows one operator's services, SMS or minute packages as tabbed pages read from Firebase under
 * operators/<operatorKey>/<url>. The "url" argument picks both the subtree and the button: "sms"
 * and "minut" make the button run the matching balance USSD taken from the arguments, and any
 * other value hides it. Each data change rebuilds one ServicePagerAdapter per non-empty nested
 * group, swaps in a new pager adapter and reselects the previous tab. The info button shows the
 * selected tab's text in the saved language. onDestroyView detaches the stored listener and
 * onDestroy returns the toolbar to MainActivity.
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
import uz.pdp.ussdspecial.adapters.ServicePagerAdapter;
import uz.pdp.ussdspecial.adapters.ServicePagerFragmentAdapter;
import uz.pdp.ussdspecial.models.ServiceData;
import uz.pdp.ussdspecial.models.ServicePagerData;
import uz.pdp.ussdspecial.utils.RunUssd;
import uz.pdp.ussdspecial.utils.SharePreference;

public class ServiceFragment extends Fragment {
    private Button tel;

    private ViewPager pager;
    private TabLayout tab;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    /**
     * Tab strip backgrounds indexed by the "position" argument, filled once in onCreate.
     */
    private ArrayList<Integer> tabColors = new ArrayList<>();

    private ServicePagerFragmentAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: indexes 0 to 4 must match the position values callers pass, e.g. position
        // 4 picks network_tab_bg_perfectum.
        tabColors.add(R.drawable.network_tab_bg);
        tabColors.add(R.drawable.network_tab_bg_ucell);
        tabColors.add(R.drawable.network_tab_bg_uzmobile);
        tabColors.add(R.drawable.network_tab_bg_beeline);
        tabColors.add(R.drawable.network_tab_bg_perfectum);
    }

    @Override
    public void onPause() {
        super.onPause();
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Cleared and refilled in each data callback and handed to the pager adapter built there.
     */
    private ArrayList<ServicePagerAdapter> adapters = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        // Read once here and captured by the info dialog, so a language change shows only after
        // the view is recreated.
        String lang = SharePreference.getInstance(getContext()).getLang();
        tel = view.findViewById(R.id.tel);
        pager = view.findViewById(R.id.pager);
        tab = view.findViewById(R.id.tab);
        tab.setupWithViewPager(pager);
        String operatorKey = getArguments().getString("operatorKey");
        // Must be non-null: it is compared with equals right below and inside the click listener.
        String url = getArguments().getString("url");
        Integer operatorColor = getArguments().getInt("operatorColor");
        // Index into tabColors and also passed to every ServicePagerAdapter; getInt gives 0 when
        // the key is absent.
        Integer position = getArguments().getInt("position");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(operatorColor);
        gradientDrawable.setCornerRadius(10);
        tel.setBackground(gradientDrawable);

        // For url "minut" at position 4 the button is hidden, though its click listener is still
        // set below.
        if (url.equals("minut") && position == 4) {
            tel.setVisibility(View.GONE);
        }

        // The USSD string is read from the arguments on each tap: "smsQoldiq" for sms,
        // "daqiqaQoldiq" for minut; other url values do nothing.
        tel.setOnClickListener(v -> {
            if (url.equals("sms")) {
                String ussd = getArguments().getString("smsQoldiq");
                RunUssd.call(getContext(), ussd);
            } else if (url.equals("minut")) {
                String ussd = getArguments().getString("daqiqaQoldiq");
                RunUssd.call(getContext(), ussd);
            }

        });
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        // Each branch hides MainActivity's own title and sets the toolbar text; the button label
        // depends on url.
        if (url.equals("sms")) {
            ((MainActivity) getActivity()).hideTittle();
            tel.setText(getResources().getString(R.string.sms_qoldig_ini_tekshirish));
            toolbar.setTitle("SMS");
        } else if (url.equals("minut")) {
            ((MainActivity) getActivity()).hideTittle();
            tel.setText(getResources().getString(R.string.daqiqa_to_plami_n_qoldig_ini_tekshirish));
            toolbar.setTitle(getResources().getString(R.string.daqiqa));
        } else {
            ((MainActivity) getActivity()).hideTittle();
            // Any url other than sms or minut removes the button.
            tel.setVisibility(View.GONE);
            toolbar.setTitle(getResources().getString(R.string.xizmatlar));
        }
        // The two-argument getDrawable exists only from API 21; older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        else
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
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
        // url is used as a raw path segment, e.g. operatorKey "k" with url "sms" reads
        // operators/k/sms.
        databaseReference = database.getReference("operators/" + operatorKey + "/" + url);
        // keepSynced keeps this path cached and updated locally even while no listener is
        // attached.
        databaseReference.keepSynced(true);

        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                adapters.clear();
                // Remember the visible page before the adapter is replaced, so a live update keeps
                // the user on the same tab.
                int n = pager.getCurrentItem();
                ArrayList<ServiceData> titles = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    titles.add(snapshot.getValue(ServiceData.class));
                    // Leaf fields have no children and leave temp empty, so only nested nodes with
                    // entries become adapters; titles and adapters can therefore differ in length.
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        ArrayList<ServicePagerData> temp = new ArrayList<>();
                        for (DataSnapshot snapshot2 : snapshot1.getChildren()) {
                            temp.add(snapshot2.getValue(ServicePagerData.class));
                        }
                        if (!temp.isEmpty()) {
                            // position and url are passed on for the row adapter to use.
                            ServicePagerAdapter servicePagerAdapter = new ServicePagerAdapter(temp, operatorColor, position, url);
                            adapters.add(servicePagerAdapter);
                        }
                    }
                }
                if (pager != null) {
                    // Built on the child fragment manager because its pages are fragments nested
                    // in this one.
                    pagerAdapter = new ServicePagerFragmentAdapter(getContext(), getChildFragmentManager(), adapters, titles);
                    pager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    // With n = 1 and two pages, the second tab is shown again after the reload.
                    if (pagerAdapter.getCount() >= n) {
                        pager.setCurrentItem(n);
                    }
                }
                tab.setSelectedTabIndicatorColor(operatorColor);
                tab.setTabTextColors(operatorColor, operatorColor);
                // position must be 0 to 4, or get throws IndexOutOfBoundsException.
                tab.setBackgroundResource(tabColors.get(position));
                // More than three pages switch the strip to scrolling; the mode is not switched
                // back if later data has fewer pages.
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
        // Detach the stored listener so callbacks stop reaching the destroyed views.
        databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDestroy() {
        // Hands the toolbar back to MainActivity, undoing hideTittle; the host must be
        // MainActivity for the cast.
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
        ((MainActivity) getActivity()).showTittle();
    }
}
