/*
 * Opens the content viewer detail screen for a single captured file. It first tells every camera
 * group to stop drawing live view and that single playback is showing. It then starts the viewer
 * for a result with the display time and, when a path is given, post-view mode and that file path.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.postview;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

public final class ContentViewerDetailActivityStarter {
    private Activity mActivity;

    public ContentViewerDetailActivityStarter(Activity activity) {
        mActivity = activity;
    }

    public final void startActivity(String filePath, int displayTime) {
        // Both events go out before the viewer starts, so live view has already been told to stop
        // drawing by the time the new screen appears.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SinglePlaybackShowed, null, true, EnumCameraGroup.All);
        Intent intent = new Intent(mActivity, ContentViewerDetailActivity.class);
        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
        intent.putExtra("DISPLAY_TIME", displayTime);
        // With a null path no display mode or file path is added, and the viewer gets only the
        // sender flag and the display time.
        if (filePath != null) {
            intent.putExtra("DISPLAY_MODE", EnumDisplayMode.PostView);
            intent.putExtra("POSTVIEW_FILEPATH", filePath);
        }
        // Request code 8 identifies this launch when the result returns to the activity's
        // onActivityResult.
        mActivity.startActivityForResult(intent, 8);
    }
}
