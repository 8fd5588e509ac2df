/*
 * Plain data holder for one frame-info entry: a fixed rectangle with its category, status and
 * additional status.
 */
package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

import android.graphics.Rect;

public final class FrameData
{
    /**
     * フレーム情報の位置と大きさを示す矩形。
     */
    public final Rect mRect = new Rect();
    public EnumFrameInfoAdditionalStatus mAdditionalStatus;
    public EnumFrameInfoCategory mCategory;
    public EnumFrameInfoStatus mStatus;
}
