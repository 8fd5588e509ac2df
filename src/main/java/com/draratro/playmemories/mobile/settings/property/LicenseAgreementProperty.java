/*
 * Settings row labelled with the software license agreement string; tapping it opens AboutScreen
 * with the FROM_WIFI_ACTIVITY extra set to true.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.AboutScreen;

public final class LicenseAgreementProperty extends AbstractSettingsProperty {
    public LicenseAgreementProperty(final Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return getString(R.string.STRID_software_license_agreement);
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        Intent intent = new Intent(activity, AboutScreen.class);
        intent.putExtra("FROM_WIFI_ACTIVITY", true);
        activity.startActivity(intent);
    }
}
