package com.draratro.playmemories.mobile.remotecontrol;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;

/**
 * Opens the WebAPI remote screen for the primary camera; in a multi-camera mode the aggregated
 * live view is switched off first.
 */
public class RemoteControlActivityStarter {
    public final Intent mIntent;

    public final Activity mActivity;

    public RemoteControlActivityStarter(final Activity activity) {
        mActivity = activity;
        mIntent = new Intent(mActivity, RemoteControlActivity.class);
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
        }
    }

    public RemoteControlActivityStarter putExtra(final String name, final boolean value) {
        mIntent.putExtra(name, value);
        return this;
    }

    public void startActivity() {
        mActivity.startActivity(mIntent);
    }
}
