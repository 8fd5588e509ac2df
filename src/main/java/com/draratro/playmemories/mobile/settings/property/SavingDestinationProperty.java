/*
 * Settings row for the storage path where saved files go. The value is the current path from the
 * SavingDestinationSettingUtil singleton. A tap opens a destination dialog whose kind depends on
 * the host: SettingsActivity gets a SavingDestinationSettingDialog carrying the SAF transition
 * message, and MtpSettingViewActivity gets a dialog built by the utility. Each host has its own
 * field, and destroy dismisses whichever of the two exist.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.dialog.SavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.settings.SettingsActivity;
import com.draratro.playmemories.mobile.transfer.mtp.setting.MtpSettingViewActivity;

public final class SavingDestinationProperty extends AbstractSettingsProperty {
    public SavingDestinationProperty(final Activity activity) {
        super(activity);
    }

    /**
     * Set only when hosted by SettingsActivity.
     */
    public SavingDestinationSettingDialog mSavingDestDialogLaterLollipop;
    /**
     * Set only when hosted by MtpSettingViewActivity.
     */
    public AbstractSavingDestinationSettingDialog mMtpSavingDestDialogLaterLollipop;

    @Override
    public String getKey() {
        return getString(R.string.STRID_storage_path_setting_2);
    }

    @Override
    public String getValue() {
        return SavingDestinationSettingUtil.getInstance().getSavingDestinationPath(); 
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        // Returns early while the activity is finishing, or while the SettingsActivity dialog
        // exists and is on screen.
        if (activity.isFinishing() 
                || (mSavingDestDialogLaterLollipop!=null && mSavingDestDialogLaterLollipop.mDialog!=null && mSavingDestDialogLaterLollipop.mDialog.isShowing())) {
            return;
        }

        // The two instanceof checks are independent; a host of neither type gets no dialog.
        if (activity instanceof SettingsActivity) {
            mSavingDestDialogLaterLollipop = new SavingDestinationSettingDialog(activity, activity.getResources().getString(R.string.STRID_transition_saf));
            mSavingDestDialogLaterLollipop.launch();
        }

        if (activity instanceof MtpSettingViewActivity) {
            mMtpSavingDestDialogLaterLollipop = SavingDestinationSettingUtil.getInstance().createDialog(activity);
            mMtpSavingDestDialogLaterLollipop.launch();
        }
    }

    @Override
    public void destroy() {
        // Either field may still be null if its host type never opened a dialog.
        if (mSavingDestDialogLaterLollipop != null) {
            mSavingDestDialogLaterLollipop.dismiss();
        }
        if (mMtpSavingDestDialogLaterLollipop != null) {
            mMtpSavingDestDialogLaterLollipop.dismiss();
        }
    }
}
