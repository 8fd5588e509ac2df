/*
 * Lists the shooting-mode values used by this multi-camera controller package, including a
 * NullShootMode entry.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot;

@SuppressWarnings("javadoc")
public enum EnumAggregatedShootingMode {
    NullShootMode, StillMode, MovieMode, ContinuousShootMode, BulbShootMode, HighFrameRateMode, RestrictionStatusEnableMode;
}
