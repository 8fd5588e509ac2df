/*
 * Lists the app-shortcut menu entries, each pairing a launch mode with an icon and a label
 * resource, and decides for each entry whether it may be offered. Every entry requires licence
 * agreement, a configured user region and a configured user profile. The power and location
 * entries also need their own stored once-opened flag to be true.
 */
package com.draratro.playmemories.mobile.common.appshortcuts;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode;
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public enum EnumAppShortcutsMenu

{

    Help(EnumLaunchMode.FromAppShortcuts_Help, R.drawable.btn_app_short_help, R.string.STRID_help_instruction),

    Info(EnumLaunchMode.FromAppShortcuts_News, R.drawable.btn_app_short_news, R.string.STRID_notification),

    RemotePowerOnOff(EnumLaunchMode.FromAppShortcuts_PowerOnOff, R.drawable.btn_app_short_btpower, R.string.STRID_ble_title) {

        @Override
        public boolean isAvailable() {
            // Reads the flag with a default of false, so this entry stays unavailable even when
            // the base checks pass, until the preference is written as true.
            return super.isAvailable() && SharedPreferenceReaderWriter.getInstance(App.getInstance()).getBoolean(EnumSharedPreference.Once_Opened_PowerOnOff, false);
        }
    },

    LocationInfoLinkage(EnumLaunchMode.FromAppShortcuts_LocInfoLink, R.drawable.btn_app_short_locationinfo, R.string.STRID_location_info_transfer) {

        @Override
        public boolean isAvailable() {
            // Same rule as the power entry, but it reads the location-linkage flag.
            return super.isAvailable() && SharedPreferenceReaderWriter.getInstance(App.getInstance()).getBoolean(EnumSharedPreference.Once_Opened_LocationInfoLinkage, false);
        }
    };

    public EnumLaunchMode mLaunchMode;

    public int mMenuIcon;

    public int mMenuLabel;

    EnumAppShortcutsMenu(EnumLaunchMode aLaunchMode, int aMenuIcon, int aMenuLabel)

    {

        mLaunchMode = aLaunchMode;

        mMenuIcon = aMenuIcon;

        mMenuLabel = aMenuLabel;

    }


    public boolean isAvailable()

    {

        // Short-circuits: without agreement, the region and profile checks are never called.
        return LicenceAgreementAndPrivacyPolicySettingUtil.isAgreed() &&

                UserProfileUtil.isUserRegionConfigured() &&

                UserProfileUtil.isUserProfileConfigured();

    }


};
