/*
 * Shows a ConfirmDialog with the given message and, on OK, starts PermissionReceiveActivity and
 * then closes. One ConfirmDialog, made in the constructor, is reused by each show. mContext must
 * be an Activity, since show casts it to one.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.saf.PermissionReceiveActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class SystemPickerTransitionDialog {
    public final ConfirmDialog mConfirmDialog;
    public final Context mContext;
    public final String mMessage;

    public SystemPickerTransitionDialog(final Context context, final String message) {
        mContext = context;
        mMessage = message;
        mConfirmDialog = new ConfirmDialog();
    }

    public final void show() {
        final Activity activity = (Activity) mContext;
        final ConfirmDialog.IConfirmDialogListener confirmDialogListener = new ConfirmDialog.IConfirmDialogListener() {
            @Override
            public final void onCancelClicked() {
                mConfirmDialog.dismiss();
            }

            @Override
            public final void onOkClicked() {
                final Intent intent = new Intent(mContext, PermissionReceiveActivity.class);
                final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(mContext);
                // LastTopScreen is read from the defaultSharedPreference store, with a default
                // that never equals "HomeActivity", so the extra is added only when that exact
                // value is stored. Putting the constant first keeps equals from failing on a null
                // result.
                if ("HomeActivity".equals(instance.getString("defaultSharedPreference", EnumSharedPreference.LastTopScreen.toString(), ""))) {
                    intent.putExtra("FROM_NEW_UI_ACTIVITY", true);
                }
                // Started from the Activity context, so no new-task flag is needed; the confirm
                // dialog is closed only after the start call.
                mContext.startActivity(intent);
                mConfirmDialog.dismiss();
            }
        };
        mConfirmDialog.show(activity, null, mMessage, confirmDialogListener);
    }
}
