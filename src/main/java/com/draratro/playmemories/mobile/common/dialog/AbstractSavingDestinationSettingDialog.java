package com.draratro.playmemories.mobile.common.dialog;

/**
 * Base of the saving destination dialogs and of the content file deleters, which share it: mContext is the
 * Context a dialog is shown from (an Activity where launch casts it), or the File a deleter removes. A
 * dialog overrides dismiss and launch, a deleter asyncDelete and syncDelete; the others do nothing.
 */
public abstract class AbstractSavingDestinationSettingDialog implements ISavingDestinationSettingDialog {
    public final Object mContext;

    public AbstractSavingDestinationSettingDialog(final Object context) {
        mContext = context;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void launch() {
    }

    public void asyncDelete() {
    }

    public void syncDelete() {
    }
}
