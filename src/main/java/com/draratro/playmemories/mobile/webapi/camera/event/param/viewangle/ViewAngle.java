/*
 * Holds the current view angle and the angles on offer as EnumViewAngle constants. It is built
 * either by parsing integer codes through EnumViewAngle.parse or directly from enum values.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle;

public final class ViewAngle {
    public ViewAngle(final int currentViewAngle, final int[] availableViewAngle) {
        // Values stay Unknown when parsing fails
        EnumViewAngle current = EnumViewAngle.Unknown;
        // Allocated before the try block, so the array exists even when parsing throws.
        mAvailableViewAngle = new EnumViewAngle[availableViewAngle.length];
        try {
            current = EnumViewAngle.parse(currentViewAngle);
            for (int i = 0; i < availableViewAngle.length; i++) {
                mAvailableViewAngle[i] = EnumViewAngle.Unknown;
                // The slot is set to Unknown first, so if this parse throws NumberFormatException,
                // the slot holds Unknown rather than null.
                mAvailableViewAngle[i] = EnumViewAngle.parse(availableViewAngle[i]);
            }
        } catch (final NumberFormatException e) {
            AdbAssert.shouldNeverReachHere$1();
        }
        // A final field must be assigned exactly once. Assigning it from the local after the try
        // lets the catch path keep Unknown.
        mCurrentViewAngle = current;
    }

    public ViewAngle(final EnumViewAngle currentViewAngle, final EnumViewAngle[] availableViewAngle) {
        mCurrentViewAngle = currentViewAngle;
        mAvailableViewAngle = availableViewAngle;
    }

    public final EnumViewAngle mCurrentViewAngle;
    public final EnumViewAngle[] mAvailableViewAngle;
}
