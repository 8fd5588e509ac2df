package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.wifi.WifiLegacyUtil$$ExternalSyntheticLambda0;

/**
 * While the camera runs its noise reduction after a long exposure: the switch is hidden and the
 * shutter button stays as it is, hidden in group edit mode.
 */
public final class NoiseReductionMode extends AbstractShootMode {
    public NoiseReductionMode(PtpIpClient client, Activity activity, View v, TabLayoutActionMode tabLayout) {
        super(client, activity, v, tabLayout);
    }

    @Override
    public final void updateVisibility() {
        if (!this.mIsEnabled || this.mActButton == null || this.mSwitchTrack == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new WifiLegacyUtil$$ExternalSyntheticLambda0(1, this));
    }
}
