/*
 * Listener for the dialog that `$10` opens from its OK path; both buttons end the chain and
 * neither opens another dialog. Cancel reports negative() to setting.mDismissCallback. OK reports
 * positive() and then calls Tracker$$ExternalSyntheticOutline0.m with ContextManager.sInstance.
 * Claiming the shared flag once keeps a double tap from reporting twice.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiCameraControlSetting$12 implements ConfirmDialog.IConfirmDialogListener {
    public final MultiCameraControlSetting setting;
    public final AtomicBoolean transitioning;

    public MultiCameraControlSetting$12(final MultiCameraControlSetting setting, final AtomicBoolean transitioning) {
        this.setting = setting;
        this.transitioning = transitioning;
    }

    @Override
    public final void onCancelClicked() {
        if (!transitioning.compareAndSet(false, true)) {
            return;
        }
        StringsKt__AppendableKt.debug();
        setting.mConfirmDialog.dismiss();
        setting.mDismissCallback.negative();
    }

    @Override
    public final void onOkClicked() {
        if (!transitioning.compareAndSet(false, true)) {
            return;
        }
        StringsKt__AppendableKt.debug();
        setting.mConfirmDialog.dismiss();
        setting.mDismissCallback.positive();
        // This call runs only after the callback has been told positive().
        Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
    }
}
