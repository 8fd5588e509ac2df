/*
 * Enumerates the shooting modes the multi-camera component controllers tell apart, with
 * NullShootMode as its own entry.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

@SuppressWarnings("javadoc")
public enum EnumMultiShootingMode {
    NullShootMode, StillMode, MovieMode, LoopRecMode, IntervalStillMode, AudioMode, ContinuousShootMode, BulbShootMode, SlowAndQuickMode, SuperSlowRecMode;
}
