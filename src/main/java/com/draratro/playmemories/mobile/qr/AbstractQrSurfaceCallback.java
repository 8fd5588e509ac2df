package com.draratro.playmemories.mobile.qr;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public abstract class AbstractQrSurfaceCallback implements SurfaceHolder.Callback {
    public abstract void destroy();

    /**
     * Keeps the previewWidth:previewHeight aspect ratio, swapping the two when the frame is
     * portrait, and sizes the view to cover the frame, centred. A 1000x2000 frame with 1920,1080 gives 1125x2000.
     */
    public static void resizeSurfaceViewToFitCenter(FrameLayout frameLayout, SurfaceView surfaceView, int previewWidth, int previewHeight) {
        float width = frameLayout.getWidth();
        float height = frameLayout.getHeight();
        float previewAlongHeight = height > width ? previewWidth : previewHeight;
        float previewAlongWidth = height > width ? previewHeight : previewWidth;
        float heightRatio = previewAlongHeight / height;
        float widthRatio = previewAlongWidth / width;
        int viewWidth = !(heightRatio > widthRatio) ? (int) ((previewAlongWidth * height) / previewAlongHeight) : (int) width;
        int viewHeight = !(heightRatio > widthRatio) ? (int) height : (int) ((previewAlongHeight * width) / previewAlongWidth);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight, 17);
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Resources are released as soon as the surface goes away.
        destroy();
    }
}
