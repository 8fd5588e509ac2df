/*
 * Builds the helper controllers of a content transfer screen around the primary camera, and tears
 * them down together. The constructor creates one processing controller and passes it to the
 * messenger, copy action, return-to-camera controller, confirm dialog and menu controller; the
 * controllers that follow camera events get the camera's web API event source. destroy sets each
 * helper's mDestroyed flag, which the shown listeners check before acting, then unregisters their
 * listeners and dismisses their dialogs. initBottomButton decides which bottom buttons appear, and
 * onCreateOptionsMenu adds two overflow entries served by the menu controller. A camera disconnect
 * or application switch finishes the hosting activity.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.common.internal.service.zap;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.dialog.DlnaConfirmSettingDialog;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.common.detail.AbstractActionBarAnimationController;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.action.CdsCopyAction;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Subclasses pass in the hosting activity and may set mStayCaution before calling
 * initBottomButton, which reads it.
 */
public abstract class AbstractCdsViewController extends AbstractActionBarAnimationController {
    public final CdsCopyAction mCopy;
    public boolean mDestroyed;
    public final App mApp = App.mInstance;
    public final BaseCamera mCamera;
    public final CdsRoot mCdsRoot;
    public final CdsProcessingController mProcesser;
    public final CdsReturnToRemoteControlController mReturnToCamera;
    public final CdsReturnToRemoteControlConfirmDialog mConfirmDialog;
    public final CdsCameraStatusController mCameraStatus;
    /**
     * Only disconnected and applicationSwitchStarted act, and both finish the activity; the other
     * callbacks are empty. applicationSwitchStarted returns null, so it gives no switch result.
     */
    public final BaseCamera.ICameraListener mCameraListener = new BaseCamera.ICameraListener() {
        public final void webApiEnabled(final BaseCamera camera) {
        }

        public final void disconnected(BaseCamera camera, BaseCamera.EnumCameraError failureReason) {
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            AbstractCdsViewController.this.mActivity.finish();
        }

        public final void connected() {
        }

        public final void getVersionSucceeded() {
        }

        public final void authenticationSucceeded() {
        }

        public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError failureReason) {
        }

