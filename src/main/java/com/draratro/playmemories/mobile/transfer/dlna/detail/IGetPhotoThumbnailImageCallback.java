/*
 * First stage for a still. It shows the thumbnail, then asks the item for a larger preview whose
 * size depends on the item type, and passes the primary flag on to IGetPhotoImageCallback. On
 * failure the page falls back to the icon for the item type.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

public final class IGetPhotoThumbnailImageCallback implements IGetCdsBitmapImageCallback {
    public final CdsDetailViewPage page;

    public final boolean isPrimaryItem;

    public IGetPhotoThumbnailImageCallback(final CdsDetailViewPage page, final boolean isPrimaryItem) {
        this.page = page;
        this.isPrimaryItem = isPrimaryItem;
    }

    public final void getBitmapCompleted(RecyclingBitmapDrawable resultDrawable, EnumErrorCode errorCode) {
        StringsKt__AppendableKt.anonymousTrace$1("setPhotoThumbnail->IGetBitmapImageCallback");
        EnumCdsPreviewImage param;
        // A destroyed page only releases the drawable and starts no second request.
        if (this.page.mIsDestroyed) {
            if (resultDrawable != null) resultDrawable.enableRecycling();
            return;
        }
        errorCode.toString();
        if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
            if (AdbAssert.isNotNull(resultDrawable)) {
                this.page.setDrawableImage(resultDrawable, false);
                StringsKt__AppendableKt.trace$1();
                // After the thumbnail, load a larger preview of the photo
                if (this.page.mContent.getItemType() == EnumCdsItemType.raw) {
                    param = EnumCdsPreviewImage.TwoMegaPixels;
                } else {
                    param = EnumCdsPreviewImage.Vga;
                }
                this.page.mContent.getPreviewImage(param, new IGetPhotoImageCallback(this.page, this.isPrimaryItem));
                return;
            }
        }
        // On failure setIconImage hides the spinner and sets mGetPreviewImageResult even though
        // only an icon appears; any drawable that came back is released because the page never
        // took it.
        this.page.setIconImage(this.page.mContent.getItemType());
        if (resultDrawable != null) resultDrawable.enableRecycling();
    }
}
