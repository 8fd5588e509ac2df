/*
 * Handles a tap on the tablet shutter speed plus button for a TabletShutterSpeedController. Once
 * canPlus passes, it shows the controller's progress dialog and then takes one of three actions: a
 * program shift press, a high resolution adjust press, or a write of the next candidate as the
 * ShutterSpeed property. The controller itself is passed as the listener of each request.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.view.View;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class TabletShutterSpeedPlusListener implements View.OnClickListener {
    /**
     * Every value this listener reads comes from this controller at click time, so nothing is
     * cached here.
     */
    public final TabletShutterSpeedController tabletController;

    public TabletShutterSpeedPlusListener(TabletShutterSpeedController tabletController) {
        this.tabletController = tabletController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabletShutterSpeedController tabletShutterSpeedController = this.tabletController;
        // Checks run in the same order as canPlus, so a candidate is written only after canPlus
        // has checked the position. The progress dialog stays open until onExecuted or a set
        // callback closes it.
        if (tabletShutterSpeedController.canPlus()) {
            tabletShutterSpeedController.mSettingProgressDialog.show();
            // Program shift comes first: when it is possible, the button press replaces both other
            // actions.
            if (tabletShutterSpeedController.canExecuteProgramShift()) {
                tabletShutterSpeedController.mPtpIpClient.pressButton(EnumButton.ProgramShiftPlus, tabletShutterSpeedController);
            } else if (tabletShutterSpeedController.canExecuteHighResolutionSSAdjustPlus()) {
                tabletShutterSpeedController.mPtpIpClient.pressButton(EnumButton.HighResolutionSSAdjustPlus, tabletShutterSpeedController);
            } else {
                // The last case reads the candidate one index higher and encodes it with the
                // dataset's data type. For example, position 5 sends the candidate at index 6.
                byte[] bytes = zzkj.getBytes(tabletShutterSpeedController.mDevicePropInfoDataset.mDataType, (Long) tabletShutterSpeedController.mCandidates.get(tabletShutterSpeedController.mCurrentPosition + 1));
                tabletShutterSpeedController.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ShutterSpeed, bytes, tabletShutterSpeedController);
            }
        }
    }
}
