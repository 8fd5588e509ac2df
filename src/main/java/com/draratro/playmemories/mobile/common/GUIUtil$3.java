/*
 * Holds three lookup tables, each sized to the value count of one enum and indexed by constant
 * position. Each entry gives a case number from 1 upward, and unset entries stay 0. The shoot mode
 * table is keyed by ordinal() of five named constants, while the camera category and device type
 * tables are filled at fixed index positions. All three are filled once, when the class is first
 * initialised, and their arrays are public and mutable.
 */
package com.draratro.playmemories.mobile.common;

import com.draratro.playmemories.mobile.camera.EnumDeviceType;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

public final class GUIUtil$3 {
    /**
     * Sized from EnumShootMode.values(), so it has one slot per constant; audio, intervalstill,
     * looprec, movie and still get 1 to 5, and every other constant gets 0.
     */
    public static final int[] $SwitchMap$com$sony$playmemories$mobile$webapi$camera$property$value$EnumShootMode = new int[EnumShootMode.values().length];
    public static final int[] $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory;
    public static final int[] $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType;

    static {
        // NoSuchFieldError is caught per entry, so a constant absent from the loaded EnumShootMode
        // leaves its slot 0 while the remaining entries are still filled.
        try {
            $SwitchMap$com$sony$playmemories$mobile$webapi$camera$property$value$EnumShootMode[EnumShootMode.audio.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$webapi$camera$property$value$EnumShootMode[EnumShootMode.intervalstill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$webapi$camera$property$value$EnumShootMode[EnumShootMode.looprec.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$webapi$camera$property$value$EnumShootMode[EnumShootMode.movie.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$webapi$camera$property$value$EnumShootMode[EnumShootMode.still.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Filled by raw index rather than by constant, so Consts.CameraCategory needs at least
        // eight values: index 7 is written, and an ArrayIndexOutOfBoundsException here is not
        // caught and would fail class initialisation.
        $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory = new int[Consts.CameraCategory.values().length];
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$common$Consts$CameraCategory[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Also filled by raw index, so EnumDeviceType needs at least thirteen values for index 12
        // to be written; indexes 8, 9 and 10 stay 0.
        $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType = new int[EnumDeviceType.values().length];
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sony$playmemories$mobile$camera$EnumDeviceType[12] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
