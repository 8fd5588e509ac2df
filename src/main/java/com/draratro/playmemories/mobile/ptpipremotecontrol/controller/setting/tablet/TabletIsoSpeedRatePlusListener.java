/*
 * Handles clicks on the ISO plus button by asking the camera for the candidate just above the
 * current one. It acts only when canPlus holds and the controller drives ISOSensitivity or
 * ExposureIndex. It then shows the controller's progress dialog, encodes the value with
 * zzkj.getBytes for the dataset's data type and sends it through mPtpIpClient, with the controller
 * as callback so its set-value handlers close the dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.view.View;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

public final class TabletIsoSpeedRatePlusListener implements View.OnClickListener {
    public final TabletIsoSpeedRateController tabletController;

    public TabletIsoSpeedRatePlusListener(TabletIsoSpeedRateController tabletController) {
        this.tabletController = tabletController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabletIsoSpeedRateController tabletIsoSpeedRateController = this.tabletController;
        // mCurrentPosition is left for updateButtons to recompute. With candidates [100, 200, 400]
        // at position 0, this sends 200.
        if (tabletIsoSpeedRateController.canPlus() && (tabletIsoSpeedRateController.mDevicePropCode == EnumDevicePropCode.ISOSensitivity || tabletIsoSpeedRateController.mDevicePropCode == EnumDevicePropCode.ExposureIndex)) {
            tabletIsoSpeedRateController.mSettingProgressDialog.show();
            byte[] bytes = zzkj.getBytes(tabletIsoSpeedRateController.mDevicePropInfoDataset.mDataType, (Long) tabletIsoSpeedRateController.mCandidates.get(tabletIsoSpeedRateController.mCurrentPosition + 1));
            tabletIsoSpeedRateController.mPtpIpClient.setDeviceProperty(tabletIsoSpeedRateController.mDevicePropCode, bytes, tabletIsoSpeedRateController);
        }
    }
}
