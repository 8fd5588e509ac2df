/*
 * Shows the license agreement text with a country name inserted. The region comes from the
 * launching intent's "region" extra, or from the saved user region when that extra is absent.
 * CountryCodeUtil turns the region into a localized name that fills the eula_text format string.
 * The toolbar's up arrow closes the screen.
 */
package com.draratro.playmemories.mobile.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.locale.CountryCodeUtil;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

/**
 * The software license agreement of a region: the one the Agreement screen hands in as "region",
 * else (from the settings, FROM_WIFI_ACTIVITY) the region the user selected.
 */
public class AboutScreen extends CommonActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout LicenseInformation uses: a toolbar and a single text view.
        setContentView(R.layout.about_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.STRID_software_license_agreement);
        }
        // getStringExtra returns null when the extra was not put, which selects the saved region
        // below.
        String region = getIntent().getStringExtra("region");
        if (region == null) {
            region = UserProfileUtil.loadRegion();
        }
        ((TextView) findViewById(R.id.about_screen_text)).setText(getString(R.string.eula_text, CountryCodeUtil.getLocalizedCountryName(region)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above finishes this activity instead of navigating to a parent;
        // other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
