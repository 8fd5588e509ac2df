/*
 * Holds the activity and the array of continuous-shooting images it was constructed with, in
 * package-visible fields; it declares no methods of its own.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.postview;

import android.app.Activity;

import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

public final class ContShootPreviewActivityStarter {
    Activity mActivity;
    ContShootingImage[] mItemUrlList;

    public ContShootPreviewActivityStarter(Activity activity, ContShootingImage[] itemUrlList) {
        mActivity = activity;
        mItemUrlList = itemUrlList;
    }
}
