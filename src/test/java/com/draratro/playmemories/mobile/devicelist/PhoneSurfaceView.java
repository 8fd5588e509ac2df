/*
 * A Robolectric shadow for SurfaceView that gives each view one holder whose surface exists from
 * the start. When the view attaches, each registered callback gets surfaceCreated and then a
 * 640x480 surfaceChanged. Every canvas posted to the holder is counted in a shared static counter.
 * backCamera grants the permission, the feature flag and the back camera info that a camera
 * preview on such a surface needs.
 */
package com.draratro.playmemories.mobile.devicelist;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface view as on a phone: its surface comes when it is attached, and a canvas is posted per frame. */
@Implements(SurfaceView.class)
public class PhoneSurfaceView extends ShadowSurfaceView {
    /**
     * The counter is static and is never reset here, so its count keeps growing across all views
     * and tests in the same JVM.
     */
    public static final AtomicInteger sPosted = new AtomicInteger();

    /** A phone with a back camera the app may use, whose preview such a surface shows. */
    public static void backCamera() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        final Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing with ShadowCamera.
        ShadowCamera.addCameraInfo(0, back);
    }

    private final FakeSurfaceHolder mHolder = new FakeSurfaceHolder() {
        private final Surface mSurface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return mSurface;
        }

        @Override
        public Canvas lockCanvas() {
            // Each lock hands out a fresh 640x480 bitmap, so nothing drawn in one frame carries
            // over to the next.
            return new Canvas(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(final Canvas canvas) {
            // A post only counts the frame; the drawn canvas is dropped.
            sPosted.incrementAndGet();
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return mHolder;
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        // The loop runs over a copy, so a callback that registers or removes callbacks during
        // surfaceCreated cannot disturb the iteration.
        for (final SurfaceHolder.Callback callback : new ArrayList<>(mHolder.getCallbacks())) {
            callback.surfaceCreated(mHolder);
        }
        // 640x480 matches the size of the canvas that lockCanvas hands out.
        mHolder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
    }
}
