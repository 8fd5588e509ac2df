/*
 * Holds the current continuous-shooting mode and the modes the camera allows. They are parsed from
 * strings through EnumContShootingMode.parse or passed in as enums.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;

public final class ContShootingMode {
    public final EnumContShootingMode[] mAvailableContShootingMode;
    public final EnumContShootingMode mCurrentContShootingMode;

    public ContShootingMode(String current, String[] available) {
        this.mCurrentContShootingMode = EnumContShootingMode.parse(current);
        // The output array matches the input's length and order, and each element is parsed on its
        // own; an empty input yields an empty array.
        this.mAvailableContShootingMode = new EnumContShootingMode[available.length];
        for (int i = 0; i < available.length; i++) {
            this.mAvailableContShootingMode[i] = EnumContShootingMode.parse(available[i]);
        }
    }

    public ContShootingMode(EnumContShootingMode current, EnumContShootingMode[] available) {
        this.mCurrentContShootingMode = current;
        this.mAvailableContShootingMode = available;
    }
}
