/*
 * Maps integer still-capture codes to constants. Each constant carries a display label, a
 * category, a bracket EV step and a shot-count text. valueOf(int) resolves a code by scanning the
 * constants in declaration order for an equal mValue, and parse resolves a label the same way
 * against mString; neither returns null, and both fall back to Undefined. toString returns the
 * label, so while labels are distinct, passing a printed constant to parse returns that same
 * constant. All fields are final and set once by the constructor, so no constant carries changing
 * state.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Callers read the five public final fields directly, since there are no getters. values() returns
 * the constants in declaration order, which decides what valueOf(int) and parse find first and
 * what ordinal() returns. Moving an entry changes its ordinal and its place in values(), but not
 * its mValue or mString.
 */
public enum EnumStillCaptureMode
{
    /**
     * Undefined is a real entry with code 0x0 and label "Undefined", and it is also the fallback
     * of both lookups. A returned Undefined therefore cannot tell a code of 0 from an unmatched
     * code. Example: valueOf(0) matches this entry inside the loop, while valueOf(0x12345) finds
     * no match and reaches the fallback after the loop.
     */
    Undefined(0x0, "Undefined", EnumStillCaptureModeCategory.Undefined, EnumStillCaptureModeEv.Undefined, "Undefined"),

    /**
     * Normal is the only constant whose mShotNum is "Single". Every other constant outside the two
     * bracket categories has "Undefined" there and EnumStillCaptureModeEv.Undefined as its step.
     */
    Normal(0x1, "Normal", EnumStillCaptureModeCategory.Single, EnumStillCaptureModeEv.Undefined, "Single"),

