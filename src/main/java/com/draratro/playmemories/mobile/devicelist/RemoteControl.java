/*
 * Opens the remote-control screen for a chosen camera and, in single-camera mode, watches that
 * camera until it disconnects or starts switching application. run starts the activity through
 * show, then stores the camera in mCamera and registers mRemoteControlCameraListener on it. When
 * the camera reports that an application switch has started, the listener unregisters itself, sets
 * mIsApplicationSwitching, shows a processing dialog and hands mApplicationSwitch back to the
 * camera. That callback later clears the flag and dismisses the dialog. For one error it also
 * shows a Wi-Fi disconnected message and drops the camera connection. Both switch callbacks lock
 * on the RemoteControl instance, so the flag and mCamera change together.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class RemoteControl extends AbstractCameraFunction {
    /**
     * Set by run only in single-camera mode, and set back to null when the camera disconnects or
     * starts an application switch.
     */
    public BaseCamera mCamera;
    /**
     * True from applicationSwitchStarted until mApplicationSwitch.completed runs; both writes
     * happen while holding the lock on this instance.
     */
    public boolean mIsApplicationSwitching;
    /**
     * Given to the camera as the return value of applicationSwitchStarted, so the camera can
     * report how the switch ended.
     */
    public final BaseCamera.IApplicationSwitchResult mApplicationSwitch = new BaseCamera.IApplicationSwitchResult() {
        @Override
        public void completed(final BaseCamera.EnumCameraError error) {
            // Returns before taking the lock when there is no dialog manager, so
            // mIsApplicationSwitching stays as it was.
            if (!AdbAssert.isNotNull(RemoteControl.this.mDialogManager)) {
                return;
            }
            synchronized (RemoteControl.this) {
                StringsKt__AppendableKt.anonymousTrace("IApplicationSwitchResult");
                RemoteControl.this.mIsApplicationSwitching = false;
                RemoteControl.this.mDialogManager.dismiss(EnumDialogType.Processing, "RemoteControl");
                // Ordinals 1 and 6 only close the processing dialog. Ordinal 2 also shows the
                // Wi-Fi disconnected message and disconnects. Any other value reaches the
                // assertion.
                switch (error.ordinal()) {
                case 1:
                case 6:
                    break;

                case 2:
                    RemoteControl.this.mDialogManager.showMessageDialog(EnumMessageId.WifiDisconnected);
                    WifiControlUtil.getInstance().disconnectFromCamera();
                    break;

                default:
                    error.toString();
                    AdbAssert.shouldNeverReachHere();
                    break;
                }
            }
        }
    };
    public final BaseCamera.ICameraListener mRemoteControlCameraListener = new BaseCamera.ICameraListener() {
        @Override
        public void connected() {}

        @Override
        public void getVersionSucceeded() {}

        @Override
        public void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError cause) {
            StringsKt__AppendableKt.trace$1();
            if (!AdbAssert.isNotNull(RemoteControl.this.mCamera)) {
                return;
            }
            RemoteControl.this.mCamera.removeListener(this);
            RemoteControl.this.mCamera = null;
        }

        @Override
        public BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
            // Locks the same monitor as completed, so a switch that starts and ends quickly cannot
            // interleave the updates to mCamera and the flag.
            synchronized (RemoteControl.this) {
                StringsKt__AppendableKt.trace$1();
                if (AdbAssert.isNotNull(RemoteControl.this.mCamera)) {
                    RemoteControl.this.mCamera.removeListener(this);
                    RemoteControl.this.mCamera = null;
                }
                RemoteControl.this.mIsApplicationSwitching = true;
                if (AdbAssert.isNotNull(RemoteControl.this.mDialogManager)) {
                    RemoteControl.this.mDialogManager.showProcessingDialog();
                    return RemoteControl.this.mApplicationSwitch;
                }
                // Without a dialog manager no progress dialog is shown and no result callback is
                // returned, but the flag stays set to true.
                return null;
            }
        }

        @Override
        public void authenticationSucceeded() {}
        @Override
        public void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError cause) {}
        @Override
        public void startEventNotificationSucceeded(final BaseCamera camera) {}
        @Override
        public void startEventNotificationFailed(final BaseCamera.EnumCameraError cause) {}
        @Override
        public void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError cause) {}
        @Override
        public void webApiEnabled(final BaseCamera camera) {}
    };

    public RemoteControl(final WiFiActivity activity, final DialogManager dialogManager) {
        super(activity, dialogManager);
    }

    @Override
    public final void run(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        RemoteControl.show(this.mActivity);
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        this.mCamera = camera;
        this.mCamera.addListener(this.mRemoteControlCameraListener);
    }

    /**
     * Before opening RemoteControlActivity in any of the three multi modes, turns off the
     * multi-camera liveview aggregator.
     */
    private static void show(final Activity activity) {
        StringsKt__AppendableKt.trace$1();
        final Intent nextIntent = new Intent(activity, RemoteControlActivity.class);
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            // アグリゲータを無効にする。
            CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
        }
        StringsKt__AppendableKt.trace$1();
        // Marks the launch so RemoteControlActivity can tell that it was opened from this Wi-Fi
        // screen.
        nextIntent.putExtra("FROM_WIFI_ACTIVITY", true);
        StringsKt__AppendableKt.trace();
        activity.startActivity(nextIntent);
    }
}
