/*
 * Shows the single "fetch image failed" alert for the content viewer and lets content-viewer
 * events close it. The controller registers with the shared ContentViewerEvent hub when it is
 * built. show() clears any earlier dialog and then builds a new one. Back-key and menu-key events,
 * the OK button, the back dispatcher and the camera or focus keys all end in dismiss(), and the
 * last three also finish the activity. The mDialog and mCurrentShowingId fields are set together
 * and cleared together, and MessageShowed and MessageDismissed are broadcast around each dialog's
 * life.
 */
package com.draratro.playmemories.mobile.v7.contentviewer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentViewerMessageController extends AbstractController implements ContentViewerEvent.IContentViewerEventListener {
    /**
     * The dialog built by showMessage, or null once dismiss has run; every use checks it for null
     * first.
     */
    public AlertDialog mDialog;
    /**
     * Set to FetchImageFailed only after the dialog is on screen and cleared by dismiss; the OK
     * and back handlers do nothing while it is null.
     */
    public EnumMessageId mCurrentShowingId;

    public ContentViewerMessageController(CommonActivity activity, BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        // Only back-key and menu-key events reach notifyEvent; onDestroy removes this listener
        // again.
        ContentViewerEvent.Holder.sInstance.addListener(this, EnumSet.of(EnumContentViewerEvent.BackKeyDown, EnumContentViewerEvent.MenuKeyDown));
    }

    @Override
    public final boolean notifyEvent(EnumContentViewerEvent enumEvent, Object object) {
        // Returning true tells the event source the event was consumed; once the controller is
        // destroyed nothing is consumed.
        if (mDestroyed) {
            return false;
        }
        // Ordinal 2 asks whether a message is showing; ordinals 1, 3 and 4 close it.
        switch (enumEvent.ordinal()) {
            case 1:
                // fall through
            case 3:
                // fall through
            case 4:
                // A close request is consumed only when a dialog is actually showing, so an idle
                // controller lets the event pass on to others.
                if (mDialog != null && mDialog.isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            case 2:
                return mDialog != null && mDialog.isShowing();
            default:
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The listener is removed before dismiss so no further key events arrive while the dialog
        // is being torn down.
        ContentViewerEvent.Holder.sInstance.removeListener(this);
        dismiss();
    }

    public final void show() {
        if (mDestroyed || mActivity.isFinishing()) {
            return;
        }

        // Any previous dialog is dismissed first, so its MessageDismissed goes out before the new
        // dialog's MessageShowed.
        if (mDialog != null && mDialog.isShowing()) {
            StringsKt__AppendableKt.debug();
            dismiss();
            showMessage();
        } else {
            dismiss();
            showMessage();
        }
    }

    public final void showMessage() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        // Listeners hear MessageShowed, with the activity and message id, before the dialog is
        // even built.
        ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.MessageShowed, mActivity, EnumMessageId.FetchImageFailed);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        String title = EnumMessageId.FetchImageFailed.getTitle();
        // A title is set only when the message id supplies a non-empty one, so otherwise the
        // dialog has no title at all.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(EnumMessageId.FetchImageFailed.getMessage());
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                StringsKt__AppendableKt.trace();
                if (mCurrentShowingId == null) {
                    return;
                }
                // Confirming the message finishes the activity, then dismiss sends
                // MessageDismissed and clears both fields.
                mActivity.finish();
                switch (mCurrentShowingId) {
                case FetchImageFailed:
                    break;
                default:
                    AdbAssert.shouldNeverReachHere();
                    break;
                }
                dismiss();
            }});
        // Not cancelable, so neither an outside touch nor the default back handling closes it;
        // back is routed through handleOnBackPressed instead.
        builder.setCancelable(false);
        mDialog = builder.create();
        mDialog.setOwnerActivity(mActivity);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                // Only the first press of the camera or focus key acts, and repeats are ignored;
                // returning false leaves the key to the dialog's normal handling.
                if ((keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS) && event.getRepeatCount() == 0) {
                    StringsKt__AppendableKt.trace();
                    handleOnBackPressed();
                }
                return false;
            }
        });
        // The dialog is the lifecycle owner, so this callback is dropped when the dialog is
        // destroyed.
        mDialog.getOnBackPressedDispatcher().addCallback(mDialog, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ContentViewerMessageController.this.handleOnBackPressed();
            }});

        mDialog.show();

        // The message view only exists once the dialog is shown, so the spacing is applied after
        // show.
        GUIUtil.setLineSpacing((TextView) mDialog.findViewById(android.R.id.message));

        mCurrentShowingId = EnumMessageId.FetchImageFailed;
    }

    /**
     * Does the same as the OK button: it finishes the activity and closes the dialog, or does
     * nothing if no message is recorded.
     */
    private void handleOnBackPressed() {
        StringsKt__AppendableKt.verbose();

        if (mCurrentShowingId == null) {
            return;
        }
        mActivity.finish();
        switch (mCurrentShowingId) {
        case FetchImageFailed:
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
        dismiss();
    }

    public final void dismiss() {
        StringsKt__AppendableKt.verbose();
        // Because of the null check, repeated calls do nothing and MessageDismissed is sent once
        // per dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            mCurrentShowingId = null;

            ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.MessageDismissed, mActivity, null);
        }
    }
}
