/*
 * Drives the playback button, which opens locally stored photos, switches the camera to its
 * contents transfer function, or offers a choice between both. updateButton hides and disables the
 * button when neither source is available, and otherwise installs a click handler that checks both
 * sources again at click time. When both are available the click opens PlayBackSettingController's
 * dialog; when only one is, the click acts on it directly. Setting CameraFunction shows the
 * processing indicator until setValueSucceeded or setValueFailed dismisses it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class PlayBackController extends AbstractController {
    public ImageView mImageView;
    public MessageController mMessageController;
    public ProcessingController mProcessingController;
    public PlayBackSettingController mSettingController;

    public PlayBackController(final Activity activity, final EnumSet optionSet, final EnumSet groupSet) {
        super(activity, optionSet, groupSet);
    }

    /**
     * True when the local content list has at least one item; it is read fresh on every call, so
     * handlers always see the current state.
     */
    public static boolean isLocalPhotoAvailable() {
        final boolean contentExists = LocalContents.getInstance(App.mInstance).getData().size() > 0;
        StringsKt__AppendableKt.trace$1();
        return contentExists;
    }

    /**
     * Stops live view drawing and announces single playback to all camera groups before the viewer
     * activity starts.
     */
    public static void startLocalPhotoBrowse(final Activity activity) {
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SinglePlaybackShowed, null, true, EnumCameraGroup.All);
        final Intent intent = new Intent(activity, ContentViewerDetailActivity.class);
        // The extras flag a launch from the remote screen and pass a display time of 0.
        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
        intent.putExtra("DISPLAY_TIME", 0);
        // With request code 8, the result goes to the activity's onActivityResult, not to this
        // controller.
        activity.startActivityForResult(intent, 8);

        TrackerUtility.trackDevHitsOfQuickViewer();
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        if (mDestroyed) {
            return;
        }

        // No button view found means nothing to update.
        if (mImageView == null) {
            return;
        }

        switch (event.ordinal()) {
        case 0:
            updateButton();
            return;
        default:
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // Looked up again because a configuration change can replace the layout and its views.
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_4_3);
        updateButton();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_4_3);
        updateButton();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        mProcessingController.dismiss();
        // Failure both clears the indicator and tells the user the setting was not applied.
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        mProcessingController.dismiss();
    }

    public final void updateButton() {
        if (mDestroyed) {
            return;
        }

        if (mImageView == null) {
            return;
        }

        // The button stays visible whenever at least one of the two sources can be used.
        if (!isLocalPhotoAvailable() && !EnumCameraProperty.CameraFunction.canSetValue()) {
            mImageView.setVisibility(View.INVISIBLE);
            mImageView.setOnClickListener(null);
            mImageView.setEnabled(false);
            return;
        }

        mImageView.setVisibility(View.VISIBLE);
        mImageView.setEnabled(true);
        mImageView.setImageResource(R.drawable.btn_playback_fn);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Checked again because either source can disappear between drawing the button and
                // the click.
                if (!isLocalPhotoAvailable() && !EnumCameraProperty.CameraFunction.canSetValue()) {
                    return;
                }

                // Both sources available: the choice is left to the setting dialog.
                if (isLocalPhotoAvailable() && EnumCameraProperty.CameraFunction.canSetValue()) {
                    mSettingController.show();
                    return;
                }

                if (isLocalPhotoAvailable()) {
                    startLocalPhotoBrowse(mActivity);
                    return;
                }

                if (EnumCameraProperty.CameraFunction.canSetValue()) {
                    // The storage map is copied and its size read; when it is empty the user gets
                    // a no-media message and no function change is sent.
                    if (new HashMap<>(mWebApiEvent.mStorageInformations).size() == 0) {
                        mMessageController.show(EnumMessageId.NoMediaOnChangeTransfer, null);
                        return;
                    }

                    // Passing this routes the camera's answer to setValueSucceeded or
                    // setValueFailed, which dismiss the indicator shown next.
                    EnumCameraProperty.CameraFunction.setValue(PlayBackController.this, EnumCameraFunction.ContentsTransfer);
                    mProcessingController.show();
                    return;
                }
            }
        });
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter type, final Object param) {
        // Returning false tells the caller the event was not handled.
        if (mDestroyed || mImageView == null) {
            return false;
        }

        StringsKt__AppendableKt.trace$1();

        // Events are told apart by their ordinal in EnumEventRooter.
        switch (type.ordinal()) {
        case 58:
            updateButton();
            // Returning true marks the event as handled after the button is refreshed.
            return true;
        default:
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }
}