        public final com.draratro.playmemories.mobile.camera.BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera toCamera) {
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            AbstractCdsViewController.this.mActivity.finish();
            return null;
        }

        public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError osError) {
        }

        public final void startEventNotificationSucceeded(BaseCamera camera) {
        }

        public final void startEventNotificationFailed(BaseCamera.EnumCameraError osError) {
        }
    };
    public final CdsMessageController mMessenger;
    public final CdsMenuController mMenu;
    public final CommonActivity mActivity;
    /**
     * This class never assigns it. initBottomButton treats null as no caution, and a caution that
     * is showing keeps the copy and power buttons from being set up.
     */
    public CdsStayCautionController mStayCaution;
    public DlnaConfirmSettingDialog mDlnaConfirmSettingDialog;

    public AbstractCdsViewController(final CommonActivity activity) {
        super(activity);
        final zap sCache = Camera.sCache;
        // The primary camera is read once, and the CDS root and event source all come from it, so
        // getPrimaryCamera must not return null here.
        this.mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        this.mCdsRoot = this.mCamera.getCdsRoot();
        this.mActivity = activity;
        // Construction order matters: mProcesser comes first because five helpers take it,
        // mReturnToCamera must exist before mConfirmDialog, and mConfirmDialog before
        // mCameraStatus, since each is passed to the next.
        this.mProcesser = new CdsProcessingController(activity, this.mCamera.getWebApiEvent());
        this.mMessenger = new CdsMessageController(activity, this.mProcesser, this.mCamera.getWebApiEvent(), this.mCamera.getCdsRoot());
        this.mCopy = new CdsCopyAction(activity, this.mProcesser, this.mMessenger);
        this.mReturnToCamera = new CdsReturnToRemoteControlController(this.mProcesser, this.mMessenger, this.mCamera.getWebApiEvent());
        this.mConfirmDialog = new CdsReturnToRemoteControlConfirmDialog(activity, this.mProcesser, this.mReturnToCamera);
        this.mCameraStatus = new CdsCameraStatusController(activity, this.mCamera.getWebApiEvent(), this.mCamera.getCdsRoot(), this.mConfirmDialog);
        this.mMenu = new CdsMenuController(activity, this.mProcesser);
    }

    /**
     * Every helper gets its mDestroyed flag before its listener is removed or its dialog
     * dismissed, so a callback already under way sees the flag and returns.
     */
    public void destroy() {
        this.mReturnToCamera.mDestroyed = true;
        CdsReturnToRemoteControlConfirmDialog mConfirmDialog = this.mConfirmDialog;
        mConfirmDialog.mDestroyed = true;
        mConfirmDialog.mConfirm.dismiss();
        CdsMessageController mMessenger = this.mMessenger;
        mMessenger.mDestroyed = true;
        mMessenger.mWebApiEvent.removeListener(mMessenger);
        mMessenger.dismiss();
        CdsProcessingController mProcesser = this.mProcesser;
        mProcesser.mDestroyed = true;
        // Only the processing controller's event source is null-checked; the messenger and status
        // controller dereference theirs directly.
        if (mProcesser.mWebApiEvent != null) {
            mProcesser.mWebApiEvent.removeListener(mProcesser);
        }
        mProcesser.dismissDirect();
        CdsCopyAction mCopy = this.mCopy;
        mCopy.mDestroyed = true;
        mCopy.mDialog.destroy();
        CdsCameraStatusController mCameraStatus = this.mCameraStatus;
        mCameraStatus.mDestroyed = true;
        mCameraStatus.mWebApiEvent.removeListener(mCameraStatus);
        CdsMenuController mMenu = this.mMenu;
        mMenu.mDestroyed = true;
        // The menu controller registered itself on this shared singleton router in its
        // constructor, so removing it here stops the router from calling it after the screen is
        // gone.
        CdsTransferEventRooter.Holder.sInstance.removeListener(mMenu);
        PictureQualitySettingsDialog mPictureQualityDlg = mMenu.mPictureQualityDlg;
        // alertDialog is null when the dialog was never launched or was already dismissed; setting
        // it to null keeps a repeat call from dismissing it twice.
        if (mPictureQualityDlg.alertDialog != null) {
            mPictureQualityDlg.alertDialog.dismiss();
            mPictureQualityDlg.alertDialog = null;
        }
        if (mMenu.mSavingDestinationSettingDialog != null) {
            mMenu.mSavingDestinationSettingDialog.dismiss();
            mMenu.mSavingDestinationSettingDialog = null;
        }
    }

    /**
     * hasBottomButton collects whether any button was made visible, and the bottom bar is shown
     * only then. Example: the API list lacks setCameraFunction, showCopyButton is false and the
     * launch source is empty, so all three checks fail and the bar stays hidden.
     */
    public final void initBottomButton(boolean showCopyButton, final View.OnClickListener copyListener) {
        boolean hasBottomButton = false;
        // The return button appears only when the camera's available API list includes
        // setCameraFunction.
        if (this.mReturnToCamera.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setCameraFunction)) {
            hasBottomButton = true;
            final ImageButton returnButton = (ImageButton)this.mActivity.findViewById(R.id.btn_return_to_camera);
            returnButton.setVisibility(View.VISIBLE);
            returnButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View v) {
                    final CdsReturnToRemoteControlConfirmDialog confirmDialog = AbstractCdsViewController.this.mConfirmDialog;
                    // A tap does nothing while the confirm dialog is already showing or the
                    // processing screen is visible. mCameraIconPressed is set before showing the
                    // dialog; CdsCameraStatusController.identifyCameraControlMode later reads it
                    // and sends BackKeyDown.
                    if (!confirmDialog.mConfirm.isShowing()) {
                        if (confirmDialog.mProcesser.mProcessingScreen.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        confirmDialog.mCameraIconPressed = true;
                        confirmDialog.mConfirm.show(confirmDialog.mActivity, null,
                                EnumMessageId.ReturnToRemoteControl.getMessage(), confirmDialog.mConfirmDialogListener);
                    }
                }
            });
        }

        // While a stay caution is showing, the method returns early: the bar is shown only for a
        // return button, and the copy and power buttons are left untouched.
        if (mStayCaution != null) {
            StringsKt__AppendableKt.trace$1();
            if (mStayCaution.mIsShowing) {
                if (hasBottomButton) {
                    this.mActivity.findViewById(R.id.bottom_button).setVisibility(View.VISIBLE);
                }
                return;
            }
        }

        if (showCopyButton) {
            hasBottomButton = true;
            final ImageButton copyButton = (ImageButton)this.mActivity.findViewById(R.id.btn_content_copy);
            copyButton.setVisibility(View.VISIBLE);
            copyButton.setOnClickListener(copyListener);
        }

        // The power button is offered only when the camera was launched by Bluetooth remote power control.
        final DeviceInfo deviceInfo = CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo;
        final boolean launchedFromBluetooth;
        // TextUtils.isEmpty treats both null and "" as not launched by Bluetooth. Otherwise the
        // match is exact and case-sensitive.
        if (TextUtils.isEmpty(deviceInfo.mFunctionLaunchFrom)) {
            StringsKt__AppendableKt.trace$1();
            launchedFromBluetooth = false;
        } else {
            launchedFromBluetooth = deviceInfo.mFunctionLaunchFrom.equals("BluetoothRemotePowerControl");
        }

        if (launchedFromBluetooth) {
            hasBottomButton = true;
            final ImageButton powerOnOffButton = (ImageButton)this.mActivity.findViewById(R.id.btn_bt_power_on_off);
            powerOnOffButton.setVisibility(View.VISIBLE);
            powerOnOffButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View v) {
                    // The intent carries a boolean extra marking the content transfer screen as
                    // where it came from.
                    final Intent intent = new Intent(AbstractCdsViewController.this.mActivity, PowerOnOffActivity.class);
                    intent.putExtra("transit_from_content_transfer_screen", true);
                    AbstractCdsViewController.this.mActivity.startActivity(intent);
                }
            });
        }

        if (hasBottomButton) {
            this.mActivity.findViewById(R.id.bottom_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false, adding no menu, when the menu controller is missing or destroyed. Both items
     * are set to SHOW_AS_ACTION_NEVER, so they appear only in the overflow menu.
     */
    public boolean onCreateOptionsMenu(final Menu menu) {
        final CdsMenuController menuController = this.mMenu;
        if (!AdbAssert.isNotNull(menuController) || menuController.mDestroyed) {
            return false;
        }
        menuController.mProcesser.mProcessingScreen.getVisibility();
        StringsKt__AppendableKt.trace$1();
        menu.add(R.string.STRID_copy_image_size).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(final MenuItem item) {
                menuController.mPictureQualityDlg.launchPictureQualityDialog(new PictureQualitySettingsDialog.IPictureQualitySettingsCallback() {
                    @Override
                    public final void onSetPictureQuality() {
                        // A saved quality setting is broadcast as PictureQualityUpdated, which
                        // CdsMenuController handles by invalidating this menu.
                        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.PictureQualityUpdated, menuController.mActivity, null);
                    }
                });
                return true;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(R.string.STRID_storage_path_setting_2).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(final MenuItem item) {
                // Launches the dialog created in the menu controller's constructor; destroy later
                // sets that field to null.
                menuController.mSavingDestinationSettingDialog.launch();
                return true;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }
}
