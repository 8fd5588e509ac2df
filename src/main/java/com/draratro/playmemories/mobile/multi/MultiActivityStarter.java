package com.draratro.playmemories.mobile.multi;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.multi.actioncam.AcMultiActivity;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;

/**
 * Opens the multi-camera screen of the current mode: the action-cam screen in tethering mode, the
 * WebAPI or PTP-IP screen in AP multi mode (by the AP multi protocol setting), the WebAPI screen in
 * camera AP multi mode. The aggregated live view that a single remote screen switched off is
 * switched on again.
 */
public class MultiActivityStarter {
    public final Activity mActivity;

    public MultiActivityStarter(final Activity activity) {
        mActivity = activity;
    }

    public void startActivity() {
        if (CameraManagerUtil.isTetheringMultiMode()) {
            startActionCamMultiActivity();
        } else {
            startMultiActivity();
        }
    }

    public void startMultiActivity() {
        // 2 is PTP-IP; anything else is the WebAPI.
        if (CameraManagerUtil.isApMultiMode() && CameraManagerUtil.getApMultiProtocol() == 2) {
            start(WjMultiActivity.class);
        } else {
            startXpMultiActivity();
        }
    }

    public void startXpMultiActivity() {
        start(XpMultiActivity.class);
    }

    public void startActionCamMultiActivity() {
        start(AcMultiActivity.class);
    }

    private void start(final Class<? extends Activity> activityClass) {
        CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(true);
        mActivity.startActivity(new Intent(mActivity, activityClass));
    }
}
