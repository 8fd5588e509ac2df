/*
 * Holds the app's On/Off location choice in shared preferences and ties it to the device's
 * location setting. Creating the single instance forces the choice to Off when the device reports
 * location off. It then starts a BroadcastObserver whose every change report also forces Off. The
 * class itself only ever switches the choice off; On comes only from callers of
 * setLocationSetting, which writes and posts LocationSettingChanged only on an actual change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

import android.provider.Settings;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.device.BroadcastObserver;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.coroutines.RealmFlowFactory;

public final class LocationSettingUtil extends CommonLocationSettingUtil {
    /**
     * Building the instance has side effects, so it is created lazily by getInstance() or by
     * LocationInfoSettingProperty.
     */
    public static LocationSettingUtil mUtil;

    public static LocationSettingUtil getInstance() {
        if (mUtil == null) {
            mUtil = new LocationSettingUtil();
        }
        return mUtil;
    }

    public LocationSettingUtil() {
        // The listener is synchronized, so concurrent change reports run one at a time. It ignores
        // what changed and always requests Off.
        final BroadcastObserver observer = new BroadcastObserver(new BroadcastObserver.OnStateChangedListener() {
            @Override
            public final synchronized void onChanged() {
                setLocationSetting(EnumLocationSetting.Off);
            }
        });
        // 2 is what getDeviceLocationMode returns for system mode 0 or a missing setting.
        if (getDeviceLocationMode() == 2) {
            setLocationSetting(EnumLocationSetting.Off);
        }
        observer.start();
    }

    // Maps the system location_mode (0..3) to 2..5; unknown or missing modes count as off
    public static int getDeviceLocationMode() {
        RealmFlowFactory.trimTag("LOCATION");
        int mode;
        try {
            mode = Settings.Secure.getInt(App.mInstance.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            // A missing location_mode is treated as mode 0, so it ends up as 2, the same as
            // location off.
            AdbAssert.shouldNeverReachHere$1();
            mode = 0;
        }
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    return 2;
                }
                return 5;
            }
            return 4;
        }
        return 3;
    }

    public static EnumLocationSetting getLocationSetting() {
        // A stored int that matches no constant's mValue reaches the assertion helper and yields
        // Unknown.
        final int int1 = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(1, "locationSettingPrefs", "locationSetting");
        final EnumLocationSetting[] values = EnumLocationSetting.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final EnumLocationSetting enumLocationSetting = values[i];
            if (enumLocationSetting.mValue == int1) {
                return enumLocationSetting;
            }
        }
        AdbAssert.shouldNeverReachHere();
        return EnumLocationSetting.Unknown;
    }

    public static void setLocationSetting(final EnumLocationSetting enumLocationSetting) {
        // Comparing with the stored value first keeps repeat calls silent. With On stored, the
        // first Off writes and posts LocationSettingChanged, and a second Off does nothing.
        if (enumLocationSetting != getLocationSetting()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.LocationSetting, enumLocationSetting.mValue);
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationSettingChanged, null, true, EnumCameraGroup.All);
        }
    }
}
