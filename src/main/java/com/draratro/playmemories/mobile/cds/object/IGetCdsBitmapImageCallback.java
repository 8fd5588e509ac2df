/*
 * Delivers the preview as a RecyclingBitmapDrawable, together with an EnumErrorCode that tells how
 * the request ended.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Answer of ICdsItem.getPreviewImage.
 */
public interface IGetCdsBitmapImageCallback {
    void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode errorCode);
}
