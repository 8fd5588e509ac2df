/*
 * Shows a modal alert for triggered continuous errors reported by the camera and keeps at most one
 * such alert open. A web API event with ordinal 7 is turned into an EnumMessageId and, on the UI
 * thread, replaces the current alert unless the shown message may finish all function activities.
 * Router events let other parts query whether an alert is showing or close it. showMessage
 * announces MessageShowed and builds the alert, and dismiss() clears the state and announces
 * MessageDismissed. The OK button, a camera button and the back key all close the alert, and each
 * first makes the tracker call on ContextManager.sInstance when the message can finish all
 * function activities.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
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
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class TriggeredErrorController extends AbstractController {
    /**
     * Null when no alert is open; set in showMessage and cleared in dismiss().
     */
    public AlertDialog mDialog;

    /**
     * Id of the open alert, null after dismiss(); the button, key and back handlers read it to
     * decide whether to make the tracker call.
     */
    public EnumMessageId mCurrentShowingId;

    public TriggeredErrorController(final CommonActivity activity, final EnumSet<EnumWebApiEvent> enumSetOfWebApiEvent, final HashMap<EnumEventRooter, EnumEventPriority> enumMapOfEventRooter) {
        super(activity, enumSetOfWebApiEvent, enumMapOfEventRooter);
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter eventId, final Object object) {
        if (mDestroyed) {
            return false;
        }

        // Ordinal 0 closes an open alert and reports handled; ordinal 1 only reports whether an
        // alert is showing, without closing it; 22 and 26 always close and report true, even with
        // no alert.
        switch (eventId.ordinal()) {
        case 0:
            if (mDialog != null && mDialog.isShowing()) {
                dismiss();
                return true;
            } else {
                return false;
            }
        case 1:
            return mDialog != null && mDialog.isShowing();
        case 22:
        case 26:
            dismiss();
            return true;

        default:
            eventId.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        if (mDestroyed) {
            return;
        }

        switch (event.ordinal()) {
        case 7:
            // Errors that arrive while this activity is not in the foreground are dropped, not
            // queued.
            if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                final EnumMessageId id = EnumMessageId.valueOf((EnumTriggeredContinuousError) object);
                // Runs later on the UI thread, so the destroyed and finishing state is checked
                // again inside.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed || mActivity.isFinishing()) {
                            return;
                        }

                        if (mDialog != null && mDialog.isShowing()) {
                            id.toString();
                            StringsKt__AppendableKt.debug();
                            // a message that finishes all activities is only replaced by another such message after a server error
                            if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                                if (!(mCurrentShowingId == EnumMessageId.ServerError && id.canFinishAllFunctionActivities())) {
                                    return;
                                }
                            }
                        }
                        // The old alert is closed first, so MessageDismissed is sent before the
                        // new MessageShowed and no alert is left without a reference.
                        dismiss();
                        showMessage(id);
                    }
                });
            }
            return;

        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    @Override
    public void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        // Closes any open alert and sends MessageDismissed; dismiss() does not check mDestroyed,
        // so it still runs after super.onDestroy().
        dismiss();
    }

    public void showMessage(final EnumMessageId id) {
        if (mActivity.isFinishing()) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        // MessageShowed is announced with the id to all camera groups before the alert is built.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageShowed, id, true, EnumCameraGroup.All);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final String title = id.getTitle();
        // The title is optional; an empty or null title leaves the alert with only a message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(id.getMessage());
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                StringsKt__AppendableKt.trace();
                // Null means the alert was already dismissed, so a late click does nothing.
                if (mCurrentShowingId == null) {
                    return;
                }
                if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                    Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                }
                dismiss();
            }
        });
        // Not cancelable, so the back key is left to the callback below and a touch outside does
        // not close the alert.
        builder.setCancelable(false);

        mDialog = builder.create();
        mDialog.setOwnerActivity(mActivity);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // A camera button closes the alert, but the listener still returns false so the
                // key is not consumed; other keys are ignored.
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    StringsKt__AppendableKt.trace();
                    StringsKt__AppendableKt.verbose();
                    if (mCurrentShowingId == null) {
                        return false;
                    }
                    if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                        Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                    }
                    dismiss();
                }
                return false;
            }
        });
        // Registered with the dialog as lifecycle owner, so the callback applies only while this
        // alert exists.
        mDialog.getOnBackPressedDispatcher().addCallback(mDialog, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                if (mCurrentShowingId == null) {
                    return;
                }
                if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                    Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                }
                dismiss();
            }
        });
        mDialog.show();

        // The message view exists only once the alert has been shown, so line spacing is set after
        // show().
        GUIUtil.setLineSpacing((TextView) mDialog.findViewById(android.R.id.message));

        // Stored after show(), and reset to null by every dismiss().
        mCurrentShowingId = id;
    }

    public void dismiss() {
        StringsKt__AppendableKt.debug();
        // A second call returns here, so MessageDismissed is sent once per alert.
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
        // Clearing both fields lets the later isShowing and null checks treat the controller as
        // having no alert.
        mDialog = null;
        mCurrentShowingId = null;
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageDismissed, null, true, EnumCameraGroup.All);
    }
}
