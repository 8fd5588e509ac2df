/*
 * Shows at most one modal alert for an EnumMessageId, driven by camera-status, format-status and
 * function-result web API events and by direct showMessage calls. show() moves to the UI thread
 * and decides whether a new message may replace the one on screen; showMessage(id, listener) then
 * builds the AlertDialog and records mCurrentShowingId and mListener. mDialog, mCurrentShowingId
 * and mListener are set together after a dialog is shown and cleared together in dismiss(), which
 * also broadcasts MessageDismissed. While a message is up, router events for back, menu, postview
 * download and continuous-shooting preview either close it or swallow the input.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class MessageController extends AbstractController implements EnumMessageId.IMessageShowable {
    /**
     * The dialog on screen, or null after dismiss(). Whether it is null decides if dismiss()
     * broadcasts, and show() checks it before replacing a message.
     */
    public AlertDialog mDialog;
    /**
     * Optional callback that the OK button runs before the dialog closes. dismiss() clears it, so
     * it never outlives its message.
     */
    public IMessageControllerListener mListener;

    public interface IMessageControllerListener {
        void onClicked();
    }

    /**
     * Id of the message on screen. It is set only after the dialog is shown and nulled in
     * dismiss(), so the button and key handlers treat null as already closed and do nothing.
     */
    public EnumMessageId mCurrentShowingId;

    public MessageController(CommonActivity activity) {
        super(activity, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.FormatStatus, EnumWebApiEvent.CameraFunctionResult), createEventPriorityMap());
        StringsKt__AppendableKt.trace();
    }

    /**
     * Priorities handed to the base class for the router events this controller takes: back and
     * menu keys at Message priority, and postview download start and continuous-shooting preview
     * dismissal at None.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createEventPriorityMap() {
        HashMap<EnumEventRooter, EnumEventPriority> result = new HashMap<>();
        result.put(EnumEventRooter.BackKeyDown, EnumEventPriority.Message);
        result.put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Message);
        result.put(EnumEventRooter.PostviewDownloadStarted, EnumEventPriority.None);
        result.put(EnumEventRooter.ContShootPreviewDismessed, EnumEventPriority.None);
        return result;
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter which, Object object) {
        if (mDestroyed) {
            return false;
        }
        switch (which) {
            case BackKeyDown:
                if (mDialog != null && mDialog.isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            case MenuKeyDown:
                if (mDialog != null && mDialog.isShowing()) {
                    return true;
                }
                return false;
            case PostviewDownloadStarted:
            case ContShootPreviewDismessed:
                dismiss();
                return true;
            default:
                which.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent which, Object object) {
        if (mDestroyed) {
            return;
        }
        switch (which) {
            case CameraStatus: {
                CameraStatus cameraStatus = (CameraStatus) object;
                EnumCameraStatus status = cameraStatus.mCurrentStatus;
                // Entering Error shows ServerError. Leaving Error (previous Error, current
                // anything else) closes the dialog only when ServerError is the one showing, so
                // other messages survive recovery.
                if (status == EnumCameraStatus.Error) {
                    showMessage(EnumMessageId.ServerError);
                } else if (mCurrentShowingId == EnumMessageId.ServerError && cameraStatus.mPreviousStatus == EnumCameraStatus.Error) {
                    dismiss();
                }
                return;
            }
            case FormatStatus:
                // Any value other than Failure, including null, is reported as completed.
                if (object == EnumFormatStatus.Failure) {
                    showMessage(EnumMessageId.ActFormatStorageFailed);
                } else {
                    showMessage(EnumMessageId.ActFormatStorageCompleted);
                }
                return;
            case CameraFunctionResult:
                // Only Failure produces a message; success is silent.
                if (object == EnumChangeCameraFunctionResult.Failure) {
                    showMessage(EnumMessageId.WebApiExecutionFailed);
                }
                return;
            default:
                which.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        dismiss();
    }

    /**
     * Once mDialog is null, repeat calls do nothing, so MessageDismissed is broadcast once per
     * shown dialog.
     */
    public final void dismiss() {
        StringsKt__AppendableKt.debug();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            mCurrentShowingId = null;
            mListener = null;
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageDismissed, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final void showMessage(EnumMessageId messageId) {
        show(messageId, null);
    }

    /**
     * Posts to the UI thread and re-checks destruction and activity finishing there, because the
     * controller may be torn down between the call and the run.
     */
    public final void show(final EnumMessageId messageId, final IMessageControllerListener listener) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (MessageController.this.mDestroyed) {
                    return;
                }
                if (MessageController.this.mActivity.isFinishing()) {
                    return;
                }
                if (MessageController.this.mDialog != null && MessageController.this.mDialog.isShowing()) {
                    MessageController messageController = MessageController.this;
                    EnumMessageId newMessageId = messageId;
                    IMessageControllerListener newListener = listener;
                    Objects.toString(newMessageId);
                    StringsKt__AppendableKt.debug();
                    boolean show = false;
                    // Replacement rule: a current message that cannot finish all function
                    // activities always gives way. One that can is replaced only when it is
                    // ServerError and the new message can also finish them. For example, if the
                    // current message's check returns true and it is not ServerError, it keeps the
                    // screen and the new message is dropped.
                    if (!messageController.mCurrentShowingId.canFinishAllFunctionActivities()) {
                        show = true;
                    } else {
                        show = messageController.mCurrentShowingId == EnumMessageId.ServerError && newMessageId.canFinishAllFunctionActivities();
                    }
                    if (show) {
                        messageController.dismiss();
                        messageController.showMessage(newMessageId, newListener);
                        return;
                    }
                    return;
                }
                // With no dialog visible, dismiss() clears any stale, non-showing dialog and its
                // state before the new one is built.
                MessageController.this.dismiss();
                MessageController.this.showMessage(messageId, listener);
            }
        });
    }

    /**
     * Builds and shows the dialog directly, without dismissing an existing one. show() calls it on
     * the UI thread after dismissing, which keeps one dialog and one listener at a time. The
     * MessageShowed broadcast goes out before the dialog is built.
     */
    public final void showMessage(final EnumMessageId messageId, final IMessageControllerListener listener) {
        if (this.mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageShowed, messageId, true, EnumCameraGroup.All);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        String title = messageId.getTitle();
        // An empty or null title leaves the dialog without a title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(messageId.getMessage());
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                StringsKt__AppendableKt.trace();
                // Null means dismiss() already ran, so a late click does nothing.
                if (MessageController.this.mCurrentShowingId == null) {
                    return;
                }
                if (MessageController.this.mCurrentShowingId.canFinishAllFunctionActivities()) {
                    Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                }
                // The listener runs before dismiss(), because dismiss() nulls mListener.
                if (MessageController.this.mListener != null) {
                    MessageController.this.mListener.onClicked();
                }
                MessageController.this.dismiss();
            }
        });
        // Not cancelable, so outside touches do not close it. It closes through OK, the
        // camera-button key listener, the back callback or router events, and each of these calls
        // dismiss().
        builder.setCancelable(false);
        this.mDialog = builder.create();
        this.mDialog.setOwnerActivity(this.mActivity);
        this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false in every case leaves the key to the dialog's default processing
                // after a camera button has dismissed it.
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    StringsKt__AppendableKt.trace();
                    StringsKt__AppendableKt.verbose();
                    if (MessageController.this.mCurrentShowingId != null) {
                        if (MessageController.this.mCurrentShowingId.canFinishAllFunctionActivities()) {
                            Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                        }
                        MessageController.this.dismiss();
                    }
                }
                return false;
            }
        });
        // Registered on the dialog's own back dispatcher and enabled from the start, so back runs
        // dismiss(), with its cleanup and broadcast, instead of the default dialog behavior.
        this.mDialog.getOnBackPressedDispatcher().addCallback(this.mDialog, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                if (MessageController.this.mCurrentShowingId != null) {
                    if (MessageController.this.mCurrentShowingId.canFinishAllFunctionActivities()) {
                        Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                    }
                    MessageController.this.dismiss();
                }
            }
        });
        this.mDialog.show();
        // Done after show(), when the dialog's views exist for the lookup.
        GUIUtil.setLineSpacing((TextView) this.mDialog.findViewById(16908299));
        // Recorded only after show(), so the handlers see a non-null id only while this dialog is
        // up.
        this.mCurrentShowingId = messageId;
        this.mListener = listener;
    }
}
