/*
 * Lists the zoom setting choices with int keys 1 to 5 and exposes them through IPropertyValue.
 * Each constant's number and text come from getMValue and getMString of
 * zzaz$$ExternalSyntheticOutline0 for its key. parse returns the first constant whose integerValue
 * equals the raw value.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.google.android.gms.internal.clearcut.zzaz$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumZoomSettingMode implements IPropertyValue {
    Undefined(1),
    OpticalZoomOnly(2),
    SmartZoomOnly(3),
    OnClearImageZoom(4),
    OnDigitalZoom(5);

    private EnumZoomSettingMode(final int value) {
        this.mZoomSetting = value;
    }

    public final int mZoomSetting;

    @Override
    public final int integerValue() {
        return zzaz$$ExternalSyntheticOutline0.getMValue(this.mZoomSetting);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return zzaz$$ExternalSyntheticOutline0.getMString(this.mZoomSetting);
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumZoomSettingMode parse(final int value) {
        // Five comparisons at most. A raw value equal to Undefined's number also returns
        // Undefined, just as a miss does.
        for (final EnumZoomSettingMode mode : values()) {
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
