/*
 * Turns the current timing string and the list of offered timing strings from a camera event into
 * EnumSuperSlowRecTiming constants, using that enum's parse for each.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

public final class SuperSlowRecTiming {
    public SuperSlowRecTiming(final String current, final String[] available) {
        mCurrentSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(current);
        // The array has the same length and order as the input, so index i matches available[i]. A
        // null array fails here on length.
        mAvailableSuperSlowRecTiming = new EnumSuperSlowRecTiming[available.length];
        for (int i = 0; i < available.length; i++) {
            mAvailableSuperSlowRecTiming[i] = EnumSuperSlowRecTiming.parse(available[i]);
        }
    }

    public final EnumSuperSlowRecTiming mCurrentSuperSlowRecTiming;
    public final EnumSuperSlowRecTiming[] mAvailableSuperSlowRecTiming;
}
