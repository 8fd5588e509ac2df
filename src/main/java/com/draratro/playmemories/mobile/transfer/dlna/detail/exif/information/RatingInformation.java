/*
 * Holds the numeric rating that the adapter draws as stars. mRating is read for every item before
 * any check is made. The row is available only for items that are in the still types, equal the
 * jpeg type and have a rating of 0 or more, and mValue then holds the rating as text, such as 3.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import kotlin.text.StringsKt__AppendableKt;

public final class RatingInformation extends AbstractExifInformation {
    public int mRating;

    public RatingInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        this.mRating = iCdsItem.getCdsItemExifInformation().mRating;
        if (!EnumCdsItemType.sStill.contains(iCdsItem.getItemType()) || !iCdsItem.getItemType().equals(EnumCdsItemType.jpeg) || this.mRating <= -1) {
            this.mIsAvailable = false;
            return;
        }
        this.mIsAvailable = true;
        this.mValue = String.valueOf(this.mRating);
        StringsKt__AppendableKt.trace$1();
    }
}
