package com.draratro.playmemories.mobile.remotecontrol;

import com.draratro.playmemories.mobile.camera.liveview.EnumLiveviewQuality;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewQualityUtil;

import java.util.Set;

/**
 * The dialog classes already shown once on this remote screen.
 */
public final class OneTimeDialogHistory {
    public Set<Class<?>> mHistory;

    public static EnumLiveviewQuality getLiveviewQuality() {
        return LiveviewQualityUtil.getLiveviewQuality();
    }
}
