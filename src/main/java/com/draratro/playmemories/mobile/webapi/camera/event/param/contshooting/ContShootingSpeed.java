/*
 * Holds the current continuous-shooting speed and the speeds on offer. The string constructor
 * parses each value with EnumContShootingSpeed.parse, and the enum constructor stores its
 * arguments directly.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

public final class ContShootingSpeed {
    public final EnumContShootingSpeed[] mAvailableContShootingSpeed;
    public final EnumContShootingSpeed mCurrentContShootingSpeed;

    public ContShootingSpeed(String current, String[] available) {
        this.mCurrentContShootingSpeed = EnumContShootingSpeed.parse(current);
        // Slot i receives the parsed form of available[i], so order is preserved and an empty
        // input gives an empty array.
        this.mAvailableContShootingSpeed = new EnumContShootingSpeed[available.length];
        for (int i = 0; i < available.length; i++) {
            this.mAvailableContShootingSpeed[i] = EnumContShootingSpeed.parse(available[i]);
        }
    }

    public ContShootingSpeed(EnumContShootingSpeed current, EnumContShootingSpeed[] available) {
        this.mCurrentContShootingSpeed = current;
        this.mAvailableContShootingSpeed = available;
    }
}
