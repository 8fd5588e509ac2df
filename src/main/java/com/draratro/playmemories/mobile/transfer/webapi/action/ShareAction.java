/*
 * Copy action tagged as Share. A fully completed copy goes straight to onCopyFinished, while a
 * partial failure or full storage shows a message whose click listener calls onCopyFinished, so
 * finishing waits until the user responds to the message.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;

import kotlin.text.StringsKt__AppendableKt;

public final class ShareAction extends CopyAction {
    /**
     * One listener serves both messages, so either message ends the same way once clicked.
     */
    public final MessageController2.IMessageControllerListener mListener;

    public ShareAction(CommonActivity context, ProcessingController2 process, MessageController2 messenger) {
        super(context, process, messenger);
        this.mListener = new MessageController2.IMessageControllerListener() {
            @Override
            public final void onClicked() {
                ShareAction.this.onCopyFinished();
            }
        };
        // Assigned after the base constructor has run, so the mode is Share once construction
        // ends.
        this.mOperationType = EnumActionMode.Share;
    }

    @Override
    public final void onCopyCompleted() {
        StringsKt__AppendableKt.trace();
        onCopyFinished();
    }

    @Override
    public final void onPartiallyFailed() {
        StringsKt__AppendableKt.trace();
        this.mMessenger.show(EnumMessageId.SomeContentsNotCopied, this.mListener);
    }

    @Override
    public final void onStorageFull() {
        StringsKt__AppendableKt.trace();
        this.mMessenger.show(EnumMessageId.SdCardFullError, this.mListener);
    }
}
