/*
 * Decides whether a CDS item's video length is offered as a detail entry and supplies its text,
 * which comes from CdsTransferUtil.convertDurationFormat.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferUtil;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

/**
 * Listed only for movies whose res duration reads as h:mm:ss.fff; shown as hh:mm:ss.
 */
public final class VideoDurationInformation extends AbstractExifInformation {
    public VideoDurationInformation(final String key) {
        super(key);
    }

    @Override
    public final void update(final ICdsItem iCdsItem) {
        if (!EnumCdsItemType.sMovie.contains(iCdsItem.getItemType())) {
            // For a non-movie only the flag is cleared; mValue keeps whatever it held before.
            this.mIsAvailable = false;
            return;
        }
        this.mValue = CdsTransferUtil.convertDurationFormat(iCdsItem.getCdsItemExifInformation().mDuration);
        // An empty or null result from the converter hides the entry, so no blank length is
        // listed.
        this.mIsAvailable = !TextUtils.isEmpty(this.mValue);
    }
}
