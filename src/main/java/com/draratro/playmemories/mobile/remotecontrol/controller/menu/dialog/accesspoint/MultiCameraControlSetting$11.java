/*
 * Listener for the dialog that `$10` opens from its Cancel path, with its own one-shot
 * transitioning flag handed in by `$10`. Cancel dismisses the dialog and ends the chain with
 * setting.mDismissCallback.negative(). OK replaces the dialog with a how-to dialog whose buttons
 * are labelled from menusetting and btn_cancel and whose clicks go to `$13`.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.app.Activity;
import android.content.Context;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiCameraControlSetting$11 implements ConfirmDialog.IConfirmDialogListener {
    public final MultiCameraControlSetting setting;
    public final AtomicBoolean transitioning;

    public MultiCameraControlSetting$11(final MultiCameraControlSetting setting, final AtomicBoolean transitioning) {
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
        // No further dialog follows this path, so mConfirmDialog keeps the dismissed dialog.
        setting.mDismissCallback.negative();
    }

    @Override
    public final void onOkClicked() {
        if (!transitioning.compareAndSet(false, true)) {
            return;
        }
        StringsKt__AppendableKt.debug();
        setting.mConfirmDialog.dismiss();
        // A fresh flag for the `$13` dialog; the current one is already claimed.
        final AtomicBoolean nextTransitioning = new AtomicBoolean(false);
        setting.mConfirmDialog = new ConfirmDialog();
        MultiCameraControlSetting$13 listener = new MultiCameraControlSetting$13(setting, nextTransitioning);
        final Context context = setting.mContext;
        String string = context.getResources().getString(R.string.STRID_how_to_use_multi_title);
        String string2 = context.getResources().getString(R.string.STRID_how_to_use_multi_description_3a);
        String string3 = context.getResources().getString(R.string.menusetting);
        String string4 = context.getResources().getString(R.string.btn_cancel);
        // Unlike the other dialogs in this chain, the message is one resource string with nothing
        // joined to it.
        setting.mConfirmDialog.show((Activity) context, string, string2, false, string3, string4, setting.mKeyListener, listener);
    }
}
