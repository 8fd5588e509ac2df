package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable photo view that lets go of its picture when it leaves the window, so a cached bitmap
 * the view no longer shows can be recycled.
 */
public class RecyclingPhotoView extends PhotoView {
    public RecyclingPhotoView(Context context) {
        super(context);
    }

    public RecyclingPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }
}
