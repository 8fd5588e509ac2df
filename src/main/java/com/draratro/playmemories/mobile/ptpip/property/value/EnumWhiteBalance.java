/*
 * Maps the 16-bit white balance codes in camera properties to named constants with display labels,
 * and back again. valueOf turns a numeric code into a constant, parse turns a label into one, and
 * toString gives the label. Both lookups fall back to Undefined rather than returning null.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.android.tools.r8.GeneratedOutlineSupport;

public enum EnumWhiteBalance
{
    // Values
    Undefined(0x0000, "Undefined"),
    Manual(0x0001, "Manual"),
    AWB(0x0002, "AWB"),
    OnePushAutomatic(0x0003, "One-push Automatic"),
    Daylight(0x0004, "Daylight"),
    Fluorescent(0x0005, "Fluorescent"),
    Tungsten(0x0006, "Tungsten(Incandescent)"),
    Flush(0x0007, "Flush"),
    FluorWarmWhite(0x8001, "Fluor::Warm White(-1)"),
    FluorCoolWhite(0x8002, "Fluor::Cool White(0)"),
    FluorDayWhite(0x8003, "Fluor::Day White(+1)"),
    FluorDaylight(0x8004, "Fluor::Daylight(+2)"),
    Cloudy(0x8010, "Cloudy"),
    Shade(0x8011, "Shade"),
    CTemp(0x8012, "C.Temp."),
    Custom1(0x8020, "Custom1"),
    Custom2(0x8021, "Custom2"),
    Custom3(0x8022, "Custom3"),
    Custom(0x8023, "Custom"),
    UnderwaterAuto(0x8030, "Underwater Auto");

    // Fields
    public final int mValue;
    /**
     * Display label, returned by toString and matched exactly by parse.
     */
    public final String mString;

    // Constructors
    private EnumWhiteBalance(final int value, final String string)
    {
        this.mValue = value;
        this.mString = string;
    }

    public String toString()
    {
        return mString;
    }

    public static EnumWhiteBalance valueOf(final int value0)
    {
        // Only the low 16 bits count, so 0x00018001 resolves to FluorWarmWhite.
        final int value = 0x0000FFFF & value0;
        for (final EnumWhiteBalance type : values())
        {
            if (type.mValue == value)
            {
                return type;
            }
        }

        // No constant matched: the raw, unmasked value and the pieces of an unknown value message
        // go to helper calls, then Undefined is returned.
        GeneratedOutlineSupport.outline50(value0, GeneratedOutlineSupport.outline36("unknown value ["), "]");
        return Undefined;
    }

    /**
     * The reverse of toString: the constant with this label; an unknown label gives Undefined.
     */
    public static EnumWhiteBalance parse(final String string) {
        for (final EnumWhiteBalance value : values()) {
            // Case-sensitive exact match: "One-push Automatic" finds OnePushAutomatic, but
            // "OnePushAutomatic" or null gives Undefined.
            if (value.mString.equals(string)) {
                return value;
            }
        }
        return Undefined;
    }
}
