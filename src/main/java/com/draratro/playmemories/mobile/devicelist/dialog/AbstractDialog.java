package com.draratro.playmemories.mobile.devicelist.dialog;

/**
 * Base for device-list dialogs. It holds the owning activity and the dialog manager untyped.
 */
public abstract class AbstractDialog {
    public final Object mActivity;

    public final Object mDialogManager;

    public AbstractDialog(Object activity, Object dialogManager) {
        this.mActivity = activity;
        this.mDialogManager = dialogManager;
    }

    public abstract void rename();
}
