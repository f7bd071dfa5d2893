/*
 * Binds a list of ServicePagerData rows to item_ussd views and reads the saved language on every
 * bind, so a language change shows on the next rebind without a new adapter. The rows and the
 * colour also travel through a Parcel: writeToParcel writes the list and then the colour int, the
 * Parcel constructor reads them back in that order, and ServicePagerAdapter appends its own fields
 * after both. TarifAdapter also calls bindCall, so both lists style and wire their dial buttons
 * the same way.
 */
package uz.pdp.ussdspecial.adapters;

import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.models.ServicePagerData;
import uz.pdp.ussdspecial.utils.RunUssd;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * The list of one pager page: each row shows an item's name and description in the saved language
 * and a button in the operator's colour that dials the item's ussd. Parcelable, so a list fragment
 * can take it in its arguments.
 */
public class NetworkPagerAdapter extends RecyclerView.Adapter<NetworkPagerAdapter.ViewHolder> implements Parcelable {
    /**
     * A private copy of the caller's list, so later changes to the caller's list cannot change the
     * row count the RecyclerView was told about.
     */
    private final ArrayList<ServicePagerData> data;
    /**
     * Must be non-null, because setColor and writeInt both unbox it.
     */
    private final Integer color;

    public NetworkPagerAdapter(ArrayList<? extends ServicePagerData> data, Integer color) {
        this.data = new ArrayList<>(data);
        this.color = color;
    }

    protected NetworkPagerAdapter(Parcel in) {
        // Reads in the order writeToParcel wrote: the list first, then the colour.
        data = in.createTypedArrayList(ServicePagerData.CREATOR);
        color = in.readInt();
    }

    public static final Creator<NetworkPagerAdapter> CREATOR = new Creator<NetworkPagerAdapter>() {
        @Override
        public NetworkPagerAdapter createFromParcel(Parcel in) {
            return new NetworkPagerAdapter(in);
        }

        @Override
        public NetworkPagerAdapter[] newArray(int size) {
            return new NetworkPagerAdapter[size];
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ussd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServicePagerData item = data.get(position);
        String lang = SharePreference.getInstance(holder.itemView.getContext()).getLang();
        holder.name.setText(item.getNameByLang(lang));
        holder.desc.setText(item.getDescByLang(lang));
        bindCall(holder.call, item.getUssd(), color);
    }

    /**
     * A button in the operator's colour that shows the code and dials it.
     */
    static void bindCall(Button call, String ussd, Integer color) {
        call.setText(ussd);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius is in pixels, so the rounding looks smaller on denser screens.
        background.setCornerRadius(10);
        call.setBackground(background);
        call.setOnClickListener(v -> RunUssd.call(v.getContext(), ussd));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeInt(color);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, desc;
        final Button call;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            call = view.findViewById(R.id.call);
        }
    }
}
