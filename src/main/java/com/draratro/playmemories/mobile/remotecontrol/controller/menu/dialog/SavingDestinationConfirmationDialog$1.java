/*
 * Listener for the saving-destination confirmation. On OK it applies the chosen destination, shows
 * a SystemPickerTransitionDialog whose message joins two string resources, and then closes the
 * confirmation. On cancel it only closes the confirmation. Both paths first cast the callback to
 * MenuListViewController and require it to be non-null.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.SystemPickerTransitionDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.SavingDestination;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class SavingDestinationConfirmationDialog$1 implements ConfirmDialog.IConfirmDialogListener {
    public final IPropertyValue currentValue;
    public final SavingDestination destination;
    public final SavingDestinationConfirmationDialog dialog;
    public final AbstractProperty.IPropertyCallback callback;

    public SavingDestinationConfirmationDialog$1(SavingDestinationConfirmationDialog savingDestinationConfirmationDialog, SavingDestination savingDestination, IPropertyValue iPropertyValue, AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.dialog = savingDestinationConfirmationDialog;
        this.destination = savingDestination;
        this.currentValue = iPropertyValue;
        this.callback = iPropertyCallback;
    }

    @Override
    public final void onCancelClicked() {
        MenuListViewController controller = (MenuListViewController) this.callback;
        // The cast throws for any other callback type and requireNonNull throws for null, so
        // dismiss is reached only with a non-null MenuListViewController callback.
        Objects.requireNonNull(controller);
        StringsKt__AppendableKt.trace();
        this.dialog.dismiss();
    }

    @Override
    public final void onOkClicked() {
        // The destination is set before the picker message is built, so the transition dialog
        // opens after the new value has been requested.
        this.destination.setValue(this.currentValue, this.callback);
        Context context = this.dialog.mContext;
        Resources resources = context.getResources();
        String string;
        // With no resources the message stays null, but the transition dialog is still built and
        // shown.
        if (resources == null) {
            AdbAssert.shouldNeverReachHere();
            string = null;
        } else {
            // For example, texts A and B become a two-line message: A, a line break, then B.
            string = resources.getString(R.string.STRID_transition_saf) + "\n" + resources.getString(R.string.STRID_disconnect_wifi_with_camera_if_transitioning_saf);
        }
        new SystemPickerTransitionDialog(context, string).show();
        MenuListViewController controller = (MenuListViewController) this.callback;
        Objects.requireNonNull(controller);
        StringsKt__AppendableKt.trace();
        // Dismiss runs after the transition dialog is shown, so only the confirmation is closed
        // here.
        this.dialog.dismiss();
    }
}
