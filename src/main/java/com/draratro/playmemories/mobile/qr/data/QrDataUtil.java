/*
 * Static helpers for QR tag text. getVersion reads the number after a leading W before the first
 * colon. getData cuts out one tagged field and unescapes it through removeEscapeCharacter. getSsid
 * builds a network name. Failed parses return "" or -1.
 */
package com.draratro.playmemories.mobile.qr.data;

import android.text.TextUtils;

import androidx.constraintlayout.motion.widget.Debug$$ExternalSyntheticOutline0;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.zxing.oned.rss.RSSUtils;

import kotlin.collections.SetsKt;

public final class QrDataUtil {
    public static final String[] sEscapedCharacters = {
        ";", ",", ":"
    };

    /**
     * Unescapes a backslash before ;, , or : first, then collapses a doubled backslash to one, so
     * the text a\;b\\c becomes a;b\c. Null or empty input gives "".
     */
    public static String removeEscapeCharacter(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        for (int i = 0; i < sEscapedCharacters.length; i++) {
            String unescaped = sEscapedCharacters[i];
            if (string.contains("\\" + unescaped)) {
                string = string.replace("\\" + unescaped, unescaped);
            }
        }
        if (string.contains("\\\\")) {
            return string.replace("\\\\", "\\");
        }
        return string;
    }

    public static String getSsid(final String prefix, final String friendlyName) {
        // Prefix ab with friendly name Cam gives DIRECT-ab:Cam.
        return "DIRECT-" + prefix + ":" + friendlyName;
    }

    /**
     * Takes the text before the first colon, requires it to start with W, strips every W and
     * parses the rest, so W3:... yields 3.
     */
    public static int getVersion(final String qrTag) {
        if (qrTag.indexOf(":") == -1) {
            RSSUtils.trimTag(RSSUtils.getClassName());
            SetsKt.throwAssertionError();
            return -1;
        }
        String wVersion = qrTag.split(":")[0];
        if (!wVersion.startsWith("W")) {
            RSSUtils.trimTag(RSSUtils.getClassName());
            SetsKt.throwAssertionError();
            return -1;
        }
        try {
            // A bare W leaves an empty string, which parseInt rejects, so the result is -1.
            return Integer.parseInt(wVersion.replace("W", ""));
        } catch (NumberFormatException e) {
            SetsKt.shouldNeverReachHere$1();
            return -1;
        }
    }

    public static String getData(final int version, final String qrTag) {
        // Version 1, or text that lacks this version's tag, gives "".
        if (version == 1 || !qrTag.contains(Debug$$ExternalSyntheticOutline0.getMTag(version))) {
            return "";
        }
        String dataStr;
        try {
            // Keeps the text starting two characters after the first occurrence of the tag.
            dataStr = qrTag.substring(qrTag.indexOf(Debug$$ExternalSyntheticOutline0.getMTag(version)) + 2);
        } catch (IndexOutOfBoundsException e) {
            SetsKt.shouldNeverReachHere$1();
            return "";
        }
        // Cut off everything from the next tag onwards
        for (int tag : VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(5)) {
            if (tag != 1) {
                // String.split reads the tag as a regular expression. An absent tag leaves dataStr
                // whole, and a tag at its start leaves an empty string.
                dataStr = dataStr.split(Debug$$ExternalSyntheticOutline0.getMTag(tag))[0];
            }
        }
        try {
            // Drops the last character before unescaping. An empty remainder makes substring
            // throw, which ends in "".
            return QrDataUtil.removeEscapeCharacter(dataStr.substring(0, dataStr.length() - 1));
        } catch (IndexOutOfBoundsException e2) {
            SetsKt.shouldNeverReachHere$1();
            return "";
        }
    }

    /** True once a privacy policy has been agreed under some region group (the one stored is not empty). */
    public static boolean isAgreedMinimumVersion(final String agreedRegionGroup) {
        return !TextUtils.isEmpty(agreedRegionGroup);
    }
}
