/*
 * Last listener of the chain, for the how-to dialog that `$11` shows. Cancel reports negative()
 * and stops. OK reports positive() and then starts the system screen for the
 * "android.settings.WIRELESS_SETTINGS" action from setting.mContext. As in the other listeners,
 * only the first click that claims the transitioning flag acts.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.content.Intent;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiCameraControlSetting$13 implements ConfirmDialog.IConfirmDialogListener {
    public final MultiCameraControlSetting setting;
    public final AtomicBoolean transitioning;

    public MultiCameraControlSetting$13(final MultiCameraControlSetting setting, final AtomicBoolean transitioning) {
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
        // The callback hears positive() before the settings screen is requested, so it runs even
        // if the launch does not happen.
        setting.mDismissCallback.positive();
        // Open the system wireless settings
        Intent intent = new Intent();
        intent.setAction("android.settings.WIRELESS_SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than in the
        // app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setting.mContext.startActivity(intent);
    }
}
