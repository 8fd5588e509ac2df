package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * A notice with a do-not-show-again check box. The caller builds mDialog from the two listeners
 * here; OK stores the check box state under mKey in the default shared preferences.
 */
public final class CommonNotShowAgainDialog {
    public final Activity mActivity;
    public Dialog mDialog;
    public EnumSharedPreference mKey;
    public boolean mNotShowAgain;

    public final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            mNotShowAgain = isChecked;
        }
    };

    public final DialogInterface.OnClickListener mPositiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            // Read back with the enum's name as key, so it is stored the same way.
            SharedPreferenceReaderWriter.getInstance(mActivity).putBoolean("defaultSharedPreference", mKey.toString(), mNotShowAgain);
            dialogInterface.dismiss();
            mDialog = null;
        }
    };

    public CommonNotShowAgainDialog(final Activity activity) {
        mActivity = activity;
    }
}
