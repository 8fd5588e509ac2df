/*
 * Holds the current flip setting and its choices as ArbitraryString wrappers, created from the
 * camera's raw strings or from values already wrapped.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class FlipSetting {
    public final ArbitraryString[] mAvailableFlipSetting;
    public final ArbitraryString mCurrentFlipSetting;

    public FlipSetting(final String currentFlipSetting, final String[] availableflipSetting) {
        this.mCurrentFlipSetting = ArbitraryString.create(currentFlipSetting);
        this.mAvailableFlipSetting = new ArbitraryString[availableflipSetting.length];
        for (int i = 0; i < availableflipSetting.length; i++) {
            this.mAvailableFlipSetting[i] = ArbitraryString.create(availableflipSetting[i]);
        }
    }

    /**
     * Takes the current value as IPropertyValue but casts it to ArbitraryString, so any other
     * implementation throws ClassCastException here; the array is stored without a copy.
     */
    public FlipSetting(final IPropertyValue currentFlipSetting, final ArbitraryString[] availableflipSetting) {
        this.mCurrentFlipSetting = (ArbitraryString) currentFlipSetting;
        this.mAvailableFlipSetting = availableflipSetting;
    }
}
