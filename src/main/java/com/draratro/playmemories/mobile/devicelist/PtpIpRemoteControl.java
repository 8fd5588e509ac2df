/*
 * Opens RemoteControlActivity from the Wi-Fi activity, turning off the multi-camera liveview
 * aggregator first when any multi mode is active.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;

import kotlin.text.StringsKt__AppendableKt;

public final class PtpIpRemoteControl
    extends AbstractCameraFunction
{
    public PtpIpRemoteControl(final WiFiActivity activity, final DialogManager DialogManager)
    {
        super(activity, DialogManager);
    }

    @Override
    public final void run(final BaseCamera camera)
    {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace$1();
        final Intent intent = new Intent(mActivity, RemoteControlActivity.class);
        // Any of the three multi modes disables aggregation before the remote control screen
        // starts.
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode())
        {
            CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
        }
        StringsKt__AppendableKt.trace$1();
        // Tells RemoteControlActivity that it was started from the Wi-Fi activity.
        intent.putExtra("FROM_WIFI_ACTIVITY", true);
        StringsKt__AppendableKt.trace();
        mActivity.startActivity(intent);
    }
}
