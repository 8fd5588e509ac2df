/*
 * Holds the path of the item on screen, set by LocalContentViewerDetailController on each refresh,
 * and the message controller that ShowMessageRunnable calls to show its message.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.v7.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;

public final class PlayMovieController extends AbstractController
{
    /**
     * Replaced on every updateExifInformations call, so it follows page flips.
     */
    public String mFilePath;

    /**
     * Shown when a ShowMessageRunnable built with this controller runs.
     */
    public final ContentViewerMessageController mMessageController;

    public PlayMovieController(final ContentViewerDetailActivity pContentViewerDetailActivity, final BaseCamera pCamera, final ContentViewerMessageController pMessageController) {
        super(pContentViewerDetailActivity, pCamera, EnumCameraGroup.All);
        this.mMessageController = pMessageController;
    }
}
