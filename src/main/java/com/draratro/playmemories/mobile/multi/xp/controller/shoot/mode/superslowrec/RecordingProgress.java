/*
 * Shows a progress dialog while super slow recording is in progress on at least one camera and
 * lets the user cancel it. The constructor subscribes to camera status, available API list and
 * super slow rec info events on the shared WebApiEventAggregator. Each event re-evaluates whether
 * the dialog is shown and whether its cancel is allowed, with the dialog work posted to the UI
 * thread. Cancelling shows the activity circle and asks the start/stop aggregator to stop
 * recording, with this object as both callbacks. A failure on a camera shows a message dialog, and
 * the circle is dismissed once the whole operation completes or fails.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import android.app.Activity;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.IWebApiEventAggregatedListener;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import java.util.EnumSet;

public final class RecordingProgress implements ICameraStartStopOperationAggregatorCallback, IWebApiEventAggregatedListener, ICameraStartStopOperationCallback {
    final WebApiEventAggregator mWebApiEventAggregator;
    final CameraStartStopOperationAggregator mStartStopOperationAggregator;
    final ProgressDialog mProgressDialog;
          /**
           * Once set, the event handlers, failure and completion callbacks and posted UI updates
           * return without touching the UI.
           */
          volatile boolean mDestroyed;

    protected ActivityCircle mActivityCircle;
    protected MessageDialog mMessageDialog;

    public RecordingProgress(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog) {
        AdbLog.trace();

        mActivityCircle = activityCircle;
        mMessageDialog = messageDialog;

        IMultipleCameraManager multipleCameraManager = (IMultipleCameraManager) CameraManagerUtil.getInstance();
        mWebApiEventAggregator = multipleCameraManager.getWebApiEventAggregator();
        mStartStopOperationAggregator = multipleCameraManager.getStartStopOperationAggregator();
        mProgressDialog = new ProgressDialog(activity);

        // Only these three event types are delivered here; notifyAggregatedEvent treats any other
        // as unreachable.
        mWebApiEventAggregator.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.SuperSlowRecInfo));
    }

    /**
     * Field initializers run before the constructor body, so this exists before the listener is
     * registered; it is passed to showDialog and runs when the user cancels the dialog.
     */
    final ProgressDialog.ICancellable mCancellable = new ProgressDialog.ICancellable() {
        @Override
        public final void cancel() {
            AdbLog.anonymousTrace("View.OnClickListener");
            mActivityCircle.show();

            // The same object receives per-camera results and the aggregated outcome; the circle
            // shown above is dismissed in operationCompletelyExecuted or
            // moreThanOneExecutionFailed.
            mStartStopOperationAggregator.stop(EnumCameraStartStopOperation.SuperSlowRecRecording, RecordingProgress.this, RecordingProgress.this);
        }
    };

    private void updateEnability() {
        AdbLog.trace();
        // The dialog change is posted to the UI thread; mDestroyed is checked again inside because
        // the runnable runs later than this call.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (mDestroyed) {
                    return;
                }
                if (mProgressDialog != null) {
                    // Cancel is enabled only while the aggregator reports the
                    // cancelSuperSlowRecRecording API as partly available.
                    mProgressDialog.setCancellable(mWebApiEventAggregator.isPartlyAvailable(EnumWebApi.cancelSuperSlowRecRecording));
                }
            }
        });
    }

    private void updateVisibility() {
        AdbLog.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (mDestroyed) {
                    return;
                }
                if (mWebApiEventAggregator.includeOneOrMore(EnumCameraStatus.SuperSlowRecRecording)) {
                    // The dialog is opened and titled only when it is not already showing, so
                    // repeated recording events don't reopen it; the indeterminate style is
                    // reapplied on every update.
                    if (!mProgressDialog.isShowing()) {
                        AdbLog.trace();
                        mProgressDialog.showDialog(mCancellable);
                        mProgressDialog.setTitle(App.getInstance().getResources().getString(R.string.DSC0024));
                    }
                    mProgressDialog.setIndeterminate(true);
                } else {
                    // Once no camera reports recording, an open dialog is closed.
                    if (mProgressDialog.isShowing()) {
                        AdbLog.trace();
                        mProgressDialog.dismissDialog();
                    }
                }
            }
        });
    }

    @Override
    public final void moreThanOneSetupSucceeded() {
        // Refreshes both dialog visibility and cancel enablement from the current aggregated
        // state.
        updateVisibility();
        updateEnability();
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent type) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {type};
        AdbLog.trace$1b4f7664();

        switch (type) {
        case CameraStatus:
            // fall-through
        case SuperSlowRecInfo:
            // Status and recording info can start or end recording, so both visibility and cancel
            // enablement are recomputed.
            updateVisibility();
            updateEnability();
            break;

        case AvailableApiList:
            // A changed API list only affects whether cancelling is possible.
            updateEnability();
            break;

        default:
            new StringBuilder().append(type).append(" is unknown.");
            AdbAssert.shouldNeverReachHere$552c4e01();
        }
    }

    @Override
    public final void operationExecuted(final Camera camera, final EnumCameraStartStopOperation operation, final Object result) {
        Object[] os = {camera, operation};
        AdbLog.trace$1b4f7664();
    }

    @Override
    public final void executionFailed(final Camera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {camera, operation, errorCode};
        AdbLog.trace$1b4f7664(); // mActivityCircleを消す必要はない？

        // One message per failing camera; the activity circle stays until an aggregated callback
        // dismisses it.
        mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    }

    @Override
    public final void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {operation};
        AdbLog.trace$1b4f7664();

        // Ends the spinner shown by mCancellable once the stop operation has finished.
        mActivityCircle.dismiss();
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {operation};
        AdbLog.trace$1b4f7664();

        // Failure of the operation also ends the spinner; error messages for cameras come from
        // executionFailed.
        mActivityCircle.dismiss();
    }
}
