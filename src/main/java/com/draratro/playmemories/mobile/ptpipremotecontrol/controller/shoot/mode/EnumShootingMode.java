/*
 * Enumerates the shooting modes as plain constants with no fields or behavior; NullShootMode comes
 * first, so its ordinal is 0.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

public enum EnumShootingMode {
    NullShootMode,
    StillMode,
    MovieMode,
    ContinuousShootMode,
    BulbShootMode,
    BulbTimerShootMode,
    NoiseReductionMode,
    SlowAndQuickMode,
    HighFrameRateMode,
    PanoramaShootMode;
}
