package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;

/**
 * Base for device-list dialogs. It holds the owning activity and the dialog manager.
 */
public abstract class AbstractDialog {
    public final Activity mActivity;

    public final DialogManager mDialogManager;

    public AbstractDialog(Activity activity, DialogManager dialogManager) {
        this.mActivity = activity;
        this.mDialogManager = dialogManager;
    }

    public void rename() {
    }
}
