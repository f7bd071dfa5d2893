/*
 * Hosts the main screen: a toolbar, a navigation drawer and a row of shortcut buttons over a
 * fragment container that starts with MainFragment. onCreate attaches three Firebase listeners
 * that refill in-memory lists: menuData holds the drawer's links and texts, and operatorData,
 * balansList and networkList hold per-operator records and USSD codes. The click handlers pick
 * per-operator entries through the shared slot number index. index is set from the telephony
 * operator name at start and by changeUI afterwards. operatorKeys, operatorColors, operatorList
 * and the branches of changeUI all use the same slot order, 0 to 4. onResume reapplies the saved
 * language to resources and drawer titles.
 */
package uz.pdp.ussdspecial.activities;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.fragments.ContactFragment;
import uz.pdp.ussdspecial.fragments.MainFragment;
import uz.pdp.ussdspecial.fragments.NewsFragment;
import uz.pdp.ussdspecial.models.MenuData;
import uz.pdp.ussdspecial.models.NewsData;
import uz.pdp.ussdspecial.models.OperatorData;
import uz.pdp.ussdspecial.utils.RunUssd;
import uz.pdp.ussdspecial.utils.SharePreference;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    public ImageView info;
    private ImageView share,news;
    private Toolbar home_bg_top;
    private ImageView home_bg, settings_bg, trafik_bg, operator_bg, balans_bg;
    private ConstraintLayout home, settings, trafik, operator, balans;
    private ConstraintLayout tittle;
    private TextView label;
    private MainFragment mainFragment;
    private FragmentTransaction transaction;
    private String name, phone;
    private NavigationView navView;
    /**
     * Operator records in operatorKeys order, replaced as a whole on each operators snapshot;
     * onResume indexes it by slider position.
     */
    private ArrayList<OperatorData> operatorData = new ArrayList<>();
    /**
     * Children of bok_panel in snapshot order. The drawer reads position 0 as the link opened by
     * the telegram item, 1 as the contact address and 2 as the about text, so reordering that node
     * changes what each item shows.
     */
    private ArrayList<MenuData> menuData = new ArrayList<>();
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference databaseReference,databaseReference1,databaseReference2;
    private ValueEventListener bokPanelListener, operatorsListener, newsListener;
    /**
     * Database key of each operator by slot; operatorColors holds the matching color at the same
     * position.
     */
    private ArrayList<String> operatorKeys = new ArrayList<>();
    private ArrayList<Integer> operatorColors = new ArrayList<>();
    private String packageName = "uz.pdp.ussdspecial";
    /**
     * Operator names in slot order; changeUI maps these same names to the same slot numbers.
     */
    private ArrayList<String> operatorList = new ArrayList<>();
    /**
     * Filled by the operators listener in slot order, together with networkList; both stay empty
     * until the first snapshot arrives.
     */
    private ArrayList<String> balansList = new ArrayList<>();
    private ArrayList<String> networkList = new ArrayList<>();
    /**
     * Current operator slot, 0 to 4. The operator, news, traffic and balance handlers use it to
     * pick their entry from the slot-ordered lists.
     */
    private int index = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button arrives as android.R.id.home and opens the drawer; any other
        // item is reported unhandled by returning false.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }
        return false;
    }

    /**
     * Puts the toolbar back in its drawer state: a menu icon that opens the drawer, no title, the
     * news icon shown and info hidden. news and info must already be looked up, which is why
     * onCreate calls this near its end.
     */
    public void setNavClick() {
        Toolbar toolbar = findViewById(R.id.home_bg_top);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.bars));
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.qora));
        toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(Gravity.START));
        news.setVisibility(View.VISIBLE);
        info.setVisibility(View.GONE);
    }

    public void goneToolbarIcons() {
        news.setVisibility(View.GONE);
    }

    /**
     * visibleInfo and goneInfo toggle only the info icon and leave news as it is.
     */
    public void visibleInfo() {
        info.setVisibility(View.VISIBLE);
    }

    public void goneInfo() {
        info.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the parallel key and color lists in slot order. Each pair's position must match
        // its name in operatorList and the index value that changeUI assigns for that name.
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

        // Fresco must be initialised before any of its drawee views are inflated or loadImg builds
        // a controller, so this comes before setContentView.
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        requestPermissions();
        home = findViewById(R.id.home);
        settings = findViewById(R.id.settings);
        home_bg = findViewById(R.id.home_bg);
        settings_bg = findViewById(R.id.settings_bg);
        trafik_bg = findViewById(R.id.trafik_bg);
        operator_bg = findViewById(R.id.operator_bg);
        balans_bg = findViewById(R.id.balans_bg);
        label = findViewById(R.id.tittle);
        tittle = findViewById(R.id.label);
        share = findViewById(R.id.share);

        home_bg_top = findViewById(R.id.home_bg_top);
        setSupportActionBar(home_bg_top);

        // Non-null here because the toolbar was installed as the action bar just above.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bars);
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);


        // Starts on slot 3 only when the network operator name equals that exact string. Any other
        // name leaves index at 0 until changeUI sets it.
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String networkOperatorName = manager.getNetworkOperatorName();
        if (networkOperatorName.equals("Beeline UZ")) {
            index = 3;
        }

        navView = findViewById(R.id.navigation);
        // A null tint list draws the menu icons in their own colors instead of one tint.
        navView.setItemIconTintList(null);

        databaseReference1 = database.getReference("bok_panel");
        // keepSynced asks the client to keep this path's local copy current, so reads can be
        // served from it.
        databaseReference1.keepSynced(true);
        // Each change builds a fresh list and then swaps it into menuData, so the drawer handlers
        // see one whole snapshot at a time.
        bokPanelListener = databaseReference1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<MenuData> data = new ArrayList<>();
                for (DataSnapshot s : dataSnapshot.getChildren()) {
                    MenuData menu = s.getValue(MenuData.class);
                        data.add(menu);
                }
                menuData.clear();
                menuData.addAll(data);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Each branch handles one drawer item; afterwards the drawer closes, and returning true
        // marks the item as selected.
        navView.setNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.share:
                    ShareCompat.IntentBuilder
                            .from(MainActivity.this)
                            .setType("text/plain")
                            .setChooserTitle(getResources().getString(R.string.share))
                            .setText("http://play.google.com/store/apps/details?id=" + packageName).startChooser();
                    break;
                case R.id.baholash:
                    // Tries the store app's scheme first; the catch falls back to the web page
                    // when no app handles that scheme.
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    break;
                case R.id.account:
                    // Pops any overlays first so returning from settings lands on MainFragment.
                    clearBackStack();
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    intent.putExtra("update", true);
                    intent.putExtra("account", false);
                    startActivity(intent);
                    break;
                case R.id.telegram:
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        String url = "";
                        // menuData.get(0) throws while the list is still empty; the catch then
                        // ignores the tap, as it does when no app can open the URL.
                        if (menuData.get(0) != null) {
                            url = menuData.get(0).getUrl();
                        }
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception ex) {

                    }
                    break;
                case R.id.boglanish:
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(getResources().getString(R.string.boglanish));
                        String email = "Email:";
                        // Same contact entry as the positive button below, which builds a mailto
                        // URI from it for the mail app.
                        if (menuData.get(1) != null) {
                            email += menuData.get(1).getUrl();
                        }
                        builder.setMessage(email);
                        builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                        builder.setPositiveButton(getResources().getString(R.string.send_message), (dialogInterface, i) -> {
                                    Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                                    String s = "mailto:";
                                    if (menuData.get(1) != null) {
                                        s += menuData.get(1).getUrl();
                                    }
                                    emailIntent.setData(Uri.parse(s));
                                    startActivity(emailIntent);
                                }
                        );
                        builder.show();
                    } catch (Exception ex) {

                    }
                    break;
                case R.id.about:
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(getResources().getString(R.string.about));
                        String message = "";
                        if (menuData.get(2) != null) {
                            message = menuData.get(2).getUrl();
                        }
                        // Language overrides are checked after the default text. Example: with
                        // language "uz" and a non-null urlKr, urlKr is shown; with "en", getUrl
                        // stays.
                        if (SharePreference.getInstance(MainActivity.this).getLang().equals("ru") && menuData.get(2).getUrlRu() != null) {
                            message = menuData.get(2).getUrlRu();
                        }
                        if (SharePreference.getInstance(MainActivity.this).getLang().equals("uz") && menuData.get(2).getUrlKr() != null) {
                            message = menuData.get(2).getUrlKr();
                        }
                        builder.setMessage(message);
                        builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                        builder.show();
                    } catch (Exception ex) {

                    }
                    break;
            }
            drawerLayout.closeDrawers();
            return true;
        });

        // Closes the drawer, then opens a fixed web address in whatever app handles it.
        findViewById(R.id.pdp).setOnClickListener(v -> {
            drawerLayout.closeDrawers();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://channel.example/official"));
            startActivity(i);
        });

        news = findViewById(R.id.news);
        info = findViewById(R.id.info);

        databaseReference = database.getReference("operators");
        databaseReference.keepSynced(true);
        // Reads operators by the fixed keys rather than by iterating children, so a child whose
        // key is not in operatorKeys is ignored.
        operatorsListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<OperatorData> data = new ArrayList<>();
                balansList.clear();
                networkList.clear();

                // Read in slot order, each operator by its key, as the readers index these lists
                // by slot.
                for (String key : operatorKeys) {
                    DataSnapshot s = dataSnapshot.child(key);
                    OperatorData operator = s.getValue(OperatorData.class);
                    data.add(operator);
                    // Cleared above, so each snapshot replaces the codes of the one before. The
                    // click handlers below read them only by index.
                    balansList.add(s.getValue(OperatorData.class).getBalans());
                    networkList.add(s.getValue(OperatorData.class).getNetworkUssd());
                }
                operatorData.clear();
                operatorData.addAll(data);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Applied here and again in onResume so getString calls made later use the saved language.
        setLocale();

        operator = findViewById(R.id.operator);
        // One Bundle is captured by the operator handler and reused; each tap overwrites both
        // entries before setArguments.
        Bundle bundle = new Bundle();

        // MainFragment was added with replace and no back stack entry, so emptying the back stack
        // leaves it showing.
        home.setOnClickListener(view -> clearBackStack());
        settings.setOnClickListener(view -> {
            clearBackStack();
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        });
        operator.setOnClickListener(view -> {
            // The pop is enqueued before the new transaction commits and runs first, so repeated
            // taps swap the top overlay instead of stacking copies.
            getSupportFragmentManager().popBackStack();
            ContactFragment contactFragment = new ContactFragment();
            bundle.putString("operatorKey", operatorKeys.get(index));
            bundle.putInt("operatorColor", operatorColors.get(index));
            contactFragment.setArguments(bundle);
            transaction = getSupportFragmentManager().beginTransaction();
            // add rather than replace keeps MainFragment under the overlay, and the back stack
            // entry lets back remove it.
            transaction.add(R.id.container, contactFragment);
            transaction.addToBackStack(contactFragment.toString());
            transaction.commit();
        });
        trafik = findViewById(R.id.trafik);
        trafik.setOnClickListener(view -> {
            // Until the first operators snapshot the list is empty and the tap does nothing. With
            // index 2 it dials networkList.get(2), the code stored under the third key.
            if (networkList.size() > 0) {
                RunUssd.call(MainActivity.this, networkList.get(index));
            }
        });
        balans = findViewById(R.id.balans);
        balans.setOnClickListener(view -> {
            if (balansList.size() > 0) {
                RunUssd.call(MainActivity.this, balansList.get(index));
            }
        });

        // Reused by the news handler, which overwrites "operator" with the current slot on each
        // tap.
        Bundle bundle1 = new Bundle();
        // Names in slot order, matching operatorKeys: position 3 here pairs with the fourth key
        // and color.
        operatorList.add("UZMOBILE");
        operatorList.add("UMS");
        operatorList.add("UCELL");
        operatorList.add("BEELINE");
        operatorList.add("PERFECTUM");

        databaseReference2 = database.getReference("news");
        databaseReference2.keepSynced(true);
        newsListener = databaseReference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<NewsData> data = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    NewsData newsData = snapshot.getValue(NewsData.class);
                    if (newsData.getCompany().equals(operatorList.get(0))) {
                    }
                    data.add(snapshot.getValue(NewsData.class));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Same pop-then-add pattern as the operator button, passing only the slot number.
        news.setOnClickListener(view -> {
            getSupportFragmentManager().popBackStack();
            bundle1.putInt("operator", index);
            NewsFragment newsFragment = new NewsFragment();
            newsFragment.setArguments(bundle1);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, newsFragment);
            transaction.addToBackStack(newsFragment.toString());
            transaction.commit();
        });

        share.setOnClickListener(view -> {
            ShareCompat.IntentBuilder
                    .from(MainActivity.this)
                    .setType("text/plain")
                    .setChooserTitle(getResources().getString(R.string.share))
                    .setText("http://play.google.com/store/apps/details?id=" + packageName).startChooser();
        });
        readFile();
        // replace without addToBackStack makes MainFragment the base that back returns to once the
        // stack is empty.
        mainFragment = new MainFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, mainFragment);
        transaction.commit();
        // Runs after news and info were looked up, which this method touches.
        setNavClick();

        if (savedInstanceState != null) {
            // The fresh MainFragment has already been committed above; this only reassigns the
            // field from the fragment saved under "fragment".
            mainFragment = (MainFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches all three listeners so no database callback reaches this activity after it is
        // destroyed.
        databaseReference1.removeEventListener(bokPanelListener);
        databaseReference.removeEventListener(operatorsListener);
        databaseReference2.removeEventListener(newsListener);
    }

    /**
     * True for two seconds after a back press on the base screen; a second press in that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the count does not shrink inside the loop and one
        // pop is queued per entry. Example: 2 entries queue 2 pops.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    /**
     * Reads the "app" flag from the same preferences file as readFile, false when the key is
     * absent.
     */
    private boolean readApp() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPref", MODE_PRIVATE);
        return sharedPreferences.getBoolean("app", false);
    }

    private void setLocale() {
        // Builds a Locale from the saved language code and pushes it into the default locale and
        // the resource configuration, so strings fetched afterwards come from that language.
        Locale locale = new Locale(SharePreference.getInstance(this).getLang());
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        // Only CALL_PHONE is checked. When it is already granted nothing is requested; otherwise
        // the system prompt opens with request code 1.
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }

        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(MainActivity.this, permissions.toArray(new String[permissions.size()]), 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so changes made in SettingsActivity, such as a new language,
        // show here.
        readFile();
        setLocale();
        View view = navView.getHeaderView(0);
        TextView textview = view.findViewById(R.id.desc);

        // Titles are set by menu position, so reordering the drawer menu resource means updating
        // these six lines.
        navView.getMenu().getItem(0).setTitle(getResources().getString(R.string.telegram_kanal));
        navView.getMenu().getItem(1).setTitle(getResources().getString(R.string.boglanish));
        navView.getMenu().getItem(2).setTitle(getResources().getString(R.string.change_lang));
        navView.getMenu().getItem(3).setTitle(getResources().getString(R.string.share));
        navView.getMenu().getItem(4).setTitle(getResources().getString(R.string.baholash));
        navView.getMenu().getItem(5).setTitle(getResources().getString(R.string.about));

        String defaultLang = SharePreference.getInstance(this).getLang();

        // Skipped until MainFragment exposes its listener and operator data has loaded. Example:
        // language "ru" and slider position 2 show operatorData.get(2).getDescriptionRu(); a
        // language other than en, ru or uz leaves the text unchanged.
        if (MainFragment.onChangeLang != null) {
            if (operatorData.size() > 0) {
                int i = MainFragment.onChangeLang.getSliderPosition();
                if (defaultLang.equals("en")) {
                    changeDesc(textview, operatorData.get(i).getDescription());
                } else if (defaultLang.equals("ru")) {
                    changeDesc(textview, operatorData.get(i).getDescriptionRu());
                } else if (defaultLang.equals("uz")) {
                    changeDesc(textview, operatorData.get(i).getDescriptionKr());
                }
            }
        }

    }


    private void changeDesc(TextView textView, String text) {
        textView.setText(text);
    }

    @Override
    public void onBackPressed() {
        // Overlays are popped first; the exit check applies only on the base screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.ask_exit), Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms. Example: a first press shows the toast, and a second
            // press within two seconds calls super and exits.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    /**
     * Loads the user name and phone hint, each empty when never saved.
     */
    private void readFile() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPref", MODE_PRIVATE);
        name = sharedPreferences.getString("name", "");
        phone = sharedPreferences.getString("phone_hint", "");
    }

    int prev_color;

    /**
     * Fades the toolbar background from one color to the other over 200 ms. ArgbEvaluator blends
     * the color channels at each frame.
     */
    public void startAnimation(int from, int to) {
        ValueAnimator anim = new ValueAnimator();
        anim.setDuration(200);
        anim.setIntValues(from, to);
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(valueAnimator -> home_bg_top.setBackgroundColor((Integer) valueAnimator.getAnimatedValue()));
        anim.start();
    }

    private void loadImg(Uri uri, SimpleDraweeView simpleDraweeView) {
        // Progressive rendering shows coarse passes while a progressive image loads. Passing the
        // old controller lets Fresco reuse it for the view.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build());
    }

    /**
     * Switches the screen to one operator by its name as held in operatorList. It sets index to
     * that slot, then recolors the title, the drawer header and the five shortcut circles.
     * Example: "UCELL" sets index 2, so the balance button dials balansList.get(2). A name with no
     * branch changes nothing.
     */
    public void changeUI(String key) {
        View view = navView.getHeaderView(0);
        ImageView imageView = view.findViewById(R.id.nav_image);
        View container = view.findViewById(R.id.container);
        TextView textView = view.findViewById(R.id.desc);
        if (key.equals("BEELINE")) {
            index = 3;
            label.setText("Beeline");
            container.setBackgroundColor(getResources().getColor(R.color.beeline));
            imageView.setImageResource(R.drawable.beeline);
            textView.setText(getResources().getString(R.string.beeline_description));
            operator_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_beeline));
            trafik_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_beeline));
            balans_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_beeline));
            home_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_beeline));
            settings_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_beeline));
        } else if (key.equals("UMS")) {
            index = 1;
            label.setText("Mobiuz");
            container.setBackgroundColor(getResources().getColor(R.color.red));
            textView.setText(getResources().getString(R.string.ums_description));
            Picasso.get().load(R.drawable.ums2).into(imageView);
            operator_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ums));
            trafik_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ums));
            balans_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ums));
            home_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ums));
            settings_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ums));
        } else if (key.equals("UCELL")) {
            index = 2;
            label.setText("Ucell");
            container.setBackgroundColor(getResources().getColor(R.color.ucell));
            Picasso.get().load(R.drawable.ucell).into(imageView);
            textView.setText(getResources().getString(R.string.ucell_description));
            operator_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ucell));
            trafik_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ucell));
            balans_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ucell));
            home_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ucell));
            settings_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_ucell));
        } else if (key.equals("UZMOBILE")) {
            index = 0;
            label.setText("Uzmobile");
            container.setBackgroundColor(getResources().getColor(R.color.uzmobile));
            Picasso.get().load(R.drawable.uzmobile).into(imageView);
            textView.setText(getResources().getString(R.string.uzmobile_description));
            operator_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_uzmobile));
            trafik_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_uzmobile));
            balans_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_uzmobile));
            home_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_uzmobile));
            settings_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_uzmobile));
        } else if (key.equals("PERFECTUM")) {
            index = 4;
            label.setText("Perfectum");
            container.setBackgroundColor(getResources().getColor(R.color.perfectum2));
            Picasso.get().load(R.drawable.perfectum).into(imageView);
            operator_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_perfectum));
            trafik_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_perfectum));
            balans_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_perfectum));
            home_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_perfectum));
            settings_bg.setImageDrawable(getResources().getDrawable(R.drawable.circle_perfectum));
        }
    }

    /**
     * Title bar and share button are always hidden and shown together.
     */
    public void hideTittle() {
        tittle.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
    }

    public void showTittle() {
        tittle.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);
    }
}
