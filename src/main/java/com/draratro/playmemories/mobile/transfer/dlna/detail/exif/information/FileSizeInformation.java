/*
 * Shows the file size of items outside the still types in binary units, rounded down. Still items
 * are marked unavailable.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.text.StringsKt__AppendableKt;

public final class FileSizeInformation extends AbstractExifInformation {
    public FileSizeInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        if (EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            this.mIsAvailable = false;
            return;
        }
        this.mIsAvailable = true;
        long j = iCdsItem.getCdsItemExifInformation().mFileSize;
        StringsKt__AppendableKt.debug();
        // The thresholds are 2^30 and 2^20 bytes, and RoundingMode.DOWN truncates. So
        // 1,610,612,736 bytes gives 1.50 GB, 5,000,000 bytes gives 4.7 MB, 1,500 bytes gives 1 KB,
        // and anything under 1024 bytes gives 0 KB.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        if (((double) j) >= ((double) 1073741824)) {
            decimalFormat.applyPattern("#.00");
            this.mValue = decimalFormat.format(((double) j) / 1.073741824E9d) + " GB";
        } else if (((double) j) >= 1048576.0d) {
            decimalFormat.applyPattern("#.0");
            this.mValue = decimalFormat.format(((double) j) / 1048576.0d) + " MB";
        } else {
            this.mValue = decimalFormat.format(((double) j) / 1024.0d) + " KB";
        }
    }
}
