/*
 * Delivers the outcome of a preview image fetch as a drawable together with an error code.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public abstract interface IGetBitmapImageCallback {
    public abstract void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code);
}
