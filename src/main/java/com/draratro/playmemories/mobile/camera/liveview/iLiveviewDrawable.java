package com.draratro.playmemories.mobile.camera.liveview;

import android.graphics.Bitmap;

import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives live view frames, either as a bitmap with focus frames or as a dataset.
 */
public interface iLiveviewDrawable
{
    void draw(Bitmap bitmap, ConcurrentHashMap<Integer, FrameData> frames);

    void draw(LiveViewDataset dataset);

    void onLiveviewStarted();

    void onLiveviewStopped();

    /** Live view frames could not be fetched; a drawer that shows no messages ignores it. */
    default void onErrorOccured(EnumMessageId messageId) {
    }
}
