/*
 * Lists news items for one operator from the Firebase "news" node. onCreateView restyles the
 * activity toolbar, then a value listener keeps every entry whose company equals the name chosen
 * by the "operator" index and shows them in reverse key order. The listener is detached in
 * onDestroyView and the toolbar handed back in onDestroy.
 */
package uz.pdp.ussdspecial.fragments;

import android.os.Build;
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
import java.util.Collections;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.adapters.NewsAdapter;
import uz.pdp.ussdspecial.models.NewsData;

public class NewsFragment extends Fragment {

    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private RecyclerView list;
    /**
     * Index into operatorList, taken from the "operator" argument.
     */
    private int operator;
    private ArrayList<String> operatorList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Names are compared verbatim with NewsData.getCompany(), so case and spelling must match
        // the database; list order defines the index, e.g. operator 2 selects "UCELL".
        operatorList.add("UZMOBILE");
        operatorList.add("UMS");
        operatorList.add("UCELL");
        operatorList.add("BEELINE");
        operatorList.add("PERFECTUM");
        Toolbar toolbar = getActivity().findViewById(R.id.home_bg_top);
        ((MainActivity) getActivity()).hideTittle();
        toolbar.setTitle(getResources().getString(R.string.news_title));
        // getColor without a theme still returns the colour resource.
        toolbar.setTitleTextColor(getResources().getColor(R.color.qora));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp, getContext().getTheme()));
        else
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        list = view.findViewById(R.id.list);
        // Defaults to 0 when the key is absent, which selects "UZMOBILE".
        operator = getArguments().getInt("operator");
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        databaseReference = database.getReference("news");
        // keepSynced keeps the news node cached and updated locally even while no listener is
        // attached.
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<NewsData> newsData = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each entry is deserialized here and again when it matches; an entry with no
                    // company throws NullPointerException on equals.
                    if (snapshot.getValue(NewsData.class).getCompany().equals(operatorList.get(operator))) {
                        newsData.add(snapshot.getValue(NewsData.class));
                    }
                }
                // Firebase returns children in ascending key order, so reversing puts the highest
                // keys at the top.
                Collections.reverse(newsData);
                // A fresh adapter on every update replaces the whole list.
                list.setAdapter(new NewsAdapter(newsData));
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
        // Detach so callbacks stop reaching the destroyed list view.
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
