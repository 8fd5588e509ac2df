/*
 * Starts an in-camera application chosen from the menu, asking for confirmation unless the user
 * opted out earlier. The opt-out is a boolean kept in the default shared preferences; when it is
 * set, InitiateApplicationController is invoked at once. Otherwise a CommonCheckBoxDialog with a
 * do-not-show-again box is shown. The box updates the controller's mNotShowAgainConfirmDialog, and
 * OK saves that value and starts the application. Cancel, dialog cancellation and any key event
 * reset the stored opt-out to false. The dialog is kept in the controller's
 * mSelectApplicationConfirmDialog.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class SelectApplicationMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;
    /**
     * The application entry this item stands for; it is both the argument passed to invoke and the
     * format argument of the confirmation text.
     */
    private final IPropertyValue value;

    public SelectApplicationMenuItemClickListener(final MenuController menuController, final IPropertyValue value)
    {
        this.controller = menuController;
        this.value = value;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        final MenuController controller = this.controller;
        final IPropertyValue value = this.value;
        final CommonActivity mActivity = controller.mActivity;
        // With no activity, or a finishing one, nothing is shown or started, but the click is
        // still consumed.
        if (mActivity == null || mActivity.isFinishing())
        {
            return true;
        }
        StringsKt__AppendableKt.trace$1();
        // The opt-out is reread on every click, so a value saved by an earlier dialog applies at
        // once.
        controller.mNotShowAgainConfirmDialog = SharedPreferenceReaderWriter.getInstance(mActivity).getBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_SelectApplication.toString(), false);
        if (controller.mNotShowAgainConfirmDialog)
        {
            controller.mInitiateApplication.invoke(value);
        }
        else
        {
            controller.mSelectApplicationConfirmDialog = new CommonCheckBoxDialog(controller.mActivity, "", controller.mActivity.getString(R.string.STRID_in_cam_app_start, value), mActivity.getString(R.string.do_not_show_again), new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked)
                {
                    // Only the in-memory flag changes here; it is written to preferences when OK
                    // is pressed.
                    controller.mNotShowAgainConfirmDialog = checked;
                }
            }, Boolean.FALSE, mActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(final DialogInterface dialogInterface, final int which)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("DialogInterface.OnClickListener");
                    StringsKt__AppendableKt.trace$1();
                    // Saves the check box state before starting, so a ticked box skips this dialog
                    // on later clicks.
                    SharedPreferenceReaderWriter.getInstance(controller.mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_SelectApplication.toString(), controller.mNotShowAgainConfirmDialog);
                    controller.mInitiateApplication.invoke(value);
                }
            }, mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(final DialogInterface dialogInterface, final int which)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("DialogInterface.OnClickListener");
                    StringsKt__AppendableKt.trace$1();
                    // Cancel clears the stored opt-out even if the box was ticked.
                    SharedPreferenceReaderWriter.getInstance(controller.mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_SelectApplication.toString(), false);
                }
            }, new DialogInterface.OnCancelListener() {
                @Override // android.content.DialogInterface.OnCancelListener
                public final void onCancel(final DialogInterface dialogInterface) {
                    StringsKt__AppendableKt.anonymousTrace("OnCancelListener");
                    StringsKt__AppendableKt.trace$1();
                    // Cancelling the dialog by other means clears it as well.
                    SharedPreferenceReaderWriter.getInstance(controller.mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_SelectApplication.toString(), false);
                }
            });
            // Touches outside the dialog do not cancel it.
            controller.mSelectApplicationConfirmDialog.setCanceledOnTouchOutside(false);
            controller.mSelectApplicationConfirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override // android.content.DialogInterface.OnKeyListener
                public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent)
                {
                    // Returns true for every key, including back, so the dialog's own key handling
                    // never runs. Each key event arriving here rewrites the stored opt-out as
                    // false.
                    keyEvent.getAction();
                    StringsKt__AppendableKt.anonymousTrace$1("OnKeyListener");
                    StringsKt__AppendableKt.trace$1();
                    SharedPreferenceReaderWriter.getInstance(controller.mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_SelectApplication.toString(), false);
                    return true;
                }
            });
            StringsKt__AppendableKt.debug();
            // The dialog is shown only after its outside-touch and key handling are configured.
            controller.mSelectApplicationConfirmDialog.show();
        }
        return true;
    }
}
