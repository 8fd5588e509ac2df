/*
 * Settings row that opens PrivacyPolicyActivity.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyActivity;

public final class PrivacyPolicyProperty extends AbstractSettingsProperty {
    public PrivacyPolicyProperty(final Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return getString(R.string.STRID_title_privacy_policy);
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        // Setting this extra to true makes PrivacyPolicyActivity choose the settings-menu pattern
        // and show its up arrow.
        intent.putExtra("com.draratro.playmemories.mobile.intent.extra.is_setting", true);
        activity.startActivity(intent);
    }
}
