package com.draratro.playmemories.mobile.qr;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public abstract class AbstractQrSurfaceCallback implements SurfaceHolder.Callback {
    public abstract void destroy();

    /**
     * Keeps the i:i2 aspect ratio, swapping the two when the frame is portrait, and sizes the view
     * to cover the frame, centred. A 1000x2000 frame with 1920,1080 gives 1125x2000.
     */
    public static void resizeSurfaceViewToFitCenter(FrameLayout frameLayout, SurfaceView surfaceView, int i, int i2) {
        float width = frameLayout.getWidth();
        float height = frameLayout.getHeight();
        float f = height > width ? i : i2;
        float f2 = height > width ? i2 : i;
        float f3 = f / height;
        float f4 = f2 / width;
        int i3 = !(f3 > f4) ? (int) ((f2 * height) / f) : (int) width;
        int i4 = !(f3 > f4) ? (int) height : (int) ((f * width) / f2);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i3, i4, 17);
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Resources are released as soon as the surface goes away.
        destroy();
    }
}
