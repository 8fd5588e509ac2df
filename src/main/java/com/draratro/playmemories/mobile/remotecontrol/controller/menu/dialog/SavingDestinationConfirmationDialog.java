/*
 * SettingDetailDialog subclass for the saving-destination setting that adds a field for its
 * ConfirmDialog. The OK and cancel handling is in SavingDestinationConfirmationDialog$1, which
 * ends by calling dismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public class SavingDestinationConfirmationDialog extends SettingDetailDialog {
    public ConfirmDialog mSavingDestinationConfirmationDialog;

    public SavingDestinationConfirmationDialog(Context context, IPropertyKey iPropertyKey) {
        super(context, iPropertyKey);
    }
}
