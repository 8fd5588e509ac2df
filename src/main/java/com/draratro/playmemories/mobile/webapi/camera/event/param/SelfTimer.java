/*
 * Holds the self-timer setting and its allowed values as enum values, parsed from the integers a
 * camera reports or taken already parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;

public final class SelfTimer {
    public final EnumSelfTimer[] mAvailableSelfTimer;
    public final EnumSelfTimer mCurrentSelfTimer;

    public SelfTimer(final int currentSelfTimer, final int[] availableSelfTimer) {
        this.mCurrentSelfTimer = EnumSelfTimer.parse(currentSelfTimer);
        this.mAvailableSelfTimer = new EnumSelfTimer[availableSelfTimer.length];
        for (int i = 0; i < availableSelfTimer.length; i++) {
            this.mAvailableSelfTimer[i] = EnumSelfTimer.parse(availableSelfTimer[i]);
        }
    }

    /**
     * The array is stored by reference, so changes the caller makes to it afterwards show here.
     */
    public SelfTimer(final EnumSelfTimer currentSelfTimer, final EnumSelfTimer[] availableSelfTimer) {
        this.mCurrentSelfTimer = currentSelfTimer;
        this.mAvailableSelfTimer = availableSelfTimer;
    }
}