    /**
     * These nine constants share the Continuous category and the same mEv and mShotNum. They
     * differ only in code and label, so code that needs a particular speed must compare the
     * constant itself, not its fields.
     */
    ContinuousShotHi(0x10002, "Continuous Shot hi", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingHiPlus(0x18010, "Cont. Shooting Hi+", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingHiLive(0x18011, "Cont. Shooting Hi-Live", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShotLo(0x18012, "Continuous Shot lo", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShot(0x18013, "Continuous Shot", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShotSpeedPriority(0x18014, "Continuous Shot Speed Priority", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShotMid(0x18015, "Continuous Shot mid", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingMidLive(0x18016, "Cont. Shooting Mid-Live", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingLoLive(0x18017, "Cont. Shooting Lo-Live", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),

    /**
     * Timelapse is the only constant in the TimeLapse category.
     */
    Timelapse(0x20003, "Timelapse", EnumStillCaptureModeCategory.TimeLapse, EnumStillCaptureModeEv.Undefined, "Undefined"),

    /**
     * The three self-timer entries are declared as 5, 10 and 2 seconds. Anything built from
     * values() therefore lists them in that order, not sorted by delay.
     */
    SelfTimer5sec(0x38003, "Self Timer 5sec", EnumStillCaptureModeCategory.SelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SelfTimer10sec(0x38004, "Self Timer 10sec", EnumStillCaptureModeCategory.SelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SelfTimer2sec(0x38005, "Self Timer 2sec", EnumStillCaptureModeCategory.SelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),

    /**
     * The 60 ContinuousBracket constants cover twelve EV steps from 0.3 to 3.0. mEv holds the step
     * and mShotNum the count, where "2+" and "2-" are the Plus and Minus two-shot variants. Counts
     * go up to "9" only for steps 0.3 through 1.0, up to "7" for 1.3 through 2.0, and up to "5"
     * for 2.3 through 3.0. A chooser pairing a step with a count finds a constant only for these
     * combinations.
     */
    ContinuousBracket0_3EV2picsPlus(0x4C237, "Continuous Bracket 0.3EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2+"),
    ContinuousBracket0_3EV2picsMinus(0x4C23F, "Continuous Bracket 0.3EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2-"),
    ContinuousBracket0_3EV3pics(0x48337, "Continuous Bracket 0.3EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "3"),
    ContinuousBracket0_3EV5pics(0x48537, "Continuous Bracket 0.3EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "5"),
    ContinuousBracket0_3EV7pics(0x48737, "Continuous Bracket 0.3EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "7"),
    ContinuousBracket0_3EV9pics(0x48937, "Continuous Bracket 0.3EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "9"),
    ContinuousBracket0_5EV2picsPlus(0x4C257, "Continuous Bracket 0.5EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2+"),
    ContinuousBracket0_5EV2picsMinus(0x4C25F, "Continuous Bracket 0.5EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2-"),
    ContinuousBracket0_5EV3pics(0x48357, "Continuous Bracket 0.5EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "3"),
    ContinuousBracket0_5EV5pics(0x48557, "Continuous Bracket 0.5EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "5"),
    ContinuousBracket0_5EV7pics(0x48757, "Continuous Bracket 0.5EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "7"),
    ContinuousBracket0_5EV9pics(0x48957, "Continuous Bracket 0.5EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "9"),
    ContinuousBracket0_7EV2picsPlus(0x4C277, "Continuous Bracket 0.7EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2+"),
    ContinuousBracket0_7EV2picsMinus(0x4C27F, "Continuous Bracket 0.7EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2-"),
    ContinuousBracket0_7EV3pics(0x48377, "Continuous Bracket 0.7EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "3"),
    ContinuousBracket0_7EV5pics(0x48577, "Continuous Bracket 0.7EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "5"),
    ContinuousBracket0_7EV7pics(0x48777, "Continuous Bracket 0.7EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "7"),
    ContinuousBracket0_7EV9pics(0x48977, "Continuous Bracket 0.7EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "9"),
    ContinuousBracket1_0EV2picsPlus(0x4C211, "Continuous Bracket 1.0EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2+"),
    ContinuousBracket1_0EV2picsMinus(0x4C219, "Continuous Bracket 1.0EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2-"),
    ContinuousBracket1_0EV3pics(0x48311, "Continuous Bracket 1.0EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "3"),
    ContinuousBracket1_0EV5pics(0x48511, "Continuous Bracket 1.0EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "5"),
    ContinuousBracket1_0EV7pics(0x48711, "Continuous Bracket 1.0EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "7"),
    ContinuousBracket1_0EV9pics(0x48911, "Continuous Bracket 1.0EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "9"),
    ContinuousBracket1_3EV2picsPlus(0x4C241, "Continuous Bracket 1.3EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2+"),
    ContinuousBracket1_3EV2picsMinus(0x4C249, "Continuous Bracket 1.3EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2-"),
    ContinuousBracket1_3EV3pics(0x48341, "Continuous Bracket 1.3EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "3"),
    ContinuousBracket1_3EV5pics(0x48541, "Continuous Bracket 1.3EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "5"),
    ContinuousBracket1_3EV7pics(0x48741, "Continuous Bracket 1.3EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "7"),
    ContinuousBracket1_5EV2picsPlus(0x4C261, "Continuous Bracket 1.5EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2+"),
    ContinuousBracket1_5EV2picsMinus(0x4C269, "Continuous Bracket 1.5EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2-"),
    ContinuousBracket1_5EV3pics(0x48361, "Continuous Bracket 1.5EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "3"),
    ContinuousBracket1_5EV5pics(0x48561, "Continuous Bracket 1.5EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "5"),
    ContinuousBracket1_5EV7pics(0x48761, "Continuous Bracket 1.5EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "7"),
    ContinuousBracket1_7EV2picsPlus(0x4C281, "Continuous Bracket 1.7EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2+"),
    ContinuousBracket1_7EV2picsMinus(0x4C289, "Continuous Bracket 1.7EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2-"),
    ContinuousBracket1_7EV3pics(0x48381, "Continuous Bracket 1.7EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "3"),
    ContinuousBracket1_7EV5pics(0x48581, "Continuous Bracket 1.7EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "5"),
    ContinuousBracket1_7EV7pics(0x48781, "Continuous Bracket 1.7EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "7"),
    ContinuousBracket2_0EV2picsPlus(0x4C221, "Continuous Bracket 2.0EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2+"),
    ContinuousBracket2_0EV2picsMinus(0x4C229, "Continuous Bracket 2.0EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2-"),
    ContinuousBracket2_0EV3pics(0x48321, "Continuous Bracket 2.0EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "3"),
    ContinuousBracket2_0EV5pics(0x48521, "Continuous Bracket 2.0EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "5"),
    ContinuousBracket2_0EV7pics(0x48721, "Continuous Bracket 2.0EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "7"),
    ContinuousBracket2_3EV2picsPlus(0x4C251, "Continuous Bracket 2.3EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2+"),
    ContinuousBracket2_3EV2picsMinus(0x4C259, "Continuous Bracket 2.3EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2-"),
    ContinuousBracket2_3EV3pics(0x48351, "Continuous Bracket 2.3EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "3"),
    ContinuousBracket2_3EV5pics(0x48551, "Continuous Bracket 2.3EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "5"),
    ContinuousBracket2_5EV2picsPlus(0x4C271, "Continuous Bracket 2.5EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2+"),
    ContinuousBracket2_5EV2picsMinus(0x4C279, "Continuous Bracket 2.5EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2-"),
    ContinuousBracket2_5EV3pics(0x48371, "Continuous Bracket 2.5EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "3"),
    ContinuousBracket2_5EV5pics(0x48571, "Continuous Bracket 2.5EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "5"),
    ContinuousBracket2_7EV2picsPlus(0x4C291, "Continuous Bracket 2.7EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2+"),
    ContinuousBracket2_7EV2picsMinus(0x4C299, "Continuous Bracket 2.7EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2-"),
    ContinuousBracket2_7EV3pics(0x48391, "Continuous Bracket 2.7EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "3"),
    ContinuousBracket2_7EV5pics(0x48591, "Continuous Bracket 2.7EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "5"),
    ContinuousBracket3_0EV2picsPlus(0x4C231, "Continuous Bracket 3.0EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2+"),
    ContinuousBracket3_0EV2picsMinus(0x4C239, "Continuous Bracket 3.0EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2-"),
    ContinuousBracket3_0EV3pics(0x48331, "Continuous Bracket 3.0EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "3"),
    ContinuousBracket3_0EV5pics(0x48531, "Continuous Bracket 3.0EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "5"),

    /**
     * The 60 SingleBracket constants mirror the continuous block, with the same twelve steps, the
     * same shot-count texts and the same per-step limits. They differ only in category, label and
     * code. Example: SingleBracket1_3EV5pics and ContinuousBracket1_3EV5pics both have mEv
     * Bracket1_3EV and mShotNum "5", but their mValue codes differ (0x58540 vs 0x48541).
     */
    SingleBracket0_3EV2picsPlus(0x5C236, "Single Bracket 0.3EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2+"),
    SingleBracket0_3EV2picsMinus(0x5C23E, "Single Bracket 0.3EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2-"),
    SingleBracket0_3EV3pics(0x58336, "Single Bracket 0.3EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "3"),
    SingleBracket0_3EV5pics(0x58536, "Single Bracket 0.3EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "5"),
    SingleBracket0_3EV7pics(0x58736, "Single Bracket 0.3EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "7"),
    SingleBracket0_3EV9pics(0x58936, "Single Bracket 0.3EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "9"),

    SingleBracket0_5EV2picsPlus(0x5C256, "Single Bracket 0.5EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2+"),
    SingleBracket0_5EV2picsMinus(0x5C25E, "Single Bracket 0.5EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2-"),
    SingleBracket0_5EV3pics(0x58356, "Single Bracket 0.5EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "3"),
    SingleBracket0_5EV5pics(0x58556, "Single Bracket 0.5EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "5"),
    SingleBracket0_5EV7pics(0x58756, "Single Bracket 0.5EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "7"),
    SingleBracket0_5EV9pics(0x58956, "Single Bracket 0.5EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "9"),
    SingleBracket0_7EV2picsPlus(0x5C276, "Single Bracket 0.7EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2+"),
    SingleBracket0_7EV2picsMinus(0x5C27E, "Single Bracket 0.7EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2-"),
    SingleBracket0_7EV3pics(0x58376, "Single Bracket 0.7EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "3"),
    SingleBracket0_7EV5pics(0x58576, "Single Bracket 0.7EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "5"),
    SingleBracket0_7EV7pics(0x58776, "Single Bracket 0.7EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "7"),
    SingleBracket0_7EV9pics(0x58976, "Single Bracket 0.7EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "9"),
    SingleBracket1_0EV2picsPlus(0x5C210, "Single Bracket 1.0EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2+"),
    SingleBracket1_0EV2picsMinus(0x5C218, "Single Bracket 1.0EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2-"),
    SingleBracket1_0EV3pics(0x58310, "Single Bracket 1.0EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "3"),
    SingleBracket1_0EV5pics(0x58510, "Single Bracket 1.0EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "5"),
    SingleBracket1_0EV7pics(0x58710, "Single Bracket 1.0EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "7"),
    SingleBracket1_0EV9pics(0x58910, "Single Bracket 1.0EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "9"),
    SingleBracket1_3EV2picsPlus(0x5C240, "Single Bracket 1.3EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2+"),
    SingleBracket1_3EV2picsMinus(0x5C248, "Single Bracket 1.3EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2-"),
    SingleBracket1_3EV3pics(0x58340, "Single Bracket 1.3EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "3"),
    SingleBracket1_3EV5pics(0x58540, "Single Bracket 1.3EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "5"),
    SingleBracket1_3EV7pics(0x58740, "Single Bracket 1.3EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "7"),
    SingleBracket1_5EV2picsPlus(0x5C260, "Single Bracket 1.5EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2+"),
    SingleBracket1_5EV2picsMinus(0x5C268, "Single Bracket 1.5EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2-"),
    SingleBracket1_5EV3pics(0x58360, "Single Bracket 1.5EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "3"),
    SingleBracket1_5EV5pics(0x58560, "Single Bracket 1.5EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "5"),
    SingleBracket1_5EV7pics(0x58760, "Single Bracket 1.5EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "7"),
    SingleBracket1_7EV2picsPlus(0x5C280, "Single Bracket 1.7EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2+"),
    SingleBracket1_7EV2picsMinus(0x5C288, "Single Bracket 1.7EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2-"),
    SingleBracket1_7EV3pics(0x58380, "Single Bracket 1.7EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "3"),
    SingleBracket1_7EV5pics(0x58580, "Single Bracket 1.7EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "5"),
    SingleBracket1_7EV7pics(0x58780, "Single Bracket 1.7EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "7"),
    SingleBracket2_0EV2picsPlus(0x5C220, "Single Bracket 2.0EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2+"),
    SingleBracket2_0EV2picsMinus(0x5C228, "Single Bracket 2.0EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2-"),
    SingleBracket2_0EV3pics(0x58320, "Single Bracket 2.0EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "3"),
    SingleBracket2_0EV5pics(0x58520, "Single Bracket 2.0EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "5"),
    SingleBracket2_0EV7pics(0x58720, "Single Bracket 2.0EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "7"),
    SingleBracket2_3EV2picsPlus(0x5C250, "Single Bracket 2.3EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2+"),
    SingleBracket2_3EV2picsMinus(0x5C258, "Single Bracket 2.3EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2-"),
    SingleBracket2_3EV3pics(0x58350, "Single Bracket 2.3EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "3"),
    SingleBracket2_3EV5pics(0x58550, "Single Bracket 2.3EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "5"),
    SingleBracket2_5EV2picsPlus(0x5C270, "Single Bracket 2.5EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2+"),
    SingleBracket2_5EV2picsMinus(0x5C278, "Single Bracket 2.5EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2-"),
    SingleBracket2_5EV3pics(0x58370, "Single Bracket 2.5EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "3"),
    SingleBracket2_5EV5pics(0x58570, "Single Bracket 2.5EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "5"),
    SingleBracket2_7EV2picsPlus(0x5C290, "Single Bracket 2.7EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2+"),
    SingleBracket2_7EV2picsMinus(0x5C298, "Single Bracket 2.7EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2-"),
    SingleBracket2_7EV3pics(0x58390, "Single Bracket 2.7EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "3"),
    SingleBracket2_7EV5pics(0x58590, "Single Bracket 2.7EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "5"),
    SingleBracket3_0EV2picsPlus(0x5C230, "Single Bracket 3.0EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2+"),
    SingleBracket3_0EV2picsMinus(0x5C238, "Single Bracket 3.0EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2-"),
    SingleBracket3_0EV3pics(0x58330, "Single Bracket 3.0EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "3"),
    SingleBracket3_0EV5pics(0x58530, "Single Bracket 3.0EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "5"),

    /**
     * This pair forms the WhiteBalance category, with Lo and Hi variants. Neither carries an EV
     * step or a shot count.
     */
    WhiteBalanceBracketLo(0x68018, "WhiteBalance Bracket Lo", EnumStillCaptureModeCategory.WhiteBalance, EnumStillCaptureModeEv.Undefined, "Undefined"),
    WhiteBalanceBracketHi(0x68028, "WhiteBalance Bracket Hi", EnumStillCaptureModeCategory.WhiteBalance, EnumStillCaptureModeEv.Undefined, "Undefined"),

    /**
     * Lo and Hi differ only in code and label.
     */
    DROBracketLo(0x78019, "DRO Bracket Lo", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    DROBracketHi(0x78029, "DRO Bracket Hi", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),

    /**
     * LPFBracket and the four constants after it also use the DROBracket category. Anything that
     * groups constants by mCategory therefore places these five with DROBracketLo and
     * DROBracketHi.
     */
    LPFBracket(0x801A, "LPF Bracket", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),

    RemoteCommander(0x800A, "Remote Commander", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    MirrorUp(0x800B, "Mirror Up", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SeltPortrait1Persion(0x8006, "Selt Portrait 1 Persion", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SelfPortrait2People(0x8007, "Self Portrait 2 People", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * In these six ContinuousSelfTimer constants, picture count and delay appear only in the
     * constant name and label. mShotNum is "Undefined" and mEv is Undefined for all of them, so
     * telling 3 pictures from 5 needs a check on the constant itself.
     */
    ContinuousSelfTimer3pics(0x88008, "Continuous Self Timer 3pics", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer5pics(0x88009, "Continuous Self Timer 5pics", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer3pics5sec(0x8800C, "Continuous Self Timer 3pics 5sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer5pics5sec(0x8800D, "Continuous Self Timer 5pics 5sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer3pics2sec(0x8800E, "Continuous Self Timer 3pics 2sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer5pics2sec(0x8800F, "Continuous Self Timer 5pics 2sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * The three SpotBurstShooting speeds are likewise distinguished only by constant, code and
     * label.
     */
    SpotBurstShootingLo(0x98030, "Spot Burst Shooting Lo", EnumStillCaptureModeCategory.SpotBurstShooting, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SpotBurstShootingMid(0x98031, "Spot Burst Shooting Mid", EnumStillCaptureModeCategory.SpotBurstShooting, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SpotBurstShootingHi(0x98032, "Spot Burst Shooting Hi", EnumStillCaptureModeCategory.SpotBurstShooting, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * The semicolon after FocusBracket ends the constant list, so new constants go before it. A
     * new entry should not reuse an existing mValue or mString. Both lookups return the first
     * match in declaration order, so a later duplicate could never be reached through them.
     */
    FocusBracket(0xA8040, "Focus Bracket", EnumStillCaptureModeCategory.FocusBracket, EnumStillCaptureModeEv.Undefined, "Undefined");

    /**
     * valueOf(int) compares this code against the requested value with ==. It does not depend on
     * ordinal(), so reordering constants leaves code lookup unchanged.
     */
    public final int mValue;
    /**
     * This label is returned by toString and matched by parse with case-sensitive String.equals.
     * It often differs from the constant name, as with "Cont. Shooting Hi+" for
     * ContShootingHiPlus. The built-in Enum.valueOf(String) throws IllegalArgumentException for
     * such a label, while parse accepts it.
     */
    public final String mString;
    /**
     * The category groups related constants, so callers can handle a whole block together instead
     * of listing every constant.
     */
    public final EnumStillCaptureModeCategory mCategory;
    /**
     * This is the bracket EV step. It is EnumStillCaptureModeEv.Undefined for every constant
     * outside the ContinuousBracket and SingleBracket categories.
     */
    public final EnumStillCaptureModeEv mEv;
    /**
     * The shot count is kept as text, not a number. Bracket constants use "2+", "2-", "3", "5",
     * "7" or "9", Normal uses "Single", and all others use "Undefined". Integer.parseInt throws
     * NumberFormatException on "2+", "2-" and the word values, so only the plain digits convert.
     */
    public final String mShotNum;

    /**
     * Enum constructors are implicitly private, so this runs only for the constants declared
     * above, once each during class initialization. Arguments are stored exactly as given, with no
     * checks.
     */
    private EnumStillCaptureMode(final int value, final String name,
                                 final EnumStillCaptureModeCategory category,
                                 final EnumStillCaptureModeEv ev, final String shotnum)
    {
        // Because all five fields are final and assigned only here, a constant's code, label,
        // category, step and count cannot change after the enum is initialized.
        mValue = value;
        mString = name;
        mCategory = category;
        mEv = ev;
        mShotNum = shotnum;
    }

    /**
     * toString is overridden and declared final, so every constant prints its label instead of its
     * identifier, and no constant body can change that. name() still returns the identifier:
     * ContinuousShotHi.toString() is "Continuous Shot hi", while name() is "ContinuousShotHi".
     */
    @Override
    public final String toString()
    {
        return mString;
    }

    /**
     * This overloads the compiler-generated valueOf(String) with an int parameter, and an int
     * argument selects it. It is a linear search, so its cost grows with the number of constants.
     * Each call also gets a fresh array from values().
     */
    public static EnumStillCaptureMode valueOf(final int value)
    {
        // values() returns a new array in declaration order, so the scan runs from Undefined to
        // FocusBracket.
        for (final EnumStillCaptureMode type : EnumStillCaptureMode.values())
        {
            // This is an exact integer comparison with no masking, so a code must equal an mValue
            // in full. Example: 0x18013 equals ContinuousShot's code, and that constant is
            // returned at once.
            if (type.mValue == value)
            {
                // Returning inside the loop stops at the first match, which is why declaration
                // order would settle any shared code.
                return type;
            }
        }
        // Execution reaches here only when no constant holds the requested code.
        zzih.toHexString(value);
        SetsKt.shouldNeverReachHere();
        // If the two calls before it return normally, an unmatched code yields Undefined rather
        // than null. Callers get a non-null result and must compare it with Undefined themselves.
        return Undefined;
    }

    /**
     * The reverse of toString: the constant with this label; an unknown label gives Undefined.
     */
    public static EnumStillCaptureMode parse(final String string) {
        // The scan runs in declaration order and returns the first constant whose label equals the
        // argument.
        for (final EnumStillCaptureMode value : values()) {
            // equals is called on the stored label, not on the argument, so a null argument
            // compares false for every constant and ends at Undefined without throwing. Example:
            // parse("Mirror Up") gives MirrorUp, but parse("MirrorUp") and parse("mirror up") give
            // Undefined, because only the exact label matches.
            if (value.mString.equals(string)) {
                return value;
            }
        }
        // This is the same fallback as valueOf(int), but no further calls are made first.
        return Undefined;
    }
}
