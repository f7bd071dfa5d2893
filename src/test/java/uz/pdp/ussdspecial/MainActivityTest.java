/*
 * Covers MainActivity's startup and its global controls on an activity started through App. The
 * tests check operator detection from the network name, the CALL_PHONE request, news order, the
 * drawer entries, the language round trip through SettingsActivity, sharing and the two-step back
 * exit. Drawer items are fired through the NavigationView menu rather than by opening the drawer,
 * and App.idle lets posted work finish before each check.
 */
package uz.pdp.ussdspecial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.activities.SettingsActivity;
import uz.pdp.ussdspecial.utils.SharePreference;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Menu drawer(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.navigation)).getMenu();
    }

    private static void tap(MainActivity activity, int item) {
        // performIdentifierAction runs the item's selection handler as a tap would, with flags 0.
        drawer(activity).performIdentifierAction(item, 0);
        App.idle();
    }

    @Test
    public void startsOnTheDetectedOperatorsScreen() {
        MainActivity activity = App.start("Beeline UZ").get();
        // The network name "Beeline UZ" from the telephony shadow selects the Beeline screen.
        assertEquals("Beeline", App.text(activity.getWindow().getDecorView(), R.id.tittle));
        assertEquals("USSD codes", App.text(activity.getWindow().getDecorView(), R.id.ussd_text));
    }

    @Test
    public void asksForCallPhoneOnlyWhenNotGranted() {
        MainActivity activity = App.main();
        // The first start, before the permission is granted, requests exactly CALL_PHONE.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After granting, a fresh activity makes no request, so the last requested permission is
        // null.
        assertNull(shadowOf(App.main()).getLastRequestedPermission());
    }

    @Test
    public void newsOfThePickedOperatorNewestFirst() {
        MainActivity activity = App.main();
        App.card(activity, R.id.beelineCard);
        App.click(activity.findViewById(R.id.news));
        assertEquals(2, App.list(activity).getAdapter().getItemCount());
        // Row 0 holds the newer item, which shows the list is newest first.
        assertEquals("Beeline: free minutes weekend", App.text(App.row(activity, 0), R.id.text));
        assertEquals("Beeline: new internet packages", App.text(App.row(activity, 1), R.id.text));
    }

    @Test
    public void drawerShowsTheBokPanelEntries() {
        MainActivity activity = App.main();
        tap(activity, R.id.telegram);
        assertEquals("https://t.me/ussd_codes_example", App.started().getDataString());

        tap(activity, R.id.boglanish);
        assertEquals("Email:support@example.com", App.dialogMessage());
        // The positive button turns the shown address into a mailto intent.
        App.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("mailto:support@example.com", App.started().getDataString());

        // Changed without a restart; the About dialog reads the language when tapped, so it shows
        // the Uzbek text.
        SharePreference.getInstance(activity).setLang("uz");
        tap(activity, R.id.about);
        assertEquals("O'zbekiston operatorlarining USSD kodlari, tariflari va paketlari.", App.dialogMessage());
    }

    @Test
    public void chosenLanguageTitlesTheDrawerAndTheCards() {
        ActivityController<MainActivity> controller = App.start("");
        App.card(controller.get(), R.id.umsCard);
        tap(controller.get(), R.id.account);
        Intent intent = App.started();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent starts SettingsActivity on its own, as the system would after
        // startActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.ru).performClick();
        assertTrue(settings.isFinishing());

        // Pausing and resuming runs MainActivity's onResume, which rereads the saved language and
        // retitles the drawer, the cards and the header.
        controller.pause().resume();
        App.idle();
        assertEquals("Telegram-канал", drawer(controller.get()).getItem(0).getTitle().toString());
        assertEquals("USSD-коды", App.text(controller.get().getWindow().getDecorView(), R.id.ussd_text));
        NavigationView navigation = controller.get().findViewById(R.id.navigation);
        assertEquals("Mobiuz: коды и пакеты", App.text(navigation.getHeaderView(0), R.id.desc));
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        MainActivity activity = App.main();
        App.click(activity.findViewById(R.id.share));
        Intent chooser = App.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=uz.pdp.ussdspecial", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backPopsTheOverlayThenExitsOnASecondPress() {
        MainActivity activity = App.main();
        App.card(activity, R.id.ussd);
        // The first press only pops the ussd fragment from the back stack.
        activity.onBackPressed();
        App.idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After two seconds of virtual time the earlier press no longer counts, so the next press
        // does not finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A press right after the previous one finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
