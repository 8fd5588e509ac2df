/*
 * Base for the remote-control setting pickers: a subclass builds mAlertDialog in its constructor,
 * and show then places the window without dimming what lies behind it. On phones the dialog sits
 * at the bottom in portrait and at the bottom right in landscape. On other devices it sits at the
 * right edge, with a 320 dp width applied once it is showing. setEnabled lets the owner lock or
 * unlock the picker's controls.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractSelectionDialog
{
    public AlertDialog mAlertDialog;
    public final Activity mActivity;
    public boolean mIsFirstTime;
    public abstract void setEnabled(final boolean enabled);

    public AbstractSelectionDialog(final Activity mActivity) {
        this.mIsFirstTime = true;
        this.mActivity = mActivity;
    }

    public final void show() {
        // show does nothing while the activity is finishing or before a subclass has assigned
        // mAlertDialog.
        if (this.mActivity.isFinishing()) {
            return;
        }
        if (this.mAlertDialog == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        if (QrUtil.isPhone()) {
            // Dimming is cleared so the screen behind the dialog stays fully visible.
            this.mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final WindowManager.LayoutParams attributes = this.mAlertDialog.getWindow().getAttributes();
            if (GUIUtil.isPortrait()) {
                attributes.gravity = Gravity.BOTTOM;
            }
            else {
                attributes.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            }
            this.mAlertDialog.getWindow().setAttributes(attributes);
        }
        else {
            this.mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final WindowManager.LayoutParams attributes2 = this.mAlertDialog.getWindow().getAttributes();
            attributes2.gravity = Gravity.RIGHT;
            this.mAlertDialog.getWindow().setAttributes(attributes2);
            this.mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public final void onShow(final DialogInterface dialogInterface) {
                    // 320 dp is converted to pixels for the width; -2 is WRAP_CONTENT for the
                    // height.
                    AbstractSelectionDialog.this.mAlertDialog.getWindow().setLayout(QrUtil.dpToPixel(320), -2);
                }
            });
        }
        this.mAlertDialog.show();
    }

    public final void dismiss() {
        // If no dialog has been built yet, this returns without effect.
        if (this.mAlertDialog == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mAlertDialog.dismiss();
    }
}
