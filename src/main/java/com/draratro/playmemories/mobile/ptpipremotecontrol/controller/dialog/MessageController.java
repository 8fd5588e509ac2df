/*
 * Shows at most one modal alert at a time for a message id and remembers which id is on screen.
 * Requests from any thread are posted to the UI thread. There a showing dialog is either kept or
 * replaced, according to whether its id can finish all function activities. Showing and dismissing
 * are broadcast as MessageShowed and MessageDismissed through EventRooter. While a dialog is up it
 * takes the back and menu keys. Any of its own dismiss paths (OK, back, camera hardware key) first
 * calls a tracker helper when the id can finish all function activities.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog;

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
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.HashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class MessageController extends AbstractController implements EnumMessageId.IMessageShowable {
    /**
     * Null whenever no dialog has been created since the last dismiss.
     */
    public AlertDialog mDialog;
    /**
     * Set only after the dialog is shown and cleared on dismiss. The dialog callbacks treat null
     * as "already dismissed".
     */
    public EnumMessageId mCurrentShowingId;

    public MessageController(final CommonActivity activity, final BaseCamera camera) {
        super(activity, camera, MessageController.createPriorityMap(), EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
    }

    /**
     * The back and menu keys are registered at Message priority and the two dismissing events at
     * None. The superclass receives this map along with the camera group.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createPriorityMap() {
        final HashMap<EnumEventRooter, EnumEventPriority> hashMap = new HashMap<>();
        final EnumEventPriority enumEventPriority = EnumEventPriority.Message;
        hashMap.put(EnumEventRooter.BackKeyDown, enumEventPriority);
        hashMap.put(EnumEventRooter.MenuKeyDown, enumEventPriority);
        final EnumEventPriority enumEventPriority2 = EnumEventPriority.None;
        hashMap.put(EnumEventRooter.PostviewDownloadStarted, enumEventPriority2);
        hashMap.put(EnumEventRooter.ContShootPreviewDismessed, enumEventPriority2);
        return hashMap;
    }

    /**
     * Does nothing when no dialog exists. MessageDismissed is broadcast only when a dialog was
     * actually removed, so repeated calls send one event.
     */
    public final void dismiss() {
        StringsKt__AppendableKt.debug();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            mCurrentShowingId = null;
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageDismissed, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object param) {
        StringsKt__AppendableKt.trace();
        if (mDestroyed) {
            return false;
        }
        switch (event) {
        case BackKeyDown:
            // The back key is consumed only while the dialog is visible. Otherwise false leaves it
            // for other handlers.
            if (mDialog == null || !mDialog.isShowing()) {
                return false;
            }
            dismiss();
            return true;
        case PostviewDownloadStarted:
        case ContShootPreviewDismessed:
            dismiss();
            return true;
        case MenuKeyDown:
            // The menu key is swallowed while a dialog is visible, without dismissing it.
            return mDialog != null && mDialog.isShowing();
        default:
            // Only the four events in the priority map are handled. Any other event trips the
            // assertion and is reported as unhandled.
            event.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        // Dismissing here keeps the dialog, and its MessageDismissed broadcast, from outliving the
        // destroyed controller.
        dismiss();
    }

    @Override
    public final void showMessage(final EnumMessageId id) {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // The dialog must be built and shown on the UI thread. The destroyed and finishing checks
        // are repeated inside the runnable, because the state can change between posting and
        // running.
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
            	if (mDestroyed || mActivity.isFinishing()) {
            	    return;
                }
                
                if (mDialog != null && mDialog.isShowing()) {
                    Objects.toString(id);
                    StringsKt__AppendableKt.debug();
                    // A dialog whose id can finish all function activities is kept, unless it is
                    // ServerError and the new id can also finish them. Any other showing dialog is
                    // replaced unless the new id is the same one. For example, showing ServerError
                    // with a finishing new id means the dialog is replaced, while a non-finishing
                    // id asked for twice keeps the first dialog.
                    boolean replace = true;
                    if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                        if (mCurrentShowingId != EnumMessageId.ServerError || !id.canFinishAllFunctionActivities()) {
                            replace = false;
                        }
                    } else if (mCurrentShowingId == id) {
                        replace = false;
                    }
                    if (replace) {
                        dismiss();
                        showDialog(id);
                        return;
                    }
                    return;
                }
                // A dialog object may exist without being visible. Dismissing first clears it, and
                // its id, before the new one is built.
                dismiss();
                showDialog(id);
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }

    public final void showDialog(final EnumMessageId enumMessageId) {
        if (mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // MessageShowed is broadcast before the dialog is built. At this point mCurrentShowingId
        // still holds the previous value, or null.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageShowed, enumMessageId, true, EnumCameraGroup.All);
        final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(mActivity);
        final String title = enumMessageId.getTitle();
        if (!TextUtils.isEmpty(title)) {
            alertDialog$Builder.setTitle(title);
        }
        alertDialog$Builder.setMessage(enumMessageId.getMessage());
        alertDialog$Builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialog, final int which) {
                StringsKt__AppendableKt.trace();
                // A null id means the dialog was already dismissed through another path, so the
                // click does nothing.
                if (mCurrentShowingId == null) {
                    return;
                }
                if (mCurrentShowingId.canFinishAllFunctionActivities()) {
                    Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                }
                dismiss();
            }
        });
        // The dialog cannot be cancelled by outside touches. Back-key presses reach the callback
        // registered below, which dismisses it.
        alertDialog$Builder.setCancelable(false);
        mDialog = alertDialog$Builder.create();
        mDialog.setOwnerActivity(mActivity);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Only camera hardware buttons dismiss the dialog. Returning false in every case
                // lets the key continue through normal dispatch.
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
        // The callback is tied to the dialog's lifecycle and enabled from the start, so back
        // presses go through the same tracker-then-dismiss path as the OK button.
        mDialog.getOnBackPressedDispatcher().addCallback(mDialog, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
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
        // The message view exists only once the dialog is shown, so line spacing is applied after
        // show.
        GUIUtil.setLineSpacing((TextView) mDialog.findViewById(android.R.id.message));
        // The id is recorded last, so a callback fired during show sees the earlier value and
        // returns early if it is null.
        mCurrentShowingId = enumMessageId;
    }
}
