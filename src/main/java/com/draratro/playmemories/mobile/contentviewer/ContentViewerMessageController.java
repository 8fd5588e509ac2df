/*
 * Keeps at most one message dialog for the viewer and reports its life on the shared
 * ContentViewerEvent hub. show first dismisses any open dialog, posts MessageShowed with the id,
 * then builds and opens the new dialog; dismiss posts MessageDismissed. OK and dialog cancel go
 * through close, which also finishes the activity for FetchImageFailed, while Back and Menu events
 * arriving through notifyEvent only dismiss. onCreate subscribes to the hub. onDestroy
 * unsubscribes, sets mDestroyed and closes any dialog, after which show and notifyEvent do
 * nothing.
 */
package com.draratro.playmemories.mobile.contentviewer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Messages of the older local viewer (grid and detail of the WebAPI remote screen's postview): one
 * dialog at a time. A failed image fetch leaves the viewer on OK or Back, as the v7 viewer does;
 * Back and Menu keys close an open message.
 */
public final class ContentViewerMessageController implements ContentViewerEvent.IContentViewerEventListener {
    public final CommonActivity mActivity;
    public AlertDialog mDialog;
    /**
     * Id of the open dialog, or null when none is open; close reads it to decide whether to finish
     * the activity.
     */
    public EnumMessageId mCurrentShowingId;
    public WebApiEvent mWebApiEvent;
    public boolean mDestroyed;

    public ContentViewerMessageController(final CommonActivity activity) {
        this.mActivity = activity;
    }

    public final void onCreate() {
        StringsKt__AppendableKt.trace();
        ContentViewerEvent.Holder.sInstance.addListener(this, EnumSet.of(EnumContentViewerEvent.BackKeyDown, EnumContentViewerEvent.MenuKeyDown));
    }

    public final void setWebApiEvent(final WebApiEvent webApiEvent) {
        this.mWebApiEvent = webApiEvent;
    }

    public final void onDestroy() {
        this.mDestroyed = true;
        ContentViewerEvent.Holder.sInstance.removeListener(this);
        dismiss();
    }

    @Override
    public final boolean notifyEvent(final EnumContentViewerEvent event, final Object object) {
        // Returns true only when it closed an open message, so a key press with nothing shown is
        // not taken.
        if (this.mDestroyed || this.mDialog == null || !this.mDialog.isShowing()) {
            return false;
        }
        dismiss();
        return true;
    }

    public final void show(final EnumMessageId id) {
        if (this.mDestroyed || this.mActivity.isFinishing()) {
            return;
        }
        // Replacing a message posts MessageDismissed for the old one before MessageShowed for the
        // new one.
        dismiss();
        StringsKt__AppendableKt.trace$1();
        ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.MessageShowed, this.mActivity, id);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        final String title = id.getTitle();
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(id.getMessage());
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialog, final int which) {
                close();
            }
        });
        // Cancelling the dialog takes the same path as OK, including finishing on a failed fetch.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(final DialogInterface dialog) {
                close();
            }
        });
        this.mDialog = builder.create();
        this.mDialog.setOwnerActivity(this.mActivity);
        this.mDialog.show();
        // Looked up after show(), once the dialog's message view exists.
        GUIUtil.setLineSpacing((TextView) this.mDialog.findViewById(android.R.id.message));
        this.mCurrentShowingId = id;
    }

    private void close() {
        // Only a failed image fetch leaves the viewer; every other message just closes.
        if (this.mCurrentShowingId == EnumMessageId.FetchImageFailed) {
            this.mActivity.finish();
        }
        dismiss();
    }

    public final void dismiss() {
        // Does nothing without a dialog, so MessageDismissed is posted once per dialog.
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
            this.mCurrentShowingId = null;
            ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.MessageDismissed, this.mActivity, null);
        }
    }
}
