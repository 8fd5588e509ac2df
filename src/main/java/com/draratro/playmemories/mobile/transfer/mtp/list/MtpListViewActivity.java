/*
 * Hosts the camera's content list for pull transfer. Menus, list contents and teardown are left to
 * an MtpListViewController, which is created once and released in onDestroy. The shared
 * MtpContainer view state is set to the list view on create and on every resume. Each resume also
 * refreshes the list from the camera's storage IDs and its contents-transfer-enable property, when
 * both can be read. Back presses, and the toolbar home button routed to the same dispatcher, ask
 * to end the camera connection through the controller's FinishConfirmDialogController.
 */
package com.draratro.playmemories.mobile.transfer.mtp.list;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIDs;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumContentsTransferEnableStatus;
import com.draratro.playmemories.mobile.transfer.mtp.controller.EnumMtpProcess;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MtpListViewActivity extends CommonActivity {
    /**
     * Static, so it outlives any single instance; this class only ever sets it to false, in
     * onCreate and onActivityResult.
     */
    public static boolean isGridActivityStarted;
    /**
     * Null before onCreate or onConfigurationChanged builds it and again after onDestroy; every
     * use in this class checks for null first.
     */
    public MtpListViewController controller;

    public MtpListViewActivity() {
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        StringsKt__AppendableKt.trace$1();
        // Any returning result clears the flag, whatever the request or result code.
        MtpListViewActivity.isGridActivityStarted = false;
    }

    @Override
    public void onConfigurationChanged(@NotNull final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace$1();
        // Same guard as in onCreate, so a configuration change never replaces a controller that
        // already exists.
        if (this.controller == null) {
            this.controller = new MtpListViewController(this);
            this.controller.onControllerCreated();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        StringsKt__AppendableKt.trace();
        this.setContentView(R.layout.mtp_activity_date_list);
        // Reset here as well, because the static value may still hold whatever an earlier instance
        // left behind.
        MtpListViewActivity.isGridActivityStarted = false;
        if (this.controller == null) {
            this.controller = new MtpListViewController(this);
            this.controller.onControllerCreated();
        }
        this.hideStatusBar();
        TrackerUtility.trackCtUseFrequency(EnumTransferMode.Pull);
        MtpContainer.MtpViewState mtpViewState = MtpContainer.mtpViewState;
        // Set here and again on every resume, so the shared state names the list view whenever
        // this screen is in front.
        MtpContainer.mtpViewState = MtpContainer.MtpViewState.MtpListView;
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                final MtpListViewController controller = MtpListViewActivity.this.controller;
                // The callback is always enabled, so it consumes every back press; once the
                // controller is gone or destroyed, back simply does nothing.
                if (controller != null && !controller.destroyed) {
                    // Ask for confirmation before ending the camera connection, unless already asking
                    final FinishConfirmDialogController finishConfirmDialogController = controller.finishConfirmDialogController;
                    final Dialog dialog = finishConfirmDialogController.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        // A new dialog is built each time the previous one is not showing. Cancel
                        // only dismisses it, and setCancelable(false) stops back or outside taps
                        // from closing it. OK is therefore the only path that ends the connection.
                        finishConfirmDialogController.dialog = new AlertDialog.Builder(finishConfirmDialogController.activity).setMessage(R.string.STRID_cmn_finish_camera_connect_msg).setPositiveButton(R.string.ok, (d, which) -> finishConfirmDialogController.finishCameraConnection()).setNegativeButton(R.string.btn_cancel, null).setCancelable(false).create();
                        final AlertDialog finishDialog = finishConfirmDialogController.dialog;
                        if (finishDialog != null) {
                            finishDialog.show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable final Menu menu) {
        final MtpListViewController controller = this.controller;
        boolean result;
        // The controller's menu handler takes a non-null Menu, so a missing controller or menu
        // falls back to the default behaviour.
        if (controller != null && menu != null) {
            result = controller.onCreateOptionsMenu(menu);
        }
        else {
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        StringsKt__AppendableKt.trace();
        // Restores the status bar that onCreate hid, before the controller is released.
        this.showStatusBar();
        final MtpListViewController controller = this.controller;
        if (controller != null) {
            controller.destroy();
            // Clearing the field makes the null checks in other callbacks treat the controller as
            // gone after it has been destroyed.
            this.controller = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(@Nullable final Intent intent) {
        super.onNewIntent(intent);
        StringsKt__AppendableKt.trace$1();
        if (intent != null) {
            final String action = intent.getAction();
            // An NFC tag read while this screen is open only produces a toast, which is given the
            // multi-mode flag from CameraManagerUtil.
            if (action != null && action.equals("android.nfc.action.NDEF_DISCOVERED")) {
                NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull final MenuItem menuItem) {
        boolean handled = true;
        if (menuItem.getItemId() == android.R.id.home) {
            // Home goes through the back dispatcher, so it shows the same confirmation dialog
            // instead of closing the screen.
            this.getOnBackPressedDispatcher().onBackPressed();
        }
        else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        StringsKt__AppendableKt.trace();
    }

    public void onResume() {
        super.onResume();
        StringsKt__AppendableKt.trace();
        final MtpContainer.MtpViewState mtpViewState = MtpContainer.mtpViewState;
        MtpContainer.mtpViewState = MtpContainer.MtpViewState.MtpListView;
        final MtpListViewController controller = this.controller;
        if (controller != null) {
            StringsKt__AppendableKt.trace();
            final PtpIpCamera camera = controller.camera;
            // This check does not skip the refresh below; that refresh depends only on the client
            // data being present.
            if (camera.mState == BaseCamera.EnumCameraState.Disconnected) {
                controller.processor.dismiss(EnumMtpProcess.INITIALIZE);
            }
            // Any missing step leaves the list unchanged: no client, no storage IDs, no property
            // map, or no ContentsTransferEnableStatus entry.
            final PtpIpClient ptpIpClient = camera.getPtpIpClient();
            if (ptpIpClient != null) {
                final StorageIDs storageIds = ptpIpClient.getStorageIds();
                if (storageIds != null) {
                    final PtpIpClient ptpIpClient2 = camera.getPtpIpClient();
                    if (ptpIpClient2 != null) {
                        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDevicePropInfoDatasets = ptpIpClient2.getAllDevicePropInfoDatasets();
                        if (allDevicePropInfoDatasets != null) {
                            final DevicePropInfoDataset devicePropInfoDataset = allDevicePropInfoDatasets.get(EnumDevicePropCode.ContentsTransferEnableStatus);
                            if (devicePropInfoDataset != null) {
                                // The property's current value is cast to int and mapped to an
                                // enum, and the controller rebuilds the list from it together with
                                // the storage IDs.
                                final EnumContentsTransferEnableStatus valueOf = EnumContentsTransferEnableStatus.Companion.valueOf((int) devicePropInfoDataset.mCurrentValue);
                                StringsKt__AppendableKt.trace$1();
                                controller.updateContentsListView(storageIds, valueOf);
                            }
                        }
                    }
                }
            }
        }
    }

    public void onStart() {
        super.onStart();
        StringsKt__AppendableKt.trace();
    }

    public void onStop() {
        super.onStop();
        StringsKt__AppendableKt.trace();
    }

}
