/*
 * Receives the thumbnail fetched for the content being copied and shows it in the action's
 * transfer dialog, flagged as a movie when the content type is in sMovie. When the action is
 * destroyed, the fetch failed or no content is current, the drawable is not shown and is instead
 * made recyclable.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IGetBitmapImageCallback;

/**
 * Puts the thumbnail of the content being copied into the transfer dialog; a thumbnail that comes
 * too late or failed is handed back for recycling.
 */
public final class CopyAction$5 implements IGetBitmapImageCallback {
    public final CopyAction mAction;

    public CopyAction$5(final CopyAction action) {
        this.mAction = action;
    }

    @Override
    public final void getBitmapCompleted(final RecyclingBitmapDrawable drawable, final EnumErrorCode code) {
        final CopyAction action = this.mAction;
        // AdbAssert.isTrue returns its condition. A null mRemoteContent means no content is
        // current, so there is nothing to match the image to.
        if (!action.mDestroyed && AdbAssert.isTrue(code == EnumErrorCode.OK) && action.mRemoteContent != null) {
            final boolean isMovie = EnumContentType.sMovie.contains(action.mRemoteContent.getContentType());
            synchronized (action.mDialog) {
                action.mDialog.setImage(drawable, isMovie, false, false, false);
            }
            return;
        }
        // A drawable the dialog did not take is released for recycling here; a failed fetch may
        // deliver none.
        if (drawable != null) drawable.enableRecycling();
    }
}
