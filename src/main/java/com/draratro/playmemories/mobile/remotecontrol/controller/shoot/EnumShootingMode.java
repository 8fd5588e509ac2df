/*
 * Maps the camera's current shoot mode, taken from a WebApiEvent, onto the app's own shooting-mode
 * constants. The mapping goes by the ordinal of the event's current shoot mode, so it depends on
 * the order of that other enum's constants. For the still ordinal, two helpers check which web API
 * calls the event lists as available, and that chooses continuous, bulb or plain still mode.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShutterSpeed;

public enum EnumShootingMode
{
    NullShootMode,
    StillMode,
    MovieMode,
    LoopRecMode,
    IntervalStillMode,
    AudioMode,
    ContinuousShootMode,
    BulbShootMode,
    SlowAndQuickMode,
    SuperSlowRecMode;

    /**
     * 現在のカメラの撮影モードを取得します。
     *
     * @param event
     * @return カメラの撮影モードに対応する {@link EnumShootingMode}<br>
     * ↑に対応するシャッターモードが無い場合は、{@link #NullShootMode} が返ります。
     */
    public static EnumShootingMode getCurrentShootingMode(final WebApiEvent event)
    {
        // カメラの撮影モードの序数で判定する
        switch (event.mShootMode.mCurrentShootMode.ordinal())
        {
            // The event and its mShootMode must be non-null, since neither is checked. Continuous
            // shooting wins over bulb, and bulb wins over plain still. For example, an event
            // offering only startBulbShooting while the shutter speed is bulb gives BulbShootMode.
            case 2:
                return isContShootingModeAvailable(event) ? ContinuousShootMode :
                       isBulbShootingModeAvailable(event) ? BulbShootMode :
                       StillMode;
            case 3:
                return MovieMode;
            case 4:
                return IntervalStillMode;
            case 5:
                return AudioMode;
            case 6:
                return LoopRecMode;
            case 7:
                return SlowAndQuickMode;
            case 8:
                return SuperSlowRecMode;
            // Ordinals 0 and 1, and any above 8, reach zzcs.shouldNeverReachHere() and then yield
            // NullShootMode.
            default:
                zzcs.shouldNeverReachHere();
                return NullShootMode;
        }
    }

    /**
     * Bulb撮影が可能な状態かを返します。
     *
     * @return Bulb撮影が可能な状態かどうか
     */
    public static boolean isBulbShootingModeAvailable(final WebApiEvent event)
    {
        // An event that zzcs.isNotNull rejects yields false without reading anything else.
        if (!zzcs.isNotNull(event))
        {
            return false;
        }

        // Either bulb API counts as available, but the result stays true only if the shutter speed
        // check below also passes. When neither API is listed, the shutter speed is never read.
        boolean bBulbShootable = event.isAvailable(EnumWebApi.startBulbShooting) || event.isAvailable(EnumWebApi.stopBulbShooting);
        if (bBulbShootable)
        {
            // The shutter speed comes from EnumCameraProperty.ShutterSpeed's current value, not
            // from the event.
            if (!EnumShutterSpeed.isBulb(EnumCameraProperty.ShutterSpeed.getCurrentValue()))
            {
                bBulbShootable = false;
            }
        }

        AdbLog.trace$1();

        return bBulbShootable;
    }

    /**
     * 連写撮影が可能な状態かを返します。
     *
     * @param event
     * @return 連写撮影が可能な状態かどうか
     */
    public static boolean isContShootingModeAvailable(final WebApiEvent event)
    {
        if (!zzcs.isNotNull(event))
        {
            return false;
        }

        // Unlike bulb, no shutter-speed condition applies here: either continuous-shooting API
        // being available is enough.
        final boolean bContShootable = event.isAvailable(EnumWebApi.startContShooting) || event.isAvailable(EnumWebApi.stopContShooting);

        AdbLog.trace$1();

        return bContShootable;
    }
}
