/*
 * Holds the current auto power off setting and its allowed values as enum values, taken either
 * from the integers a camera reports or from values already parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAutoPowerOff;

public final class AutoPowerOff {
    public final EnumAutoPowerOff[] mAvailableAutoPowerSave;
    public final EnumAutoPowerOff mCurrentAutoPowerSave;

    /**
     * Each integer goes through the same parse as the current value, and the list keeps the input
     * order and length.
     */
    public AutoPowerOff(final int currentAutoPowerSave, final int[] availableAutoPowerSave) {
        this.mCurrentAutoPowerSave = EnumAutoPowerOff.parse(currentAutoPowerSave);
        this.mAvailableAutoPowerSave = new EnumAutoPowerOff[availableAutoPowerSave.length];
        for (int i = 0; i < availableAutoPowerSave.length; i++) {
            this.mAvailableAutoPowerSave[i] = EnumAutoPowerOff.parse(availableAutoPowerSave[i]);
        }
    }

    /**
     * The given array is stored by reference, not copied, so later changes to it show in this
     * object.
     */
    public AutoPowerOff(final EnumAutoPowerOff currentAutoPowerSave, final EnumAutoPowerOff[] availableAutoPowerSave) {
        this.mCurrentAutoPowerSave = currentAutoPowerSave;
        this.mAvailableAutoPowerSave = availableAutoPowerSave;
    }
}
