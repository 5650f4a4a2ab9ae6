/*
 * Fills the screen from activity_about and makes its toolbar the action bar with white title text;
 * the toolbar is looked up after setContentView because it lives in that layout.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * A few words about the app, under a toolbar.
 */
public final class AboutActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
    }
}
