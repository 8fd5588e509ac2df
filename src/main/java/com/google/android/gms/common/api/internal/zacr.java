/*
 * Exposes two static forwarders to TouchShutterSettingUtil, one reading the current touch shutter
 * setting and one testing a WebApiEvent for touch shutter; the private constructor keeps the class
 * from being instantiated.
 */
package com.google.android.gms.common.api.internal;

import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.EnumTouchShutterSetting;
import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.TouchShutterSettingUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

/**
 * The app's TouchShutterSettingUtil under a name an optimizer gave it.
 */
public final class zacr {
    private zacr() {
    }

    public static EnumTouchShutterSetting getTouchShutterSetting() {
        return TouchShutterSettingUtil.getTouchShutter();
    }

    public static boolean isTouchShutterEnabled(WebApiEvent webApiEvent) {
        return TouchShutterSettingUtil.isTouchShutterEnabled(webApiEvent);
    }
}
