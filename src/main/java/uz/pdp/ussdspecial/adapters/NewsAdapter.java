/*
 * Binds each NewsData entry to one item_news view, which must be a TextView at its root because
 * onCreateViewHolder casts the inflated view directly. The list is held as given, not copied, so
 * whoever changes it must notify the adapter. The language is read again on every bind.
 */
package uz.pdp.ussdspecial.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.models.NewsData;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * One row a news item, its text in the saved language.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private final ArrayList<NewsData> data;

    public NewsAdapter(ArrayList<NewsData> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A layout whose root is not a TextView fails here with ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String lang = SharePreference.getInstance(holder.itemView.getContext()).getLang();
        holder.text.setText(data.get(position).getTextByLang(lang));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
