/*
 * Checks that NotificationActivitiy, launched by Robolectric with an intent that carries "title"
 * and "body" extras, shows each extra in the view with the matching id.
 */
package uz.pdp.ussdspecial;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.ussdspecial.activities.NotificationActivitiy;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivitiyTest {

    @Test
    public void showsTheNotificationsTitleAndBody() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivitiy.class)
                .putExtra("title", "New tariff")
                .putExtra("body", "Dial *100# to join");
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the assertions read them.
        NotificationActivitiy activity = Robolectric.buildActivity(NotificationActivitiy.class, intent).setup().get();
        assertEquals("New tariff", App.text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("Dial *100# to join", App.text(activity.getWindow().getDecorView(), R.id.body));
    }
}
