package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

/**
 * State of a frame drawn over the live view.
 */
public enum EnumFrameInfoStatus {
    Unknown,
    Invalid,
    Normal,
    Main,
    Sub,
    Focused,
    Smile,
    Registered,
    Range
}
