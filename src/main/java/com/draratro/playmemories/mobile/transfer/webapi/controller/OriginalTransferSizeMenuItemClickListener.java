/*
 * Opens a single-choice dialog for the original transfer image size. The controller's
 * PictureQualitySettingsDialog serves both as the holder of the open dialog and as the target of
 * the dialog's listeners. Any dialog already open in that holder is dismissed first. The choices
 * are built from every EnumOriginalTransferImageSize value, with the stored size pre-checked. The
 * new dialog replaces the old one in alertDialog before it is shown.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.CommonSingleChoiceItemsWithMessageDialog;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialog;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialogOkListener;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialogSizeSelectListener;
import com.draratro.playmemories.mobile.common.setting.EnumOriginalTransferImageSize;

public final class OriginalTransferSizeMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MenuController controller;

    public OriginalTransferSizeMenuItemClickListener(final MenuController menuController)
    {
        controller = menuController;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(final MenuItem menuItem)
    {
        final PictureQualitySettingsDialog pictureQualityDlg = this.controller.mPictureQualityDlg;
        final Activity context = pictureQualityDlg.mContext;
        // When the activity is finishing, the click is still consumed, but no dialog is built.
        if (context.isFinishing())
        {
            return true;
        }
        final Dialog alertDialog = pictureQualityDlg.alertDialog;
        // Dismissing the old dialog first keeps at most one dialog open through this holder.
        if (alertDialog != null && alertDialog.isShowing())
        {
            pictureQualityDlg.alertDialog.dismiss();
        }
        // Both listeners are bound to the holder, so the size choice and the OK press are handled
        // there, not in this class.
        final PictureQualitySettingsDialogSizeSelectListener sizeSelectListener = new PictureQualitySettingsDialogSizeSelectListener(pictureQualityDlg);
        final PictureQualitySettingsDialogOkListener positive_BUTTON_Click = new PictureQualitySettingsDialogOkListener(pictureQualityDlg);
        final CommonSingleChoiceItemsWithMessageDialog singleChoiceItemsWithMessage_forRemoteFunctions = new CommonSingleChoiceItemsWithMessageDialog(context);
        final EnumOriginalTransferImageSize readImageSize = EnumOriginalTransferImageSize.readImageSize();
        final Context instance = App.mInstance;
        final EnumOriginalTransferImageSize[] values = EnumOriginalTransferImageSize.values();
        final String[] array = new String[values.length];
        // The position defaults to 0 when the stored size matches no value. For example, with
        // three sizes and the stored one second, checkedItem ends at 1.
        int checkedItem = 0;
        for (int i = 0; i < array.length; ++i)
        {
            final EnumOriginalTransferImageSize enumOriginalTransferImageSize = values[i];
            if (enumOriginalTransferImageSize == readImageSize)
            {
                checkedItem = i;
            }
            // Labels are read through the application context in enum declaration order, so each
            // position matches the value at the same index and agrees with checkedItem.
            array[i] = (String)instance.getText(enumOriginalTransferImageSize.mResId);
        }
        singleChoiceItemsWithMessage_forRemoteFunctions.setTitle(R.string.STRID_play_original_quality_setting_title);
        singleChoiceItemsWithMessage_forRemoteFunctions.setSingleChoiceItemsWithMessage(
                singleChoiceItemsWithMessage_forRemoteFunctions.mContext.getString(R.string.STRID_play_original_quality_setting_notice),
                array, checkedItem, sizeSelectListener);
        singleChoiceItemsWithMessage_forRemoteFunctions.setPositiveButton(positive_BUTTON_Click);
        // Touches outside the dialog do not cancel it.
        singleChoiceItemsWithMessage_forRemoteFunctions.setCanceledOnTouchOutside(false);
        // The dialog is stored before it is shown, so the next click can find and dismiss it.
        pictureQualityDlg.alertDialog = singleChoiceItemsWithMessage_forRemoteFunctions;
        singleChoiceItemsWithMessage_forRemoteFunctions.show();
        return true;
    }
}
