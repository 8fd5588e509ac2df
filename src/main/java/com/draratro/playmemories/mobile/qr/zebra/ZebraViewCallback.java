/*
 * Scans QR codes with the legacy android.hardware.Camera API and ZXing. The constructor opens the
 * default camera, picks the largest preview size and looks up back-camera info. surfaceCreated
 * then configures the camera, starts the preview, sets mIsSearchingQr and begins two
 * self-repeating loops: one decodes single preview frames and passes each non-empty text to
 * onReadSuccess, the other keeps focus. destroy clears the flag so the loops stop re-arming, then
 * releases the camera under mLock.
 */
package com.draratro.playmemories.mobile.qr.zebra;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.draratro.playmemories.mobile.qr.AbstractQrSurfaceCallback;
import com.draratro.playmemories.mobile.qr.QrReaderActivity;
import com.draratro.playmemories.mobile.qr.QrReaderCallbackController;
import com.draratro.playmemories.mobile.utility.GuiUtil;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public class ZebraViewCallback extends AbstractQrSurfaceCallback {
    public final QrReaderCallbackController mCallback;
    /**
     * Info for the first back-facing camera, or null when none was found. surfaceCreated reads its
     * orientation.
     */
    public Camera.CameraInfo mCameraInfo;
    public Camera mCameraHardware = null;
    public Camera.Size mCameraPreviewSize;
    public final FrameLayout mFrameLayout;
    public final SurfaceView mSurfaceView;
    public final Activity mActivity;
    /**
     * Serialises camera access between the focus loop, the read loop and destroy.
     */
    public final Object mLock = new Object();
    /**
     * Set true once the preview starts and false by destroy. Each loop checks it before re-arming.
     */
    public boolean mIsSearchingQr;

    /**
     * Camera.open() returns null without a back camera, so getParameters throws and control lands
     * in the catch, which finishes the activity. mCallback is assigned after the try, so it is set
     * either way.
     */
    public ZebraViewCallback(final QrReaderActivity activity, final SurfaceView surfaceView, final FrameLayout frameLayout, final QrReaderCallbackController callbackController) {
        this.mActivity = activity;
        this.mSurfaceView = surfaceView;
        this.mFrameLayout = frameLayout;
        try {
            this.mCameraHardware = Camera.open();
            Camera.Parameters parameters = this.mCameraHardware.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes == null || sizes.size() == 0) {
                SetsKt.shouldNeverReachHere();
                this.mCameraPreviewSize = null;
            } else {
                // Pick the preview size with the largest area
                int maxSize = 0;
                Camera.Size temp = sizes.get(0);
                for (Camera.Size size : sizes) {
                    int sizeScala = size.height * size.width;
                    // The strict comparison keeps the earlier size on ties. For 640x480 (307200)
                    // and 1280x720 (921600), the loop picks 1280x720.
                    if (maxSize < sizeScala) {
                        maxSize = sizeScala;
                        temp = size;
                    }
                }
                this.mCameraPreviewSize = temp;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras < 1) {
                info = null;
                SetsKt.shouldNeverReachHere();
            } else {
                // Look for the back-facing camera (facing == 0)
                for (int i = 0; i < numberOfCameras; i++) {
                    // Each pass overwrites the same object, so afterwards it holds the first
                    // camera with facing 0 (back) or else the last camera checked. The check below
                    // tells these two cases apart.
                    Camera.getCameraInfo(i, info);
                    if (info.facing == 0) {
                        break;
                    }
                }
                if (info.facing != 0) {
                    info = null;
                    SetsKt.shouldNeverReachHere();
                }
            }
            this.mCameraInfo = info;
        } catch (Exception e) {
            e.toString();
            SetsKt.shouldNeverReachHere();
            this.mActivity.finish();
        }
        this.mCallback = callbackController;
    }

    /**
     * When the device reports autofocus, a scan is running and continuous-picture is supported,
     * cancels any sweep in progress and switches to that mode once. Otherwise it does nothing.
     */
    public final void doAutoContinuousAf() {
        synchronized (this.mLock) {
            if (this.mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS) && this.mIsSearchingQr && this.mCameraHardware != null) {
                Camera.Parameters parameters = this.mCameraHardware.getParameters();
                List<String> supportedFocusModes = parameters != null ? parameters.getSupportedFocusModes() : null;
                boolean isContinous = supportedFocusModes != null && supportedFocusModes.size() >= 1 ? supportedFocusModes.contains("continuous-picture") : false;
                if (isContinous) {
                    this.mCameraHardware.cancelAutoFocus();
                    Camera.Parameters cameraParameters = this.mCameraHardware.getParameters();
                    cameraParameters.setFocusMode("continuous-picture");
                    this.mCameraHardware.setParameters(cameraParameters);
                }
            }
        }
    }

    /**
     * Each completed focus sweep calls this method again after cancelling the previous one. Sweeps
     * repeat until mIsSearchingQr goes false or the camera is released.
     */
    public final void doManualContinuousAf() {
        synchronized (this.mLock) {
            if (this.mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS) && this.mIsSearchingQr && this.mCameraHardware != null) {
                this.mCameraHardware.cancelAutoFocus();
                this.mCameraHardware.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public final void onAutoFocus(boolean success, Camera camera) {
                        ZebraViewCallback.this.doManualContinuousAf();
                    }
                });
            }
        }
    }

    /**
     * Registers a callback for only the next preview frame. That callback decodes the frame and
     * calls doQrRead again, so frames are read one at a time while scanning lasts.
     */
    public final void doQrRead() {
        synchronized (this.mLock) {
            if (this.mIsSearchingQr && this.mCameraHardware != null) {
                this.mCameraHardware.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public final void onPreviewFrame(final byte[] data, final Camera camera) {
                        // Checked again because destroy may have run between registering the
                        // callback and the frame arriving.
                        if (ZebraViewCallback.this.mIsSearchingQr && ZebraViewCallback.this.mCameraHardware != null) {
                            String qrCode = "";
                            try {
                                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                                if (previewSize != null) {
                                    int width = previewSize.width, height = previewSize.height;
                                    // Reads the first width*height bytes as luminance over the
                                    // whole frame, unmirrored, which fits the default NV21 preview
                                    // format.
                                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                                    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
                                    MultiFormatReader multiFormatReader = new MultiFormatReader();
                                    multiFormatReader.setHints(null);
                                    // With null hints, all supported formats are tried. When
                                    // nothing is found, the exception leaves qrCode empty, so no
                                    // callback fires and the loop goes on.
                                    qrCode = multiFormatReader.decodeWithState(image).getText();
                                } else {
                                    SetsKt.shouldNeverReachHere();
                                }
                            } catch (Exception e) {
                                SetsKt.shouldNeverReachHere$1();
                            }
                            if (!TextUtils.isEmpty(qrCode) && ZebraViewCallback.this.mCallback != null) {
                                // Fires for every frame that decodes, so the same code can be
                                // reported many times.
                                ZebraViewCallback.this.mCallback.onReadSuccess(qrCode);
                            }
                            ZebraViewCallback.this.doQrRead();
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void destroy() {
        // Cleared before taking the lock, so a pending frame or focus callback sees false and
        // stops re-arming.
        this.mIsSearchingQr = false;
        synchronized (this.mLock) {
            // Repeat calls, and calls after a failed open, find null and do nothing.
            if (this.mCameraHardware != null) {
                this.mCameraHardware.stopPreview();
                this.mCameraHardware.release();
                this.mCameraHardware = null;
            }
        }
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder holder) {
        // Needs an open camera. Without a preview size, the camera is torn down instead of
        // started.
        Camera.Parameters parameters = this.mCameraHardware.getParameters();
        if (this.mCameraPreviewSize == null) {
            destroy();
            return;
        } else {
            parameters.setPreviewSize(this.mCameraPreviewSize.width, this.mCameraPreviewSize.height);
            // Auto mode is set when supported, which the autoFocus sweeps of doManualContinuousAf
            // rely on.
            if (this.mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS) && parameters.getSupportedFocusModes().contains("auto")) {
                parameters.setFocusMode("auto");
            }
            this.mCameraHardware.setParameters(parameters);
        }
        View.OnTouchListener doNothingListener = GuiUtil.DO_NOTHING_TOUCH_LISTENER;
        int rotation = 0;
        boolean isAutoContinuous = false;
        int displayRotation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayRotation = this.mActivity.getDisplay().getRotation();
        } else {
            displayRotation = ((WindowManager) this.mActivity.getSystemService("window")).getDefaultDisplay().getRotation();
        }
        // Maps display rotation values 1, 2 and 3 to 90, 180 and 270 degrees. Any other value
        // stays 0.
        switch (displayRotation) {
            case 1: {
                rotation = 90;
                break;
            }
            case 2: {
                rotation = 180;
                break;
            }
            case 3: {
                rotation = 270;
                break;
            }
        }
        // Subtracts the display rotation from the sensor orientation. A sensor at 90 gives 90
        // upright, and (90 - 90 + 360) % 360 = 0 when the display is turned 90.
        this.mCameraHardware.setDisplayOrientation(((this.mCameraInfo.orientation - rotation) + 360) % 360);
        AbstractQrSurfaceCallback.resizeSurfaceViewToFitCenter(this.mFrameLayout, this.mSurfaceView, this.mCameraPreviewSize.width, this.mCameraPreviewSize.height);
        try {
            this.mCameraHardware.setPreviewDisplay(holder);
            this.mCameraHardware.startPreview();
            // Must be true before doQrRead and the focus calls, which do nothing while it is
            // false.
            this.mIsSearchingQr = true;
            doQrRead();
            Camera.Parameters cameraParameters = this.mCameraHardware.getParameters();
            List<String> supportedFocusModes = cameraParameters != null ? cameraParameters.getSupportedFocusModes() : null;
            if (supportedFocusModes != null && supportedFocusModes.size() >= 1) {
                isAutoContinuous = supportedFocusModes.contains("continuous-picture");
            }
            // Prefers the camera's own continuous-picture mode. Without it, repeated manual sweeps
            // take its place.
            if (isAutoContinuous) {
                doAutoContinuousAf();
            } else {
                doManualContinuousAf();
            }
        } catch (IOException e) {
            this.mCameraHardware.release();
            this.mCameraHardware = null;
            SetsKt.shouldNeverReachHere$1();
        }
    }

    /**
     * Left empty, so the camera is released only through destroy.
     */
    @Override
    public final void surfaceDestroyed(final SurfaceHolder holder) {
    }
}
