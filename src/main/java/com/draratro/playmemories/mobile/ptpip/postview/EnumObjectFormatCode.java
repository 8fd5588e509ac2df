/*
 * Maps numeric object format codes to enum constants. valueOf scans every constant and falls back
 * to Undefined for any code it does not know.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.android.tools.r8.GeneratedOutlineSupport;

public enum EnumObjectFormatCode {
    Unused(0),
    Undefined(14336),
    EXIF_JPEG(14337);

    public int mCode;

    private EnumObjectFormatCode(int code) {
        this.mCode = code;
    }

    /**
     * An unmatched code, for example 1, returns Undefined rather than null or an exception.
     */
    public static EnumObjectFormatCode valueOf(int code) {
        for (EnumObjectFormatCode formatCode : values()) {
            if (formatCode.mCode == code) {
                return formatCode;
            }
        }
        StringBuilder builder = GeneratedOutlineSupport.outline25("unknown code [");
        builder.append(code);
        builder.append("]");
        return Undefined;
    }
}
