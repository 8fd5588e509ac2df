/*
 * Two-step dialog for the saving destination. First a confirmation shows the current destination;
 * on OK, a picker transition dialog built from the root path opens. Cancel, or an outside call to
 * dismiss, closes only the confirmation dialog and drops the reference to it.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

/**
 * Lollipop以降のOSに対するダイアログです。<br>
 */
public final class SavingDestinationSettingDialogLaterLollipop extends AbstractSavingDestinationSettingDialog {

    SystemPickerTransitionDialog mTransitionDialog;
    public ConfirmDialog mDialog;

    public SavingDestinationSettingDialogLaterLollipop(final Context context, final String rootPath) {
        super(context);
        mDialog = new ConfirmDialog();
        mTransitionDialog = new SystemPickerTransitionDialog(context, rootPath);
    }

    @Override
    public void launch() {
        if (mContext != null) {
            // The context is cast to Activity, so a context that is not an Activity throws
            // ClassCastException here.
            final Activity activity = (Activity) mContext;
            if (!activity.isFinishing()) {
                // dismiss sets mDialog to null, so a launch after a dismiss builds a new
                // confirmation dialog.
                if (mDialog == null) {
                    mDialog = new ConfirmDialog();
                }
                Resources res = ((Context) mContext).getResources();
                SavingDestinationSettingUtil.getInstance();
                // The message is the current-destination line, then a newline, then the
                // quick-viewer notice.
                final String msg = res.getString(R.string.STRID_current_saving_destination, SavingDestinationSettingUtil.getSavingDestinationPath()) + "\n" + res.getString(R.string.STRID_notification_displayable_quickviewer_content);
                mDialog.show(activity, null, msg, new ConfirmDialog.IConfirmDialogListener() {
                    @Override
                    public void onOkClicked() {
                        // The confirmation dialog closes before the transition dialog opens, and
                        // mDialog keeps its reference, unlike in dismiss.
                        mDialog.dismiss();
                        mTransitionDialog.show();
                    }

                    @Override
                    public void onCancelClicked() {
                        SavingDestinationSettingDialogLaterLollipop.this.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
