/*
 * Holds the current tracking focus setting and the settings on offer. It is built either by
 * parsing strings through EnumTrackingFocusSetting.parse or directly from enum values.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.tracking;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;

public final class TrackingFocusSetting {
    public TrackingFocusSetting(final String current, final String[] available) {
        mCurrentTrackingFocus = EnumTrackingFocusSetting.parse(current);
        // The parsed array has the input's length and order. Element i is the parse of
        // available[i].
        mAvailableTrackingFocus = new EnumTrackingFocusSetting[available.length];
        for (int i = 0; i < available.length; i++) {
            mAvailableTrackingFocus[i] = EnumTrackingFocusSetting.parse(available[i]);
        }
    }

    public TrackingFocusSetting(final EnumTrackingFocusSetting current, final EnumTrackingFocusSetting[] available) {
        mCurrentTrackingFocus = current;
        // Stores the caller's array reference as given, so the caller and this object share the
        // same array.
        mAvailableTrackingFocus = available;
    }

    public final EnumTrackingFocusSetting mCurrentTrackingFocus;
    public final EnumTrackingFocusSetting[] mAvailableTrackingFocus;
}
