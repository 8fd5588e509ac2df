package com.draratro.playmemories.mobile.transfer.webapi.detail;

import androidx.appcompat.app.ActionBar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;

/**
 * Sets up the contents detail screen's action bar as the DLNA detail screen does: an up button,
 * and the camera's name as the title.
 */
public final class ActionBarController {
    public final ActionBar mActionBar;

    public ActionBarController(final CommonActivity activity, final ActionBar actionBar) {
        this.mActionBar = actionBar;
        actionBar.setDisplayHomeAsUpEnabled(true);
        final BaseCamera camera = CameraManagerUtil.getInstance().getPrimaryCamera();
        if (camera != null) {
            actionBar.setTitle(camera.mDdXml.mFriendlyName);
        }
    }
}
