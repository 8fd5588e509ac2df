/*
 * For still items, shows the 35mm-equivalent focal length with mm appended, so 50 becomes 50mm,
 * while a null value stays null. Other item types are marked unavailable and keep their previous
 * mValue.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import kotlin.text.StringsKt__AppendableKt;

public final class FocalLengthIn35mmInformation extends AbstractExifInformation {
    public FocalLengthIn35mmInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        if (EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            this.mIsAvailable = true;
            this.mValue = iCdsItem.getCdsItemExifInformation().mFocalLengthIn35mm;
            StringsKt__AppendableKt.trace$1();
            if (this.mValue != null) {
                this.mValue = this.mValue + "mm";
                return;
            }
            return;
        }
        this.mIsAvailable = false;
    }
}
