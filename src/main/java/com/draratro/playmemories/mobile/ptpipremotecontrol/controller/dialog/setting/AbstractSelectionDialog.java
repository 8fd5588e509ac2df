/*
 * Base for the remote-control selection dialogs, which wrap an AlertDialog that subclasses build
 * and assign to mAlertDialog. show(), dismiss() and isShowing() do nothing or return false while
 * it is null. show() removes the dim behind the window and positions it. On phones it sits at the
 * bottom in portrait and bottom-right in landscape. Otherwise it is right-aligned and its width is
 * set to 320 dp once shown. Subclasses supply setEnabled, and setEnabledRunOnUiThread routes it
 * through ThreadUtil.runOnUiThread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractSelectionDialog {
    public final Activity mActivity;
    public AlertDialog mAlertDialog;
    public boolean mIsFirstTime = true;

    public AbstractSelectionDialog(final Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The null check runs on the calling thread; the dismiss call itself is handed to
     * ThreadUtil.runOnUiThread.
     */
    public final void dismiss() {
        if (this.mAlertDialog == null) {
            return;
        }

        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbstractSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    public final boolean isShowing() {
        if (this.mAlertDialog == null) {
            return false;
        }

        return this.mAlertDialog.isShowing();
    }

    @UiThread
    public abstract void setEnabled(boolean enabled);

    public final void setEnabledRunOnUiThread(final boolean enabled) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbstractSelectionDialog.this.setEnabled(enabled);
            }
        });
    }

    /**
     * Skips showing when the activity is finishing or no dialog has been built yet.
     */
    public final void show() {
        if (this.mActivity.isFinishing() || this.mAlertDialog == null) {
            return;
        }

        StringsKt__AppendableKt.trace();
        if (QrUtil.isPhone()) {
            this.mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final WindowManager.LayoutParams layoutParams = this.mAlertDialog.getWindow().getAttributes();
            if (GUIUtil.isPortrait()) {
                layoutParams.gravity = Gravity.BOTTOM;
            } else {
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            }
            this.mAlertDialog.getWindow().setAttributes(layoutParams);
        } else {
            this.mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final WindowManager.LayoutParams layoutParams2 = this.mAlertDialog.getWindow().getAttributes();
            layoutParams2.gravity = Gravity.RIGHT;
            this.mAlertDialog.getWindow().setAttributes(layoutParams2);
            // Sets the layout width to QrUtil.dpToPixel(320) with wrap-content height each time
            // the dialog appears.
            this.mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface inDialog) {
                    AbstractSelectionDialog.this.mAlertDialog.getWindow().setLayout(QrUtil.dpToPixel(320), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });
        }
        this.mAlertDialog.show();
    }
}
