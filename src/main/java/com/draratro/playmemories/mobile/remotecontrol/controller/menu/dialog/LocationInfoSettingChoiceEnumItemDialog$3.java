/*
 * OK-button handler of the GPS prompt shown by LocationInfoSettingChoiceEnumItemDialog. After
 * casting the callback and calling trace, it starts the system location source settings screen
 * from the dialog's context. It then asks ContextManager to finish all contexts.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationInfoSettingChoiceEnumItemDialog$3 implements DialogInterface.OnClickListener {
    public final LocationInfoSettingChoiceEnumItemDialog this$0;
    public final AbstractProperty.IPropertyCallback val$callback;

    public LocationInfoSettingChoiceEnumItemDialog$3(final LocationInfoSettingChoiceEnumItemDialog dialog,
            final AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.this$0 = dialog;
        this.val$callback = iPropertyCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((MenuListViewController) this.val$callback).getClass();
        StringsKt__AppendableKt.trace();
        SettingDetailDialog dialog = this.this$0;
        dialog.getClass();
        // Open the system location settings and close all app screens
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when mContext is not an Activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.mContext.startActivity(intent);
        // Runs right after startActivity, so the settings screen is requested before the app's own
        // contexts are finished. null is passed as the argument.
        ContextManager.sInstance.finishAllContexts(null);
    }
}
