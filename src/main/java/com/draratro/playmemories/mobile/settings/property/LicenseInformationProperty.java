/*
 * Settings row labelled with the license information string; tapping it opens the
 * LicenseInformation screen with the FROM_WIFI_ACTIVITY extra set to true.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.LicenseInformation;

public final class LicenseInformationProperty extends AbstractSettingsProperty {
    public LicenseInformationProperty(final Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return getString(R.string.STRID_license_information);
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        Intent intent = new Intent(activity, LicenseInformation.class);
        intent.putExtra("FROM_WIFI_ACTIVITY", true);
        activity.startActivity(intent);
    }
}
