/*
 * Shows the saving-destination entry in the settings list, with a label, the current storage path
 * as its value, and a click that opens the Lollipop-and-later destination dialog. The class keeps
 * a reference to the last dialog it opened, so destroy() can close it and repeated clicks do not
 * stack dialogs.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.SavingDestinationSettingDialogLaterLollipop;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

public final class SavingDestinationLaterLollipopProperty extends AbstractSettingsProperty
{
    private SavingDestinationSettingDialogLaterLollipop mSavingDestDialogLaterLollipop;

    public SavingDestinationLaterLollipopProperty(final Activity activity)
    {
        super(activity);
    }

    @Override
    public final void destroy()
    {
        // Dismisses the last opened dialog, if any, when the settings screen is torn down.
        if (this.mSavingDestDialogLaterLollipop != null) {
            this.mSavingDestDialogLaterLollipop.dismiss();
        }
    }

    @Override
    public final String getKey()
    {
        return this.getString(R.string.STRID_storage_path_setting_2);
    }

    @Override
    public final String getValue()
    {
        // Shows the stored path string rather than the destination type.
        return SavingDestinationSettingUtil.getInstance().getSavingDestinationPath();
    }

    @Override
    public final boolean isAvailable()
    {
        return true;
    }

    @Override
    public final void onItemClick()
    {
        // Ignored while the activity is closing or while the previous dialog is still showing, so
        // only one dialog is open at a time.
        if (this.mActivity.isFinishing() || (this.mSavingDestDialogLaterLollipop != null && this.mSavingDestDialogLaterLollipop.mDialog != null && this.mSavingDestDialogLaterLollipop.mDialog.isShowing())) {
            return;
        }
        final Resources resources = this.mActivity.getResources();
        // A new dialog is built on each accepted click and replaces the stored reference.
        this.mSavingDestDialogLaterLollipop = new SavingDestinationSettingDialogLaterLollipop(this.mActivity, resources.getString(R.string.STRID_transition_saf));
        this.mSavingDestDialogLaterLollipop.launch();
    }
}
