/*
 * Lists movie file formats as property values. Each constant stores an int that the
 * InvalidationTracker$$ExternalSyntheticOutline0 helpers turn into its integer value and display
 * string, and parse scans the sixteen constants to map a raw value back to one of them.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import androidx.room.InvalidationTracker$$ExternalSyntheticOutline0;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumFileFormatMovieMode implements IPropertyValue {
    Undefined(1),
    DVD(2),
    M2PS(3),
    AVCHD(4),
    MP4(5),
    DV(6),
    XAVC(7),
    MXF(8),
    XAVCS4K(9),
    XAVCSHD(10),
    XAVCHS8K(11),
    XAVCHS4K(12),
    XAVCSL4K(13),
    XAVCSLHD(14),
    XAVCSI4K(15),
    XAVCSIHD(16);
    
    public final int mFileFormatMovie;

    private EnumFileFormatMovieMode(int fileFormatMovie) {
        this.mFileFormatMovie = fileFormatMovie;
    }

    @Override
    public final int integerValue() {
        // The value handed out is what getMValue computes from the stored int, not the stored int
        // itself.
        return InvalidationTracker$$ExternalSyntheticOutline0.getMValue(this.mFileFormatMovie);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return InvalidationTracker$$ExternalSyntheticOutline0.getMString(this.mFileFormatMovie);
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumFileFormatMovieMode parse(final int value) {
        // The first constant in declaration order, starting with Undefined, whose computed
        // integerValue equals the argument is returned.
        for (final EnumFileFormatMovieMode mode : values()) {
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
