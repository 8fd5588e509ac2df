/*
 * Settings row for the size of copied images, also used inside the MTP settings screen. The value
 * is the localized name of the stored size. Tapping opens a size dialog with this object as both
 * its button listener and its item listener. Picking a size stores it, closes the dialog and
 * refreshes whichever host screen is showing, so the row re-reads the new value. destroy closes
 * the dialog if one was ever created.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.TransferPictureSizeSettingDialog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.settings.SettingsActivity;
import com.draratro.playmemories.mobile.transfer.mtp.setting.MtpSettingViewActivity;

public final class CopyImageSizeProperty extends AbstractSettingsProperty implements DialogInterface.OnClickListener, TransferPictureSizeSettingDialog.OnItemSelectedListener {
    public CopyImageSizeProperty(final Activity activity) {
        super(activity);
    }

    /**
     * Holds the latest dialog created by onItemClick; onClick and onItemSelected dismiss it, so
     * they assume onItemClick ran first.
     */
    public AlertDialog mSizeSettingDialog;

    @Override
    public String getKey() {
        return getString(R.string.STRID_copy_image_size);
    }

    @Override
    public String getValue() {
        return EnumTransferImageSize.getLocalizedString(EnumTransferImageSize.readImageSize());
    }

    @Override
    public void onItemClick() {

        Activity activity = mActivity;
        // Skips the tap while the activity is finishing or a size dialog is already visible, so
        // repeated taps do not stack dialogs.
        if (!activity.isFinishing() && (mSizeSettingDialog == null || !mSizeSettingDialog.isShowing())) {
            mSizeSettingDialog = TransferPictureSizeSettingDialog.createDialog(activity, this, this);
            mSizeSettingDialog.show();
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any button closes the dialog without writing a size.
        mSizeSettingDialog.dismiss();
    }

    @Override
    public void onItemSelected(final EnumTransferImageSize size) {
        // The size is written before the refresh, so getValue returns the newly chosen size when
        // the list redraws.
        EnumTransferImageSize.writeImageSize(size);

        mSizeSettingDialog.dismiss();
        Activity activity = mActivity;

        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).notifyDataSetChanged();

        } else if (activity instanceof MtpSettingViewActivity) {
            MtpSettingViewActivity mtpSettingViewActivity = (MtpSettingViewActivity) activity;

            // The old properties are torn down before new ones are built, so the MTP list is
            // rebuilt from the stored values.
            mtpSettingViewActivity.destroyProperties();
            mtpSettingViewActivity.createProperties();

            BaseAdapter adapter = mtpSettingViewActivity.adapter;
            // The MTP adapter may be null; the refresh is then skipped.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void destroy() {
        // Null until the row has been tapped once.
        if (mSizeSettingDialog != null) {
            mSizeSettingDialog.dismiss();
        }
    }
}
