/*
 * Lists the movie recording setting choices for the camera and exposes each through
 * IPropertyValue. Each constant stores only an int key, and the number it reports and the text it
 * shows are computed on every call from static helpers that take that key. parse converts a raw
 * camera value back into a constant by comparing it with every constant's integerValue in order,
 * with Undefined as the result when nothing matches.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovie$EnumUnboxingLocalUtility;

/**
 * Keys run from 1 to 70 in declaration order, so each key equals the constant's ordinal() plus 1;
 * it is the key, not ordinal(), that the helpers receive.
 */
public enum EnumRecordingSettingMovieMode implements IPropertyValue {
    Undefined(1),
    Value60p50M(2),
    Value30p50M(3),
    Value24p50M(4),
    Value50p50M(5),
    Value25p50M(6),
    Value60i24MFX(7),
    Value50i24MFX(8),
    Value60i17MFH(9),
    Value50i17MFH(10),
    Value60p28MPS(11),
    Value50p28MPS(12),
    Value24p24MFX(13),
    Value25p24MFX(14),
    Value24p17MFH(15),
    Value25p17MFH(16),
    Value120p50M(17),
    Value100p50M(18),
    Value30p16M(19),
    Value25p16M(20),
    Value30p6M(21),
    Value25p6M(22),
    Value60p28M(23),
    Value50p28M(24),
    Value60p25MXAVCSHD(25),
    Value50p25MXAVCSHD(26),
    Value30p16MXAVCSHD(27),
    Value25p16MXAVCSHD(28),
    Value120p100MXAVCSHD(29),
    Value100p100MXAVCSHD(30),
    Value120p60MXAVCSHD(31),
    Value100p60MXAVCSHD(32),
    Value30p100MXAVCS4K(33),
    Value25p100MXAVCS4K(34),
    Value24p100MXAVCS4K(35),
    Value30p60MXAVCS4K(36),
    Value25p60MXAVCS4K(37),
    Value24p60MXAVCS4K(38),

    Value600M42210bit(39),
    Value500M42210bit(40),
    Value400M42010bit(41),
    Value300M42210bit(42),
    Value280M42210bit(43),
    Value250M42210bit(44),
    Value240M42210bit(45),
    Value222M42210bit(46),
    Value200M42210bit(47),
    Value200M42010bit(48),
    Value200M4208bit(49),
    Value185M42210bit(50),
    Value150M42010bit(51),
    Value150M4208bit(52),
    Value140M42210bit(53),
    Value111M42210bit(54),
    Value100M42210bit(55),
    Value100M42010bit(56),
    Value100M4208bit(57),
    Value93M42210bit(58),
    Value89M42210bit(59),
    Value75M42010bit(60),
    Value60M4208bit(61),
    Value50M42210bit(62),
    Value50M42010bit(63),
    Value50M4208bit(64),
    Value45M42010bit(65),
    Value30M42010bit(66),
    Value25M4208bit(67),
    Value16M4208bit(68),
    Value520M42210bit(69),
    Value260M42210bit(70);

    private EnumRecordingSettingMovieMode(final int recordingSettingMovieMode) {
        this.mRecordingSettingMovie = recordingSettingMovieMode;
    }

    /**
     * The one key shared by integerValue, which passes it to ordinal, and toString, which passes
     * it to getMString.
     */
    public final int mRecordingSettingMovie;

    @Override
    public final int integerValue() {
        // The number comes from
        // VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal of the key, a
        // different helper from the one toString uses. The numbers parse compares against are
        // therefore whatever that call returns for each key, not the key itself.
        return VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(this.mRecordingSettingMovie);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        // Text comes from EnumRecordingSettingMovie$EnumUnboxingLocalUtility.getMString for the
        // same key.
        return EnumRecordingSettingMovie$EnumUnboxingLocalUtility.getMString(this.mRecordingSettingMovie);
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumRecordingSettingMovieMode parse(final int value) {
        // Linear scan over all 70 constants, so a miss costs 70 integerValue calls before falling
        // through to Undefined. If two constants gave the same number, the earlier-declared one
        // would win.
        for (final EnumRecordingSettingMovieMode mode : values()) {
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
