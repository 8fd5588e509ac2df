/*
 * Hosts the date list screen and hands most of its work to a ListViewController. onCreate sets up
 * the layout and toolbar, hides the status bar, creates the controller, records pull-mode usage
 * and registers back handling. createController builds the controller only once, so later calls
 * return without effect. onDestroy destroys and clears the controller, after which menu creation
 * and message display have nothing to hand off to. The static IS_GRID_VIEW_ACTIVITY_STARTED flag
 * is reset when the activity is created and whenever a started activity returns a result.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonNotShowAgainDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AbstractViewController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ReturnToRemoteControlConfirmDialog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

import kotlin.text.StringsKt__AppendableKt;

public class ListViewActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    public ListViewController mController;
    /**
     * Volatile static, so a write on one thread is seen by reads on any other thread; this class
     * only ever resets it to false.
     */
    public static volatile boolean IS_GRID_VIEW_ACTIVITY_STARTED;

    public ListViewActivity() {
        App app = App.mInstance;
    }

    /**
     * Does nothing when mController is already set, which lets onConfigurationChanged call it
     * without rebuilding the controller.
     */
    public final void createController() {
        StringsKt__AppendableKt.trace();
        if (this.mController == null) {
            this.mController = new ListViewController(this);
            final ListViewController mController = this.mController;
            // Unless the new controller is already destroyed, this notifies the menu and may show
            // a notice based on the connected camera's category.
            if (!mController.mDestroyed) {
                mController.mMenu.onControllerCreated();
                final DeviceDescription ddXml = mController.mCamera.mDdXml;
                // The category stays OTHER when the device description, its imaging description or
                // its category string is missing, or when the string matches none of the listed
                // codes. Matching ignores case, so "ilce" maps to ILCE.
                Consts.CameraCategory camera = Consts.CameraCategory.OTHER;
                if (ddXml != null) {
                    final DigitalImagingDescription mDidXml = ddXml.mDidXml;
                    if (mDidXml != null) {
                        final String mCategory = mDidXml.mDeviceInfo.mCategory;
                        if (mCategory != null) {
                            if (mCategory.equalsIgnoreCase("CAM")) {
                                camera = Consts.CameraCategory.CAM;
                            } else if (mCategory.equalsIgnoreCase("PXC")) {
                                camera = Consts.CameraCategory.PXC;
                            } else if (mCategory.equalsIgnoreCase("DSC")) {
                                camera = Consts.CameraCategory.DSC;
                            } else if (mCategory.equalsIgnoreCase("ILCA")) {
                                camera = Consts.CameraCategory.ILCA;
                            } else if (mCategory.equalsIgnoreCase("ILCE")) {
                                camera = Consts.CameraCategory.ILCE;
                            } else if (mCategory.equalsIgnoreCase("LSC")) {
                                camera = Consts.CameraCategory.LSC;
                            } else if (mCategory.equalsIgnoreCase("RX0")) {
                                camera = Consts.CameraCategory.RX0;
                            }
                        }
                    }
                }
                final int ordinal = camera.ordinal();
                // Only the categories with ordinal 0 or 3 get the notice dialog. Ordinals follow
                // the declaration order in Consts.CameraCategory, so reordering that enum changes
                // which cameras see the notice.
                if (ordinal == 0 || ordinal == 3) {
                    final CommonActivity mActivity = mController.mActivity;
                    final CommonNotShowAgainDialog dialog = new CommonNotShowAgainDialog(mActivity);
                    mController.mAvchdNotAvailableDialog = dialog;
                    // The dialog is shown only if the activity exists, is not finishing and this
                    // dialog object has no dialog yet.
                    if (mActivity != null && !mActivity.isFinishing() && AdbAssert.isNull(dialog.mDialog)) {
                        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(mActivity);
                        final EnumSharedPreference preference = EnumSharedPreference.DoNotShowAgain_AvchdNotAvailable;
                        // The stored do-not-show-again preference, read with a default of false,
                        // is copied into the dialog, and when it is true no dialog is built.
                        if (!(dialog.mNotShowAgain = Tracker$$ExternalSyntheticOutline0.m(instance, preference,
                                "defaultSharedPreference", false))) {
                            dialog.mKey = preference;
                            final String message = mActivity.getString(R.string.STRID_AVCHD_unavailable);
                            final String checkBoxText = mActivity.getString(R.string.do_not_show_again);
                            final Boolean checked = Boolean.FALSE;
                            final String positiveText = mActivity.getString(R.string.ok);
                            // The dialog's own positive-click and checkbox listeners are wired
                            // into the CommonCheckBoxDialog, and the checkbox starts unchecked.
                            final DialogInterface.OnClickListener mPositiveClickListener = dialog.mPositiveClickListener;
                            final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = dialog.mOnCheckedChangeListener;
                            (dialog.mDialog = new CommonCheckBoxDialog(mActivity, null, message, checkBoxText,
                                    mOnCheckedChangeListener, checked, positiveText, mPositiveClickListener)).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        StringsKt__AppendableKt.trace();
        super.onActivityResult(requestCode, resultCode, intent);
        // A returning result means the launched activity has come back, so the flag is cleared.
        ListViewActivity.IS_GRID_VIEW_ACTIVITY_STARTED = false;
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(configuration);
        // Runs on every configuration change, but with a controller already present it changes
        // nothing.
        this.createController();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_date_list);
        this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
        // Cleared on each creation so a value left by an earlier instance does not carry over.
        ListViewActivity.IS_GRID_VIEW_ACTIVITY_STARTED = false;
        this.hideStatusBar();
        this.createController();
        TrackerUtility.trackCtUseFrequency(EnumTransferMode.Pull);
        // Back presses go through the dispatcher with a callback that is always enabled and tied
        // to this activity's lifecycle.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                final AbstractViewController mController = ListViewActivity.this.mController;
                StringsKt__AppendableKt.trace();
                // When the camera's Shutdown operation can run, a back press runs the controller's
                // mShutdownApplication instead of asking to return to remote control.
                if (EnumCameraOneShotOperation.Shutdown.canExecute()) {
                    mController.mShutdownApplication.execute();
                    return;
                }
                final ReturnToRemoteControlConfirmDialog mConfirmDialog = mController.mConfirmDialog;
                // The press is ignored while the confirm dialog or its progress indicator is
                // showing, so repeated presses do not stack dialogs.
                if (mConfirmDialog.mConfirm.isShowing() || mConfirmDialog.mProcesser.isShowing()) {
                    return;
                }
                // mCameraIconPressed is cleared before showing, so a value set by an earlier open
                // does not carry into this one.
                mConfirmDialog.mCameraIconPressed = false;
                mConfirmDialog.mConfirm.show(mConfirmDialog.mActivity, null, EnumMessageId.ReturnToRemoteControl.getMessage(), mConfirmDialog.mConfirmDialogListener);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false before the controller exists, or after onDestroy clears it, keeps the
        // menu from being shown.
        if (this.mController == null) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        return this.mController.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        this.showStatusBar();
        StringsKt__AppendableKt.trace();
        // The controller is destroyed and then cleared, so later calls such as showMessage and
        // onCreateOptionsMenu find null and do nothing.
        if (this.mController != null) {
            this.mController.destroy();
            this.mController = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        StringsKt__AppendableKt.trace();
        // A new intent delivered to the running activity shows the NFC toast, which depends on
        // whether the camera manager is in multi mode.
        NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        StringsKt__AppendableKt.trace();
        super.onPause();
    }

    @Override
    public final void onResume() {
        StringsKt__AppendableKt.trace();
        // The options menu is rebuilt on each resume, which runs onCreateOptionsMenu again.
        this.invalidateOptionsMenu();
        super.onResume();
    }

    @Override
    public final void onStart() {
        StringsKt__AppendableKt.trace();
        super.onStart();
    }

    @Override
    public final void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
    }

    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        // Messages are dropped while the activity is finishing or has no controller.
        if (this.isFinishing()) {
            return;
        }
        if (this.mController != null) {
            this.mController.showMessage(enumMessageId);
        }
    }
}
