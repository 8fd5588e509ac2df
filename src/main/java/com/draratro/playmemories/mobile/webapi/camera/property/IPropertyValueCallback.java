/*
 * Receives a Bitmap once it has been loaded for a property.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import android.graphics.Bitmap;

public interface IPropertyValueCallback {
    void bitmapLoaded(Bitmap bitmap);
}
