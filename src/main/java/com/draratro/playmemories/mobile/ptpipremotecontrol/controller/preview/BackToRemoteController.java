/*
 * Handles leaving preview mode. The close button and the back key both open a confirmation dialog,
 * and confirming it starts RemoteControlActivity and finishes the current activity. The close
 * button's listener is attached in onCreate and again after each configuration change, and it
 * calls back into showDialog. The dialog is kept in mDialog so that onDestroy can dismiss it, and
 * so that a RemoteControlRestrictionStatus update mapped to case 2 can close it.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import io.realm.DynamicRealmObject$$ExternalSyntheticOutline0;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class BackToRemoteController extends AbstractController {
    /**
     * One listener instance, built with this controller, is reused every time the close button is
     * looked up and wired.
     */
    public CloseButtonListener mCloseButtonListener = new CloseButtonListener(this);
    /**
     * Holds the most recently created confirmation dialog. It is null before the first showDialog
     * call and after onDestroy.
     */
    public AlertDialog mDialog;

    public BackToRemoteController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public final void onBackPressed() {
        // The base handling runs first, then the confirmation dialog opens. This override does not
        // finish the activity itself.
        super.onBackPressed();
        showDialog(this.mActivity);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // The close button is looked up again after the base handling, so the shared listener ends
        // up on whatever view holds that id at this point.
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        ((ImageView) this.mActivity.findViewById(R.id.preview_mode_activity_close_button)).setOnClickListener(this.mCloseButtonListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        ((ImageView) this.mActivity.findViewById(R.id.preview_mode_activity_close_button)).setOnClickListener(this.mCloseButtonListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The open dialog is closed with the controller, and the reference is cleared so a later
        // onDestroy skips this step.
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> changedPropMap) {
        synchronized (this) {
            synchronized (this) {
            }
            EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus;
            // All three checks must pass: the property is supported, it is readable, and it is
            // present in this batch of changes. Otherwise the update is ignored.
            if (isSupported(enumDevicePropCode) && canGet(enumDevicePropCode) && changedPropMap.containsKey(enumDevicePropCode)) {
                // The current value is cast to int and mapped to a case number. Case 1 leaves the
                // dialog open, case 2 dismisses it, and any other result hits
                // shouldNeverReachHere. Only dismiss is called, so mDialog keeps its reference.
                switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue))) {
                    default:
                        AdbAssert.shouldNeverReachHere();
                        return;
                    case 1:
                        return;
                    case 2:
                        if (this.mDialog != null) {
                            this.mDialog.dismiss();
                        }
                        return;
                }
            }
        }
    }

    /**
     * A non-null context must be an Activity, because it is cast before isFinishing is checked. A
     * null context or a finishing activity shows nothing.
     */
    public final void showDialog(final Context context) {
        if (context != null && !((Activity) context).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.STRID_confirm_to_end_preview_mode);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(final DialogInterface dialog, final int id) {
                    Activity activity = BackToRemoteController.this.mActivity;
                    StringsKt__AppendableKt.trace$1();
                    Intent intent = new Intent(activity, RemoteControlActivity.class);
                    // In any of the three multi-camera modes, the shared live-view aggregator is
                    // switched off before leaving.
                    if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
                        CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
                    }
                    StringsKt__AppendableKt.trace$1();
                    intent.putExtra("FROM_WIFI_ACTIVITY", true);
                    StringsKt__AppendableKt.trace();
                    activity.startActivity(intent);
                    // The new activity is started before this one finishes, and the isFinishing
                    // check avoids calling finish a second time.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            });
            builder.setNegativeButton(R.string.btn_cancel, null);
            this.mDialog = builder.create();
            // Taps outside do not close the dialog. The back key can still cancel it, because
            // setCancelable is left at its default.
            this.mDialog.setCanceledOnTouchOutside(false);
            this.mDialog.show();
        }
    }
}
