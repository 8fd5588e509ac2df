/*
 * Holds the current shooting-from-power-off value and the list of allowed values. It is built from
 * constants or by running each raw string through EnumShootingFromPowerOff.parse.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff;

public final class ShootingFromPowerOff {
    public final EnumShootingFromPowerOff mCurrentShootingFromPowerOff;
    public final EnumShootingFromPowerOff[] mAvailableShootingFromPowerOff;

    /**
     * Stores both arguments by reference, including the array, with no copying or checks.
     */
    public ShootingFromPowerOff(final EnumShootingFromPowerOff currentShootingFromPowerOff, final EnumShootingFromPowerOff[] availableShootingFromPowerOff) {
        this.mCurrentShootingFromPowerOff = currentShootingFromPowerOff;
        this.mAvailableShootingFromPowerOff = availableShootingFromPowerOff;
    }

    public ShootingFromPowerOff(final String currentShootingFromPowerOff, final String[] availableShootingFromPowerOffArray) {
        this.mCurrentShootingFromPowerOff = EnumShootingFromPowerOff.parse(currentShootingFromPowerOff);

        // Sized to the input array, so each string maps to the slot with the same index. An empty
        // input gives an empty array, and a null input throws NullPointerException at length.
        this.mAvailableShootingFromPowerOff = new EnumShootingFromPowerOff[availableShootingFromPowerOffArray.length];
        for (int i = 0; i < availableShootingFromPowerOffArray.length; i++) {
            this.mAvailableShootingFromPowerOff[i] = EnumShootingFromPowerOff.parse(availableShootingFromPowerOffArray[i]);
        }
    }
}
