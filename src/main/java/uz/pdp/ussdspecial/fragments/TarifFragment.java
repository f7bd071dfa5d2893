/*
 * Reuses UssdFragment's database listener and toolbar setup, changes the child path and the title,
 * and swaps the row adapter for TarifAdapter.
 */
package uz.pdp.ussdspecial.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.adapters.TarifAdapter;
import uz.pdp.ussdspecial.models.TarifData;

/**
 * One operator's tariffs, the children of "operators/<operatorKey>/tarif".
 */
public class TarifFragment extends UssdFragment {

    @Override
    protected String path() {
        return "tarif";
    }

    @Override
    protected int title() {
        return R.string.tarif_rejalari;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(DataSnapshot dataSnapshot, Integer operatorColor) {
        ArrayList<TarifData> data = new ArrayList<>();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            // Firebase maps each child onto TarifData by matching the child's keys to its
            // properties.
            data.add(snapshot.getValue(TarifData.class));
        }
        return new TarifAdapter(data, operatorColor);
    }
}
