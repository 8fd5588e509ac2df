/*
 * Holds the infrared remote control setting and its allowed values as ArbitraryString wrappers,
 * either created from the strings a camera reports or passed in ready-made.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class InfraredRemoteControl {
    public final ArbitraryString[] mAvailableInfraredRemoteControl;
    public final ArbitraryString mCurrentInfraredRemoteControl;

    /**
     * Creates one wrapper per input string, in input order; a null array throws on its length.
     */
    public InfraredRemoteControl(final String currentInfraredRemoteControl, final String[] availableInfraredRemoteControl) {
        this.mCurrentInfraredRemoteControl = ArbitraryString.create(currentInfraredRemoteControl);
        this.mAvailableInfraredRemoteControl = new ArbitraryString[availableInfraredRemoteControl.length];
        for (int i = 0; i < availableInfraredRemoteControl.length; i++) {
            this.mAvailableInfraredRemoteControl[i] = ArbitraryString.create(availableInfraredRemoteControl[i]);
        }
    }

    /**
     * The value must be an ArbitraryString, since it is cast to one; the array is kept as passed.
     */
    public InfraredRemoteControl(IPropertyValue value, ArbitraryString[] values) {
        this.mCurrentInfraredRemoteControl = (ArbitraryString) value;
        this.mAvailableInfraredRemoteControl = values;
    }
}
