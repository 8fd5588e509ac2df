package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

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

    private OnTouchListener mOnTouchListenerEx;

    /** Turns pinch and double-tap zoom on or off, e.g. off while only a thumbnail is shown. */
    public void setTouchEnable(boolean enable) {
        setZoomable(enable);
    }

    /**
     * A listener that sees every touch besides the zoom handler, which keeps the view's own
     * touch listener.
     */
    public void setOnTouchListenerEx(OnTouchListener listener) {
        mOnTouchListenerEx = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mOnTouchListenerEx != null) {
            mOnTouchListenerEx.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
