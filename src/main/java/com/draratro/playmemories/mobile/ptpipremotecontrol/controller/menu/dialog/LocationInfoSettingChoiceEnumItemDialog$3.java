/*
 * OK handler for the confirmation shown when On is chosen while GPS is off. It reports the close
 * to the callback, opens the system location source settings screen, and then calls
 * ContextManager.finishAllContexts. The location property itself is never set on this path.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public final class LocationInfoSettingChoiceEnumItemDialog$3 implements DialogInterface.OnClickListener {
    public final LocationInfoSettingChoiceEnumItemDialog this$0;
    public final AbstractProperty.IPropertyCallback val$callback;

    public LocationInfoSettingChoiceEnumItemDialog$3(final LocationInfoSettingChoiceEnumItemDialog dialog, final AbstractProperty.IPropertyCallback callback) {
        this.this$0 = dialog;
        this.val$callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.val$callback.onClose();
        SettingDetailDialog settingDetailDialog = this.this$0;
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // The flag lets the settings screen start in its own task from the dialog's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingDetailDialog.mContext.startActivity(intent);
        ContextManager.sInstance.finishAllContexts(null);
    }
}
