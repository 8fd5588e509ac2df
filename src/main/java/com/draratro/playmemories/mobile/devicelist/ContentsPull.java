/*
 * Camera action that opens content browsing. If the primary camera's device info reports
 * isXAVCSProxySupported, it shows a confirmation dialog instead; otherwise it opens
 * CdsListViewActivity directly.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.transfer.dlna.list.CdsListViewActivity;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentsPull extends AbstractCameraFunction {
    public ContentsPull(final WiFiActivity activity, final DialogManager dialogManager) {
        super(activity, dialogManager);
    }

    @Override
    public final void run(final BaseCamera camera) {
        StringsKt__AppendableKt.trace();
        // The decision reads the primary camera from CameraManagerUtil, not the camera passed to
        // run, so the argument does not affect which path is taken.
        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported()) {
            mDialogManager.showContentsPullConfirmDialog();
            return;
        }
        mActivity.startActivity(new Intent(mActivity, CdsListViewActivity.class));
    }
}
