/*
 * Mirrors fifty-one EnumExposureProgramMode constants as IPropertyValue constants, one per
 * exposure program, from manual and priority modes through scene, panorama, movie, high frame rate
 * and slow-and-quick motion modes. Each constant keeps its wrapped mode and reads its integer
 * value and display string from it. parse turns a raw camera int back into a constant by scanning
 * all of them in declaration order and comparing integerValue.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;

public enum EnumExposureProgramSettingMode implements IPropertyValue {
    /**
     * Undefined is declared first, so a raw value equal to its integerValue matches it directly;
     * it is also the result when no constant matches.
     */
    Undefined(EnumExposureProgramMode.Undefined),
    Manual(EnumExposureProgramMode.Manual),
    Automatic(EnumExposureProgramMode.Automatic),
    AperturePriority(EnumExposureProgramMode.AperturePriority),
    ShutterPriority(EnumExposureProgramMode.ShutterPriority),
    ProgramCreative(EnumExposureProgramMode.ProgramCreative),
    ProgramAction(EnumExposureProgramMode.ProgramAction),
    Portrait(EnumExposureProgramMode.Portrait),
    Auto(EnumExposureProgramMode.Auto),
    AutoPlus(EnumExposureProgramMode.AutoPlus),
    P_A(EnumExposureProgramMode.P_A),
    P_S(EnumExposureProgramMode.P_S),
    SportsAction(EnumExposureProgramMode.SportsAction),
    Sunset(EnumExposureProgramMode.Sunset),
    NightScene(EnumExposureProgramMode.NightScene),
    Landscape(EnumExposureProgramMode.Landscape),
    Macro(EnumExposureProgramMode.Macro),
    HandHeldTwilight(EnumExposureProgramMode.HandHeldTwilight),
    NightPortrait(EnumExposureProgramMode.NightPortrait),
    AntiMotionBlur(EnumExposureProgramMode.AntiMotionBlur),
    Pet(EnumExposureProgramMode.Pet),
    Gourmet(EnumExposureProgramMode.Gourmet),
    Fireworks(EnumExposureProgramMode.Fireworks),
    HighSensitivity(EnumExposureProgramMode.HighSensitivity),
    MemoryRecall(EnumExposureProgramMode.MemoryRecall),
    ContinuousPriorityAE(EnumExposureProgramMode.ContinuousPriorityAE),
    TeleZoomContinuousPriorityAE8pics(EnumExposureProgramMode.TeleZoomContinuousPriorityAE8pics),
    TeleZoomContinuousPriorityAE10pics(EnumExposureProgramMode.TeleZoomContinuousPriorityAE10pics),
    ContinuousPriorityAE12pics(EnumExposureProgramMode.ContinuousPriorityAE12pics),
    ThreeDSweepPanoramaShooting(EnumExposureProgramMode.ThreeDSweepPanoramaShooting),
    SweepPanoramaShooting(EnumExposureProgramMode.SweepPanoramaShooting),
    MovieRecordingP(EnumExposureProgramMode.MovieRecordingP),
    MovieRecordingA(EnumExposureProgramMode.MovieRecordingA),
    MovieRecordingS(EnumExposureProgramMode.MovieRecordingS),
    MovieRecordingM(EnumExposureProgramMode.MovieRecordingM),
    MovieRecordingAUTO(EnumExposureProgramMode.MovieRecordingAUTO),
    MovieRecordingSlowAndQuickMotionP(EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionP),
    MovieRecordingSlowAndQuickMotionA(EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionA),
    MovieRecordingSlowAndQuickMotionS(EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionS),
    MovieRecordingSlowAndQuickMotionM(EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionM),
    MovieRecordingSlowAndQuickMotionAUTO(EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionAUTO),
    FlashOff(EnumExposureProgramMode.FlashOff),
    PictureEffect(EnumExposureProgramMode.PictureEffect),
    HighFrameRateP(EnumExposureProgramMode.HighFrameRateP),
    HighFrameRateA(EnumExposureProgramMode.HighFrameRateA),
    HighFrameRateS(EnumExposureProgramMode.HighFrameRateS),
    HighFrameRateM(EnumExposureProgramMode.HighFrameRateM),
    SlowAndQuickMotionP(EnumExposureProgramMode.SlowAndQuickMotionP),
    SlowAndQuickMotionA(EnumExposureProgramMode.SlowAndQuickMotionA),
    SlowAndQuickMotionS(EnumExposureProgramMode.SlowAndQuickMotionS),
    SlowAndQuickMotionM(EnumExposureProgramMode.SlowAndQuickMotionM);
    
    /**
     * The wrapped mode; integerValue and toString both read from it, so changing a mapping here
     * changes both the number and the text this constant yields.
     */
    public final EnumExposureProgramMode mExposureProgramMode;

    private EnumExposureProgramSettingMode(EnumExposureProgramMode exposureProgramMode) {
        this.mExposureProgramMode = exposureProgramMode;
    }

    @Override
    public final int integerValue() {
        // The cast narrows mValue to int; if that field is wider, only its low 32 bits are kept,
        // and parse compares its argument against this narrowed number.
        return (int) this.mExposureProgramMode.mValue;
    }

    @Override
    public final Object objectValue() {
        // objectValue yields null after AdbAssert.notImplemented, so only the int and string forms
        // carry data.
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        // The display text comes from the wrapped mode's mString, not from this enum's constant
        // name.
        return this.mExposureProgramMode.mString;
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumExposureProgramSettingMode parse(final int value) {
        // values() builds a fresh copy of the 51 constants on each call, so each parse allocates
        // an array and compares up to 51 values.
        for (final EnumExposureProgramSettingMode mode : values()) {
            // Comparison goes through integerValue, so a raw value equal to Manual's integerValue
            // returns Manual; if two wrapped modes shared a value, the one declared earlier would
            // be returned.
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
