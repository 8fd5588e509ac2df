/*
 * Shows the f-number of still items as F followed by the number, and marks other item types
 * unavailable.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import kotlin.text.StringsKt__AppendableKt;

public final class FNumberInformation extends AbstractExifInformation {
    public FNumberInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        if (EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            this.mIsAvailable = true;
            double d = iCdsItem.getCdsItemExifInformation().mFNumber;
            StringsKt__AppendableKt.trace$1();
            if (Double.isNaN(d)) {
                this.mValue = "";
            } else if (10.0d <= d) {
                this.mValue = "F" + ((int) d);
            } else {
                this.mValue = "F" + String.format("%.1f", new Object[]{Double.valueOf(d)});
            }
        } else {
            this.mIsAvailable = false;
        }
    }
}
