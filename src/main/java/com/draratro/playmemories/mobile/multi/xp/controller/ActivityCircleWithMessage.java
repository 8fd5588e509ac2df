/*
 * Shows a non-cancelable spinner ProgressDialog whose message depends on the camera status tracked
 * in mWebApiEvent. update() is the single decision point: it shows the dialog when the status
 * includes StillPostProcessing or SuperSlowRecPreparing, and dismisses it otherwise. Lifecycle
 * callbacks, setup success and aggregated events all lead into update(). bindView() must run
 * before update() can show anything, and mShowing records whether the current dialog is on screen
 * so show and dismiss happen once each.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController$1;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ActivityCircleWithMessage extends AbstractAggregatedController {
    public ProgressDialog mProgressDialog;
    /**
     * Tracks the dialog's on-screen state; update() and dismiss() use it instead of asking the
     * dialog, and it must be cleared whenever a dialog is dropped.
     */
    public boolean mShowing;

    public ActivityCircleWithMessage(Activity activity, EnumSet set, EnumCameraGroup group) {
        super(activity, set, group);
    }

    /**
     * Creates a new dialog each time it is called and replaces mProgressDialog without dismissing
     * the old one, so callers dismiss first.
     */
    public final void bindView() {
        Activity activity = this.mActivity;
        this.mProgressDialog = new ProgressDialog(activity);
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate circle with no percentage.
        this.mProgressDialog.setProgressStyle(0);
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.setOwnerActivity(activity);
        // Key presses while the dialog is up go to this listener instead of the default dialog
        // handling.
        this.mProgressDialog.setOnKeyListener(new HardwareKeyController$1());
        Window window = this.mProgressDialog.getWindow();
        // Touches outside the dialog reach the screen behind it, and that screen is not dimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public final void dismiss() {
        // Safe to call repeatedly or before bindView(): with no dialog or mShowing false it does
        // nothing.
        if (this.mProgressDialog != null && this.mShowing) {
            StringsKt__AppendableKt.trace();
            // dismiss() removes the window; the dialog can be shown again.
            this.mProgressDialog.dismiss();
            this.mShowing = false;
        }
    }

    @Override
    public final void moreThanOneSetupSucceeded() {
        StringsKt__AppendableKt.trace();
        update();
    }

    @Override
    public final void notifyAggregatedEvent(EnumWebApiEvent enumWebApiEvent) {
        // Events that arrive after destroy are ignored so no dialog is shown on a torn-down
        // controller.
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Only the event whose ordinal is 1 is expected; any other event is logged as a failed
        // assertion and ignored.
        switch (enumWebApiEvent.ordinal()) {
            case 1:
                update();
                return;
            default:
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Order matters here. The old dialog is dismissed and mShowing cleared first, so update()
        // shows the new dialog if the status still calls for it.
        dismiss();
        bindView();
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
        update();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from staying attached after the controller is
        // destroyed.
        dismiss();
    }

    public final void update() {
        if (!this.mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace();
            // If neither status is present the dialog is closed. For example, once
            // StillPostProcessing clears, the next event dismisses it.
            if (!this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.StillPostProcessing) && !this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecPreparing)) {
                dismiss();
            } else if (!this.mActivity.isFinishing() && AdbAssert.isNotNull(this.mProgressDialog) && !this.mShowing) {
                StringsKt__AppendableKt.trace();
                // StillPostProcessing is checked first, so when both statuses are present the
                // processing message wins.
                if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.StillPostProcessing)) {
                    this.mProgressDialog.setMessage(this.mActivity.getText(R.string.STRID_MSG_CAMERA_PROCESSING));
                    this.mProgressDialog.show();
                    this.mShowing = true;
                    return;
                } else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecPreparing)) {
                    this.mProgressDialog.setMessage(this.mActivity.getText(R.string.STRID_PREPARING));
                    this.mProgressDialog.show();
                    this.mShowing = true;
                    return;
                } else {
                    // Unreachable in practice, because the outer check already required one of the
                    // two statuses.
                    AdbAssert.shouldNeverReachHere();
                    dismiss();
                }
            }
        }
    }
}
