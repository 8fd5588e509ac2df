/*
 * Runs the copy flow as a Share action and holds the intent set by the caller. A completed copy
 * finishes at once, while a partial failure or a full card first shows a message and finishes only
 * when the user clicks it.
 */
package com.draratro.playmemories.mobile.transfer.dlna.action;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsProcessingController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsActionMode;

public final class CdsShareAction extends CdsCopyAction {
    public CdsShareAction(final Activity activity, final CdsProcessingController processingController, final CdsMessageController messageController) {
        super(activity, processingController, messageController);
        // Marks this inherited copy action as Share, replacing whatever mode value it held before.
        mOperationType = EnumCdsActionMode.Share;
    }

    public final void setIntent(final Intent intent) {
        mIntent = intent;
    }

    @Override
    protected final void onCopyCompleted() {
        AdbLog.trace();
        // Success skips any message and finishes straight away.
        onCopyFinished();
    }

    @Override
    protected final void onPartiallyFailed() {
        AdbLog.trace();
        mMessenger.show(EnumMessageId.SomeContentsNotCopied, mListener);
    }

    @Override
    protected final void onStorageFull() {
        AdbLog.trace();
        mMessenger.show(EnumMessageId.SdCardFullError, mListener);
    }

    /**
     * Used by both error messages, so finishing waits until the user clicks either message.
     */
    private final CdsMessageController.ICdsMessageControllerListener mListener = new CdsMessageController.ICdsMessageControllerListener() {
        @Override
        public final void onClicked() {
            onCopyFinished();
        }
    };
}
