/*
 * Base for controllers that show a camera-setting selection dialog and act as its
 * ISelectionDialogCallback, with every callback left empty for subclasses to override. show is
 * abstract, and this class only reads mSelectionDialog, so a subclass's show must assign it for
 * dismiss and isShowing to see a dialog. The open dialog is closed on pause and when
 * RemoteControlRestrictionStatus maps to case 2. On non-tablet configuration changes it is
 * dismissed and shown again. Both constructors build a progress dialog into
 * mSettingProgressDialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.ISelectionDialogCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.qr.QrUtil;

import io.realm.DynamicRealmObject$$ExternalSyntheticOutline0;

import java.util.EnumSet;
import java.util.LinkedHashMap;

public abstract class AbstractSettingDialogController extends AbstractController implements ISelectionDialogCallback {
    public final MessageController mMessageController;
    /**
     * Built during construction, so the passed Activity must already be able to host a Dialog. The
     * field is final and is never replaced.
     */
    public final Dialog mSettingProgressDialog;
    /**
     * Null until a subclass assigns it. Every method here that reads it first checks for null or
     * goes through isShowing.
     */
    public AbstractSelectionDialog mSelectionDialog;

    public AbstractSettingDialogController(final Activity activity, final BaseCamera camera, final MessageController messageController) {
        super(activity, camera, EnumCameraGroup.All);
        this.mMessageController = messageController;
        this.mSettingProgressDialog = createSettingProgressDialog(activity);
    }

    /**
     * Builds a title-less dialog with a transparent window over the processing_screen layout.
     * Because of setCancelable(false), the back key cannot close it, so code must dismiss it.
     */
    public static Dialog createSettingProgressDialog(final Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.processing_screen);
        dialog.findViewById(R.id.processing_screen).setVisibility(View.VISIBLE);
        dialog.setCancelable(false);
        return dialog;
    }

    public final void dismiss() {
        // Does nothing after destruction or when no dialog is open, so it can be called repeatedly
        // or before any show.
        if (!this.mDestroyed && isShowing()) {
            this.mSelectionDialog.dismiss();
        }
    }

    public final boolean isShowing() {
        if (this.mSelectionDialog == null) {
            return false;
        }
        return this.mSelectionDialog.isShowing();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablets keep the open dialog across the change. On other devices, an open dialog is
        // dismissed and show is called again for the new configuration.
        if (!QrUtil.isTablet() && isShowing()) {
            dismiss();
            show();
        }
    }

    @Override
    public void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> changedPropMap) {
        synchronized (this) {
            synchronized (this) {
            }
            // There is nothing to react to while no selection dialog has been created.
            if (this.mSelectionDialog != null) {
                EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus;
                if (isSupported(enumDevicePropCode) && canGet(enumDevicePropCode) && changedPropMap.containsKey(enumDevicePropCode)) {
                    // Case 1 keeps the dialog, case 2 dismisses it, and any other mapped value of
                    // the restriction status hits shouldNeverReachHere.
                    switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue))) {
                        case 1:
                            return;
                        case 2:
                            dismiss();
                            return;
                        default:
                            AdbAssert.shouldNeverReachHere();
                            return;
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onIconSelected(final int resourceId) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Final, so every subclass closes its selection dialog whenever the host pauses.
        dismiss();
    }

    @Override
    public void onSliderSelected(final int progress) {
    }

    public abstract void show();

    /**
     * Same setup as the other constructor, but it also passes an event rooter set to
     * AbstractController. Both constructors use EnumCameraGroup.All.
     */
    public AbstractSettingDialogController(final Activity activity, final BaseCamera camera, final EnumSet<EnumEventRooter> rooterSet, final MessageController messageController) {
        super(activity, camera, rooterSet, EnumCameraGroup.All);
        this.mMessageController = messageController;
        this.mSettingProgressDialog = createSettingProgressDialog(activity);
    }
}
