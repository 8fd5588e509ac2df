/*
 * Runs a Google Play services Vision CameraSource behind a SurfaceView. When the surface exists,
 * the source starts on that view's holder and the view is resized to the source's preview size.
 * destroy stops the source, releases its barcode detector and drops the reference. mCameraSource,
 * mSurfaceView and mFrameLayout are public fields that must be assigned before surfaceCreated
 * runs.
 */
package com.draratro.playmemories.mobile.qr.vision;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.draratro.playmemories.mobile.qr.AbstractQrSurfaceCallback;

import java.io.IOException;

import kotlin.collections.SetsKt;

public class VisionViewCallback extends AbstractQrSurfaceCallback {
    public CameraSource mCameraSource;
    public FrameLayout mFrameLayout;
    public SurfaceView mSurfaceView;

    @Override
    public final void destroy() {
        // The reference is cleared at the end, so a repeat call finds null and does nothing.
        if (VisionViewCallback.this.mCameraSource != null) {
            VisionViewCallback.this.mCameraSource.stop();
            CameraSource cameraSource = VisionViewCallback.this.mCameraSource;
            // Stops and releases while holding the camera source's own lock object. Clearing the
            // detector reference keeps the detector from being released twice.
            synchronized (cameraSource.zzb) {
                cameraSource.stop();
                // Release the detector held by the camera source's frame processor
                CameraSource.zza frameProcessor = cameraSource.zzn;
                BarcodeDetector barcodeDetector = frameProcessor.zza;
                if (barcodeDetector != null) {
                    barcodeDetector.release();
                    frameProcessor.zza = null;
                }
            }
            VisionViewCallback.this.mCameraSource = null;
        }
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder holder) {
        SurfaceView surfaceView = VisionViewCallback.this.mSurfaceView;
        try {
            // Starts on mSurfaceView's holder, not the holder passed in. An IOException from start
            // skips the resize.
            VisionViewCallback.this.mCameraSource.start(surfaceView.getHolder());
            FrameLayout frameLayout = VisionViewCallback.this.mFrameLayout;
            CameraSource cameraSource = VisionViewCallback.this.mCameraSource;
            Size size = cameraSource.zzf;
            // The Size read from the started source supplies the width and height the view is
            // fitted to.
            AbstractQrSurfaceCallback.resizeSurfaceViewToFitCenter(frameLayout, surfaceView, size.zaa, size.zab);
        } catch (IOException e) {
            SetsKt.shouldNeverReachHere$1();
        }
    }

    @Override
    public final void surfaceDestroyed(final SurfaceHolder holder) {
    }
}
