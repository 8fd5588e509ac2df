/*
 * Launches the content viewer detail screen from a remote-control activity. It passes a sender
 * flag, the display time and the display mode as intent extras, and in post-view mode it also
 * opens the viewer at position 0.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.postview;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;

public final class ContentViewerDetailActivityStarter {
    private Activity mActivity;

    public ContentViewerDetailActivityStarter(Activity activity) {
        mActivity = activity;
    }

    public final void startActivity(EnumDisplayMode displayMode, int displayTime) {
        Intent intent = new Intent(mActivity, ContentViewerDetailActivity.class);
        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
        intent.putExtra("DISPLAY_TIME", displayTime);
        intent.putExtra("DISPLAY_MODE", displayMode);
        // Only post-view mode sets CONTENT_POSITION; every other mode leaves that extra unset.
        if (displayMode == EnumDisplayMode.PostView) {
            intent.putExtra("CONTENT_POSITION", 0);
        }
        mActivity.startActivity(intent);
    }
}
