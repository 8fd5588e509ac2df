package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Live-view image quality, stored by name under "liveviewPrefs"/"liveviewSize". Standard asks the
 * camera for its smallest live-view size, Quality for its largest.
 */
public enum EnumLiveviewQuality
implements IPropertyValue
{
    Unknown,
    Standard,
    Quality;

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override
    public final boolean isEqual(final IPropertyValue another) {
        return this == another;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
