/*
 * Shows one camera's tile in the multi-camera screen: the constructor inflates a layout, fills in
 * the camera's numbered name and category icon, and makes a tap on the picture set this camera as
 * primary, start remote control and finish the current activity. startLiveviewDrawing installs the
 * tile's drawable on the camera's live view controller and its listener on the camera's event
 * source, then applies the status, shoot mode, orientation and error state already known. Frames
 * then reach the drawable, get rotated by the last reported angle and are shown on the UI thread,
 * while events refresh the recording, shoot-mode and error badges. MultiLiveviewController unhooks
 * both and nulls the view, camera and context fields when it tears the grid down.
 */
package com.draratro.playmemories.mobile.multi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.RecyclingImageView;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivityStarter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraLiveview {
    /**
     * Root of the tile, which MultiLiveviewController adds to a row; it is set to null when the
     * grid is torn down.
     */
    RelativeLayout mRelativeLayout;
    Context mContext;
    RecyclingImageView mRecyclingImageView;
    ProgressBar mProgressBar;
    /**
     * Set to null by MultiLiveviewController.stopLiveviews together with the view and context
     * fields.
     */
    Camera mCamera;
    /**
     * Rotation handed to GUIUtil.rotateBitmap for each frame; it starts at 0, is written by
     * orientation events and startLiveviewDrawing, and is read inside the UI-thread runnable in
     * draw.
     */
    final AtomicInteger mRotateAngle = new AtomicInteger(0);

    public CameraLiveview(Context context, Camera camera) {
        Object[] os = {context, camera};
        AdbLog.trace$1b4f7664();
        this.mContext = context;
        this.mCamera = camera;
        AdbLog.trace();
        // Inflated with a null parent, so the root has no layout params until
        // MultiLiveviewController adds it to a row with its own.
        this.mRelativeLayout = (RelativeLayout) ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(2130903144, null);
        this.mProgressBar = (ProgressBar) this.mRelativeLayout.findViewById(2131493254);
        this.mRecyclingImageView = (RecyclingImageView) this.mRelativeLayout.findViewById(2131493248);
        this.mRecyclingImageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The cast requires the context to be an Activity; MultiLiveviewController builds
                // tiles with its activity.
                final Activity activity = (Activity) CameraLiveview.this.mContext;
                // A tap on a disabled camera, or while the activity is finishing, does nothing.
                if (CameraLiveview.this.mCamera.isEnabled() && !activity.isFinishing()) {
                    // The primary camera is set before remote control is started, then this
                    // activity finishes so it is not left behind the new screen.
                    CameraManagerUtil.getInstance().setPrimaryCamera(CameraLiveview.this.mCamera);
                    final RemoteControlActivityStarter remoteControlActivityStarter = new RemoteControlActivityStarter(activity);
                    remoteControlActivityStarter.startActivity();
                    activity.finish();
                }
            }
        });
        // Starts blank; the first frame or onLiveviewStarted decides what is shown next.
        this.mRecyclingImageView.setImageDrawable(null);
        TextView textView = (TextView) this.mRelativeLayout.findViewById(2131493249);
        ImageView imageView = (ImageView) this.mRelativeLayout.findViewById(2131493250);
        // Name and category icon are set once here and are not refreshed by later events.
        textView.setText(CameraManagerUtil.getNumberedFriendlyName(this.mCamera));
        imageView.setImageResource(GUIUtil.getDeviceResourceIdFromCategory(this.mCamera.getCameraCategory()));
    }

    /**
     * Receives the five events subscribed in startLiveviewDrawing; only notifyEvent acts, and the
     * setup and error callbacks do nothing.
     */
    final IWebApiEventListener mWebApiEventListener = new IWebApiEventListener() {
        public final void setupSucceeded(Camera camera) {
        }

        public final void setupFailed(Camera camera, EnumErrorCode enumErrorCode) {
        }

        public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventKey, Object newValue) {
            switch(eventKey) {
                case CameraStatus:
                    // newValue is cast straight to CameraStatus and only its current status is
                    // passed on.
                    CameraLiveview.this.updateCameraStatus(((CameraStatus)newValue).mCurrentStatus);
                    return;
                case RecordableStorageNumber:
                case ContinuousError:
                    // Both events just re-run updateErrorDisplay, which reads the camera's event
                    // holder rather than newValue.
                    CameraLiveview.this.updateErrorDisplay();
                    return;
                case LiveviewOrientation:
                    // A null orientation keeps the previous angle, e.g. 90 stays 90.
                    if (newValue != null) {
                        Integer angle = (Integer) newValue;
                        CameraLiveview.this.mRotateAngle.set(angle.intValue());
                        return;
                    }
                    return;
                case ShootMode:
                    CameraLiveview.this.updateShootMode(((ShootMode)newValue).mCurrentShootMode);
                    return;
                default:
                    // Only the subscribed events are expected, so any other key hits the assert.
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    return;
            }
        }

        public final void errorOccurred(Camera camera, EnumErrorCode enumErrorCode) {
        }
    };

    /**
     * Installed on the camera's live view controller by startLiveviewDrawing and replaced by null
     * in MultiLiveviewController.stopLiveviews.
     */
    final iLiveviewDrawable mLiveviewDrawable = new iLiveviewDrawable() {
        // The WebAPI live view brings bitmaps only.
        public final void draw(final LiveViewDataset dataset) {
            AdbAssert.notImplemented();
        }

        public final void onLiveviewStopped() {
            AdbLog.trace();
            if (CameraLiveview.this.mProgressBar != null) {
                // The progress bar comes back while no frames are arriving.
                CameraLiveview.this.mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        public final void onLiveviewStarted() {
            AdbLog.trace();
            if (CameraLiveview.this.mRecyclingImageView != null) {
                // The old frame is cleared and the progress bar hidden once frames start again.
                CameraLiveview.this.mRecyclingImageView.setImageDrawable(null);
            }
            if (CameraLiveview.this.mProgressBar != null) {
                CameraLiveview.this.mProgressBar.setVisibility(View.INVISIBLE);
            }
        }

        // The view work is posted to the UI thread, where the fields are read at run time; the
        // frame data map is not used.
        public final void draw(final Bitmap bitmap, ConcurrentHashMap<Integer, FrameData> concurrentHashMap) {
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    if (bitmap == null || bitmap.isRecycled()) {
                        // A missing or already recycled bitmap is only logged and dropped.
                        AdbLog.debug$16da05f7("LIVEVIEW");
                    } else if (CameraLiveview.this.mRecyclingImageView == null) {
                        // The tile was torn down, so the bitmap is recycled because no view will
                        // show it.
                        bitmap.recycle();
                    } else {
                        // The frame and the current angle go through GUIUtil.rotateBitmap, and the
                        // result is wrapped in a RecyclingBitmapDrawable and replaces the shown
                        // image.
                        CameraLiveview.this.mRecyclingImageView.setImageDrawable(new RecyclingBitmapDrawable(CameraLiveview.this.mContext.getResources(), GUIUtil.rotateBitmap(bitmap, CameraLiveview.this.mRotateAngle.get())));
                    }
                }
            });
        }

        public final void onErrorOccured(EnumMessageId enumMessageId) {
        }
    };

    /**
     * Needs a live camera; MultiLiveviewController calls it right after adding the tile to a row.
     */
    public final void startLiveviewDrawing() {
        AdbLog.trace();
        this.mCamera.mDdXml.mLiveviewDownloader.setLimited(false, 0);
        // From here this camera's frames go to this tile, replacing any drawable set before.
        this.mCamera.mDdXml.getLiveviewController().mLiveviewDrawable = this.mLiveviewDrawable;
        AdbLog.trace();
        EnumSet<EnumWebApiEvent> events = EnumSet.of(EnumWebApiEvent.LiveviewOrientation, EnumWebApiEvent.CameraStatus, EnumWebApiEvent.ShootMode, EnumWebApiEvent.RecordableStorageNumber, EnumWebApiEvent.ContinuousError);
        this.mCamera.mWebApiEvent.addListener(this.mWebApiEventListener, events);
        // The listener only reports changes, so values the camera already holds are applied now; a
        // null status leaves the recording badge as it is.
        if (this.mCamera.mWebApiEvent.getCameraStatus() != null) {
            updateCameraStatus(this.mCamera.mWebApiEvent.getCameraStatus());
        }
        // The shoot mode is applied only when both the holder and its current mode are non-null.
        if (!(this.mCamera.mWebApiEvent.mShootMode == null || this.mCamera.mWebApiEvent.mShootMode.mCurrentShootMode == null)) {
            updateShootMode(this.mCamera.mWebApiEvent.mShootMode.mCurrentShootMode);
        }
        // An orientation of 0 is skipped, leaving the angle at its starting 0 for a new tile.
        if (this.mCamera.mWebApiEvent.mLiveviewOrientation.get() != 0) {
            this.mRotateAngle.set(this.mCamera.mWebApiEvent.mLiveviewOrientation.get());
        }
        // The error badge is computed once at start, whether or not an error event ever comes.
        updateErrorDisplay();
    }

    final void updateCameraStatus(EnumCameraStatus status) {
        (new Object[1])[0] = status;
        AdbLog.trace$1b4f7664();
        // After teardown the layout is null and the status is ignored.
        if (this.mRelativeLayout != null) {
            ImageView imageView = (ImageView) this.mRelativeLayout.findViewById(2131493252);
            if (status == null) {
                imageView.setVisibility(View.GONE);
            } else if (status == EnumCameraStatus.AudioRecording || status == EnumCameraStatus.IntervalRecording || status == EnumCameraStatus.MovieRecording || status == EnumCameraStatus.LoopRecording) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2130837888);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    final void updateShootMode(EnumShootMode shootMode) {
        (new Object[1])[0] = shootMode;
        AdbLog.trace$1b4f7664();
        ImageView shootModeImage = (ImageView) this.mRelativeLayout.findViewById(2131493251);
        // Null, Empty and Unknown hide the icon; any other mode shows the icon GUIUtil picks for
        // the multi-screen.
        if (shootMode == null || shootMode == EnumShootMode.Empty || shootMode == EnumShootMode.Unknown) {
            shootModeImage.setVisibility(View.GONE);
            return;
        }
        shootModeImage.setVisibility(View.VISIBLE);
        shootModeImage.setImageResource(GUIUtil.getShootModeIconForMultiScreen(shootMode));
    }

    /**
     * Overheating is checked first and wins over missing storage, since one image slot shows at
     * most one badge.
     */
    final void updateErrorDisplay() {
        AdbLog.trace();
        ImageView errorImage = (ImageView) this.mRelativeLayout.findViewById(2131493253);
        boolean isOverheat = false;
        if (this.mCamera.mWebApiEvent.mContinuousError != null) {
            boolean result = false;
            // Only OverheatingWarning counts; a null or other continuous error falls through to
            // the storage check.
            switch (this.mCamera.mWebApiEvent.mContinuousError) {
                case OverheatingWarning:
                    result = true;
                    break;
                default:
                    break;
            }
            isOverheat = result;
        }
        if (isOverheat) {
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(2130837844);
            return;
        }
        boolean noStorage = false;
        // Storage is checked only when postview saving is Off and the camera lists
        // getStorageInformation; otherwise noStorage stays false and the badge hides.
        if (ReviewSettingsUtil.getPostviewSavingOption() == EnumPostviewSavingOption.Off && this.mCamera.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStorageInformation)) {
            HashMap<String, StorageInformation> storageInformation = this.mCamera.mWebApiEvent.getRecordableStorageInformation();
            // An empty map means no storage; a non-empty one means no storage only when no entry
            // is a record target, e.g. two slots both false show the badge, one true hides it.
            if (storageInformation.isEmpty()) {
                noStorage = true;
            } else {
                boolean hasRecordTarget = false;
                for (Map.Entry<String, StorageInformation> entry : storageInformation.entrySet()) {
                    if (entry.getValue().mRecordTarget) {
                        hasRecordTarget = true;
                    }
                }
                if (!hasRecordTarget) {
                    noStorage = true;
                }
            }
        }
        if (noStorage) {
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(2130837845);
            return;
        }
        // Neither condition holds, so the error badge is hidden.
        errorImage.setVisibility(View.GONE);
    }
}
