/*
 * Keeps the app's location setting in shared preferences and ties it to the device's location
 * mode. Building the single instance forces the setting Off when the device mode is off, then
 * starts a broadcast observer whose every callback also forces Off. setLocationSetting writes only
 * on a change and then raises a LocationSettingChanged event for every camera group.
 */
package com.draratro.playmemories.mobile.camera.postview;

import android.provider.Settings;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.device.BroadcastObserver;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.coroutines.RealmFlowFactory;

public final class LocationSettingUtil extends CommonLocationSettingUtil
{
    /**
     * Created on the first getPostviewLocationSetting call and kept afterwards.
     */
    public static LocationSettingUtil mUtil;
    public final BroadcastObserver mBroadcastObserver = new BroadcastObserver(new BroadcastObserver.OnStateChangedListener() {
        @Override
        public final synchronized void onChanged() {
            // Any observed state change turns the setting Off; this observer never turns it back
            // On.
            LocationSettingUtil.setLocationSetting(EnumLocationSetting.Off);
        }
    });

    public LocationSettingUtil()
    {
        if (getDeviceLocationMode() == EnumLocationMode.LocationModeOff) {
            setLocationSetting(EnumLocationSetting.Off);
        }
        // Started after the initial check, so the setting is already Off for a device whose mode
        // is off before any callback arrives.
        mBroadcastObserver.start();
    }

    public static EnumLocationMode getDeviceLocationMode()
    {
        RealmFlowFactory.trimTag("LOCATION");
        int mode;
        try
        {
            // Reads the secure setting named location_mode; a missing setting fails the assertion
            // and is treated as 0, that is off.
            mode = Settings.Secure.getInt(App.mInstance.getContentResolver(), "location_mode");
        }
        catch (android.provider.Settings.SettingNotFoundException e)
        {
            AdbAssert.shouldNeverReachHere$1();
            mode = 0;
        }
        switch (mode)
        {
        case 0:
            return EnumLocationMode.LocationModeOff;

        case 1:
            return EnumLocationMode.LocationModeSensorsOnly;

        case 2:
            return EnumLocationMode.LocationModeBatterySaving;

        case 3:
            return EnumLocationMode.LocationModeHighAccuracy;
        }
        // Codes outside 0 to 3 also map to off, so LocationModeGps and Unknown are never returned
        // here.
        return EnumLocationMode.LocationModeOff;
    }

    public static EnumLocationSetting getLocationSetting()
    {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        // Reads the stored int under the locationSetting key, then searches the enum constants for
        // one with that code.
        int i = instance.getInt(1, "locationSettingPrefs", "locationSetting");
        EnumLocationSetting settings[] = EnumLocationSetting.values();
        int count = settings.length;
        for(int index = 0; index < count; index++)
        {
            EnumLocationSetting setting = settings[index];
            if(setting.mValue == i)
                return setting;
        }

        // No constant matched: a stored 5, for example, fails the assertion and yields Unknown.
        AdbAssert.shouldNeverReachHere();
        return EnumLocationSetting.Unknown;
    }

    public static EnumLocationSetting getPostviewLocationSetting()
    {
        if (mUtil == null) {
            mUtil = new LocationSettingUtil();
        }
        mUtil.getClass();
        return getLocationSetting();
    }

    public static void setLocationSetting(final EnumLocationSetting locationSetting)
    {
        // Writing the same value again is skipped, so listeners get no event when nothing changed.
        if (locationSetting == getLocationSetting()) {
            return;
        }
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.LocationSetting, locationSetting.mValue);
        // The event goes to all camera groups after the preference is saved, so a handler calling
        // getLocationSetting sees the new value.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationSettingChanged, null, true, EnumCameraGroup.All);
    }
}
