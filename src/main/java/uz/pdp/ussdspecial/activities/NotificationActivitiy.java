/*
 * Shows a notification's title and body, taken from the launching intent's extras, in two text
 * views.
 */
package uz.pdp.ussdspecial.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uz.pdp.ussdspecial.R;

public class NotificationActivitiy extends AppCompatActivity {

    private TextView titleTv,bodyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notication_activitiy);
        titleTv = findViewById(R.id.title);
        bodyTv = findViewById(R.id.body);

        // Reads the "title" and "body" string extras. A missing key yields null, which the text
        // view shows as empty.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String body = bundle.getString("body");

        titleTv.setText(title);
        bodyTv.setText(body);
    }
}
