/*
 * Turns a byte array into an uppercase hexadecimal string with two characters per byte. Each
 * half-byte is looked up in a shared table of ASCII digits.
 */
package com.draratro.playmemories.mobile.btconnection.internal.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** 全 object に関わらず幅広い場面で有用な {@code static} メソッドが集まるクラス */
public final class ObjectUtil {

    /** バイト列を 16 進数形式の文字列に変換する。 */
    @NonNull
    public static String bytesToHex(@Nullable byte[] bytes) {
        String string = "";
        // Null or empty input returns the empty string instead of failing.
        if (bytes != null && bytes.length != 0)
        {
            byte[] hexChars = new byte[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++)
            {
                // Masking with 0xFF undoes sign extension, so byte -1 becomes 255 and maps to "FF"
                // instead of a negative index. For example, 0x3C gives high nibble 3 and low
                // nibble 12, written as '3' then 'C'.
                int unsignedByte = bytes[i] & 0xFF;
                hexChars[(i * 2)] = HEX_ARRAY[(unsignedByte >>> 4)];
                hexChars[(i * 2 + 1)] = HEX_ARRAY[(unsignedByte & 0xF)];
            }
            Charset charset = StandardCharsets.UTF_8;
            string = new String(hexChars, charset);
        }
        return string;
    }

    /** 16 進数形式の文字列のルックアップテーブル */
    public static final byte[] HEX_ARRAY = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
}
