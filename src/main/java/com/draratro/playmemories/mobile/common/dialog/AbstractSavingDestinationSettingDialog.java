package com.draratro.playmemories.mobile.common.dialog;

import android.content.Context;

/**
 * Base of the saving destination dialogs: holds the context they are shown from (an Activity where
 * launch casts it).
 */
public abstract class AbstractSavingDestinationSettingDialog implements ISavingDestinationSettingDialog {
    public final Context mContext;

    public AbstractSavingDestinationSettingDialog(final Object context) {
        mContext = (Context) context;
    }
}
