/*
 * Saves one of three language codes through SharePreference, chosen by the button tapped, and
 * closes; nothing goes back to the caller as a result, only the stored value.
 */
package uz.pdp.ussdspecial.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uz.pdp.ussdspecial.R;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * The language choice: stores "en", "ru" or "uz" and closes; MainActivity applies it in onResume.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.en).setOnClickListener(v -> choose("en"));
        findViewById(R.id.ru).setOnClickListener(v -> choose("ru"));
        findViewById(R.id.uz).setOnClickListener(v -> choose("uz"));
    }

    private void choose(String lang) {
        // Saved before finish() so the value is already stored when the screen below resumes.
        SharePreference.getInstance(this).setLang(lang);
        finish();
    }
}
