/*
 * Shows modal alert dialogs for message ids and keeps one dialog at a time, broadcasting
 * MessageShowed and MessageDismissed through the event router. showMessage moves to the UI thread
 * and decides whether an incoming id may replace the one on screen. showDialog builds the dialog,
 * and dismissDialog tears it down. The three fields are shared state: mDialog and
 * mCurrentShowingId are non-null together while a dialog is up, and mCurrentMessage holds the text
 * being shown. The OK button, camera hardware keys and back all dismiss the dialog, and ids that
 * can finish all function activities also close every function context.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class MessageDialog extends AbstractAggregatedController implements com.draratro.playmemories.mobile.common.EnumMessageId.IMessageShowable {
    /**
     * Text of the dialog being built; showDialog appends to it, and dismissDialog replaces it with
     * an empty buffer.
     */
    public StringBuffer mCurrentMessage;
    /**
     * Id of the message on screen, or null when none; the OK, key and back handlers do nothing
     * when it is null.
     */
    public com.draratro.playmemories.mobile.common.EnumMessageId mCurrentShowingId;
    public AlertDialog mDialog;

    public MessageDialog(final Activity activity, final EnumSet visibleViewIds, final EnumSet lockedViewIds, final EnumCameraGroup cameraGroup) {
        super(activity, visibleViewIds, lockedViewIds, cameraGroup);
        mCurrentMessage = new StringBuffer();
    }

    /**
     * MessageDismissed is sent only when a dialog existed, but the text buffer is reset in every
     * case, so the next dialog starts from empty text.
     */
    public final void dismissDialog() {
        StringsKt__AppendableKt.debug();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            mCurrentShowingId = null;
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageDismissed, null, true, EnumCameraGroup.All);
        }
        mCurrentMessage = new StringBuffer();
    }

    /**
     * False both when no dialog was created and when one exists but is no longer on screen.
     */
    public final boolean isShowing() {
        final Dialog dialog = mDialog;
        boolean result = false;
        if ((null != dialog) && dialog.isShowing()) {
            result = true;
        }
        return result;
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractAggregatedController
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object object) {
        // Once destroyed, every event is answered with false.
        if (!mDestroyed) {
            // Ordinal 0 dismisses a showing dialog, ordinal 1 asks whether one is showing
            switch (enumEventRooter.ordinal()) {
            // Any ordinal other than 0 or 1 is asserted unreachable.
            default:
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;

            case 1:
                return isShowing();

            // When nothing is showing this case falls out of the switch and returns false.
            case 0:
                if (isShowing()) {
                    dismissDialog();
                    return true;
                }
            }
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractAggregatedController
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        dismissDialog();
    }

    /**
     * Shows the camera's numbered friendly name on its own line above the message text, with the
     * id's title. mCurrentShowingId is set only after showDialog, because showDialog's internal
     * dismiss clears it.
     */
    public final void show(final BaseCamera camera, final EnumMessageId messageId) {
        final String title = CameraManagerUtil.getNumberedFriendlyName(camera);
        final String message = messageId.getMessage();
        showDialog(messageId.getTitle(), title + "\n" + message);
        mCurrentShowingId = messageId;
    }

    @Override // com.draratro.playmemories.mobile.common.EnumMessageId.IMessageShowable
    public final void showMessage(final com.draratro.playmemories.mobile.common.EnumMessageId id) {
        // The destroyed and finishing checks run inside the Runnable, so they reflect state when
        // it runs on the UI thread, not when it was posted.
        ThreadUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!MessageDialog.this.mDestroyed) {
                    if (!MessageDialog.this.mActivity.isFinishing()) {
                        // A current id that cannot finish all function activities is always
                        // replaced. One that can is replaced only when it is ServerError and the
                        // new id can too; otherwise the new message is dropped. For example,
                        // ServerError showing and a non-finishing id arriving leaves ServerError
                        // on screen.
                        if (isShowing()) {
                            Objects.toString(id);
                            StringsKt__AppendableKt.debug();
                            final com.draratro.playmemories.mobile.common.EnumMessageId currentId = mCurrentShowingId;
                            boolean replacable = false;
                            if (currentId.canFinishAllFunctionActivities()) {
                                if ((mCurrentShowingId == com.draratro.playmemories.mobile.common.EnumMessageId.ServerError) && id.canFinishAllFunctionActivities()) {
                                    replacable = true;
                                }
                            } else {
                                replacable = true;
                            }
                            if (replacable) {
                                // Dismissing first resets the buffer and hides the dialog, so
                                // showDialog takes its no-dialog path and the new dialog shows
                                // only the new message.
                                dismissDialog();
                                showDialog(id.getTitle(), id.getMessage());
                                mCurrentShowingId = id;
                            }
                        } else {
                            // Also clears a dialog object that exists but is no longer on screen,
                            // along with any leftover text.
                            dismissDialog();
                            showDialog(id.getTitle(), id.getMessage());
                            mCurrentShowingId = id;
                        }
                    }
                }
            }
        });
    }

    public final void showDialog(final String title, final String message) {
        // Leaves all state unchanged when the activity is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // The local keeps the old buffer even though dismissDialog below swaps the field for an
        // empty one. So with "A" showing and show() called with "B", the text becomes "A\n\nB" and
        // is stored back into the field.
        final StringBuffer messages = mCurrentMessage;
        if (isShowing()) {
            dismissDialog();
            messages.append("\n\n");
        }
        messages.append(message);
        mCurrentMessage = messages;
        // Listeners receive only the new message, not the accumulated text.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageShowed, message, true, EnumCameraGroup.All);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(messages.toString());
        // OK closes all function contexts for finish-all ids, then dismisses.
        builder.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface param1DialogInterface, final int param1Int) {
                StringsKt__AppendableKt.trace();
                if (mCurrentShowingId == null) {
                    return;
                }
                if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                    ContextManager.sInstance.finishAllFunctionContexts();
                }
                dismissDialog();
            }
        });
        // Not cancelable, so back and outside touches do not close it by default; the back
        // callback below handles back instead.
        builder.setCancelable(false);
        mDialog = builder.create();
        mDialog.setOwnerActivity(mActivity);
        // Always returns false, so key events still reach other handlers after a camera button
        // dismisses the dialog. For finish-all ids it first disconnects Wi-Fi in camera AP multi
        // mode.
        mDialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(final DialogInterface arg0, final int keyCode, final KeyEvent arg2) {
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    StringsKt__AppendableKt.trace();
                    StringsKt__AppendableKt.verbose();
                    if (mCurrentShowingId == null) {
                        return false;
                    }
                    if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                        if (CameraManagerUtil.isCameraApMultiMode()) {
                            WifiControlUtil.getInstance().disconnectFromCamera();
                        }
                        ContextManager.sInstance.finishAllFunctionContexts();
                    }
                    dismissDialog();
                }
                return false;
            }

        });
        // Registered with the dialog as lifecycle owner, so it is bound to this dialog instance.
        // It mirrors the camera-key path: disconnect in AP multi mode, finish contexts, then
        // dismiss.
        mDialog.getOnBackPressedDispatcher().addCallback(mDialog, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                if (mCurrentShowingId == null) {
                    return;
                }
                if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                    if (CameraManagerUtil.isCameraApMultiMode()) {
                        WifiControlUtil.getInstance().disconnectFromCamera();
                    }
                    ContextManager.sInstance.finishAllFunctionContexts();
                }
                dismissDialog();
            }
        });
        mDialog.show();
        // Run after show() so the dialog's message view exists when it is looked up.
        GUIUtil.setLineSpacing((TextView) mDialog.findViewById(android.R.id.message));
    }
}
