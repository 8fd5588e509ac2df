/*
 * Drives the device camera for a QR reader. The constructor opens the camera; surfaceCreated picks
 * the largest preview size, sets focus mode and display orientation, sizes the SurfaceView to the
 * preview's aspect ratio, then starts the preview and asks for one frame. Frames go to a
 * PreviewFrameCallback and focus results to an AutoFocusCallback, each built with this object.
 * requestOneShotPreview and startAutoFocus re-check previewing and camera under the lock, which
 * release also holds while it stops and frees the camera.
 */
package com.draratro.playmemories.mobile.qr;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.google.a.c_2;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceCapabilities;
import com.draratro.playmemories.mobile.common.log.AppLogger;

import java.io.IOException;
import java.util.List;

public class SurfaceViewCallback implements Callback {
	private final Activity activity;
	private final SurfaceView surfaceView;
	/**
	 * Held while checking camera and previewing and then calling the camera, so release cannot
	 * null it in between.
	 */
	private Object lock = new Object();
	boolean previewing;
	Camera camera = null;
	QrResultListener resultListener;
	private FrameLayout frameLayout;

	public SurfaceViewCallback(final Activity activity, final SurfaceView surfaceView, final QrResultListener qrDecodeResultListener) {
		this.activity = activity;
		this.surfaceView = surfaceView;
		try {
			// Camera.open() opens the first back-facing camera; on failure the activity is
			// finished and camera stays null.
			this.camera = Camera.open();
		} catch (final Exception e) {
			AppLogger.error(e.toString());
			this.activity.finish();
		}
		this.resultListener = qrDecodeResultListener;
	}

