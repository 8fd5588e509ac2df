/*
 * Shows the open-source license text in the shared about_screen layout, with a toolbar titled for
 * it. The up arrow finishes the activity.
 */
package com.draratro.playmemories.mobile.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;

/**
 * The licenses of the open-source software the app contains.
 */
public class LicenseInformation extends CommonActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the layout AboutScreen also uses; only the title and the text differ.
        setContentView(R.layout.about_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.STRID_license_information);
        }
        ((TextView) findViewById(R.id.about_screen_text)).setText(R.string.license_information_text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes, returning to whichever screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
