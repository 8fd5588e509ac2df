/*
 * Decides the order of startup screens: each constant's getNextScreen picks the next screen from
 * the EULA, region, user-profile and What's New state. Splash leads to Agreement until the EULA is
 * agreed and a region is set. After that the order is UserProfile, then WhatsNew, then DeviceList,
 * and each is skipped when not needed. DeviceList ends the chain. The shared shouldShowWhatsNew
 * compares a stored version code with the installed one.
 */
package com.draratro.playmemories.mobile.splash;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.PackageInfoUtility;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public enum EnumScreen {
    Splash {
        @Override
        public EnumScreen getNextScreen() {
            // Both conditions must hold; if either is missing, the user goes to Agreement even
            // when a profile already exists.
            if (LicenceAgreementAndPrivacyPolicySettingUtil.isAgreedEula() && UserProfileUtil.isUserRegionConfigured()) {
                if (!UserProfileUtil.isUserProfileConfigured()) {
                    return UserProfile;
                }
                if (shouldShowWhatsNew()) {
                    return WhatsNew;
                }
                return DeviceList;
            }
            return Agreement;
        }
    },
    Agreement {
        @Override
        public EnumScreen getNextScreen() {
            if (!UserProfileUtil.isUserProfileConfigured()) {
                return UserProfile;
            }
            if (shouldShowWhatsNew()) {
                return WhatsNew;
            }
            return DeviceList;
        }
    },
    UserProfile {
        @Override
        public EnumScreen getNextScreen() {
            if (shouldShowWhatsNew()) {
                return WhatsNew;
            }
            return DeviceList;
        }
    },
    WhatsNew {
        @Override
        public EnumScreen getNextScreen() {
            return DeviceList;
        }
    },
    DeviceList {
        @Override
        public EnumScreen getNextScreen() {
            // DeviceList has no successor, so callers get null here and must not try to move past
            // it.
            AdbAssert.shouldNeverReachHere$552c4e01();
            return null;
        }
    };

    public abstract EnumScreen getNextScreen();

    public static boolean shouldShowWhatsNew() {
        // A What's New text of "NA" turns the screen off for this build, whatever the stored and
        // installed versions are.
        if (App.getInstance().getString(R.string.STRID_whats_new_description_aos).equals("NA")) {
            return false;
        }
        PackageInfoUtility packageInfoUtility = new PackageInfoUtility();
        int lastVersion = SharedPreferenceReaderWriter.getInstance(App.getInstance()).getInt(EnumSharedPreference.WhatsNew_Version, 0);
        // 0 is the default when no version was ever stored. In that case the screen shows only
        // after an update; a fresh install has equal install and update times, and null package
        // info also gives false.
        if (lastVersion == 0) {
            boolean bNotNull = AdbAssert.isNotNull$75ba1f9f(packageInfoUtility.mPackageInfo);
            if (!bNotNull) {
                return false;
            }
            return packageInfoUtility.mPackageInfo.lastUpdateTime != packageInfoUtility.mPackageInfo.firstInstallTime;
        } else if (lastVersion < packageInfoUtility.getVersionCode()) {
            return true;
        } else {
            return false;
        }
    }
}
