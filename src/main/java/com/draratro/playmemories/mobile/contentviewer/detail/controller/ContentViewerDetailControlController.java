/*
 * Root controller for the detail viewer that also watches the camera connection, but only when the
 * intent marks the viewer as opened from the remote screen. In that case it registers as a camera
 * listener in onCreate and unregisters in onDestroy. While registered, it closes the activity when
 * the camera disconnects or starts an application switch, and every other camera callback does
 * nothing.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import android.app.Activity;
import android.os.BaseBundle;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.view.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentViewerDetailControlController extends AbstractController implements BaseCamera.ICameraListener
{
    /**
     * Read once in onCreate. onDestroy relies on the same value, so removal always matches
     * registration.
     */
    public boolean mTransitionFromRemoteActivity;

    public ContentViewerDetailControlController(final Activity activity) {
        super(activity);
    }

    @Override
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Returns null after requesting finish, so no switch result goes back to the camera.
        this.mActivity.finish();
        return null;
    }

    @Override
    public final void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override
    public final void connected() {
    }

    @Override
    public final void getVersionSucceeded() {
    }

    @Override
    public final void authenticationSucceeded() {
    }

    @Override
    public final void disconnected(final BaseCamera baseCamera, final BaseCamera.EnumCameraError enumCameraError) {
        StringsKt__AppendableKt.trace$1();
        // Any disconnect closes the viewer, whatever the error value.
        this.mActivity.finish();
    }

    @Override
    public final void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override
    public final void onCreate() {
        // The base onCreate runs before the flag is read. When extras are missing, the flag stays
        // false and no listener is added.
        super.onCreate();
        final BaseBundle extras = this.mActivity.getIntent().getExtras();
        if (extras != null) {
            this.mTransitionFromRemoteActivity = extras.getBoolean("SENDER_REMOTE_ACTIVITY");
        }
        if (this.mTransitionFromRemoteActivity) {
            this.mCamera.addListener((BaseCamera.ICameraListener)this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.mTransitionFromRemoteActivity) {
            this.mCamera.removeListener((BaseCamera.ICameraListener)this);
        }
    }

    @Override
    public final void startEventNotificationFailed(final BaseCamera.EnumCameraError enumCameraError) {
    }

    @Override
    public final void startEventNotificationSucceeded(final BaseCamera baseCamera) {
    }

    @Override
    public final void webApiEnabled(final BaseCamera baseCamera) {
    }
}
