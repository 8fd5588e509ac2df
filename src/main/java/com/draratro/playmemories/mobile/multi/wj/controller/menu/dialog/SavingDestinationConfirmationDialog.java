/*
 * Asks the user to confirm the current saving destination, then applies it and warns that the
 * system picker comes next. open builds a two-line message from the destination path and shows it
 * in a ConfirmDialog. On OK it re-sends currentValue through the property, shows the picker
 * notice, reports the close and dismisses. Cancel only reports the close and dismisses. mContext
 * must be an Activity, because it is cast to one for the ConfirmDialog.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.SystemPickerTransitionDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class SavingDestinationConfirmationDialog extends SettingDetailDialog
{
    /**
     * Created once per instance and reused by every open call.
     */
    private ConfirmDialog mSavingDestinationConfirmationDialog = new ConfirmDialog();

    public SavingDestinationConfirmationDialog(final Context context)
    {
        super(context);
    }

    public final void open(final IPropertyKey key, final IPropertyValue currentValue, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback, final AbstractAggregatedProperty property)
    {
        AdbLog.trace(key, currentValue);

        // If resources are missing, the assertion fires and the confirmation still opens, with a
        // null message.
        final Resources resources = mContext.getResources();
        final String message;
        if (resources == null)
        {
            AdbAssert.shouldNeverReachHere();
            message = null;
        }
        else
        {
            // The first line names the current path from SavingDestinationSettingUtil and the
            // second adds the quick viewer notice, joined by a newline.
            message = resources.getString(R.string.STRID_current_saving_destination, SavingDestinationSettingUtil.getInstance().getSavingDestinationPath()) + "\n"
                    + resources.getString(R.string.STRID_notification_displayable_quickviewer_content);
        }

        mSavingDestinationConfirmationDialog.show((Activity) mContext, message, new ConfirmDialog.IConfirmDialogListener()
        {
            @Override
            public void onOkClicked()
            {
                // The value applied is the one passed to open, unchanged; this dialog confirms a
                // value rather than picking one.
                property.setValue(currentValue, callback);

                // The notice is shown before onClose and dismiss are called.
                showSystemPickerTransitionDialog();

                callback.onClose();
                SavingDestinationConfirmationDialog.this.dismiss();
            }

            @Override
            public void onCancelClicked()
            {
                callback.onClose();
                SavingDestinationConfirmationDialog.this.dismiss();
            }
        });
    }

    // Tells the user about the transition to the system picker before it happens.
    private void showSystemPickerTransitionDialog()
    {
        // Handles missing resources the same way as open: an assertion, then a null message.
        final Resources resources = mContext.getResources();
        final String message;
        if (resources == null)
        {
            AdbAssert.shouldNeverReachHere();
            message = null;
        }
        else
        {
            message = resources.getString(R.string.STRID_transition_saf) + "\n"
                    + resources.getString(R.string.STRID_disconnect_wifi_with_camera_if_transitioning_saf);
        }
        // A new notice dialog is built on each call, and no reference to it is kept.
        new SystemPickerTransitionDialog(mContext, message).show();
    }
}
