/*
 * OK-button handler that dismisses the IconSelectionVerticalDialog's AlertDialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.view.View;

public final class IconOkClickListener implements View.OnClickListener {
    public final IconSelectionVerticalDialog dialog;

    public IconOkClickListener(final IconSelectionVerticalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.mAlertDialog.dismiss();
    }
}
