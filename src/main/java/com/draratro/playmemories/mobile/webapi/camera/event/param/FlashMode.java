/*
 * Holds the flash mode and the modes the camera offers as enum values, parsed from the event's
 * strings or passed in already parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;

public final class FlashMode {
    public final EnumFlashMode[] mAvailableFlashMode;
    public final EnumFlashMode mCurrentFlashMode;

    /**
     * Each available string is parsed in turn into the slot of the same index, so order and length
     * match the input.
     */
    public FlashMode(final String currentFlashMode, final String[] availableFlashMode) {
        this.mCurrentFlashMode = EnumFlashMode.parse(currentFlashMode);
        this.mAvailableFlashMode = new EnumFlashMode[availableFlashMode.length];
        for (int i = 0; i < availableFlashMode.length; i++) {
            this.mAvailableFlashMode[i] = EnumFlashMode.parse(availableFlashMode[i]);
        }
    }

    public FlashMode(final EnumFlashMode currentFlashMode, final EnumFlashMode[] availableFlashMode) {
        this.mCurrentFlashMode = currentFlashMode;
        this.mAvailableFlashMode = availableFlashMode;
    }
}
