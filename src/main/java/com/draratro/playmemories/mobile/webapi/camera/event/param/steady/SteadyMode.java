/*
 * Holds the current steady mode and the list of available ones. It is built from constants or from
 * raw strings converted one by one with EnumSteadyMode.parse.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.steady;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode;

public final class SteadyMode {

    public final EnumSteadyMode mCurrentSteadyMode;
    public final EnumSteadyMode[] mAvailableSteadyMode;

    /**
     * Keeps the array reference the caller passed, without copying.
     */
    public SteadyMode(final EnumSteadyMode currentSteadyMode, final EnumSteadyMode[] availableSteadyMode) {
        this.mCurrentSteadyMode = currentSteadyMode;
        this.mAvailableSteadyMode = availableSteadyMode;
    }

    public SteadyMode(final String currentSteadyMode, final String[] availableSteadyModeArray) {
        this.mCurrentSteadyMode = EnumSteadyMode.parse(currentSteadyMode);

        // Keeps the input's length and order, duplicates included. A null array throws
        // NullPointerException at length.
        this.mAvailableSteadyMode = new EnumSteadyMode[availableSteadyModeArray.length];
        for (int i = 0; i < availableSteadyModeArray.length; i++) {
            this.mAvailableSteadyMode[i] = EnumSteadyMode.parse(availableSteadyModeArray[i]);
        }
    }
}
