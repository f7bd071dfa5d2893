/*
 * Drives MainActivity under Robolectric through its cards and checks the package screens they
 * open. It checks the tab titles and the USSD code that App.dialed reports after a row's call
 * button or the balance button is tapped. The helper open taps an operator card and then a
 * category card. Two tests cover the lifecycle: the activity being recreated, and the back stack
 * being popped before the database data is handed over.
 */
package uz.pdp.ussdspecial;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uz.pdp.ussdspecial.activities.MainActivity;

/**
 * The internet, services, SMS and minutes screens, and the bottom bar's balance codes.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    /**
     * Starts from App.main and taps the operator card before the category card, so the category
     * screen opens for that operator.
     */
    private static MainActivity open(int operatorCard, int categoryCard) {
        MainActivity activity = App.main();
        App.card(activity, operatorCard);
        App.card(activity, categoryCard);
        return activity;
    }

    /**
     * Uses the first TabLayout under the decor view and checks both the count and each title in
     * order. An extra tab, a missing tab and a renamed tab all fail.
     */
    private static void assertTabs(MainActivity activity, String... titles) {
        TabLayout tabs = App.views(activity.getWindow().getDecorView(), TabLayout.class).get(0);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void internetPackagesOfThePickedOperator() {
        MainActivity activity = open(R.id.ucellCard, R.id.trafik);
        assertTabs(activity, "Daily", "Monthly");
        App.click(App.row(activity, 1).findViewById(R.id.call));
        assertEquals("*3101#", App.dialed());
        App.click(activity.info);
        assertEquals("Ucell daily network: dial the code", App.dialogMessage());
        App.click(activity.findViewById(R.id.checknetwork));
        assertEquals("*301#", App.dialed());
    }

    @Test
    public void servicesHaveNoBalanceButton() {
        MainActivity activity = open(R.id.uzmobileCard, R.id.service);
        assertTabs(activity, "Useful", "Entertainment");
        // GONE rather than INVISIBLE, so the absent balance button takes no space on the services
        // screen.
        assertEquals(View.GONE, activity.findViewById(R.id.tel).getVisibility());
        App.click(App.row(activity, 0).findViewById(R.id.call));
        assertEquals("*1200#", App.dialed());
    }

    @Test
    public void smsPackagesAndTheSmsBalance() {
        MainActivity activity = open(R.id.umsCard, R.id.sms);
        App.click(App.row(activity, 0).findViewById(R.id.call));
        assertEquals("*2300#", App.dialed());
        // The tel button's label names what it checks for this category, remaining SMS here.
        assertEquals("Check remaining SMS", App.text(activity.getWindow().getDecorView(), R.id.tel));
        App.click(activity.findViewById(R.id.tel));
        assertEquals("*202#", App.dialed());
    }

    @Test
    public void minutesPackagesAndTheMinutesBalance() {
        MainActivity activity = open(R.id.perfectumCard, R.id.daqiqa);
        App.click(App.row(activity, 0).findViewById(R.id.call));
        assertEquals("*5400#", App.dialed());
        App.click(activity.findViewById(R.id.tel));
        assertEquals("*503#", App.dialed());
    }

    @Test
    public void packageScreensSurviveTheActivityBeingRecreated() {
        // Runs once for the internet card and once for the SMS card, each time on a freshly
        // started activity.
        for (int card : new int[]{R.id.trafik, R.id.sms}) {
            ActivityController<MainActivity> controller = App.start("");
            App.card(controller.get(), card);
            controller.recreate();
            // Lets the posted main-thread work run, such as the stub database's data delivery,
            // before the fragments are counted.
            App.idle();
            // Only the main screen: no page of the old screen's pager is left behind.
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
            App.card(controller.get(), R.id.ussd);
            // The ussd screen must still fill its list after recreation, here with two items.
            assertEquals(2, App.list(controller.get()).getAdapter().getItemCount());
        }
    }

    @Test
    public void backBeforeThePackagesArriveLeavesTheAppRunning() {
        MainActivity activity = App.main();
        for (int card : new int[]{R.id.trafik, R.id.sms}) {
            // Taps the card on the first fragment's view and pops the back stack at once, before
            // App.idle lets the posted data delivery run.
            activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(card).performClick();
            activity.getSupportFragmentManager().popBackStackImmediate();
            App.idle();
        }
        // Opening the internet screen afterwards shows the activity still works after the
        // abandoned screens.
        App.card(activity, R.id.trafik);
        assertTabs(activity, "Daily", "Monthly");
    }

    @Test
    public void bottomBarDialsThePickedOperatorsBalances() {
        MainActivity activity = App.main();
        App.card(activity, R.id.ucellCard);
        // The click goes to the parent of trafik_bg, the bar item that holds it.
        App.click((View) activity.findViewById(R.id.trafik_bg).getParent());
        assertEquals("*301#", App.dialed());
        App.click(activity.findViewById(R.id.balans));
        assertEquals("*300#", App.dialed());
    }
}
