/*
 * Handles clicks on the F-number plus button. Once the controller confirms that a step up is
 * allowed, it shows the progress dialog. It then either presses the program-shift plus button or
 * sets the next candidate value on the camera; the controller receives the result callbacks.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.view.View;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class TabletFNumberPlusListener implements View.OnClickListener
{
    public final TabletFNumberController mController;

    public TabletFNumberPlusListener(final TabletFNumberController controller) {
        mController = controller;
    }

    @Override
    public final void onClick(final View view) {
        if (!mController.canPlus()) {
            return;
        }
        mController.mSettingProgressDialog.show();
        // Program shift takes priority, so in that case mCandidates is not read.
        if (mController.canExecuteProgramShift()) {
            mController.mPtpIpClient.pressButton(EnumButton.ProgramShiftPlus, mController);
        } else {
            // Position 1 sends the value at index 2, encoded using the property's data type.
            final long next = (Long)mController.mCandidates.get(mController.mCurrentPosition + 1);
            final byte[] buffer = zzkj.getBytes(mController.mDevicePropInfoDataset.mDataType, next);
            mController.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.FNumber, buffer, mController);
        }
    }
}
