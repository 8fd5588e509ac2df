/*
 * Settings row for connecting through an access point. The value reads ON plus a protocol label,
 * or OFF, depending on the static isChecked, which any caller can use without an instance.
 * isChecked is true only when tethering multi mode is off and a helper given the ApMultiEnabled
 * key, the default preference name and false returns true. Tapping the row opens
 * ApMultiSettingActivity. mIsFirstTime is static, so its one-time call happens once across all
 * instances.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.settings.SettingsActivity;
import com.draratro.playmemories.mobile.settings.multi.ApMultiSettingActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public final class ApMultiSettingProperty extends AbstractSettingsProperty {
    public static boolean mIsFirstTime = true;

    @Override
    public String getKey() {
        return getString(R.string.STRID_func_connect_via_AP);
    }

    @Override
    public String getValue() {
        if (isChecked()) {
            // Protocol 2 is PTP-IP
            if (CameraManagerUtil.getApMultiProtocol() == 2) {
                return getString(R.string.STRID_CMN_ON) + " : " + getString(R.string.STRID_func_connect_via_ap_status_ptpip);
            }
            // Any protocol other than 2 gets the Web API status text.
            return getString(R.string.STRID_CMN_ON) + " : " + getString(R.string.STRID_func_connect_via_ap_status_webapi);
        }
        return getString(R.string.STRID_CMN_OFF);
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        // notifyDataSetChanged runs as soon as startActivity returns, not when the launched screen
        // closes.
        activity.startActivity(new Intent(activity, ApMultiSettingActivity.class));
        ((SettingsActivity) mActivity).notifyDataSetChanged();
    }

    public ApMultiSettingProperty(final Activity activity) {
        super(activity);
    }

    public static boolean isChecked() {
        // Because of the short-circuit &&, the helper is not called at all while tethering multi
        // mode is on, and the result is false.
        boolean result = !CameraManagerUtil.isTetheringMultiMode() && Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(App.mInstance), EnumSharedPreference.ApMultiEnabled, "defaultSharedPreference", false);

        // The flag is static, so only the first isChecked call in the process reaches this block.
        if (mIsFirstTime) {
            StringsKt__AppendableKt.trace$1();
            mIsFirstTime = false;
        }

        return result;
    }
}
