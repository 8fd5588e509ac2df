/*
 * Turns camera errors and Web API camera events into one modal alert dialog at a time. The
 * constructor subscribes to status, triggered-error, camera-function-result and no-medium events.
 * The show methods check the destroyed, finishing and no-media guards on the caller's thread, then
 * post to the UI thread. There, showMessage builds a dialog, or replaceMessage swaps the current
 * one by priority. mDialog, mCurrentShowingId and mListener together describe the dialog on
 * screen, and dismiss clears the first two. Closing with OK or back runs performAction, which can
 * finish activities or switch the camera back, stopping streaming first and resuming on a later
 * ContentsTransfer status.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class MessageController2 implements IWebApiEventListener
{
    public final CommonActivity mActivity;
    /**
     * The dialog currently shown; null means show opens a new dialog instead of trying
     * replacement. It is set by showMessage and cleared by dismiss.
     */
    public AlertDialog mDialog;

    /**
     * Read by show, notifyEvent, setupSucceeded, showCouldNotSaveImage and the streaming callback
     * to drop work; this class never sets it.
     */
    public boolean mDestroyed;

    /**
     * OK-button hook; when one is stored, clicking OK calls it instead of performAction, so the
     * message's built-in follow-up does not run on OK (the back key still runs it).
     */
    public interface IMessageControllerListener {
        void onClicked();
    }

    public IMessageControllerListener mListener;

    public final RemoteRoot mRoot;
    public final WebApiEvent mWebApiEvent;
    public final ProcessingController2 mProcesser;

    /**
     * Id of the message on screen. It is the priority baseline for replaceMessage and selects the
     * follow-up in performAction; dismiss resets it to null.
     */
    public EnumMessageId mCurrentShowingId;
    /**
     * Set after stopStreaming is requested; while it is true, a foreground ContentsTransfer status
     * makes notifyEvent call callCameraFunction.
     */
    public boolean mFinishTransferFunctionActivities;
    /**
     * Latest status from CameraStatus events, Unknown until the first one; performAction checks it
     * for Streaming.
     */
    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;

    public MessageController2(final CommonActivity activity, final ProcessingController2 processer, final BaseCamera camera)
    {
        mActivity = activity;
        mProcesser = processer;
        // The content root is taken from the primary camera, while events come from the camera
        // passed in.
        mRoot = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        mWebApiEvent = camera.getWebApiEvent();
        // notifyEvent's switch handles exactly these four event types.
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.TriggeredError, EnumWebApiEvent.CameraFunctionResult, EnumWebApiEvent.NoMedium));
    }

    /**
     * Maps a connection error to a message with no click listener. Both unsupported-capability
     * errors give SuggestPmmUpdate, and any unlisted value, including null, falls through to
     * CommunicationError.
     */
    public void show(final BaseCamera.EnumCameraError error)
    {
        if (error == BaseCamera.EnumCameraError.WifiDisconnected) {
            show(EnumMessageId.WifiDisconnected, null);
        } else if (error == BaseCamera.EnumCameraError.UnsupportedMagicWord || error == BaseCamera.EnumCameraError.UnsupportedDeviceCapability) {
            show(EnumMessageId.SuggestPmmUpdate, null);
        } else if (error == BaseCamera.EnumCameraError.UnsupportedVersion) {
            show(EnumMessageId.UnsupportedDeviceVersion, null);
        } else {
            show(EnumMessageId.CommunicationError, null);
        }
    }

    public void show(final EnumMessageId id, final IMessageControllerListener listener)
    {
        if (mDestroyed || mActivity.isFinishing()) {
            return;
        }
        // Once a NoMedium event has been seen, critical Web API and content-get errors are dropped
        // here, not queued for later.
        if (canSuppressOnNoMedia(id)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // 表示中のダイアログがあれば差し替えを試みる。
                if (mDialog == null) {
                    // The empty string makes showMessage show the id's message text alone.
                    showMessage(id, listener, "");
                } else {
                    replaceMessage(id, listener, "");
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog from the id's title and message, records it as current, and
     * sends MessageShowed to the transfer event router before the dialog is built. It overwrites
     * mDialog without closing an earlier one, so callers need mDialog to be null or call dismiss
     * first. As an Android dialog, it must run on the UI thread.
     */
    public void showMessage(final EnumMessageId id, final IMessageControllerListener listener, final String msg)
    {
        final Activity activity = mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.MessageShowed, activity, id);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String title = id.getTitle();
        // An empty or null title leaves the dialog without a title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // msg must not be null, since it is dereferenced here. Example: message "A" with msg "B"
        // shows "A", a blank line, then "B".
        if (msg.isEmpty()) {
            builder.setMessage(id.getMessage());
        } else {
            builder.setMessage(id.getMessage() + "\n\n" + msg);
        }
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which)
            {
                final IMessageControllerListener tmp = mListener;
                // With a listener, the dialog closes first so the callback can open a new message.
                // Without one, performAction runs before dismiss because it reads
                // mCurrentShowingId, which dismiss clears.
                if (tmp != null) {
                    dismiss();
                    tmp.onClicked();
                } else {
                    performAction(false);
                    dismiss();
                }
            }
        });

        // Taps outside the dialog cannot close it, so the OK button and the back callback below
        // are the only ways to close it.
        builder.setCancelable(false);
        mDialog = builder.create();
        mDialog.setOwnerActivity(activity);
        mDialog.getOnBackPressedDispatcher().addCallback(mDialog, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed()
            {
                // Same order as OK without a listener: performAction must see mCurrentShowingId
                // before dismiss nulls it.
                performAction(true);
                dismiss();
            }
        });
        mDialog.show();

        // Set after the dialog is shown so replaceMessage and performAction treat this message as
        // current.
        mCurrentShowingId = id;
        mListener = listener;
    }

    public void replaceMessage(final EnumMessageId id, final IMessageControllerListener listener, final String msg)
    {
        StringsKt__AppendableKt.trace$1();
        // 表示中と異なり、優先度の値が表示中の値以下のメッセージのみ上書きする。
        boolean canOverride = id != mCurrentShowingId && id.getPriority() <= mCurrentShowingId.getPriority();
        if (canOverride) {
            // Closing first sends MessageDismissed for the old dialog before the new
            // MessageShowed.
            dismiss();
            showMessage(id, listener, msg);
        }
    }

    /**
     * back is true for the back key. The finish-all case acts on both keys; the transfer-function
     * case acts on back only for ReturnToRemoteControl.
     */
    void performAction(final boolean back)
    {
        // With no content root, nothing happens, not even the finish-all case.
        if (!AdbAssert.isNotNull(mRoot)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        if (mCurrentShowingId == null) {
            return; // 爆発しないようにガードだけ入れておく。
        }

        // When an id allows both kinds, finish-all wins.
        if (mCurrentShowingId.canFinishAllFunctionActivities()) {
            ContextManager.sInstance.finishAllActivitiesExceptTransferFunction();
        } else if (mCurrentShowingId.canFinishTransferFunctionActivities()) {
            // 戻るキーの場合は、このメッセージ以外では何もしない。
            if (mCurrentShowingId != EnumMessageId.ReturnToRemoteControl && back) {
                return;
            }
            // While streaming, the function change is deferred: stopping is requested, and the
            // flag lets notifyEvent call callCameraFunction when the status reaches
            // ContentsTransfer.
            if (mStatus == EnumCameraStatus.Streaming) {
                mProcesser.show(ProcessingController2.EnumProcess.StopStreaming);
                mRoot.mOperation.stopStreaming(mAvContentOperationCallback);
                mFinishTransferFunctionActivities = true;
            } else {
                callCameraFunction();
            }
        }
    }

    /**
     * Receives the stopStreaming result. Only the error-code failure and the no-argument success
     * are used. Success does nothing, so the StopStreaming indicator stays until a failure or
     * other code closes it. The other overloads go to notImplemented.
     */
    public final IAvContentOperationCallback mAvContentOperationCallback = new IAvContentOperationCallback() {
        @Override
        public void executionFailed(final EnumErrorCode errorCode) {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");

            mProcesser.dismiss(ProcessingController2.EnumProcess.StopStreaming);
            // With media gone, canSuppressOnNoMedia drops this message, and only the indicator
            // closes.
            show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }

        @Override
        public void executionFailed(final Object param, final EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted() {
        }

        @Override
        public void operationExecuted(final Object prim) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object[] obj) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object param1, final Object param2) {
            AdbAssert.notImplemented();
        }
    };

    /**
     * Either shuts down the camera application, when the primary camera's description marks it as
     * a camera app, or sets the camera function to RemoteShooting. Each runs under its own
     * progress indicator, closed by MessageController2$6 or $7 only on failure. It then clears the
     * browser caches and requests a Reload at once, without waiting for the camera operation.
     */
    void callCameraFunction()
    {
        StringsKt__AppendableKt.trace();

        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mIsPlayMemoriesCameraApps) {
            mProcesser.show(ProcessingController2.EnumProcess.TerminateApplication);
            EnumCameraOneShotOperation.Shutdown.execute(new MessageController2$6(this));
        } else {
            mProcesser.show(ProcessingController2.EnumProcess.SetCameraFunction);
            EnumCameraProperty.CameraFunction.setValue(new MessageController2$7(this), EnumCameraFunction.RemoteShooting);
        }

        StringsKt__AppendableKt.trace();

        ObjectBrowser browser = null;
        final RemoteRoot root = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        if (AdbAssert.isNotNullThrow(root)) {
            browser = root.mBrowser;
        }
        // When the root or browser check reports false, the cache clear and Reload are skipped.
        if (!AdbAssert.isNotNullThrow(browser)) {
            return;
        }
        browser.cancelBrowseAndClearCaches(false);
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Reload, mActivity, null);
    }

    @Override
    public void notifyEvent(BaseCamera camera, final EnumWebApiEvent type, final Object result)
    {
        if (mDestroyed) {
            return;
        }

        switch (type) {
            case CameraStatus:
                final CameraStatus status = (CameraStatus) result;
                // The status is stored before the foreground check, so performAction sees the
                // latest state even while the activity is in the background.
                mStatus = status.mCurrentStatus;

                if (!ContextManager.sInstance.isForegroundContext(mActivity)) {
                    break;
                }

                // Example: a change into Error shows ServerError; a change out of Error with
                // ServerError on screen closes it; otherwise, after a stop-streaming request,
                // reaching ContentsTransfer continues with callCameraFunction.
                if (mStatus == EnumCameraStatus.Error) {
                    show(EnumMessageId.ServerError, null);
                } else if (mCurrentShowingId == EnumMessageId.ServerError && status.mPreviousStatus == EnumCameraStatus.Error) {
                    dismiss();
                } else if (mFinishTransferFunctionActivities) {
                    if (mStatus == EnumCameraStatus.ContentsTransfer) {
                        callCameraFunction();
                    }
                }
                break;
            case NoMedium:
                // Set before the check so canSuppressOnNoMedia now returns true for the
                // suppressible ids. An error of that kind on screen is closed, then MediaEjected
                // is shown with no foreground check.
                mNoMedia = true;
                if (canSuppressOnNoMedia(mCurrentShowingId)) {
                    dismiss();
                }
                show(EnumMessageId.MediaEjected, null);
                break;
            case CameraFunctionResult:
                // Any result other than Failure, success included, is ignored.
                if (ContextManager.sInstance.isForegroundContext(mActivity) &&
                        result == EnumChangeCameraFunctionResult.Failure) {
                    show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
                break;
            case TriggeredError:
                // In the background the triggered error is discarded, not deferred.
                if (!ContextManager.sInstance.isForegroundContext(mActivity)) {
                    break;
                }
                show(EnumMessageId.valueOf((EnumTriggeredContinuousError) result), null);
                break;

            default:
                AdbAssert.shouldNeverReachHere();
        }
    }

    /**
     * Set by a NoMedium event or by setupSucceeded; this class never clears it, so suppression
     * stays in force afterwards.
     */
    public boolean mNoMedia;

    @Override
    public void setupSucceeded(Camera camera)
    {
        if (mDestroyed) {
            return;
        }
        // A missing medium already recorded on the event source at setup is handled the same way
        // as a NoMedium event.
        if (mWebApiEvent.mNoMedia) {
            mNoMedia = true;
            if (canSuppressOnNoMedia(mCurrentShowingId)) {
                dismiss();
            }
            show(EnumMessageId.MediaEjected, null);
        }
    }

    public boolean canSuppressOnNoMedia(final EnumMessageId id)
    {
        StringsKt__AppendableKt.trace$1();
        // Example: after NoMedium, GetContentError gives true and MediaEjected gives false; before
        // it, every id gives false; null always gives false.
        return id != null && mNoMedia && (id == EnumMessageId.WebApiExecutionFailedCritially || id == EnumMessageId.GetContentError);
    }

    public void dismiss()
    {
        StringsKt__AppendableKt.trace();
        // Acts only on a dialog that is on screen; a dialog that is already hidden stays
        // referenced and keeps its current id.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            mCurrentShowingId = null;
            TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.MessageDismissed, mActivity, null);
        }
    }

    @Override
    public void setupFailed(Camera camera, EnumErrorCode errorCode)
    {
    }

    @Override
    public void errorOccurred(Camera camera, EnumErrorCode errorCode)
    {
    }

    public void showCouldNotSaveImage(final String additionalMsg)
    {
        // Uses the same guards as show and checks suppression with the fixed id. additionalMsg
        // must not be null, because showMessage dereferences it.
        if (mDestroyed || mActivity.isFinishing() || canSuppressOnNoMedia(EnumMessageId.CouldNotSaveImage)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        ThreadUtil.runOnUiThread(new MessageController2$2(this, additionalMsg));
    }
}
