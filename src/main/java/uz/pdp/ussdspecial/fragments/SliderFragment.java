/*
 * Shows one slider page image. getInstanse copies a SliderData's image resource, three text
 * variants and company into the arguments; onCreateView reads them back into fields and loads the
 * image with Picasso. onDestroy returns navigation clicks to MainActivity.
 */
package uz.pdp.ussdspecial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.models.SliderData;

public class SliderFragment extends Fragment {
    private TextView text;
    private DatabaseReference databaseReference;
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Filled from the arguments in onCreateView.
     */
    private String textD, textDRu, textDKr, company;

    /**
     * Public, so the system can re-create the page. Use getInstanse, which fills every key that
     * onCreateView reads.
     */
    public SliderFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_slider, container, false);
        // A drawable resource id; getInt gives 0 when the key is absent, and Picasso rejects a
        // zero resource id.
        int img = getArguments().getInt("img");
        textD = getArguments().getString("text");
        textDRu = getArguments().getString("textRu");
        textDKr = getArguments().getString("textKr");
        company = getArguments().getString("company");
        ImageView imageView = view.findViewById(R.id.img);
        // resize is in pixels; centerInside scales the image to fit within 200 by 100 while
        // keeping its aspect ratio.
        Picasso.get().load(img).resize(200, 100).centerInside().into(imageView);
        return view;
    }

    @Override
    public void onDestroy() {
        // getActivity is cast to MainActivity, so this page must be hosted by it.
        super.onDestroy();
        ((MainActivity) getActivity()).setNavClick();
    }

    /**
     * Every key onCreateView reads is set here, so pages made this way never fall back to the
     * getInt or getString defaults.
     */
    public static SliderFragment getInstanse(SliderData data) {
        SliderFragment sliderFragment = new SliderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img", data.getImg());
        bundle.putString("text", data.getText());
        bundle.putString("textRu", data.getTextRu());
        bundle.putString("textKr", data.getTextKr());
        bundle.putString("company", data.getCompany());
        sliderFragment.setArguments(bundle);
        return sliderFragment;
    }
}
