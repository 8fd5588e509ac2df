package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

/**
 * Additional state of a frame drawn over the live view.
 */
public enum EnumFrameInfoAdditionalStatus {
    Invalid,
    Selected,
    LargeFrame
}
