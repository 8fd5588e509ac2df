/*
 * Shows the resolution of items outside the still types, putting spaces around every x, so
 * 1920x1080 reads 1920 x 1080. Still items, and items with a null or empty resolution, are marked
 * unavailable and keep their previous mValue.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

public final class ImageSizeInformation extends AbstractExifInformation {
    public ImageSizeInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        if (!EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            String str = iCdsItem.getCdsItemExifInformation().mResolution;
            if (TextUtils.isEmpty(str)) {
                this.mIsAvailable = false;
                return;
            }
            this.mValue = str.replace("x", " x ");
            this.mIsAvailable = true;
            return;
        }
        this.mIsAvailable = false;
    }
}
