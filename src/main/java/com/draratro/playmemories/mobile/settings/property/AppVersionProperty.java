/*
 * A settings row that is shown but never acts: its value is the versionName that PackageManager
 * reports for the app's own package, taps do nothing, and isEnabled returns false.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.draratro.playmemories.mobile.R;

/**
 * Read-only row showing the app's version name.
 */
public final class AppVersionProperty extends AbstractSettingsProperty {
    public AppVersionProperty(final Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return getString(R.string.STRID_app_version);
    }

    @Override
    public String getValue() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws, the row shows an empty value, the same as the base
            // class default.
            return "";
        }
    }

    @Override
    public void onItemClick() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
