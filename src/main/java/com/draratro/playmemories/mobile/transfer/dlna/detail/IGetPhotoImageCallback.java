/*
 * Receives the larger still preview that is requested after the thumbnail. On success it shows the
 * preview on the page and, for the primary item only, raises ContentChanged with the page's
 * current content. Any drawable the page does not take is released with enableRecycling.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

public final class IGetPhotoImageCallback implements IGetCdsBitmapImageCallback {
    public final CdsDetailViewPage page;

    public final boolean isPrimaryItem;

    public IGetPhotoImageCallback(final CdsDetailViewPage page, final boolean isPrimaryItem) {
        this.page = page;
        this.isPrimaryItem = isPrimaryItem;
    }

    /**
     * When the page is gone or the result is bad, the thumbnail already on screen stays in place
     * and only the unused drawable is released.
     */
    public final void getBitmapCompleted(RecyclingBitmapDrawable resultDrawable, EnumErrorCode errorCode) {
        if (this.page.mIsDestroyed) {
            if (resultDrawable != null) resultDrawable.enableRecycling();
            return;
        }
        StringsKt__AppendableKt.anonymousTrace$1("setPhotoImage->IGetBitmapImageCallback");
        errorCode.toString();
        if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
            if (AdbAssert.isNotNull(resultDrawable)) {
                this.page.setDrawableImage(resultDrawable, true);
                if (this.isPrimaryItem) {
                    // ContentChanged is raised only on this success path, so a failed larger image
                    // raises no event for the primary item.
                    CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.ContentChanged, this.page.mActivity, this.page.mContent);
                    return;
                }
                return;
            }
        }
        if (resultDrawable != null) resultDrawable.enableRecycling();
    }
}
