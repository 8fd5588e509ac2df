/*
 * Builds an Intent that opens RemoteControlActivity from the given activity, lets boolean extras
 * be chained onto it, and launches it with startActivity.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;

public class RemoteControlActivityStarter {
    public final Intent mIntent;

    public final Activity mActivity;

    public RemoteControlActivityStarter(final Activity activity) {
        mActivity = activity;
        DeviceUtil.trace(RemoteControlActivity.class);
        mIntent = new Intent(mActivity, RemoteControlActivity.class);
        // In any of the three multi-camera modes, the aggregated live view is switched off while
        // the starter is being built, before the activity is ever started.
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
        }
    }

    /**
     * Returns this so that several extras can be chained before startActivity is called.
     */
    public RemoteControlActivityStarter putExtra(final String name, final boolean value) {
        DeviceUtil.trace(name, Boolean.valueOf(value));
        mIntent.putExtra(name, value);
        return this;
    }

    public void startActivity() {
        DeviceUtil.trace();
        mActivity.startActivity(mIntent);
    }

}
