/*
 * Presents the still capture modes of another package's enum, also named EnumStillCaptureMode,
 * through the IPropertyValue interface, with each constant here wrapping the same-named constant
 * there. Each constant keeps its counterpart in a public final field. integerValue and toString
 * read that counterpart's mValue and mString, so the numbers and labels are defined only in the
 * wrapped enum. parse goes the other way: it scans the constants in declaration order for the
 * first whose integerValue equals the given number, and falls back to Undefined. The wrapped
 * references are fixed when the constants are built, so no call order is needed between the
 * methods.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Implementing IPropertyValue lets these constants be handled wherever the property layer expects
 * a property value, with integerValue giving the number that parse later matches against.
 */
public enum EnumStillCaptureMode implements IPropertyValue {
    /**
     * Undefined is declared first, so parse tests it before any other constant. It is also what
     * parse returns when nothing matches, so a result of Undefined alone does not tell a caller
     * whether the number was Undefined's own value or an unknown one.
     */
    Undefined(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.Undefined),
    /**
     * Every constant passes the same-named constant of the wrapped enum, written with its full
     * package name because both enums share the simple name EnumStillCaptureMode. Adding a mode
     * here means it must already exist there, or the argument will not compile.
     */
    Normal(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.Normal),
    /**
     * The continuous speeds are listed as Hi, HiPlus, HiLive, Lo, plain, SpeedPriority, Mid,
     * MidLive, LoLive, and values() and parse follow that order. If two wrapped constants carried
     * the same mValue, parse would always return the one listed earlier.
     */
    ContinuousShotHi(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousShotHi),
    ContShootingHiPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContShootingHiPlus),
    ContShootingHiLive(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContShootingHiLive),
    ContinuousShotLo(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousShotLo),
    ContinuousShot(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousShot),
    ContinuousShotSpeedPriority(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousShotSpeedPriority),
    ContinuousShotMid(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousShotMid),
    ContShootingMidLive(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContShootingMidLive),
    ContShootingLoLive(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContShootingLoLive),
    Timelapse(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.Timelapse),
    /**
     * The self-timer constants stand in the order 5sec, 10sec, 2sec, not in numeric order.
     * ordinal() and values() reflect this listing, so sorting them would change ordinals that
     * other code may compare or store.
     */
    SelfTimer5sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SelfTimer5sec),
    SelfTimer10sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SelfTimer10sec),
    SelfTimer2sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SelfTimer2sec),
    /**
     * From here to ContinuousBracket3_0EV5pics the constants run by the step in the name, from 0_3
     * up to 3_0. Within each step they go 2picsPlus, 2picsMinus, then rising counts. Steps 0_3 to
     * 1_0 list counts up to 9pics, 1_3 to 2_0 up to 7pics, and 2_3 to 3_0 up to 5pics.
     */
    ContinuousBracket0_3EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_3EV2picsPlus),
    ContinuousBracket0_3EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_3EV2picsMinus),
    ContinuousBracket0_3EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_3EV3pics),
    ContinuousBracket0_3EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_3EV5pics),
    ContinuousBracket0_3EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_3EV7pics),
    ContinuousBracket0_3EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_3EV9pics),
    ContinuousBracket0_5EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_5EV2picsPlus),
    ContinuousBracket0_5EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_5EV2picsMinus),
    ContinuousBracket0_5EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_5EV3pics),
    ContinuousBracket0_5EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_5EV5pics),
    ContinuousBracket0_5EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_5EV7pics),
    ContinuousBracket0_5EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_5EV9pics),
    ContinuousBracket0_7EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_7EV2picsPlus),
    ContinuousBracket0_7EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_7EV2picsMinus),
    ContinuousBracket0_7EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_7EV3pics),
    ContinuousBracket0_7EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_7EV5pics),
    ContinuousBracket0_7EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_7EV7pics),
    ContinuousBracket0_7EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket0_7EV9pics),
    ContinuousBracket1_0EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_0EV2picsPlus),
    ContinuousBracket1_0EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_0EV2picsMinus),
    ContinuousBracket1_0EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_0EV3pics),
    ContinuousBracket1_0EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_0EV5pics),
    ContinuousBracket1_0EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_0EV7pics),
    ContinuousBracket1_0EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_0EV9pics),
    ContinuousBracket1_3EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_3EV2picsPlus),
    ContinuousBracket1_3EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_3EV2picsMinus),
    ContinuousBracket1_3EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_3EV3pics),
    ContinuousBracket1_3EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_3EV5pics),
    ContinuousBracket1_3EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_3EV7pics),
    ContinuousBracket1_5EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_5EV2picsPlus),
    ContinuousBracket1_5EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_5EV2picsMinus),
    ContinuousBracket1_5EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_5EV3pics),
    ContinuousBracket1_5EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_5EV5pics),
    ContinuousBracket1_5EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_5EV7pics),
    ContinuousBracket1_7EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_7EV2picsPlus),
    ContinuousBracket1_7EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_7EV2picsMinus),
    ContinuousBracket1_7EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_7EV3pics),
    ContinuousBracket1_7EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_7EV5pics),
    ContinuousBracket1_7EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket1_7EV7pics),
    ContinuousBracket2_0EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_0EV2picsPlus),
    ContinuousBracket2_0EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_0EV2picsMinus),
    ContinuousBracket2_0EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_0EV3pics),
    ContinuousBracket2_0EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_0EV5pics),
    ContinuousBracket2_0EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_0EV7pics),
    ContinuousBracket2_3EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_3EV2picsPlus),
    ContinuousBracket2_3EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_3EV2picsMinus),
    ContinuousBracket2_3EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_3EV3pics),
    ContinuousBracket2_3EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_3EV5pics),
    ContinuousBracket2_5EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_5EV2picsPlus),
    ContinuousBracket2_5EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_5EV2picsMinus),
    ContinuousBracket2_5EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_5EV3pics),
    ContinuousBracket2_5EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_5EV5pics),
    ContinuousBracket2_7EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_7EV2picsPlus),
    ContinuousBracket2_7EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_7EV2picsMinus),
    ContinuousBracket2_7EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_7EV3pics),
    ContinuousBracket2_7EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket2_7EV5pics),
    ContinuousBracket3_0EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket3_0EV2picsPlus),
    ContinuousBracket3_0EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket3_0EV2picsMinus),
    ContinuousBracket3_0EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket3_0EV3pics),
    ContinuousBracket3_0EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousBracket3_0EV5pics),
    /**
     * The SingleBracket block repeats the ContinuousBracket block name for name: the same steps
     * from 0_3 to 3_0, the same 2picsPlus and 2picsMinus pair first, and the same largest count
     * for each step. A mode added to one list has no counterpart in the other unless it is added
     * there too.
     */
    SingleBracket0_3EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_3EV2picsPlus),
    SingleBracket0_3EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_3EV2picsMinus),
    SingleBracket0_3EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_3EV3pics),
    SingleBracket0_3EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_3EV5pics),
    SingleBracket0_3EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_3EV7pics),
    SingleBracket0_3EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_3EV9pics),
    SingleBracket0_5EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_5EV2picsPlus),
    SingleBracket0_5EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_5EV2picsMinus),
    SingleBracket0_5EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_5EV3pics),
    SingleBracket0_5EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_5EV5pics),
    SingleBracket0_5EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_5EV7pics),
    SingleBracket0_5EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_5EV9pics),
    SingleBracket0_7EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_7EV2picsPlus),
    SingleBracket0_7EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_7EV2picsMinus),
    SingleBracket0_7EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_7EV3pics),
    SingleBracket0_7EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_7EV5pics),
    SingleBracket0_7EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_7EV7pics),
    SingleBracket0_7EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket0_7EV9pics),
    SingleBracket1_0EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_0EV2picsPlus),
    SingleBracket1_0EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_0EV2picsMinus),
    SingleBracket1_0EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_0EV3pics),
    SingleBracket1_0EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_0EV5pics),
    SingleBracket1_0EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_0EV7pics),
    SingleBracket1_0EV9pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_0EV9pics),
    SingleBracket1_3EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_3EV2picsPlus),
    SingleBracket1_3EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_3EV2picsMinus),
    SingleBracket1_3EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_3EV3pics),
    SingleBracket1_3EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_3EV5pics),
    SingleBracket1_3EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_3EV7pics),
    SingleBracket1_5EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_5EV2picsPlus),
    SingleBracket1_5EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_5EV2picsMinus),
    SingleBracket1_5EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_5EV3pics),
    SingleBracket1_5EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_5EV5pics),
    SingleBracket1_5EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_5EV7pics),
    SingleBracket1_7EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_7EV2picsPlus),
    SingleBracket1_7EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_7EV2picsMinus),
    SingleBracket1_7EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_7EV3pics),
    SingleBracket1_7EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_7EV5pics),
    SingleBracket1_7EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket1_7EV7pics),
    SingleBracket2_0EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_0EV2picsPlus),
    SingleBracket2_0EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_0EV2picsMinus),
    SingleBracket2_0EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_0EV3pics),
    SingleBracket2_0EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_0EV5pics),
    SingleBracket2_0EV7pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_0EV7pics),
    SingleBracket2_3EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_3EV2picsPlus),
    SingleBracket2_3EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_3EV2picsMinus),
    SingleBracket2_3EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_3EV3pics),
    SingleBracket2_3EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_3EV5pics),
    SingleBracket2_5EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_5EV2picsPlus),
    SingleBracket2_5EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_5EV2picsMinus),
    SingleBracket2_5EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_5EV3pics),
    SingleBracket2_5EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_5EV5pics),
    SingleBracket2_7EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_7EV2picsPlus),
    SingleBracket2_7EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_7EV2picsMinus),
    SingleBracket2_7EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_7EV3pics),
    SingleBracket2_7EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket2_7EV5pics),
    SingleBracket3_0EV2picsPlus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket3_0EV2picsPlus),
    SingleBracket3_0EV2picsMinus(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket3_0EV2picsMinus),
    SingleBracket3_0EV3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket3_0EV3pics),
    SingleBracket3_0EV5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SingleBracket3_0EV5pics),
    /**
     * These bracket constants stand apart from the stepped lists, with Lo listed before Hi for
     * both the WhiteBalance and DRO pairs. Like every constant, they take their number and label
     * only from the wrapped enum.
     */
    WhiteBalanceBracketLo(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.WhiteBalanceBracketLo),
    WhiteBalanceBracketHi(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.WhiteBalanceBracketHi),
    DROBracketLo(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.DROBracketLo),
    DROBracketHi(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.DROBracketHi),
    LPFBracket(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.LPFBracket),
    RemoteCommander(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.RemoteCommander),
    MirrorUp(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.MirrorUp),
    /**
     * Constant names here must match the wrapped constant exactly, letter for letter, since each
     * argument refers to it by name. name() and valueOf on this enum use this same spelling.
     */
    SeltPortrait1Persion(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SeltPortrait1Persion),
    SelfPortrait2People(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SelfPortrait2People),
    /**
     * Six continuous self-timer constants follow: 3pics and 5pics with no suffix, then the 5sec
     * pair, then the 2sec pair, in that order for ordinal() and parse.
     */
    ContinuousSelfTimer3pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousSelfTimer3pics),
    ContinuousSelfTimer5pics(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousSelfTimer5pics),
    ContinuousSelfTimer3pics5sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousSelfTimer3pics5sec),
    ContinuousSelfTimer5pics5sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousSelfTimer5pics5sec),
    ContinuousSelfTimer3pics2sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousSelfTimer3pics2sec),
    ContinuousSelfTimer5pics2sec(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.ContinuousSelfTimer5pics2sec),
    /**
     * The spot burst constants are listed Lo, Mid, Hi, unlike the continuous block above, where Hi
     * comes first.
     */
    SpotBurstShootingLo(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SpotBurstShootingLo),
    SpotBurstShootingMid(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SpotBurstShootingMid),
    SpotBurstShootingHi(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.SpotBurstShootingHi),
    /**
     * FocusBracket is the last constant, and the semicolon ends the list. A constant appended
     * after it gets the highest ordinal and is tested last by parse, after every existing
     * constant.
     */
    FocusBracket(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode.FocusBracket);

    /**
     * Enum constructors run once per constant during class initialisation, so every wrapped
     * reference is set before any method can run. Each argument above is a constant of the wrapped
     * enum and therefore not null, which integerValue and toString rely on by dereferencing it
     * without a check.
     */
    private EnumStillCaptureMode(com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode stillCaptureMode) {
        this.mStillCaptureMode = stillCaptureMode;
    }

    @Override
    public final int integerValue() {
        // Reads the wrapped constant's mValue field directly. The number lives only in the wrapped
        // enum, so this class keeps no copy that could differ from it.
        return this.mStillCaptureMode.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * Overriding toString makes string concatenation and logging show the wrapped mString, not the
     * constant name. name() and valueOf still use the Java names such as ContinuousShotHi, so the
     * two kinds of text cannot be swapped for one another.
     */
    @Override
    public final String toString() {
        return this.mStillCaptureMode.mString;
    }

    /**
     * Being public, the field lets callers reach the wrapped constant without going through
     * integerValue or toString. Being final, it is set once by the constructor and cannot be
     * replaced afterwards.
     */
    public final com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode mStillCaptureMode;

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumStillCaptureMode parse(final int value) {
        // In Java, values() returns a new array on each call, so every parse allocates one. The
        // scan is linear, visiting up to every constant declared above before it gives up.
        for (final EnumStillCaptureMode mode : values()) {
            // The comparison goes through integerValue, so it matches on the wrapped mValue. For
            // example, parse(Normal.integerValue()) tests Undefined first, then returns Normal
            // when it reaches it, unless Undefined carries the same number.
            if (mode.integerValue() == value) {
                // The first match wins, which makes declaration order the tie-break when two
                // constants share a number.
                return mode;
            }
        }
        // Reached when no constant matches, such as for a negative number or any other number not
        // in the list. parse therefore never returns null and does not throw for an unmatched
        // value.
        return Undefined;
    }
}
