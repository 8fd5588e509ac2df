/*
 * Saves the original-picture format picked in a single-choice list and closes the owning
 * PictureQualitySettingsDialog. The row index selects an EnumOriginalTransferImageSize constant,
 * whose position maps to a string stored under Transfer_OriginalPictureQuality.
 */
package com.draratro.playmemories.mobile.common.dialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumOriginalTransferImageSize;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class PictureQualitySettingsDialogSizeSelectListener implements CommonSingleChoiceItemsWithMessageDialog.OnItemSelectedListener {
    public final PictureQualitySettingsDialog pictureQualityDialog;

    public PictureQualitySettingsDialogSizeSelectListener(final PictureQualitySettingsDialog pictureQualityDialog) {
        this.pictureQualityDialog = pictureQualityDialog;
    }

    public final void onItemSelected(final int index) {
        // values() is indexed by row, so list rows must follow the enum's declaration order; an
        // index past its end throws ArrayIndexOutOfBoundsException.
        final EnumOriginalTransferImageSize enumOriginalTransferImageSize = EnumOriginalTransferImageSize.values()[index];

        EnumOriginalTransferImageSize.sSize = null;
        String string = "Jpeg";
        // For example, row 1 gives ordinal 1 and stores "Raw", while ordinal 0 keeps the default
        // "Jpeg".
        switch (enumOriginalTransferImageSize.ordinal()) {
            case 0:
                break;
            case 1:
                string = "Raw";
                break;
            case 2:
                string = "Raw_Jpeg";
                break;
            default:
                enumOriginalTransferImageSize.toString();
                AdbAssert.shouldNeverReachHere();
        }

        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.Transfer_OriginalPictureQuality, string);
        // Requires that launchPictureQualityDialog has already set alertDialog; the preference is
        // written before the dialog closes.
        pictureQualityDialog.alertDialog.dismiss();
    }
}
