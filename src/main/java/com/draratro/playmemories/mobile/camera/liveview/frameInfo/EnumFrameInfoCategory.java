package com.draratro.playmemories.mobile.camera.liveview.frameInfo;

/**
 * Kind of a frame drawn over the live view (the frame information of the live-view stream).
 */
public enum EnumFrameInfoCategory {
    Unknown,
    Invalid,
    Contrast,
    PhaseDetection,
    Face,
    Tracking,
    SurfacePhaseDetection
}
