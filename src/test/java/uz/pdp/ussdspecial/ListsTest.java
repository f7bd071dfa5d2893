/*
 * Opens each list from the main screen of a freshly started activity and checks its rows, and what
 * their buttons do, against the sample database.
 */
package uz.pdp.ussdspecial;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.ussdspecial.activities.MainActivity;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * The USSD codes, tariffs and contacts lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void ussdCodesOfThePickedOperator() {
        MainActivity activity = App.main();
        // umsCard picks the operator first, so the ussd card then opens that operator's codes.
        App.card(activity, R.id.umsCard);
        App.card(activity, R.id.ussd);
        assertEquals(2, App.list(activity).getAdapter().getItemCount());
        View row = App.row(activity, 0);
        assertEquals("Code 1", App.text(row, R.id.name));
        App.click(row.findViewById(R.id.call));
        assertEquals("*250#", App.dialed());
    }

    @Test
    public void tariffsShowTheirDetailsInTheSavedLanguage() {
        MainActivity activity = App.main();
        // Set after start but before the list opens; rows read the language when they are bound,
        // so they come out in Russian.
        SharePreference.getInstance(RuntimeEnvironment.getApplication()).setLang("ru");
        App.card(activity, R.id.tarif);
        View row = App.row(activity, 0);
        assertEquals("Тариф 1", App.text(row, R.id.name));
        App.click(row.findViewById(R.id.batafsil));
        assertEquals("Uzmobile, тариф 1: 10 ГБ, 500 минут", App.dialogMessage());
        App.click(row.findViewById(R.id.call));
        assertEquals("*170#", App.dialed());
    }

    @Test
    public void bottomOperatorButtonListsTheContacts() {
        MainActivity activity = App.main();
        // The bottom operator button opens the contacts list directly, without a card.
        App.click(activity.findViewById(R.id.operator));
        assertEquals("Contact 2", App.text(App.row(activity, 1), R.id.name));
    }
}
