/*
 * Drives the back-to-multi layout on the remote control screen. In single mode the layout is
 * hidden; in multi mode it is a clickable label reading "No." plus the primary camera's number.
 * While started in multi mode, the controller listens to the camera manager for all cameras, and
 * any camera added or removed triggers update on the UI thread. update also finishes the activity
 * once a multi-mode manager reports no cameras. mIsTopologySwitched records that the listener was
 * already removed at a topology switch, so onStop does not remove it again.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class BackToMultiController extends AbstractController implements ICameraManager.ICameraManagerListener {
    /**
     * The click listener sets this to block repeated taps, and update resets it whenever it shows
     * the layout.
     */
    public boolean mFinishRequested;
    /**
     * True from a topology switch until the next onStart in multi mode.
     */
    public boolean mIsTopologySwitched;
    public RelativeLayout mRelativeLayout;
    public TextView mTextView;

    public BackToMultiController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    public final void cameraAdded(final BaseCamera camera) {
        // Nothing happens once destroyed or before a layout was found. Otherwise the refresh is
        // posted through ThreadUtil.runOnUiThread, so update runs on the UI thread whatever thread
        // delivers this callback.
        if (!this.mDestroyed && this.mRelativeLayout != null) {
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    BackToMultiController.this.update();
                }
            });
        }
    }

    public final void cameraFailedToConnect() {
    }

    public final void cameraFound(final DeviceDescription device) {
    }

    public final void cameraRemoved(final BaseCamera removedCamera, final ICameraManager.EnumRemovalReason reason) {
        if (!this.mDestroyed && this.mRelativeLayout != null) {
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    BackToMultiController.this.update();
                }
            });
        }
    }

    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The views are looked up again after a configuration change, and then update reapplies
        // visibility, the click listener and the text to them.
        this.mRelativeLayout = (RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_back_to_multi_layout);
        this.mTextView = (TextView) this.mActivity.findViewById(R.id.remote_control_activity_back_to_multi_text);
        update();
    }

    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mRelativeLayout = (RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_back_to_multi_layout);
        this.mTextView = (TextView) this.mActivity.findViewById(R.id.remote_control_activity_back_to_multi_text);
        update();
    }

    public final void onStart() {
        super.onStart();
        if (CameraManagerUtil.isMultiMode()) {
            CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
            // Registering clears the switch flag, so the matching onStop removes this listener.
            this.mIsTopologySwitched = false;
        }
        update();
    }

    public final void onStop() {
        super.onStop();
        // Skipped after a topology switch, because topologySwitchStarted already removed the
        // listener.
        if (CameraManagerUtil.isMultiMode() && !this.mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        }
    }

    public final void primaryCameraChanged(final BaseCamera newPrimaryCamera) {
    }

    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        // Returns null as its switch result. The flag keeps onStop from removing the listener a
        // second time.
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    public final void update() {
        if (!this.mDestroyed && this.mRelativeLayout != null) {
            // Single mode is checked first and hides the layout. Otherwise, an empty camera list
            // finishes the activity and leaves the views as they were.
            if (CameraManagerUtil.isSingleMode()) {
                this.mRelativeLayout.setVisibility(View.GONE);
                this.mRelativeLayout.setOnClickListener(null);
            } else if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 0) {
                this.mActivity.finish();
            } else {
                this.mFinishRequested = false;
                this.mRelativeLayout.setVisibility(View.VISIBLE);
                this.mRelativeLayout.setOnClickListener(new BackToMultiClickListener(this));
                // Example: if the manager numbers the primary camera 3, the label reads "No.3".
                int cameraNumber = CameraManagerUtil.getInstance().getCameraNumber(CameraManagerUtil.getInstance().getPrimaryCamera());
                StringsKt__AppendableKt.trace$1();
                this.mTextView.setText("No.".concat(String.valueOf(cameraNumber)));
            }
        }
    }
}
