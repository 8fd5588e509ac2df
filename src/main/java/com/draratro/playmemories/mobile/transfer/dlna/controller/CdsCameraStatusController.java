/*
 * Watches camera status and leaves the content transfer screen when the camera reports a status
 * outside the busy set. Status events and successful setup both lead to identifyCameraControlMode.
 * When the screen is in the foreground and no remote control context exists, that method starts
 * RemoteControlActivity and sets mRestart on the event source; in every non-busy case it then
 * clears the browse caches and finishes the activity. If the user tapped the return button, the
 * confirm dialog's mCameraIconPressed flag adds a BackKeyDown broadcast to all camera groups.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.content.Intent;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsCameraStatusController implements IWebApiEventListener {
    public final CdsReturnToRemoteControlConfirmDialog mConfirmDialog;
    public final WebApiEvent mWebApiEvent;
    public boolean mDestroyed;
    public final CommonActivity mActivity;
    public final CdsRoot mCdsRoot;

    public CdsCameraStatusController(final CommonActivity activity, final WebApiEvent webApiEvent, final CdsRoot cdsRoot, final CdsReturnToRemoteControlConfirmDialog confirmDialog) {
        StringsKt__AppendableKt.trace();
        this.mActivity = activity;
        this.mCdsRoot = cdsRoot;
        this.mConfirmDialog = confirmDialog;
        this.mWebApiEvent = webApiEvent;
        // Registering only for CameraStatus is why the default branch in notifyEvent asserts it is
        // unreachable. The listener is removed in AbstractCdsViewController.destroy.
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        // Drops events that arrive after destroy has set the flag.
        if (this.mDestroyed) {
            return;
        }
        switch (event) {
            case CameraStatus: {
                // For this event the param must be a CameraStatus, or the cast throws.
                this.identifyCameraControlMode(((CameraStatus)param).mCurrentStatus);
                break;
            }
            default: {
                event.toString();
                AdbAssert.shouldNeverReachHere();
                break;
            }
        }
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        // After setup succeeds, the current status is checked right away, so the screen also
        // leaves if the camera was already idle.
        this.identifyCameraControlMode(this.mWebApiEvent.getCameraStatus());
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    public final void identifyCameraControlMode(final EnumCameraStatus state) {
        final ContextManager cm = ContextManager.sInstance;
        cm.hasRemoteControlContext();
        cm.isForegroundContext(this.mActivity);
        StringsKt__AppendableKt.trace$1();
        // Leave the transfer screen once the camera is no longer busy with content operations.
        if (state != EnumCameraStatus.ContentsTransfer && state != EnumCameraStatus.Deleting
                && state != EnumCameraStatus.Streaming && state != EnumCameraStatus.Editing
                && state != EnumCameraStatus.NotReady) {
            // When the activity is not in the foreground, the remote control launch and
            // BackKeyDown are skipped, but caches are still cleared and the activity still
            // finishes. Example: Deleting never gets here; any other non-busy status while in the
            // background only finishes.
            if (cm.isForegroundContext(this.mActivity)) {
                if (!cm.hasRemoteControlContext()) {
                    StringsKt__AppendableKt.information();
                    StringsKt__AppendableKt.trace$1();
                    final Intent intent = new Intent(this.mActivity, RemoteControlActivity.class);
                    // In any of the three multi-camera modes, the liveview aggregator is disabled
                    // before remote control starts.
                    if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
                        CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
                    }
                    StringsKt__AppendableKt.trace();
                    this.mActivity.startActivityForResult(intent, 0);
                    this.mWebApiEvent.mRestart = true;
                }
                // mCameraIconPressed is set only by the return button's click handler in
                // AbstractCdsViewController.
                if (this.mConfirmDialog.mCameraIconPressed) {
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.BackKeyDown, null, true, EnumCameraGroup.All);
                }
            }
            this.mCdsRoot.mBrowser.cancelBrowseAndClearCaches();
            this.mActivity.finish();
        }
    }
}
