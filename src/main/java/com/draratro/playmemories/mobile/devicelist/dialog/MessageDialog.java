/*
 * Shows a message identified by mId; on OK it dismisses the Message dialog through the dialog
 * manager, and only when mId is AirplaneModeError does it also finish the owning activity.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.common.EnumMessageId;

public final class MessageDialog extends AbstractDialog {
    public MessageDialog(Activity activity, DialogManager dialogManager) {
        super(activity, dialogManager);
    }

    /**
     * Must be set before OK is clicked; if it is left null, OK only dismisses the dialog.
     */
    public EnumMessageId mId;

    public final DialogInterface.OnClickListener mOnOkButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            DialogManager dialogManager = MessageDialog.this.mDialogManager;
            EnumDialogType type = EnumDialogType.Message;
            dialogManager.dismiss(type, "MessageDialog");
            EnumMessageId id = MessageDialog.this.mId;
            if (id == EnumMessageId.AirplaneModeError) {
                MessageDialog.this.mActivity.finish();
            }
        }
    };

    @Override
    public final void rename() {
    }
}
