/*
 * Lists one child of an operator's record in the Firebase Realtime Database and builds a new
 * adapter on every change. Subclasses choose the child with path(), the toolbar text with title()
 * and the rows with adapter(). onCreateView takes over MainActivity's toolbar and attaches the
 * listener, onDestroyView detaches it, and onDestroy hands control back to MainActivity, so the
 * host must be MainActivity.
 */
package uz.pdp.ussdspecial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.adapters.ServicePagerAdapter;
import uz.pdp.ussdspecial.models.ServicePagerData;

/**
 * One operator's USSD codes: the children of "operators/<operatorKey>/ussd", each with a button
 * that dials its code. The arguments operatorKey and operatorColor are required.
 */
public class UssdFragment extends Fragment {
    private RecyclerView list;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    /**
     * Taken when the fragment is constructed, so the default FirebaseApp must already be
     * initialised by then.
     */
    private FirebaseDatabase database = FirebaseDatabase.getInstance();

    /**
     * The child of "operators/<operatorKey>" that the list shows.
     */
    protected String path() {
        return "ussd";
    }

    protected int title() {
        return R.string.ussd_kodlar;
    }

    protected RecyclerView.Adapter<?> adapter(DataSnapshot dataSnapshot, Integer operatorColor) {
        ArrayList<ServicePagerData> data = new ArrayList<>();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            data.add(snapshot.getValue(ServicePagerData.class));
        }
        return new ServicePagerAdapter(data, operatorColor, 0, path());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_network_fragment, container, false);
        // getArguments() must be non-null and must hold operatorKey; getInt returns 0 when
        // operatorColor is missing.
        String operatorKey = getArguments().getString("operatorKey");
        Integer operatorColor = getArguments().getInt("operatorColor");
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        ((MainActivity) getActivity()).hideTittle();
        ((MainActivity) getActivity()).goneToolbarIcons();
        // The toolbar belongs to the activity, so these changes outlive this view until onDestroy
        // calls back into MainActivity.
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        toolbar.setTitle(getResources().getString(title()));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        // The back arrow pops the fragment back stack instead of finishing the activity.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        // For example, operatorKey "a" with path() "tarif" listens on operators/a/tarif.
        databaseReference = database.getReference("operators/" + operatorKey + "/" + path());
        // keepSynced keeps this location cached locally even while no listener is attached.
        databaseReference.keepSynced(true);
        // Fires once with the current data, then again after every change under the path.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The callback fills the list created above; onDestroyView removes the listener,
                // so it never outlives that view.
                list.setAdapter(adapter(dataSnapshot, operatorColor));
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
        databaseReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
        ((MainActivity) getActivity()).showTittle();
    }
}
