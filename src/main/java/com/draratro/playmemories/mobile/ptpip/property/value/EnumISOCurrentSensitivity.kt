/*
 * Lists ISO sensitivity settings as constants that pair a numeric code with a display label, and
 * converts between code, label and constant. Standard entries use the ISO number itself as the
 * code, and extended entries add 0x10000000 to the same number, so isExtended can tell the two
 * apart from the top bits. parse matches labels and valueOf matches codes, both by scanning
 * values() in declaration order. toString returns the label, and every label is distinct, so
 * parse(x.toString()) gives x back for every constant.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

import com.google.android.gms.iid.zzac
import com.draratro.playmemories.mobile.common.ObjectUtil

/**
 * description is also the key that parse matches, so changing a label changes which strings parse
 * accepts.
 */
enum class EnumISOCurrentSensitivity(@JvmField val value: Long, val description: String) {
    /**
     * Code 0 matches Undefined directly, while an unknown code also ends at Undefined but only
     * after the shouldNeverReachHere call.
     */
    Undefined(0L, "Undefined"),
    /**
     * A standard code equals its ISO number; for example, ISO100 has code 100 (0x64), whose top
     * four bits are zero.
     */
    ISO10(10L, "ISO10"),
    ISO12(12L, "ISO12"),
    ISO16(16L, "ISO16"),
    ISO20(20L, "ISO20"),
    ISO25(25L, "ISO25"),
    ISO32(32L, "ISO32"),
    ISO40(40L, "ISO40"),
    ISO50(50L, "ISO50"),
    ISO64(64L, "ISO64"),
    ISO80(80L, "ISO80"),
    ISO100(100L, "ISO100"),
    ISO125(125L, "ISO125"),
    ISO160(160L, "ISO160"),
    ISO200(200L, "ISO200"),
    ISO250(250L, "ISO250"),
    ISO320(320L, "ISO320"),
    ISO400(400L, "ISO400"),
    ISO500(500L, "ISO500"),
    ISO640(640L, "ISO640"),
    ISO800(800L, "ISO800"),
    ISO1000(1000L, "ISO1000"),
    ISO1250(1250L, "ISO1250"),
    ISO1600(1600L, "ISO1600"),
    ISO2000(2000L, "ISO2000"),
    ISO2500(2500L, "ISO2500"),
    ISO3200(3200L, "ISO3200"),
    ISO4000(4000L, "ISO4000"),
    ISO5000(5000L, "ISO5000"),
    ISO6400(6400L, "ISO6400"),
    ISO8000(8000L, "ISO8000"),
    ISO10000(10000L, "ISO10000"),
    ISO12800(12800L, "ISO12800"),
    ISO16000(16000L, "ISO16000"),
    ISO20000(20000L, "ISO20000"),
    ISO25600(25600L, "ISO25600"),
    ISO32000(32000L, "ISO32000"),
    ISO40000(40000L, "ISO40000"),
    ISO51200(51200L, "ISO51200"),
    ISO64000(64000L, "ISO64000"),
    ISO80000(80000L, "ISO80000"),
    ISO102400(102400L, "ISO102400"),
    ISO128000(128000L, "ISO128000"),
    ISO160000(160000L, "ISO160000"),
    ISO204800(204800L, "ISO204800"),
    ISO256000(256000L, "ISO256000"),
    ISO320000(320000L, "ISO320000"),
    ISO409600(409600L, "ISO409600"),
    ISO512000(512000L, "ISO512000"),
    ISO640000(640000L, "ISO640000"),
    ISO819200(819200L, "ISO819200"),
    /**
     * ExtISO10 is 0x10000000 + 10 = 0x1000000A; even the largest code, ExtISO819200 = 0x100C8000,
     * stays below 0x20000000, so every extended code keeps 0x1 in its top nibble.
     */
    ExtISO10(0x10000000L + 10L, "Extended ISO10"),
    ExtISO12(0x10000000L + 12L, "Extended ISO12"),
    ExtISO16(0x10000000L + 16L, "Extended ISO16"),
    ExtISO20(0x10000000L + 20L, "Extended ISO20"),
    ExtISO25(0x10000000L + 25L, "Extended ISO25"),
    ExtISO32(0x10000000L + 32L, "Extended ISO32"),
    ExtISO40(0x10000000L + 40L, "Extended ISO40"),
    ExtISO50(0x10000000L + 50L, "Extended ISO50"),
    ExtISO64(0x10000000L + 64L, "Extended ISO64"),
    ExtISO80(0x10000000L + 80L, "Extended ISO80"),
    ExtISO100(0x10000000L + 100L, "Extended ISO100"),
    ExtISO125(0x10000000L + 125L, "Extended ISO125"),
    ExtISO160(0x10000000L + 160L, "Extended ISO160"),
    ExtISO200(0x10000000L + 200L, "Extended ISO200"),
    ExtISO250(0x10000000L + 250L, "Extended ISO250"),
    ExtISO320(0x10000000L + 320L, "Extended ISO320"),
    ExtISO400(0x10000000L + 400L, "Extended ISO400"),
    ExtISO500(0x10000000L + 500L, "Extended ISO500"),
    ExtISO640(0x10000000L + 640L, "Extended ISO640"),
    ExtISO800(0x10000000L + 800L, "Extended ISO800"),
    ExtISO1000(0x10000000L + 1000L, "Extended ISO1000"),
    ExtISO1250(0x10000000L + 1250L, "Extended ISO1250"),
    ExtISO1600(0x10000000L + 1600L, "Extended ISO1600"),
    ExtISO2000(0x10000000L + 2000L, "Extended ISO2000"),
    ExtISO2500(0x10000000L + 2500L, "Extended ISO2500"),
    ExtISO3200(0x10000000L + 3200L, "Extended ISO3200"),
    ExtISO4000(0x10000000L + 4000L, "Extended ISO4000"),
    ExtISO5000(0x10000000L + 5000L, "Extended ISO5000"),
    ExtISO6400(0x10000000L + 6400L, "Extended ISO6400"),
    ExtISO8000(0x10000000L + 8000L, "Extended ISO8000"),
    ExtISO10000(0x10000000L + 10000L, "Extended ISO10000"),
    ExtISO12800(0x10000000L + 12800L, "Extended ISO12800"),
    ExtISO16000(0x10000000L + 16000L, "Extended ISO16000"),
    ExtISO20000(0x10000000L + 20000L, "Extended ISO20000"),
    ExtISO25600(0x10000000L + 25600L, "Extended ISO25600"),
    ExtISO32000(0x10000000L + 32000L, "Extended ISO32000"),
    ExtISO40000(0x10000000L + 40000L, "Extended ISO40000"),
    ExtISO51200(0x10000000L + 51200L, "Extended ISO51200"),
    ExtISO64000(0x10000000L + 64000L, "Extended ISO64000"),
    ExtISO80000(0x10000000L + 80000L, "Extended ISO80000"),
    ExtISO102400(0x10000000L + 102400L, "Extended ISO102400"),
    ExtISO128000(0x10000000L + 128000L, "Extended ISO128000"),
    ExtISO160000(0x10000000L + 160000L, "Extended ISO160000"),
    ExtISO204800(0x10000000L + 204800L, "Extended ISO204800"),
    ExtISO256000(0x10000000L + 256000L, "Extended ISO256000"),
    ExtISO320000(0x10000000L + 320000L, "Extended ISO320000"),
    ExtISO409600(0x10000000L + 409600L, "Extended ISO409600"),
    ExtISO512000(0x10000000L + 512000L, "Extended ISO512000"),
    ExtISO640000(0x10000000L + 640000L, "Extended ISO640000"),
    ExtISO819200(0x10000000L + 819200L, "Extended ISO819200");

    companion object {
        @JvmStatic
        fun parse(string: String):EnumISOCurrentSensitivity {
            // Labels are compared exactly and case-sensitively, so "iso100" or "ISO 100" falls
            // through to Undefined.
            for (enum in values()) {
                if (string == enum.description) {
                    return enum
                }
            }
            zzac.shouldNeverReachHere()
            return Undefined
        }

        @JvmStatic
        fun valueOf(value: Long) : EnumISOCurrentSensitivity{
            for (enum in EnumISOCurrentSensitivity.values()) {
                if (value == enum.value) {
                    return enum
                }
            }
            ObjectUtil.toHexString(value)
            zzac.shouldNeverReachHere()
            return EnumISOCurrentSensitivity.Undefined
        }
    }

    /**
     * Masks the top four bits of the low 32. ExtISO800 (0x10000320) gives 0x10000000, so the
     * result is true; ISO800 (0x320) and Undefined (0) give 0, so it is false.
     */
    val isExtended: Boolean
        get() = value and 0xF0000000L == 0x10000000L

    /**
     * String templates and views therefore show "Extended ISO100" instead of the constant name
     * ExtISO100.
     */
    override fun toString(): String {
        return description
    }
}
