/*
 * Holds the current near-mode value and the list of selectable values. It is built either from
 * constants directly or by passing each raw string through EnumNearModeInPF.parse.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode;

public final class NearModeInPF {
    public final EnumNearModeInPF mCurrentNearModeInPF;
    public final EnumNearModeInPF[] mAvailableNearModeInPF;

    /**
     * Keeps the caller's array reference as given rather than a copy.
     */
    public NearModeInPF(final EnumNearModeInPF currentModeInPF, final EnumNearModeInPF[] availableNearModeInPF) {
        this.mCurrentNearModeInPF = currentModeInPF;
        this.mAvailableNearModeInPF = availableNearModeInPF;
    }

    public NearModeInPF(final String currentNearModeInPF, final String[] availableNearModeInPFArray) {
        this.mCurrentNearModeInPF = EnumNearModeInPF.parse(currentNearModeInPF);

        // The result has the input's length and order, with duplicates kept. An empty array gives
        // an empty result, and a null array throws NullPointerException at length.
        this.mAvailableNearModeInPF = new EnumNearModeInPF[availableNearModeInPFArray.length];
        for (int i = 0; i < availableNearModeInPFArray.length; i++) {
            this.mAvailableNearModeInPF[i] = EnumNearModeInPF.parse(availableNearModeInPFArray[i]);
        }
    }
}
