/*
 * Holds the current aperture value and the choices the camera allows as ArbitraryString wrappers,
 * with no fixed set of values. It is built from raw strings or from wrappers already made.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class FNumber {
    public final ArbitraryString[] mAvailableFNumber;
    public final ArbitraryString mCurrentFNumber;

    public FNumber(final String currentFNumber, final String[] availableFNumber) {
        this.mCurrentFNumber = ArbitraryString.create(currentFNumber);
        this.mAvailableFNumber = new ArbitraryString[availableFNumber.length];
        for (int i = 0; i < availableFNumber.length; i++) {
            this.mAvailableFNumber[i] = ArbitraryString.create(availableFNumber[i]);
        }
    }

    /**
     * Keeps the given array itself, not a copy.
     */
    public FNumber(final ArbitraryString currentFNumber, final ArbitraryString[] availableFNumber) {
        this.mCurrentFNumber = currentFNumber;
        this.mAvailableFNumber = availableFNumber;
    }
}