	public final void release() {
		// Cleared before taking the lock so calls that check previewing stop touching the camera.
		this.previewing = false;
		synchronized (this.lock) {
			if (this.camera != null) {
				this.camera.stopPreview();
				this.camera.release();
				this.camera = null;
			}
		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		this.frameLayout = (FrameLayout)this.activity.findViewById(R.id.qr_reader_activity_frame_layout);
		final Parameters params = this.camera.getParameters();
		final Size previewSize = this.getLargestPreviewSize();
		if (previewSize == null) {
			this.release();
		} else {
			params.setPreviewSize(previewSize.width, previewSize.height);
			if (DeviceCapabilities.isAutoFocusEnabled()) {
				// Auto focus is set only when the device capability check allows it and the camera
				// lists FOCUS_MODE_AUTO.
				if(params.getSupportedFocusModes().contains(Parameters.FOCUS_MODE_AUTO)) {
					params.setFocusMode(Parameters.FOCUS_MODE_AUTO);
				}
			}
			this.camera.setParameters(params);
		}

		int rotation = 0;
		switch(this.activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_0:
				rotation = 0;
				break;
			case Surface.ROTATION_90:
				rotation = 90;
				break;
			case Surface.ROTATION_180:
				rotation = 180;
				break;
			case Surface.ROTATION_270:
				rotation = 270;
				break;
		}

		int index = 0;
		final CameraInfo cameraInfo = new CameraInfo();
		final int cameraNum = Camera.getNumberOfCameras();
		if(cameraNum > 0) {
			while (index < cameraNum) {
				Camera.getCameraInfo(index, cameraInfo);
				if(cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK)
					break;
				++index;
			}
			// If the loop ran past the end, cameraInfo still holds the last camera's info, so this
			// test tells whether a back camera was found.
			if(cameraInfo.facing != CameraInfo.CAMERA_FACING_BACK) {
				AppLogger.error("no back camera");
			} else {
				// Adding 360 keeps the value non-negative: sensor 90 with display rotation 90
				// gives 0, sensor 90 with rotation 270 gives (90 - 270 + 360) % 360 = 180.
				this.camera.setDisplayOrientation((cameraInfo.orientation - rotation + 360) % 360);
			}
		} else {
			AppLogger.error("no camera");
		}

		final float frameWidth = this.frameLayout.getWidth();
		final float frameHeight = this.frameLayout.getHeight();
		final Size supportedSize = this.getLargestPreviewSize();
		if (supportedSize == null) {
			this.release();
		} else {
			float supportedWidth;
			float supportedHeight;

			// For a frame taller than wide, the preview's width and height are swapped before
			// comparing.
			if (frameHeight > frameWidth) {
				supportedWidth = supportedSize.height;
				supportedHeight = supportedSize.width;
			} else {
				supportedWidth = supportedSize.width;
				supportedHeight = supportedSize.height;
			}

			final float widthRatio = supportedWidth / frameWidth;
			final float heightRatio = supportedHeight / frameHeight;
			int adjustedWidth;
			int adjustedHeight;
			// The view is scaled so one side equals the frame and the other is at least as large,
			// keeping the aspect ratio: preview 1080x1920 in a 1080x1700 frame gives ratios 1.0
			// and about 1.13, so the view becomes 1080x1920, centred.
			if(heightRatio > widthRatio) {
				adjustedWidth = (int)(frameWidth);
				adjustedHeight = (int)(supportedHeight * frameWidth / supportedWidth);
			} else {
				adjustedWidth = (int)(supportedWidth * frameHeight / supportedHeight);
				adjustedHeight = (int)(frameHeight);
			}

			final LayoutParams layoutParams = new LayoutParams(adjustedWidth, adjustedHeight, Gravity.CENTER);
			this.surfaceView.setLayoutParams(layoutParams);
		}

		try {
			this.camera.setPreviewDisplay(holder);
			this.camera.startPreview();
			this.previewing = true;
			// previewing must be true first, since requestOneShotPreview only registers the frame
			// callback while previewing.
			this.requestOneShotPreview();
			// Continuous-picture focus is used when the camera supports it; otherwise a single
			// autofocus pass is started.
			if(supportsContinuousFocus(this.camera)) {
				synchronized (this.lock) {
					if (DeviceCapabilities.isAutoFocusEnabled() && this.previewing && this.camera != null) {
						if (supportsContinuousFocus(this.camera)) {
							this.camera.cancelAutoFocus();
							final Parameters parameters = this.camera.getParameters();
							parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
							this.camera.setParameters(parameters);
						}
					}
				}
			} else {
				this.startAutoFocus();
			}
		} catch (IOException e) {
			// A failure to attach the preview display releases the camera directly and leaves
			// camera null.
			this.camera.release();
			this.camera = null;
			AppLogger.errorTrace(e);
		}
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		this.release();
	}

	private Size getLargestPreviewSize() {
		int maxResolution = 0;
		Size maxResolutionSize = null;
		final Parameters parameters = this.camera.getParameters();
		List<Size> rawSupportedSizes = null;
		rawSupportedSizes = parameters.getSupportedPreviewSizes();
		if (rawSupportedSizes == null || rawSupportedSizes.size() == 0) {
			AppLogger.error("no available sizes");
			return null;
		} else {
			// Starting from the first entry returns a size even when every area is zero; the
			// strict comparison keeps the earlier of two equal areas.
			maxResolutionSize = rawSupportedSizes.get(0);
			for (final Size supportedSize : rawSupportedSizes) {
				final int resolution = supportedSize.height * supportedSize.width;
				if(maxResolution < resolution) {
					maxResolution = resolution;
					maxResolutionSize = supportedSize;
				}
			}
		}
		return maxResolutionSize;
	}

	final void requestOneShotPreview() {
		synchronized (this.lock) {
			if (this.previewing && this.camera != null) {
				this.camera.setOneShotPreviewCallback(new PreviewFrameCallback(this));
			}
		}
	}

	final void startAutoFocus() {
		synchronized (this.lock) {
			if (DeviceCapabilities.isAutoFocusEnabled() && this.previewing && this.camera != null) {
				this.camera.cancelAutoFocus();
				this.camera.autoFocus(new AutoFocusCallback(this));
			}
		}
	}

	// Wraps a camera preview frame for decoding.
	static c_2 createBitmap(final byte[] data, final Camera camera) {
		// Uses the camera's current preview size, so data must be a frame from this camera's
		// preview with unchanged parameters.
		final int width = camera.getParameters().getPreviewSize().width;
		final int height = camera.getParameters().getPreviewSize().height;
		final com.google.a.j source = new com.google.a.j(data, width, height, width, height);
		return new c_2(new com.google.a.b.j(source));
	}

	private static boolean supportsContinuousFocus(final Camera camera) {
		boolean result = false;
		final Parameters parameters = camera.getParameters();
		if (parameters != null) {
			final List<String> availableFocusModes = parameters.getSupportedFocusModes();
			if(availableFocusModes != null && availableFocusModes.size() > 0) {
				// Only FOCUS_MODE_CONTINUOUS_PICTURE counts; null parameters or a null or empty
				// mode list give false.
				result = availableFocusModes.contains(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
		}
		return result;
	}
}
