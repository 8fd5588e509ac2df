/*
 * Holds the shooting mode and the modes the camera allows as enum values. Four constructors cover
 * an unknown state, raw strings from an event, a single known mode, and values already parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

public final class ShootMode {
    public final EnumShootMode[] mAvailableShootMode;
    public final EnumShootMode mCurrentShootMode;

    /**
     * With no data, the mode is Unknown and the available list is empty rather than null, so
     * callers can loop over it.
     */
    public ShootMode() {
        this.mCurrentShootMode = EnumShootMode.Unknown;
        this.mAvailableShootMode = new EnumShootMode[0];
    }

    public ShootMode(final String currentShootMode, final String[] availableShootMode) {
        this.mCurrentShootMode = EnumShootMode.parse(currentShootMode);
        this.mAvailableShootMode = new EnumShootMode[availableShootMode.length];
        for (int i = 0; i < availableShootMode.length; i++) {
            this.mAvailableShootMode[i] = EnumShootMode.parse(availableShootMode[i]);
        }
    }

    /**
     * Lists the given mode as the only available one.
     */
    public ShootMode(final EnumShootMode currentShootMode) {
        this.mCurrentShootMode = currentShootMode;
        this.mAvailableShootMode = new EnumShootMode[1];
        this.mAvailableShootMode[0] = currentShootMode;
    }

    public ShootMode(final EnumShootMode currentShootMode, final EnumShootMode[] availableShootMode) {
        this.mCurrentShootMode = currentShootMode;
        this.mAvailableShootMode = availableShootMode;
    }
}
