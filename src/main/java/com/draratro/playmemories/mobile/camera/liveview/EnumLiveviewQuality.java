package com.draratro.playmemories.mobile.camera.liveview;

/**
 * Live-view image quality, stored by name under "liveviewPrefs"/"liveviewSize". Standard asks the
 * camera for its smallest live-view size, Quality for its largest.
 */
public enum EnumLiveviewQuality {
    Unknown,
    Standard,
    Quality
}
