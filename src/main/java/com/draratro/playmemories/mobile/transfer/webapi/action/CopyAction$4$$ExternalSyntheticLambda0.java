package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;

/**
 * OK on the copy-failed message: lists the files that could not be saved, one a line.
 */
public final class CopyAction$4$$ExternalSyntheticLambda0 implements MessageController2.IMessageControllerListener {
    public final CopyAction$4 mCallback;

    public CopyAction$4$$ExternalSyntheticLambda0(final CopyAction$4 callback) {
        this.mCallback = callback;
    }

    @Override
    public final void onClicked() {
        final CopyAction action = this.mCallback.this$0;
        action.mMessenger.showCouldNotSaveImage(String.join("\n", action.mSavingFailedFileNames));
    }
}
