package com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog;

import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.SystemPickerTransitionDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * Holds the confirmation of the saving destination that SavingDestination shows (the dialog is
 * set by its owner) and explains the move to the system picker after OK.
 */
public final class SavingDestinationConfirmationDialog extends SettingDetailDialog {
    public ConfirmDialog mSavingDestinationConfirmationDialog;

    public SavingDestinationConfirmationDialog(final Context context) {
        super(context);
    }

    /**
     * Tells the user about the transition to the system picker before it happens.
     */
    public final void showSystemPickerTransitionDialog() {
        final Resources resources = mContext.getResources();
        final String message;
        if (resources == null) {
            AdbAssert.shouldNeverReachHere();
            message = null;
        } else {
            message = resources.getString(R.string.STRID_transition_saf) + "\n"
                    + resources.getString(R.string.STRID_disconnect_wifi_with_camera_if_transitioning_saf);
        }
        new SystemPickerTransitionDialog(mContext, message).show();
    }
}
