/*
 * Pairs the current color setting with the settings on offer, building both from camera strings
 * through EnumColorSetting.parse or taking enum values directly.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.color;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting;

public final class ColorSetting {
    public final EnumColorSetting mCurrentColorSetting;

    public final EnumColorSetting[] mAvailableColorSetting;

    public ColorSetting(String current, String[] available) {
        this.mCurrentColorSetting = EnumColorSetting.parse(current);
        // Each available string is parsed in turn, keeping length and order; an empty input gives
        // an empty array.
        this.mAvailableColorSetting = new EnumColorSetting[available.length];
        for (int i = 0; i < available.length; i++) {
            this.mAvailableColorSetting[i] = EnumColorSetting.parse(available[i]);
        }
    }

    public ColorSetting(EnumColorSetting current, EnumColorSetting[] available) {
        this.mCurrentColorSetting = current;
        this.mAvailableColorSetting = available;
    }
}
