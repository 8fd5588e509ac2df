/*
 * Names ten shooting modes and builds controller objects for five of them. createInstances maps
 * StillMode, MovieMode, ContinuousShootMode, SuperSlowRecMode and BulbShootMode to new mode
 * objects that share one activity, layout and TabLayoutActionMode. The other five constants get no
 * entry, so looking them up in the returned map yields null.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.ContinuousShootMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.HighFrameRateMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.MovieRecMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.NullShootMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.StillShootMode;

import java.util.HashMap;

public enum EnumMultiShootingMode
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
     * A new map and new mode objects are built on every call; ContinuousShootMode receives the
     * whole camera, while the others receive only its PtpIpClient.
     */
    @NonNull
    public static HashMap createInstances(final BaseCamera baseCamera, final Activity activity, final RelativeLayout relativeLayout, final TabLayoutActionMode zzfy) {
        final HashMap hashMap = new HashMap();
        hashMap.put(EnumMultiShootingMode.StillMode, new StillShootMode(baseCamera.getPtpIpClient(), activity, relativeLayout, zzfy));
        hashMap.put(EnumMultiShootingMode.MovieMode, new MovieRecMode(baseCamera.getPtpIpClient(), activity, relativeLayout, zzfy));
        hashMap.put(EnumMultiShootingMode.ContinuousShootMode, new ContinuousShootMode(baseCamera, activity, relativeLayout, zzfy));
        // SuperSlowRecMode is served by a HighFrameRateMode instance.
        hashMap.put(EnumMultiShootingMode.SuperSlowRecMode, new HighFrameRateMode(baseCamera.getPtpIpClient(), activity, relativeLayout, zzfy));
        // BulbShootMode maps to a NullShootMode instance rather than a dedicated controller.
        hashMap.put(EnumMultiShootingMode.BulbShootMode, new NullShootMode(baseCamera.getPtpIpClient(), activity, relativeLayout, zzfy));
        return hashMap;
    }
}
