/*
 * Maps the numeric exposure program mode codes to enum constants that each carry a display label.
 * valueOf turns a code into a constant and parse turns a label into one, both by a linear scan in
 * declaration order. toString gives the label back, so toString and parse round-trip. The static
 * sets group movie, panorama and F modes so callers can test membership without listing constants.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.phenotype.zzn;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.EnumSet;

public enum EnumExposureProgramMode {
    /**
     * Code 0 is also the fallback result of both valueOf and parse, so callers cannot tell a real
     * Undefined from a failed lookup.
     */
    Undefined(0L, "Undefined"),
    Manual(1L, "Manual(M)"),
    Automatic(65538L, "Automatic(P)"),
    AperturePriority(131075L, "Aperture Priority(A)"),
    ShutterPriority(196612L, "Shutter Priority(S)"),
    ProgramCreative(5L, "Program Creative(greater depth of field)"),
    ProgramAction(6L, "Program Action(faster shutter speed)"),
    Portrait(7L, "Portrait"),
    Auto(294912L, "Auto"),
    AutoPlus(294913L, "Auto+"),
    P_A(32776L, "P_A"),
    P_S(32777L, "P_S"),
    SportsAction(360465L, "Sports Action"),
    Sunset(360466L, "Sunset"),
    NightScene(360467L, "Night Scene"),
    Landscape(360468L, "Landscape"),
    Macro(360469L, "Macro"),
    HandHeldTwilight(360470L, "Hand-held Twilight"),
    NightPortrait(360471L, "Night Portrait"),
    AntiMotionBlur(360472L, "Anti Motion Blur"),
    Pet(360473L, "Pet"),
    Gourmet(360474L, "Gourmet"),
    Fireworks(360475L, "Fireworks"),
    HighSensitivity(360476L, "High Sensitivity"),
    MemoryRecall(32800L, "MemoryRecall(MR)"),
    ContinuousPriorityAE(32816L, "Continuous Priority AE"),
    TeleZoomContinuousPriorityAE8pics(32817L, "Tele-Zoom Continuous Priority AE 8pics"),
    TeleZoomContinuousPriorityAE10pics(32818L, "Tele-Zoom Continuous Priority AE 10pics"),
    ContinuousPriorityAE12pics(32819L, "Continuous Priority AE12pics"),
    ThreeDSweepPanoramaShooting(426048L, "3D Sweep Panorama Shooting"),
    SweepPanoramaShooting(426049L, "Sweep Panorama Shooting"),
    MovieRecordingP(491600L, "Movie Recording(P)"),
    MovieRecordingA(491601L, "Movie Recording(A)"),
    MovieRecordingS(491602L, "Movie Recording(S)"),
    MovieRecordingM(491603L, "Movie Recording(M)"),
    MovieRecordingAUTO(491604L, "Movie Recording(AUTO)"),
    MovieFMode(491664L, "Movie F Mode"),
    MovieRecordingSlowAndQuickMotionP(622681L, "Movie Recording(Slow&Quick Motion(P))"),
    MovieRecordingSlowAndQuickMotionA(622682L, "Movie Recording(Slow&Quick Motion(A))"),
    MovieRecordingSlowAndQuickMotionS(622683L, "Movie Recording(Slow&Quick Motion(S))"),
    MovieRecordingSlowAndQuickMotionM(622684L, "Movie Recording(Slow&Quick Motion(M))"),
    MovieRecordingSlowAndQuickMotionAUTO(622685L, "Movie Recording(Slow&Quick Motion(AUTO))"),
    SlowAndQuickFMode(622737L, "S&Q F Mode"),
    FlashOff(32864L, "Flash Off"),
    PictureEffect(32880L, "PictureEffect"),
    HighFrameRateP(557184L, "High Frame Rate(P)"),
    HighFrameRateA(557185L, "High Frame Rate(A)"),
    HighFrameRateS(557186L, "High Frame Rate(S)"),
    HighFrameRateM(557187L, "High Frame Rate(M)"),
    SlowAndQuickMotionP(32900L, "S&Q Motion(P)"),
    SlowAndQuickMotionA(32901L, "S&Q Motion(A)"),
    SlowAndQuickMotionS(32902L, "S&Q Motion(S)"),
    SlowAndQuickMotionM(32903L, "S&Q Motion(M)"),
    Movie(688264L, "MOVIE"),
    Still(688265L, "STILL"),
    FMode(753802L, "F(Movie or S&Q");
    
    /**
     * F_MODE is a subset of MOVIE_RECORDING, so every F mode also counts as movie recording.
     */
    public static final EnumSet<EnumExposureProgramMode> F_MODE;
    public static final EnumSet<EnumExposureProgramMode> MOVIE_RECORDING;
    public static final EnumSet<EnumExposureProgramMode> PANORAMA_SHOOT;
    /**
     * The label that toString returns and parse matches against; it is not the same as name().
     */
    public final String mString;
    /**
     * The code matched by valueOf(long); it must be unique across constants, because the first
     * match wins.
     */
    public final long mValue;

    static {
        // Holds 14 constants. HighFrameRateP to M and SlowAndQuickMotionP to M are not members, so
        // callers checking this set treat those modes as non-movie.
        MOVIE_RECORDING = EnumSet.of(MovieRecordingP, MovieRecordingA, MovieRecordingS, MovieRecordingM, MovieRecordingAUTO, MovieRecordingSlowAndQuickMotionP, MovieRecordingSlowAndQuickMotionA, MovieRecordingSlowAndQuickMotionS, MovieRecordingSlowAndQuickMotionM, MovieRecordingSlowAndQuickMotionAUTO, Movie, FMode, MovieFMode, SlowAndQuickFMode);
        PANORAMA_SHOOT = EnumSet.of(SweepPanoramaShooting, ThreeDSweepPanoramaShooting);
        F_MODE = EnumSet.of(FMode, MovieFMode, SlowAndQuickFMode);
    }

    private EnumExposureProgramMode(final long mValue, final String mString) {
        this.mValue = mValue;
        this.mString = mString;
    }

    /**
     * Scans a fresh values() array on each call, and the first constant whose mValue is code wins,
     * so codes must stay unique. An unknown code trips the assertion and then falls back to
     * Undefined, the same result as code 0, so the return value cannot tell the two apart.
     */
    public static EnumExposureProgramMode valueOf(final long code) {
        for (final EnumExposureProgramMode enumExposureProgramMode : values()) {
            if (enumExposureProgramMode.mValue == code) {
                return enumExposureProgramMode;
            }
        }
        zzn.toHexString(code);
        AdbAssert.shouldNeverReachHere();
        return Undefined;
    }

    /**
     * Returns the label rather than the constant name, so for example ThreeDSweepPanoramaShooting
     * prints as "3D Sweep Panorama Shooting".
     */
    public final String toString() {
        return this.mString;
    }

    /**
     * The reverse of toString: the constant with this label; an unknown label gives Undefined.
     */
    public static EnumExposureProgramMode parse(final String string) {
        // Uses exact, case-sensitive equals on each label. A null argument matches nothing and
        // gives Undefined, with no assertion, unlike valueOf.
        for (final EnumExposureProgramMode value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        return Undefined;
    }
}
