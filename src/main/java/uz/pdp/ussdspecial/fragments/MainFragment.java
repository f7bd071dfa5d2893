/*
 * Drives the main screen: it picks one of five operator slots from the phone's network operator
 * name, tints the header and the six feature cards to match, and opens a detail fragment when a
 * card is tapped. The int pos is the shared state. It indexes operatorKeys, operatorColors,
 * balansList, networkList and operatorData in parallel, so all five lists must keep the slot order
 * set in onCreate. A Firebase Realtime Database listener on the operators node refills the data
 * lists whenever that node changes, and the card listeners read those lists at tap time. onCreate
 * must run before onCreateView, findById must run before any changeUI or setImage, and
 * onDestroyView removes the listener that onCreateView added.
 */
package uz.pdp.ussdspecial.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.adapters.BannerPagerAdapter;
import uz.pdp.ussdspecial.adapters.SliderAdapter;
import uz.pdp.ussdspecial.interfaces.OnChangeLang;
import uz.pdp.ussdspecial.interfaces.OnTargetView;
import uz.pdp.ussdspecial.models.OperatorData;
import uz.pdp.ussdspecial.models.SliderData;

public class MainFragment extends Fragment implements OnChangeLang {
    /**
     * Static, so it holds whichever instance last ran onCreateView and outlives that instance; it
     * is set through setOnChangeLang.
     */
    public static OnChangeLang onChangeLang;
    public static OnTargetView onTargetView;
    public SliderAdapter sliderAdapter;
    public ViewPager slider;
    private int nextImg, prevImg;
    private FragmentTransaction transaction;
    private ArrayList<SliderData> sliderData = new ArrayList<>();
    private SimpleDraweeView prev, next;
    private TabLayout dots;
    private CardView ussd, network, tarif, service, sms, daqiqa, beeline, uzmobile, ucell, mobiuz, perfectum;
    private ImageView topImgCustomView, imageView;
    /**
     * Database child keys in slot order 0 to 4, built once in onCreate and not changed afterwards.
     * pos is only ever set to 0 to 4, so it is always a valid index here.
     */
    private ArrayList<String> operatorKeys = new ArrayList<>();
    /**
     * Card colours kept parallel to operatorKeys: entry i belongs to slot i and is passed to
     * detail fragments as operatorColor.
     */
    private ArrayList<Integer> operatorColors = new ArrayList<>();
    /**
     * One OperatorData per slot, replaced as a whole by each snapshot; it stays empty until the
     * first snapshot arrives.
     */
    private ArrayList<OperatorData> operatorData = new ArrayList<>();
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference;
    /**
     * Kept so onDestroyView can detach exactly the listener registered in onCreateView.
     */
    private ValueEventListener valueEventListener;
    private SimpleDraweeView ussd_img, network_img, tarif_img, service_img, sms_img, daqiqa_img;
    private TextView ussd_text, network_text, tarif_text, service_text, sms_text, daqiqa_text;
    private ServiceFragment serviceFragment;
    private NetworkFragment networkFragment;
    private TarifFragment tarifFragment;
    /**
     * Current operator slot, 0 to 4. It is set from the network operator name in onCreateView,
     * then changed by the operator cards, and read by other code through getSliderPosition.
     */
    private int pos = 0;
    private ViewPager viewPager;
    /**
     * Balance codes per slot, rebuilt in slot order by each snapshot.
     */
    private ArrayList<String> balansList = new ArrayList<>();
    /**
     * Network USSD codes per slot, rebuilt by each snapshot; the network card passes entry pos on.
     */
    private ArrayList<String> networkList = new ArrayList<>();
    private static BannerPagerAdapter bannerPagerAdapter;

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        operatorKeys.add("-LD1_Q-u9Bh0PCVFpOeZ");
        operatorColors.add(getResources().getColor(R.color.uzmobile));
        operatorKeys.add("-LD1_AaERV74AKKEIEsF");
        operatorColors.add(getResources().getColor(R.color.red));
        operatorKeys.add("-LD1_K8RMsZJnkV2PwC-");
        operatorColors.add(getResources().getColor(R.color.ucell));
        operatorKeys.add("-LD1_XsYwmNJE5jtC3VM");
        operatorColors.add(getResources().getColor(R.color.beeline));
        operatorKeys.add("asdsaSAdasd");
        operatorColors.add(getResources().getColor(R.color.perfectum2));
    }

    /**
     * Looks up every view this class touches from the inflated layout. It has to run before
     * changeUI, setImage or onResume use those fields, or they would still be null.
     */
    private void findById(View view) {
        ussd = view.findViewById(R.id.ussd);
        ussd_img = view.findViewById(R.id.ussd_img);
        ussd_text = view.findViewById(R.id.ussd_text);
        topImgCustomView = view.findViewById(R.id.top_img);
        network = view.findViewById(R.id.trafik);
        network_img = view.findViewById(R.id.network_img);
        network_text = view.findViewById(R.id.network_text);
        tarif = view.findViewById(R.id.tarif);
        tarif_img = view.findViewById(R.id.tarif_img);
        tarif_text = view.findViewById(R.id.tarif_text);
        service = view.findViewById(R.id.service);
        service_img = view.findViewById(R.id.service_img);
        service_text = view.findViewById(R.id.service_text);
        sms = view.findViewById(R.id.sms);
        sms_img = view.findViewById(R.id.sms_img);
        sms_text = view.findViewById(R.id.sms_text);
        daqiqa = view.findViewById(R.id.daqiqa);
        daqiqa_img = view.findViewById(R.id.daqiqa_img);
        daqiqa_text = view.findViewById(R.id.daqiqa_text);
        beeline = view.findViewById(R.id.beelineCard);
        uzmobile = view.findViewById(R.id.uzmobileCard);
        ucell = view.findViewById(R.id.ucellCard);
        mobiuz = view.findViewById(R.id.umsCard);
        perfectum = view.findViewById(R.id.perfectumCard);
        imageView = view.findViewById(R.id.image);
    }

    /**
     * Stores the listener in the static field, so a later MainFragment replaces the earlier one
     * for every reader of that field.
     */
    public void setOnChangeLang(OnChangeLang onLangChange) {
        onChangeLang = onLangChange;
    }

    @Override
    public int getSliderPosition() {
        return pos;
    }

    @Override
    public void onResume() {
        super.onResume();
        network_text.setText(getResources().getString(R.string.internet_paketlar));
        ussd_text.setText(getResources().getString(R.string.ussd_kodlar));
        tarif_text.setText(getResources().getString(R.string.tarif_rejalari));
        service_text.setText(getResources().getString(R.string.xizmatlar));
        sms_text.setText(getResources().getString(R.string.sms_to_plamlar));
        daqiqa_text.setText(getResources().getString(R.string.daqiqa));
    }

    /**
     * Writes the flag under key app in the private preferences file sharedPref. commit writes
     * synchronously and getContext must be non-null, so call this only while the fragment is
     * attached.
     */
    private void saveFile(boolean isDarkMode) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("app", isDarkMode);
        editor.commit();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        findById(view);
        // Registers this instance in the static onChangeLang field.
        setOnChangeLang(this);
        TelephonyManager manager = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = manager.getNetworkOperatorName();
        // The operator name is matched by substring in a fixed order, and the first hit wins. An
        // empty name matches none of the checks and falls to slot 0. Each branch casts getActivity
        // to MainActivity, so the host must be that activity.
        if (operatorName.contains("Beeline UZ")) {
            pos = 3;
            changeUI("BEELINE");
            setImage(R.drawable.beeline);
            ((MainActivity) getActivity()).changeUI("BEELINE");
        } else if (operatorName.contains("UMS")) {
            pos = 1;
            changeUI("UMS");
            setImage(R.drawable.mobi);
            ((MainActivity) getActivity()).changeUI("UMS");
        } else if (operatorName.contains("Ucell")) {
            changeUI("UCELL");
            setImage(R.drawable.ucell_new_logo);
            ((MainActivity) getActivity()).changeUI("UCELL");
            pos = 2;
        } else if (operatorName.contains("Perfectum")) {
            changeUI("PERFECTUM");
            setImage(R.drawable.perfectum);
            ((MainActivity) getActivity()).changeUI("PERFECTUM");
            pos = 4;
        } else {
            pos = 0;
            setImage(R.drawable.uzmobile2);
            changeUI("UZMOBILE");
            ((MainActivity) getActivity()).changeUI("UZMOBILE");
        }
        databaseReference = database.getReference("operators");
        // keepSynced keeps a local copy of the operators node up to date even while no listener is
        // attached, so later reads can be served from the cache.
        databaseReference.keepSynced(true);
        // The listener fires once with the current value and again on each change. The returned
        // listener is kept for removal in onDestroyView, and every call to onCreateView registers
        // a new one.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Collected in a local list and copied into operatorData after the loop, replacing
                // the previous snapshot's entries in one step.
                ArrayList<OperatorData> data = new ArrayList<>();
                // Cleared first, so each snapshot replaces the codes of the one before.
                balansList.clear();
                networkList.clear();
                // In slot order, each operator read by its key, so that index pos is its operator.
                for (String key : operatorKeys) {
                    DataSnapshot ds = snapshot.child(key);
                    data.add(ds.getValue(OperatorData.class));
                    balansList.add(ds.getValue(OperatorData.class).getBalans());
                    networkList.add(ds.getValue(OperatorData.class).getNetworkUssd());
                }
                operatorData.clear();
                operatorData.addAll(data);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // One Bundle is shared by all the card listeners below and reused on each tap. Keys put by
        // an earlier tap, such as url or smsQoldiq, therefore stay in it for the next fragment
        // opened.
        Bundle bundle = new Bundle();
        ussd.setOnClickListener(view1 -> {
            // Opens the USSD list for the current slot, passing its database key and card colour.
            UssdFragment ussdFragment = new UssdFragment();
            bundle.putString("operatorKey", operatorKeys.get(pos));
            bundle.putInt("operatorColor", operatorColors.get(pos));
            ussdFragment.setArguments(bundle);
            // add, not replace, stacks the new fragment over this one in the container.
            // addToBackStack lets Back pop it and show this screen again, using the fragment's
            // toString as the entry name.
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, ussdFragment);
            transaction.addToBackStack(ussdFragment.toString());
            transaction.commit();
        });
        network.setOnClickListener(view1 -> {
            networkFragment = new NetworkFragment();
            bundle.putString("operatorKey", operatorKeys.get(pos));
            bundle.putInt("operatorColor", operatorColors.get(pos));
            // position 0 is passed to the network fragment along with the slot's network code.
            bundle.putInt("position", 0);
            // Uses an empty string while the database has not delivered any children yet, so
            // get(pos) is never called on an empty list.
            bundle.putString("networkUssd", networkList.size() == 0 ? "" : networkList.get(pos));
            networkFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, networkFragment);
            transaction.addToBackStack(networkFragment.toString());
            transaction.commit();
        });
        service.setOnClickListener(view1 -> {
            // The service, minute and SMS cards all open ServiceFragment. They differ only by the
            // url value (services, minut or sms) and the extra remaining-balance code they add.
            serviceFragment = new ServiceFragment();
            bundle.putString("operatorKey", operatorKeys.get(pos));
            bundle.putInt("operatorColor", operatorColors.get(pos));
            bundle.putInt("position", 0);
            bundle.putString("url", "services");
            serviceFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, serviceFragment);
            transaction.addToBackStack(serviceFragment.toString());
            transaction.commit();
        });
        daqiqa.setOnClickListener(view1 -> {
            serviceFragment = new ServiceFragment();
            bundle.putString("operatorKey", operatorKeys.get(pos));
            bundle.putInt("operatorColor", operatorColors.get(pos));
            // Same empty-list guard as above: before the first snapshot arrives, an empty string
            // is passed instead of reading index pos.
            bundle.putString("daqiqaQoldiq", operatorData.size() == 0 ? "" : operatorData.get(pos).getDaqiqaQoldiq());
            bundle.putInt("position", 0);
            bundle.putString("url", "minut");
            serviceFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, serviceFragment);
            transaction.addToBackStack(serviceFragment.toString());
            transaction.commit();
        });
        sms.setOnClickListener(view1 -> {
            serviceFragment = new ServiceFragment();
            bundle.putString("operatorKey", operatorKeys.get(pos));
            bundle.putInt("operatorColor", operatorColors.get(pos));
            // Same empty-list guard as the minute card; the SMS code comes from the current slot's
            // OperatorData.
            bundle.putString("smsQoldiq", operatorData.size() == 0 ? "" : operatorData.get(pos).getSmsQoldiq());
            bundle.putInt("position", 0);
            bundle.putString("url", "sms");
            serviceFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, serviceFragment);
            transaction.addToBackStack(serviceFragment.toString());
            transaction.commit();
        });
        tarif.setOnClickListener(view1 -> {
            // The tariff card passes only the slot key and colour.
            tarifFragment = new TarifFragment();
            bundle.putString("operatorKey", operatorKeys.get(pos));
            bundle.putInt("operatorColor", operatorColors.get(pos));
            tarifFragment.setArguments(bundle);
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, tarifFragment);
            transaction.addToBackStack(tarifFragment.toString());
            transaction.commit();
        });
        // Each operator card runs the same four steps with its own name string, logo and slot
        // number: tint the cards, show the logo, set pos, and forward the same name to
        // MainActivity.changeUI.
        beeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUI("BEELINE");
                setImage(R.drawable.beeline);
                // Slot numbers here must match the order in onCreate, or a tap would pair one
                // operator's logo with another's key and colour.
                pos = 3;
                ((MainActivity) getActivity()).changeUI("BEELINE");
            }
        });
        uzmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUI("UZMOBILE");
                setImage(R.drawable.uzmobile2);
                pos = 0;
                ((MainActivity) getActivity()).changeUI("UZMOBILE");
            }
        });
        ucell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUI("UCELL");
                setImage(R.drawable.ucell_new_logo);
                pos = 2;
                ((MainActivity) getActivity()).changeUI("UCELL");
            }
        });
        mobiuz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUI("UMS");
                setImage(R.drawable.mobi);
                pos = 1;
                ((MainActivity) getActivity()).changeUI("UMS");
            }
        });
        perfectum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUI("PERFECTUM");
                setImage(R.drawable.perfectum);
                pos = 4;
                ((MainActivity) getActivity()).changeUI("PERFECTUM");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        databaseReference.removeEventListener(valueEventListener);
    }

    /**
     * Shows the operator logo in the image view found by findById.
     */
    private void setImage(Integer drawable) {
        imageView.setImageResource(drawable);
    }

    /**
     * Loads uri into the given Fresco view with progressive rendering, so a progressive JPEG can
     * appear in stages while it downloads. Passing the old controller lets Fresco reuse it instead
     * of building a fresh one.
     */
    private void loadImg(Uri uri, SimpleDraweeView image) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(image.getController())
                .build();

        image.setController(controller);
    }

    @SuppressLint("ResourceAsColor")
    private void changeUI(String name_operator) {
        if (name_operator.equals("UMS")) {
            topImgCustomView.setImageResource(R.drawable.rectangle_ums);
            network.setCardBackgroundColor(getResources().getColor(R.color.red3));
            ussd.setCardBackgroundColor(getResources().getColor(R.color.red3));
            tarif.setCardBackgroundColor(getResources().getColor(R.color.red3));
            service.setCardBackgroundColor(getResources().getColor(R.color.red3));
            sms.setCardBackgroundColor(getResources().getColor(R.color.red3));
            daqiqa.setCardBackgroundColor(getResources().getColor(R.color.red3));
        } else if (name_operator.equals("UCELL")) {
            topImgCustomView.setImageResource(R.drawable.rectangle_ucell);
            network.setCardBackgroundColor(getResources().getColor(R.color.ucell2));
            ussd.setCardBackgroundColor(getResources().getColor(R.color.ucell2));
            tarif.setCardBackgroundColor(getResources().getColor(R.color.ucell2));
            service.setCardBackgroundColor(getResources().getColor(R.color.ucell2));
            sms.setCardBackgroundColor(getResources().getColor(R.color.ucell2));
            daqiqa.setCardBackgroundColor(getResources().getColor(R.color.ucell2));
        } else if (name_operator.equals("UZMOBILE")) {
            topImgCustomView.setImageResource(R.drawable.rectangle_uzmobile);
            network.setCardBackgroundColor(getResources().getColor(R.color.uzmobile2));
            ussd.setCardBackgroundColor(getResources().getColor(R.color.uzmobile2));
            tarif.setCardBackgroundColor(getResources().getColor(R.color.uzmobile2));
            service.setCardBackgroundColor(getResources().getColor(R.color.uzmobile2));
            sms.setCardBackgroundColor(getResources().getColor(R.color.uzmobile2));
            daqiqa.setCardBackgroundColor(getResources().getColor(R.color.uzmobile2));
        } else if (name_operator.equals("BEELINE")) {
            topImgCustomView.setImageResource(R.drawable.rectangle_beeline);
            network.setCardBackgroundColor(getResources().getColor(R.color.beeline2));
            ussd.setCardBackgroundColor(getResources().getColor(R.color.beeline2));
            tarif.setCardBackgroundColor(getResources().getColor(R.color.beeline2));
            service.setCardBackgroundColor(getResources().getColor(R.color.beeline2));
            sms.setCardBackgroundColor(getResources().getColor(R.color.beeline2));
            daqiqa.setCardBackgroundColor(getResources().getColor(R.color.beeline2));
        } else if (name_operator.equals("PERFECTUM")) {
            topImgCustomView.setImageResource(R.drawable.rectangle_perfectum);
            network.setCardBackgroundColor(getResources().getColor(R.color.perfectum));
            ussd.setCardBackgroundColor(getResources().getColor(R.color.perfectum));
            tarif.setCardBackgroundColor(getResources().getColor(R.color.perfectum));
            service.setCardBackgroundColor(getResources().getColor(R.color.perfectum));
            sms.setCardBackgroundColor(getResources().getColor(R.color.perfectum));
            daqiqa.setCardBackgroundColor(getResources().getColor(R.color.perfectum));
        }
    }
}
