/*
 * Listener for the first confirm dialog that `MultiCameraControlSetting$9` shows after saving the
 * access point, where the button labels come from STRID_CMN_YES and STRID_CMN_NO. A click on
 * either button first claims the shared transitioning flag, so only the first click on this dialog
 * acts. It then dismisses the dialog, puts a new ConfirmDialog into setting.mConfirmDialog and
 * shows it with a fresh flag. The Cancel path leads to the dialog handled by `$11` and the OK path
 * to the one handled by `$12`. Each new dialog is shown with setting.mKeyListener, and
 * setting.mContext is cast to Activity, so it must be one.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.app.Activity;
import android.content.Context;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiCameraControlSetting$10 implements ConfirmDialog.IConfirmDialogListener {
    public final MultiCameraControlSetting setting;
    public final AtomicBoolean transitioning;

    public MultiCameraControlSetting$10(final MultiCameraControlSetting setting, final AtomicBoolean transitioning) {
        this.setting = setting;
        this.transitioning = transitioning;
    }

    @Override
    public final void onCancelClicked() {
        // compareAndSet turns false into true only once, so a second tap, or a tap on the other
        // button, finds true and returns without doing anything.
        if (!transitioning.compareAndSet(false, true)) {
            return;
        }
        StringsKt__AppendableKt.debug();
        // The old dialog is dismissed before the field is overwritten, because after the
        // reassignment no reference to it remains here.
        setting.mConfirmDialog.dismiss();
        // Each next dialog needs its own new flag, because this one is already true and would
        // leave the next dialog's buttons doing nothing.
        final AtomicBoolean nextTransitioning = new AtomicBoolean(false);
        setting.mConfirmDialog = new ConfirmDialog();
        MultiCameraControlSetting$11 listener = new MultiCameraControlSetting$11(setting, nextTransitioning);
        final Context context = setting.mContext;
        String string = context.getResources().getString(R.string.STRID_multi_cam_control_settings);
        String string2 = context.getResources().getString(R.string.STRID_multi_all_settings_done);
        String string3 = context.getResources().getString(R.string.STRID_multi_use_now);
        // Two line separators leave one blank line between the texts; on a system whose separator
        // is "\n", "A" and "B" become "A\n\nB".
        String message = string2 + System.getProperty("line.separator") + System.getProperty("line.separator") + string3;
        String string4 = context.getResources().getString(R.string.STRID_CMN_YES);
        String string5 = context.getResources().getString(R.string.STRID_CMN_NO);
        setting.mConfirmDialog.show((Activity) context, string, message, false, string4, string5, setting.mKeyListener, listener);
    }

    @Override
    public final void onOkClicked() {
        if (!transitioning.compareAndSet(false, true)) {
            return;
        }
        StringsKt__AppendableKt.debug();
        setting.mConfirmDialog.dismiss();
        final AtomicBoolean nextTransitioning = new AtomicBoolean(false);
        setting.mConfirmDialog = new ConfirmDialog();
        MultiCameraControlSetting$12 listener = new MultiCameraControlSetting$12(setting, nextTransitioning);
        final Context context = setting.mContext;
        String string = context.getResources().getString(R.string.STRID_multi_how_to_set_other_cam_title);
        String string2 = context.getResources().getString(R.string.STRID_multi_how_to_set_other_cam_desc1);
        String string3 = context.getResources().getString(R.string.STRID_multi_how_to_set_other_cam_desc2);
        String string4 = context.getResources().getString(R.string.STRID_back_to_shooting);
        // Three texts are joined with a blank line between each pair, in the order: the two
        // descriptions, then the back-to-shooting text.
        String message = string2 + System.getProperty("line.separator") + System.getProperty("line.separator") + string3
                + System.getProperty("line.separator") + System.getProperty("line.separator") + string4;
        String string5 = context.getResources().getString(R.string.ok);
        String string6 = context.getResources().getString(R.string.btn_cancel);
        setting.mConfirmDialog.show((Activity) context, string, message, false, string5, string6, setting.mKeyListener, listener);
    }
}
