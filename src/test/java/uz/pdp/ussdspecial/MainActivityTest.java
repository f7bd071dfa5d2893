package uz.pdp.ussdspecial;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.pdp.ussdspecial.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheDetectedOperatorsScreen() {
        MainActivity activity = App.start("Beeline UZ").get();
        assertEquals("Beeline", App.text(activity.getWindow().getDecorView(), R.id.tittle));
        assertEquals("USSD codes", App.text(activity.getWindow().getDecorView(), R.id.ussd_text));
    }
}
