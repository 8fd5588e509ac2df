/*
 * Asks the user to confirm the current saving destination and, on OK, hands over to
 * SystemPickerTransitionDialog, which offers to start PermissionReceiveActivity. launch builds its
 * message from the stored destination path and shows a ConfirmDialog. Cancel goes through dismiss,
 * which drops that ConfirmDialog, so the next launch makes a new one.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

public final class SavingDestinationSettingDialog extends AbstractSavingDestinationSettingDialog {
    public ConfirmDialog mDialog = new ConfirmDialog();
    /**
     * Built once with the constructor's message and reused by every OK press.
     */
    public final SystemPickerTransitionDialog mTransitionDialog;

    public SavingDestinationSettingDialog(final Context context, final String message) {
        super(context);
        mTransitionDialog = new SystemPickerTransitionDialog(context, message);
    }

    @Override
    public final void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public final void launch() {
        final Context context = (Context) mContext;
        // mContext must be an Activity, because it is cast to one. A null or finishing Activity
        // shows nothing.
        if (context != null && !((Activity) context).isFinishing()) {
            // dismiss nulls mDialog, so a launch after a Cancel needs a new instance.
            if (mDialog == null) {
                mDialog = new ConfirmDialog();
            }
            final Resources resources = context.getResources();
            SavingDestinationSettingUtil.getInstance();
            // Two lines: the current destination path, then the notice text.
            final String message = resources.getString(R.string.STRID_current_saving_destination, SavingDestinationSettingUtil.getSavingDestinationPath()) + "\n" + resources.getString(R.string.STRID_notification_displayable_quickviewer_content);
            mDialog.show((Activity) context, null, message, new ConfirmDialog.IConfirmDialogListener() {
                @Override
                public final void onCancelClicked() {
                    dismiss();
                }

                @Override
                public final void onOkClicked() {
                    // Unlike Cancel, OK closes the dialog but keeps mDialog, so the next launch
                    // reuses it.
                    mDialog.dismiss();
                    mTransitionDialog.show();
                }
            });
        }
    }
}
