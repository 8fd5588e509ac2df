/*
 * Turns the shutter speed text of still items into either seconds or a 1/N fraction, and marks
 * other item types unavailable. Null or empty text gives an empty value.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutterSpeedInformation extends AbstractExifInformation {
    public ShutterSpeedInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        int parseInt;
        int parseInt2;
        if (EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            this.mIsAvailable = true;
            String str = iCdsItem.getCdsItemExifInformation().mShutterSpeed;
            StringsKt__AppendableKt.trace$1();
            if (TextUtils.isEmpty(str)) {
                this.mValue = "";
                return;
            }
            // Only the first digits/digits pair is used, and a digit run too long for an int makes
            // Integer.parseInt throw NumberFormatException.
            Matcher matcher = Pattern.compile("(\\d+)/(\\d+)").matcher(str);
            if (matcher.find()) {
                parseInt = Integer.parseInt(matcher.toMatchResult().group(1));
                parseInt2 = Integer.parseInt(matcher.toMatchResult().group(2));
                // A nonzero denominator with a ratio of at least 0.4 prints seconds with one
                // decimal and a double quote, so 1/2 gives 0.5 followed by a double quote.
                // Otherwise 1/250 stays 1/250 and 10/2500 rounds to 1/250.
                if (parseInt2 != 0 && 0.4d <= ((double) parseInt) / ((double) parseInt2)) {
                    this.mValue = String.format("%.1f", new Object[]{Double.valueOf(((double) parseInt) / ((double) parseInt2))}) + "\"";
                    return;
                } else if (parseInt == 1) {
                    this.mValue = "1/" + parseInt2;
                    return;
                } else {
                    this.mValue = "1/" + Math.round(((double) parseInt2) / ((double) parseInt));
                    return;
                }
            }
            // Text with no fraction, such as 30, is kept as is with a double quote appended.
            this.mValue = str + "\"";
            return;
        }
        this.mIsAvailable = false;
    }
}
