/*
 * Handles clicks on the exposure compensation plus button. If the controller still allows a step
 * up, it shows the progress dialog and asks the camera to set the next candidate; the controller
 * receives the result callbacks.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.view.View;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

public final class TabletExposureCompensationPlusListener implements View.OnClickListener
{
    public final TabletExposureCompensationController mController;

    public TabletExposureCompensationPlusListener(final TabletExposureCompensationController controller) {
        mController = controller;
    }

    @Override
    public final void onClick(final View view) {
        if (!mController.canPlus()) {
            return;
        }

        mController.mSettingProgressDialog.show();

        // Position 1 sends the candidate at index 2. The value is encoded using the property's
        // data type.
        final long next = (Long)mController.mCandidates.get(mController.mCurrentPosition + 1);
        final byte[] buffer = zzkj.getBytes(mController.mDevicePropInfoDataset.mDataType, next);
        mController.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ExposureBiasCompensation, buffer, mController);
    }
}
