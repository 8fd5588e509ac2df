/*
 * Shows one modal alert at a time for the camera content-transfer screen and decides what closing
 * it does. Callers and WebApiEvent notifications (camera status, triggered errors, camera function
 * results, no-medium) all lead to show. show posts to the UI thread, where it either builds a new
 * dialog or swaps the current one by priority. mDialog and mCurrentShowingId describe the dialog
 * on screen and are cleared together by dismiss. Once the camera reports no medium,
 * critical-execution and content errors are suppressed in favour of the media-ejected message.
 * Closing some messages asks CdsProcessingController to show its overlay while the camera is
 * switched back to remote shooting.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsMessageController implements IWebApiEventListener
{
    public final CommonActivity mActivity;

    public final CdsProcessingController mProcesser;

    /**
     * Callback of the dialog last built by showMessage; each showMessage replaces it, and the
     * early returns in replaceMessage leave it as is. When non-null, the OK button calls it
     * instead of action.
     */
    public ICdsMessageControllerListener mListener;

    public final CdsRoot mCdsRoot;

    /**
     * Set by a NoMedium event, or by setupSucceeded when it sees WebApiEvent.mNoMedia; nothing in
     * this class resets it, so suppression holds from then on.
     */
    public boolean mNoMedia;

    public AlertDialog mDialog;

    /**
     * Message id of the dialog on screen, or null after dismiss; action and replaceMessage both
     * branch on it.
     */
    public EnumMessageId mCurrentShowingId;

    /**
     * Last status received in a CameraStatus event; it stays Unknown until the first such event
     * arrives.
     */
    public EnumCameraStatus mStatus;

    public final WebApiEvent mWebApiEvent;

    /**
     * When true, show requests and WebApiEvent notifications are ignored.
     */
    public boolean mDestroyed;

    public interface ICdsMessageControllerListener {
        void onClicked();
    }

    public CdsMessageController(final CommonActivity activity, final CdsProcessingController processer, final WebApiEvent webApiEvent, final CdsRoot cdsRoot)
    {
        mStatus = EnumCameraStatus.Unknown;

        mActivity = activity;
        mProcesser = processer;
        mCdsRoot = cdsRoot;
        mWebApiEvent = webApiEvent;
        // Registration happens inside the constructor, so notifications can arrive as soon as it
        // returns; only these four event kinds reach notifyEvent.
        webApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.TriggeredError, EnumWebApiEvent.CameraFunctionResult, EnumWebApiEvent.NoMedium));
    }

    /**
     * Handles the closing of the current message according to its kind.<br>
     * @param backPressed true if the message was closed by the back key
     */
    private void action(final boolean backPressed) {
        StringsKt__AppendableKt.trace$1();
        if (mCurrentShowingId != null) {
            // Messages that can finish all function activities return here while the camera is in
            // any status other than NotReady. They call Tracker$$ExternalSyntheticOutline0.m with
            // ContextManager.sInstance and leave the camera function untouched.
            if (mCurrentShowingId.canFinishAllFunctionActivities() && mWebApiEvent.getCameraStatus() != EnumCameraStatus.NotReady) {
                Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                return;
            }
            if (mCurrentShowingId.canFinishTransferFunctionActivities()) {
                // With the back key, only ReturnToRemoteControl switches the camera back; the OK
                // path always does. The SetCameraFunction process shown next is dismissed either
                // by SetCameraFunctionCallback on failure or by CdsProcessingController on a
                // CameraFunctionResult event.
                if (mCurrentShowingId == EnumMessageId.ReturnToRemoteControl || !backPressed) {
                    StringsKt__AppendableKt.trace();
                    // returns the camera to remote shooting
                    mProcesser.show(EnumCdsProcess.SetCameraFunction);
                    EnumCameraProperty.CameraFunction.setValue(new SetCameraFunctionCallback(this), EnumCameraFunction.RemoteShooting);
                    mCdsRoot.mBrowser.cancelBrowseAndClearCaches();
                }
            }
        }
    }

    /**
     * Shows the camera error message.<br>
     * @param error the code of camera error
     */
    public void show(final BaseCamera.EnumCameraError error) {
        // Unsupported magic word and unsupported device capability both map to SuggestPmmUpdate;
        // any other error, including null, falls through to CommunicationError.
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

    /**
     * The guards run on the calling thread. The choice between building and replacing is made
     * inside the posted Runnable, so it sees mDialog as the UI thread has it. Suppressed ids are
     * dropped before anything is posted, e.g. GetContentError after a NoMedium event.
     */
    public void show(final EnumMessageId id, final ICdsMessageControllerListener listener) {
        if (!mDestroyed && !mActivity.isFinishing() && !canSuppressOnNoMedia(id)) {
            StringsKt__AppendableKt.trace$1();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty extra text makes showMessage use the id's message alone.
                    String additionalMsg = "";
                    if (mDialog == null) {
                        showMessage(id, listener, additionalMsg);
                    } else {
                        replaceMessage(id, listener, additionalMsg);
                    }
                }
            });
        }
    }

    /**
     * Runs on the UI thread while a dialog is present. An equal id leaves the dialog, its listener
     * and its text unchanged, so any new extra text is lost.
     */
    public void replaceMessage(final EnumMessageId id, final ICdsMessageControllerListener listener, final String additionalMsg) {
        StringsKt__AppendableKt.trace$1();
        // the current showing dialog is the same
        if (id == mCurrentShowingId) {
            StringsKt__AppendableKt.debug();
            return;
        }
        // the current message is kept when the new one's priority value is higher
        if (id.getPriority() > mCurrentShowingId.getPriority()) {
            StringsKt__AppendableKt.debug();
            return;
        }
        // The old dialog is dismissed before the new one is built, so that mDialog and
        // mCurrentShowingId describe only the new message.
        dismiss();
        showMessage(id, listener, additionalMsg);
    }

    /**
     * True only when no medium has been reported and id is WebApiExecutionFailedCritially or
     * GetContentError. A null id is never suppressed, which lets notifyEvent pass
     * mCurrentShowingId while no dialog is up.
     */
    public boolean canSuppressOnNoMedia(final EnumMessageId id) {
        StringsKt__AppendableKt.trace$1();
        return id != null && mNoMedia && (id == EnumMessageId.WebApiExecutionFailedCritially || id == EnumMessageId.GetContentError);
    }

    /**
     * Shows CouldNotSaveImage with extra text on the UI thread through
     * ShowCouldNotSaveImageRunnable, under the same guards as show(id, listener).
     */
    public void show(final String additionalMsg) {
        if (!mDestroyed && !mActivity.isFinishing() && !canSuppressOnNoMedia(EnumMessageId.CouldNotSaveImage)) {
            StringsKt__AppendableKt.trace$1();
            ThreadUtil.runOnUiThread(new ShowCouldNotSaveImageRunnable(this, additionalMsg));
        }
    }

    /**
     * Builds and shows a non-cancelable dialog, then records id and listener. mDialog is
     * overwritten here, so any previous dialog must already be dismissed; show and replaceMessage
     * both ensure this. Does nothing when the activity is finishing.
     */
    public void showMessage(final EnumMessageId id, final ICdsMessageControllerListener listener, final String additionalMsg) {
        final Activity activity = mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        // MessageShowed is sent before the dialog is built, with the id as its argument.
        CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.MessageShowed, activity, id);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        String title = id.getTitle();
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Example: extra text "x" gives the id's message, a blank line, then "x".
        if (additionalMsg.isEmpty()) {
            builder.setMessage(id.getMessage());
        } else {
            builder.setMessage(id.getMessage() + "\n\n" + additionalMsg);
        }

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (mListener != null) {
                    dismiss();
                    StringsKt__AppendableKt.trace$1();
                    mListener.onClicked();
                    return;
                }
                action(false);
                dismiss();
            }
        });
        // Touches outside the dialog do not close it. The back key is handled by the callback
        // below, which runs action(true) before dismiss and never calls the listener, even when
        // one is set.
        builder.setCancelable(false);
        mDialog = builder.create();
        mDialog.setOwnerActivity(activity);
        mDialog.getOnBackPressedDispatcher().addCallback(mDialog, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                action(true);
                dismiss();
            }
        });
        mDialog.show();
        // Recorded after show. dismiss clears the id but not mListener, which stays until the next
        // showMessage overwrites it.
        mCurrentShowingId = id;
        mListener = listener;
    }

    public void dismiss()
    {
        StringsKt__AppendableKt.trace();

        // State is cleared and MessageDismissed is sent only when a dialog is present and still
        // showing, so a second dismiss in a row does nothing.
        if ((mDialog != null) && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
            mCurrentShowingId = null;
            CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.MessageDismissed, mActivity, null);
        }
    }

    // IWebApiEventListener
    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        // After destruction every event is ignored, including NoMedium, so mNoMedia stops
        // changing.
        if (mDestroyed) return;
        switch (event) {
            case CameraStatus: {
                CameraStatus cameraStatusParam = (CameraStatus) object;
                mStatus = cameraStatusParam.mCurrentStatus;
                // mStatus is updated in any case, but status messages appear only while this
                // activity is the foreground context.
                if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                    if (mStatus == EnumCameraStatus.Error) {
                        show(EnumMessageId.ServerError, null);
                    } else if (mCurrentShowingId == EnumMessageId.ServerError && cameraStatusParam.mPreviousStatus == EnumCameraStatus.Error) {
                        dismiss();
                    }
                }
                break;
            }
            case TriggeredError: {
                if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                    // EnumMessageId.valueOf picks the message from the triggered error value.
                    show(EnumMessageId.valueOf((EnumTriggeredContinuousError) object), null);
                }
                break;
            }
            case CameraFunctionResult: {
                // Only Failure leads to a message; once no medium has been reported, show drops it
                // through canSuppressOnNoMedia.
                if (ContextManager.sInstance.isForegroundContext(mActivity) && object == EnumChangeCameraFunctionResult.Failure) {
                    show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
                break;
            }
            case NoMedium: {
                // The flag is set first so that the check below and every later show see the
                // no-medium state. A suppressible message already on screen is closed before
                // MediaEjected is requested, whether or not the activity is in the foreground.
                mNoMedia = true;
                if (canSuppressOnNoMedia(mCurrentShowingId)) {
                    dismiss();
                }
                show(EnumMessageId.MediaEjected, null);
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere();
                break;
            }
        }
    }

    @Override
    public void errorOccurred(final Camera camera, final EnumErrorCode code) {
    }

    @Override
    public void setupSucceeded(final Camera camera) {
        if (!mDestroyed) {
            // Repeats the NoMedium handling when WebApiEvent already holds its no-medium flag at
            // setup time.
            if (mWebApiEvent.mNoMedia) {
                mNoMedia = true;
                if (canSuppressOnNoMedia(mCurrentShowingId)) {
                    dismiss();
                }
                show(EnumMessageId.MediaEjected, null);
            }
        }
    }
    @Override
    public void setupFailed(final Camera camera, final EnumErrorCode code) {
    }
}
