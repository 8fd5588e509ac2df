/*
 * Base for the backup screens. It takes the primary camera when the activity object is built, gets
 * that camera's PtpIpClient in onCreate, and starts a MenuRestrictionStatusController, which it
 * stops in onDestroy. The activity finishes as soon as a restriction is reported, and subclasses
 * get helpers for a one-button dialog and for checking whether a device property is enabled.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumOperationEnableStatus$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.MenuRestrictionStatusController;

public abstract class AbstractBackupActivity extends CommonActivity
        implements MenuRestrictionStatusController.IMenuRestrictionStatusListener {
    /**
     * Read when the activity object is constructed, before onCreate; onCreate calls into it at
     * once, so a primary camera must exist by then.
     */
    public final BaseCamera mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
    public PtpIpClient mPtpIpClient;
    public MenuRestrictionStatusController mRestrictionStatusController;

    /**
     * Builds but does not show the dialog; the OK button runs the given listener, and touching
     * outside does not cancel it.
     */
    public final AlertDialog createDialog(int stringResourceId, DialogInterface.OnClickListener buttonClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(stringResourceId);
        alertDialogBuilder.setPositiveButton(R.string.ok, buttonClickListener);
        AlertDialog created = alertDialogBuilder.create();
        created.setOwnerActivity(this);
        created.setCanceledOnTouchOutside(false);
        return created;
    }

    /**
     * True only when the property's dataset exists, its enable flag is True or DispOnly, and its
     * current value cast to int maps through _valueOf to 3; a property with no dataset gives
     * false.
     */
    public final boolean isEnable(EnumDevicePropCode enumDevicePropCode) {
        DevicePropInfoDataset devicePropInfoDataset = this.mPtpIpClient.getAllDevicePropInfoDatasets().get(enumDevicePropCode);
        return devicePropInfoDataset != null && (devicePropInfoDataset.mIsEnable == EnumIsEnable.True || devicePropInfoDataset.mIsEnable == EnumIsEnable.DispOnly) && EnumOperationEnableStatus$EnumUnboxingLocalUtility._valueOf((int) devicePropInfoDataset.mCurrentValue) == 3;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseCamera baseCamera = this.mCamera;
        this.mPtpIpClient = baseCamera.getPtpIpClient();
        // This activity is passed as the listener, so the controller's status updates arrive in
        // onRestrictionStatusChanged.
        MenuRestrictionStatusController menuRestrictionStatusController = new MenuRestrictionStatusController(this, baseCamera, this);
        this.mRestrictionStatusController = menuRestrictionStatusController;
        menuRestrictionStatusController.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mRestrictionStatusController.onDestroy();
    }

    @Override
    public final void onRestrictionStatusChanged(boolean isRestricted) {
        // Leaving the restricted state does nothing; only entering it closes the screen.
        if (isRestricted) {
            finish();
        }
    }
}
