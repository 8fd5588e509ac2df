/*
 * Holds the current focus mode and the available focus modes. They are parsed from strings through
 * EnumFocusMode.parse or taken as enums directly.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.focus;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;

public final class FocusMode {
    public final EnumFocusMode[] mAvailableFocusMode;
    public final EnumFocusMode mCurrentFocusMode;

    public FocusMode(String current, String[] available) {
        this.mCurrentFocusMode = EnumFocusMode.parse(current);
        // The result keeps the input's length and order, so available[i] becomes slot i; an empty
        // input gives an empty array.
        this.mAvailableFocusMode = new EnumFocusMode[available.length];
        for (int i = 0; i < available.length; i++) {
            this.mAvailableFocusMode[i] = EnumFocusMode.parse(available[i]);
        }
    }

    public FocusMode(EnumFocusMode current, EnumFocusMode[] available) {
        this.mCurrentFocusMode = current;
        this.mAvailableFocusMode = available;
    }
}
