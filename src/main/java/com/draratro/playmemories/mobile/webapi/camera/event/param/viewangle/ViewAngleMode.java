/*
 * Holds the current view angle mode and the modes on offer. It is built either by parsing strings
 * through EnumViewAngleMode.parse or directly from enum values.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

public final class ViewAngleMode {
    public ViewAngleMode(final String current, final String[] available) {
        mCurrentViewAngleMode = EnumViewAngleMode.parse(current);
        // Same length and order as the input. A string that does not match puts Unknown in its
        // slot, if the AdbAssert call returns.
        mAvailableViewAngleMode = new EnumViewAngleMode[available.length];
        for (int i = 0; i < available.length; i++) {
            mAvailableViewAngleMode[i] = EnumViewAngleMode.parse(available[i]);
        }
    }

    public ViewAngleMode(final EnumViewAngleMode current, final EnumViewAngleMode[] available) {
        mCurrentViewAngleMode = current;
        // Keeps the caller's array reference rather than a copy.
        mAvailableViewAngleMode = available;
    }

    public final EnumViewAngleMode mCurrentViewAngleMode;
    public final EnumViewAngleMode[] mAvailableViewAngleMode;
}
