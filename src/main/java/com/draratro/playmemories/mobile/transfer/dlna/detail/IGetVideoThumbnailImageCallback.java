/*
 * Shows a movie's thumbnail on the page when the fetch succeeds; otherwise it only hides the
 * spinner and releases any drawable it was given.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import android.view.View;

import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

public final class IGetVideoThumbnailImageCallback implements IGetCdsBitmapImageCallback {
    public final CdsDetailViewPage page;

    public IGetVideoThumbnailImageCallback(final CdsDetailViewPage page) {
        this.page = page;
    }

    public final void getBitmapCompleted(RecyclingBitmapDrawable resultDrawable, EnumErrorCode errorCode) {
        if (this.page.mIsDestroyed) {
            if (resultDrawable != null) resultDrawable.enableRecycling();
            return;
        }
        StringsKt__AppendableKt.anonymousTrace$1("setVideoThumbnail->IGetBitmapImageCallback");
        errorCode.toString();
        if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
            // On OK the drawable goes to the page, which owns it from here; no larger preview
            // follows for movies.
            this.page.setDrawableImage(resultDrawable, true);
            return;
        }
        // On failure no icon is shown and mGetPreviewImageResult is left as it was; only the
        // spinner is hidden.
        this.page.mActivityCircle.setVisibility(View.GONE);
        if (resultDrawable != null) resultDrawable.enableRecycling();
    }
}
