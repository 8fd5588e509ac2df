/*
 * Decides whether touch shutter is in effect. It combines the Web API calls the camera reports as
 * available with the user's stored on/off preference, which defaults to Off.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.touchshutter;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

public final class TouchShutterSettingUtil {
    public static EnumTouchShutterSetting getTouchShutter() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.getInstance());
        // The default is Off's stored integer, so a user who never changed the setting gets Off.
        int touchShutterSetting = sharedPreferenceReaderWriter.getInt(EnumSharedPreference.TouchShutterSetting, EnumTouchShutterSetting.Off.mValue);
        return EnumTouchShutterSetting.parse(touchShutterSetting);
    }

    public static boolean isTouchShutterEnabled(WebApiEvent webApiEvent) {
        // Both taking a picture and setting the touch AF position must be available; if either is
        // missing, false is returned without reading the preference.
        if (!webApiEvent.isAvailable(EnumWebApi.actTakePicture) || !webApiEvent.isAvailable(EnumWebApi.setTouchAFPosition)) {
            return false;
        }
        EnumTouchShutterSetting enumTouchShutterSetting = TouchShutterSettingUtil.getTouchShutter();
        // A null result from parse counts as disabled, as does any value other than On.
        return enumTouchShutterSetting != null && enumTouchShutterSetting == EnumTouchShutterSetting.On;
    }
}
