/*
 * Each bind reads the saved language once and uses it both for the row texts and for the dialog
 * that the details button opens later, so the dialog follows the language of the last bind, not of
 * the tap. The dial button goes through NetworkPagerAdapter.bindCall, so it matches the buttons of
 * the USSD list. The list is held as passed, without a copy.
 */
package uz.pdp.ussdspecial.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.models.TarifData;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * One row a tariff: its image, name and description in the saved language, a button that shows
 * its details and one in the operator's colour that dials its ussd.
 */
public class TarifAdapter extends RecyclerView.Adapter<TarifAdapter.ViewHolder> {
    private final ArrayList<TarifData> data;
    private final Integer color;

    public TarifAdapter(ArrayList<TarifData> data, Integer color) {
        this.data = data;
        this.color = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarif, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TarifData item = data.get(position);
        String lang = SharePreference.getInstance(holder.itemView.getContext()).getLang();
        // The String overload parses the value as a URI, and Fresco loads the image
        // asynchronously.
        holder.img.setImageURI(item.getImg());
        holder.name.setText(item.getNameByLang(lang));
        holder.desc.setText(item.getDescByLang(lang));
        // The listener captures item and lang from this bind; when the row is recycled, its next
        // bind sets a new listener that replaces this one.
        holder.batafsil.setOnClickListener(v -> new AlertDialog.Builder(v.getContext())
                .setTitle(item.getNameByLang(lang))
                .setMessage(item.getBatafsilByLang(lang))
                .setNegativeButton(v.getResources().getString(R.string.orqaga), null)
                .show());
        NetworkPagerAdapter.bindCall(holder.call, item.getUssd(), color);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView img;
        final TextView name, desc;
        final Button batafsil, call;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            batafsil = view.findViewById(R.id.batafsil);
            call = view.findViewById(R.id.call);
        }
    }
}
