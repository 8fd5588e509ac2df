/*
 * Formats the exposure compensation of still items with one decimal and an explicit sign. Other
 * item types are marked unavailable and keep their previous mValue.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensationInformation extends AbstractExifInformation {
    public ExposureCompensationInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        if (EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            this.mIsAvailable = true;
            double d = iCdsItem.getCdsItemExifInformation().mExposureCompensation;
            StringsKt__AppendableKt.trace$1();
            // A NaN value clears mValue. Negative values already carry their minus sign
            // from format.
            if (!Double.isNaN(d)) {
                // For example 0.33 becomes +0.3, 0 becomes ±0.0 and -0.7 stays -0.7. String.format
                // uses the default locale, so the decimal separator can vary.
                this.mValue = String.format("%.1f", new Object[]{Double.valueOf(d)});
                if (d > 0.0d) {
                    this.mValue = "+" + this.mValue;
                } else if (d == 0.0d) {
                    this.mValue = "±" + this.mValue;
                }
            } else {
                this.mValue = "";
            }
        } else {
            this.mIsAvailable = false;
        }
    }
}
