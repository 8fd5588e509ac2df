/*
 * Wraps the live view size and its choices in ArbitraryString objects, one per input string in the
 * same order. Unlike its neighbours, it can only be built from raw strings.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class LiveviewSize {
    public final ArbitraryString[] mAvailableLiveviewSize;
    public final ArbitraryString mCurrentLiveviewSize;

    public LiveviewSize(final String currentLiveviewSize, final String[] availableLiveviewSize) {
        this.mCurrentLiveviewSize = ArbitraryString.create(currentLiveviewSize);
        this.mAvailableLiveviewSize = new ArbitraryString[availableLiveviewSize.length];
        for (int i = 0; i < availableLiveviewSize.length; i++) {
            this.mAvailableLiveviewSize[i] = ArbitraryString.create(availableLiveviewSize[i]);
        }
    }
}
