/*
 * Drives the multi-camera control setup dialogs for one Activity. getCameraAccessPointInfo shows a
 * spinner and asks the camera for its current access point; on failure it shows the error dialog,
 * and on success an APSettingDialog built from the returned SSID and security. That dialog's link
 * opens the about dialog, whose own link reaches openSupportPage, either directly or after a
 * check-box dialog. Each dialog field holds the latest dialog of its kind and is replaced whenever
 * a new one is built. mContext is cast to Activity throughout.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ApInfoDetailDialog$1;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.cache.GetEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAccessPointSecurity;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiCameraControlSetting {
    /**
     * Shared by every dialog and cast to Activity, so a context that is not an Activity fails with
     * ClassCastException on first use.
     */
    public final Context mContext;
    /**
     * Follows the about dialog's check box each time the user toggles it.
     */
    public boolean mDoNotShowAgainAbout;
    /**
     * Check-box state of the support-link dialog; reset to false each time that dialog is built
     * and saved when its OK button is pressed.
     */
    public boolean mIsChecked;

    public AboutDialog mAboutDialog;
    public CommonCheckBoxDialog mCommonCheckBoxDialog;
    public ConfirmDialog mConfirmDialog;
    public APSettingDialog mAPSettingDialog;
    public ErrorDialog mErrorDialog;
    public ProgressDialog mProgressDialog;

    /**
     * Told positive() or negative() when the confirm chain in the `$11` to `$13` listeners ends;
     * those listeners call it without a null check, so it must be set before the chain starts.
     */
    public ApInfoDetailDialog$1 mDismissCallback;

    public MultiCameraControlSetting(Context context) {
        this.mContext = context;
    }

    /**
     * Static, so both access point callbacks can call it with a setting reference; mErrorDialog is
     * replaced even when the guard below keeps the new dialog from showing.
     */
    public static void showErrorDialog(MultiCameraControlSetting setting) {
        final Context context = setting.mContext;
        ErrorDialog errorDialog = new ErrorDialog(context);
        setting.mErrorDialog = errorDialog;
        MultiCameraControlSetting$7 dismissCallback = new MultiCameraControlSetting$7(setting);
        // The null test runs first, so the Activity cast happens only on a non-null context;
        // nothing is shown for an activity that is finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            AlertDialog.Builder builder = errorDialog.mBuilder;
            // Only when a builder exists is the dismiss callback attached and the dialog created
            // and shown.
            if (AdbAssert.isNotNull(builder)) {
                errorDialog.mDismissDialogCallback = dismissCallback;
                errorDialog.mDialog = builder.create();
                // A touch outside does not close the dialog; keys go to
                // ErrorCameraButtonDismissListener.
                errorDialog.mDialog.setCanceledOnTouchOutside(false);
                errorDialog.mDialog.setOnKeyListener(new ErrorCameraButtonDismissListener());
                errorDialog.mDialog.show();
            }
        }
    }

    public final void getCameraAccessPointInfo() {
        final Context context = this.mContext;
        // The spinner is stored in the field before the operation starts, so either callback
        // method can dismiss it even if it is called at once.
        this.mProgressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.STRID_MSG_PROCESSING), true);
        ICameraOneShotOperationCallback cameraOneShotOperationCallback = new ICameraOneShotOperationCallback() {
            public final void executionFailed(BaseCamera cameraRemote, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
                MultiCameraControlSetting.this.mProgressDialog.dismiss();
                MultiCameraControlSetting.showErrorDialog(MultiCameraControlSetting.this);
            }

            public final void operationExecuted(BaseCamera cameraRemote, EnumCameraOneShotOperation operation, Object object) {
                MultiCameraControlSetting.this.mProgressDialog.dismiss();
                // The result must be a CurrentAccessPointInfoParams, or this cast throws
                // ClassCastException after the spinner is already gone.
                CurrentAccessPointInfoParams currentAccessPointInfoParams = (CurrentAccessPointInfoParams) object;
                final GetEvent apInfo;
                // If either field is missing, both are dropped: ssid "Cam" with a null security
                // still gives an empty SSID and security None, so the dialog opens with blank
                // values after the assertion.
                if (currentAccessPointInfoParams.ssid == null || currentAccessPointInfoParams.security == null) {
                    AdbAssert.shouldNeverReachHere();
                    apInfo = new GetEvent("", "", EnumAccessPointSecurity.None);
                } else {
                    // The security string is converted with EnumAccessPointSecurity.parse; the
                    // middle GetEvent value is empty in both branches.
                    apInfo = new GetEvent(currentAccessPointInfoParams.ssid, "", EnumAccessPointSecurity.parse(currentAccessPointInfoParams.security));
                }
                ClickableSpan clickableSpan = new ClickableSpan() {
                    public final void onClick(View widget) {
                        // The link opens the about dialog with showReadMore set to true.
                        MultiCameraControlSetting.this.showAboutMultiCameraControlDialog(true);
                    }
                };
                // A new flag for each access point dialog, carried by the `$6` callback.
                final AtomicBoolean transitioning = new AtomicBoolean(false);
                MultiCameraControlSetting multiCameraControlSetting = MultiCameraControlSetting.this;
                APSettingDialog aPSettingDialog = new APSettingDialog(multiCameraControlSetting.mContext, apInfo, clickableSpan);
                multiCameraControlSetting.mAPSettingDialog = aPSettingDialog;
                MultiCameraControlSetting$6 dismissCallback = new MultiCameraControlSetting$6(MultiCameraControlSetting.this, transitioning);
                // If the activity is finishing or there is no builder, the new dialog stays in
                // mAPSettingDialog but is never created or shown.
                if (!((Activity) aPSettingDialog.mContext).isFinishing() && AdbAssert.isNotNull(aPSettingDialog.mBuilder)) {
                    aPSettingDialog.mDismissDialogCallback = dismissCallback;
                    // mShowing is cleared before creation; the on-show listener gets the dialog
                    // object and runs once the window appears.
                    aPSettingDialog.mShowing = false;
                    aPSettingDialog.mDialog = aPSettingDialog.mBuilder.create();
                    aPSettingDialog.mDialog.setCanceledOnTouchOutside(false);
                    aPSettingDialog.mDialog.setOnShowListener(new APSettingDialogOnShowListener(aPSettingDialog));
                    aPSettingDialog.mDialog.setOnKeyListener(new APSettingDialogOnKeyListener());
                    aPSettingDialog.mDialog.show();
                }
            }
        };
        // Dismissing the spinner is left to the callback; this method returns without waiting for
        // the result.
        EnumCameraOneShotOperation.GetAccessPointInfo.execute(cameraOneShotOperationCallback);
    }

    /**
     * Static because it needs no instance; it records a tracking hit, builds a view intent for the
     * support address, and passes it to WiFiActivity instances known to ContextManager.
     */
    public static void openSupportPage() {
        TrackerUtility.trackDevHitsOfMultiCameraControlPage();

        String url = "https://support.example/m/";
        // "android.intent.action.VIEW" is Intent.ACTION_VIEW; every receiving activity gets the
        // same Intent object.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

        final ContextManager instance = ContextManager.sInstance;
        StringsKt__AppendableKt.trace();
        // Every open WiFiActivity receives the intent to launch the browser with
        for (Context context : instance.mContexts) {
            if (context instanceof WiFiActivity) {
                ((WiFiActivity) context).mLaunchBrowserIntent = intent;
            }
        }
        Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
    }

    /**
     * Builds the about dialog; showReadMore goes to AboutDialog and is also kept in the `$4`
     * callback. The link handler inside either opens the support page at once or first asks
     * through a check-box dialog.
     */
    public final void showAboutMultiCameraControlDialog(boolean showReadMore) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            public final void onClick(View widget) {
                final Context context = MultiCameraControlSetting.this.mContext;
                // When this call returns true, the support page opens straight away and no
                // check-box dialog is built.
                if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(context), EnumSharedPreference.DoNotShowAgain_ShowSupportURL, "defaultSharedPreference", false)) {
                    MultiCameraControlSetting.openSupportPage();
                    return;
                }

                // Checked only on the asking path, so that no dialog is attached to a finishing
                // activity.
                if (((Activity) context).isFinishing()) {
                    return;
                }

                String string = context.getString(R.string.STRID_open_app_afterdisconnect);
                String string2 = context.getString(R.string.do_not_show_again);
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        MultiCameraControlSetting.this.mIsChecked = isChecked;
                    }
                };
                String string3 = context.getString(R.string.ok);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        boolean isChecked = MultiCameraControlSetting.this.mIsChecked;
                        // The check-box state is saved under DoNotShowAgain_ShowSupportURL before
                        // the page opens; Cancel saves nothing, so the question comes back the
                        // next time.
                        SharedPreferenceReaderWriter.getInstance(MultiCameraControlSetting.this.mContext).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShowSupportURL.toString(), isChecked);
                        MultiCameraControlSetting.openSupportPage();
                    }
                };
                String string4 = context.getString(R.string.btn_cancel);
                DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                // Reset before building, so the box starts unchecked and a state left from an
                // earlier dialog cannot be saved by OK.
                MultiCameraControlSetting.this.mIsChecked = false;
                MultiCameraControlSetting.this.mCommonCheckBoxDialog = new CommonCheckBoxDialog(context, null, string, string2, onCheckedChangeListener, Boolean.valueOf(MultiCameraControlSetting.this.mIsChecked), string3, onClickListener, string4, onClickListener2, null);
                MultiCameraControlSetting.this.mCommonCheckBoxDialog.show();
            }
        };
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MultiCameraControlSetting.this.mDoNotShowAgainAbout = isChecked;
            }
        };

        AboutDialog aboutDialog;
        // A new flag for this about dialog, stored in the `$4` callback together with
        // showReadMore.
        final AtomicBoolean transitioning = new AtomicBoolean(false);
        Context context = this.mContext;
        aboutDialog = new AboutDialog(context, showReadMore, clickableSpan, onCheckedChangeListener);
        this.mAboutDialog = aboutDialog;
        MultiCameraControlSetting$4 dismissCallback = new MultiCameraControlSetting$4(this, transitioning, showReadMore);
        // The same guard as for the other dialogs: when it fails, mAboutDialog still points at the
        // new dialog, which is never shown.
        if (!((Activity) context).isFinishing() && AdbAssert.isNotNull(aboutDialog.mBuilder)) {
            aboutDialog.mDismissDialogCallback = dismissCallback;
            aboutDialog.mDialog = aboutDialog.mBuilder.create();
            aboutDialog.mDialog.setCanceledOnTouchOutside(false);
            aboutDialog.mDialog.setOnKeyListener(new CameraButtonDismissListener());
            aboutDialog.mDialog.show();
        }
    }

    // Passes key events of the dialogs on to the activity; before Android 13 the back key is left to the dialog
    public final DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        @SuppressLint("GestureBackNavigation")
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // This field is set up at construction, before any dialog uses it; from Android 13 on,
            // the back key is forwarded to the activity like any other key.
            if (!BuildImage.isAndroid13OrLater()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }
            }
            // Only ACTION_DOWN and ACTION_UP go to the activity's onKeyDown and onKeyUp, and their
            // return value decides whether the dialog consumes the key.
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    return ((Activity) MultiCameraControlSetting.this.mContext).onKeyDown(keyCode, event);
                case KeyEvent.ACTION_UP:
                    return ((Activity) MultiCameraControlSetting.this.mContext).onKeyUp(keyCode, event);
            }
            // Any other action, such as ACTION_MULTIPLE, is left unconsumed.
            return false;
        }
    };
}
