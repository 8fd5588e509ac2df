package com.draratro.playmemories.mobile.ptpip.camera.property.value

import com.adobe.mobile.`AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility` as EnumValueCodes
import com.google.android.gms.iid.zzac
import com.google.android.gms.internal.clearcut.zzcs
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.common.ObjectUtil

/**
 * Each constant stores a mode code, and integerValue and parse both go through EnumValueCodes
 * rather than through the enum's own ordinal.
 */
enum class EnumCompressionFileFormatMode (val mode: Int) : IPropertyValue {
    UNDEFINED(0x01),

    JPEG(0x02),

    HEIF422(0x03),

    HEIF420(0x04);

    // The property value is the ordinal of the underlying mode code.
    override fun integerValue(): Int = EnumValueCodes.ordinal(this.mode)

    override fun objectValue(): Any? {
        zzcs.notImplemented()
        return null
    }

    companion object {
        @JvmStatic
        fun parse(value: Int): EnumCompressionFileFormatMode  {
            // The first code whose ordinal matches wins: the constant declared at that ordinal.
            for (code in EnumValueCodes.values(4)) {
                // Only the low byte of the input is compared, so 0x102 and 0x02 are treated alike.
                if ((value and 0xFF) == EnumValueCodes.ordinal(code)) {
                    return values()[EnumValueCodes.ordinal(code)]
                }
            }
            ObjectUtil.toHexString(value)
            zzac.shouldNeverReachHere()
            // Unknown values fall back to the first mode code.
            return values()[EnumValueCodes.ordinal(0x01)]
        }
    }
}
