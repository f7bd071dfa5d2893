/*
 * Drives MainActivity under Robolectric. start fixes the language and the reported network
 * operator before building the activity, then idles the main looper so the database data has
 * arrived. The other helpers tap views, find the shown list and its rows, and read the next
 * started intent or the latest dialog. Every tap is followed by idle, so its effects are visible
 * to the next assertion.
 */
package uz.pdp.ussdspecial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * Starts the app as its host does, with the sample database, and reads what it shows.
 */
final class App {

    private App() {
    }

    /**
     * MainActivity started on a network with that operator name, in English, its data arrived.
     */
    static ActivityController<MainActivity> start(String networkOperatorName) {
        // Robolectric starts no content providers by itself; registering Picasso's provider under
        // this authority lets Picasso initialise when the app uses it.
        Robolectric.setupContentProvider(PicassoProvider.class, "uz.pdp.ussdspecial.com.squareup.picasso");
        // Set before the activity is built, so the first screen is already in English.
        SharePreference.getInstance(RuntimeEnvironment.getApplication()).setLang("en");
        TelephonyManager manager = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(manager).setNetworkOperatorName(networkOperatorName);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static MainActivity main() {
        return start("").get();
    }

    /**
     * Taps a card of the main screen.
     */
    static void card(MainActivity activity, int id) {
        // Assumes the card lies in the first fragment of the activity's fragment manager and that
        // this fragment has a view.
        click(activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id));
    }

    static void idle() {
        // Runs the main-looper tasks due within the next 500 ms of virtual time, such as posted
        // callbacks and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Visits depth first, parent before children, so list() returns the first shown
        // RecyclerView in that order; the children of a hidden view also report not shown and are
        // skipped.
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The rows of the first list shown on the activity's screen.
     */
    static RecyclerView list(MainActivity activity) {
        return views(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    static View row(MainActivity activity, int position) {
        RecyclerView list = list(activity);
        // Returns null when the row at that position is not laid out, so the position must be on
        // screen.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The number that the app dialed last.
     */
    static String dialed() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // getNextStartedActivity removes the intent it returns, and getSchemeSpecificPart decodes
        // it: "tel:*250%23" comes back as "*250#".
        return intent.getData().getSchemeSpecificPart();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
