/*
 * Handles the click on the some-contents-not-copied or copy-failed message. If high-bitrate movies
 * were skipped on a camera with XAVCS proxy support, or HEIF files were skipped, it first shows
 * UnsupportedContentNotCopied with SavingFailedMessageListener, which later resets the flags and
 * lists failed files. Otherwise it does that reset and listing itself.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog$4;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;

public final class XAVCSFailedMessageListener implements MessageController2.IMessageControllerListener {

    public final AbstractCopyAction mAction;

    public XAVCSFailedMessageListener(final AbstractCopyAction in) {
        mAction = in;
    }

    @Override
    public final void onClicked() {
        final PreviewingDialog previewingDialog = mAction.mPreviewingDialog;
        final boolean isHighBitrateMovieSkipped = mAction.mIsHighBitrateMovieSkipped;
        // && binds tighter than ||, so skipped high-bitrate movies count only with proxy support.
        // For example, skipped movies without proxy support and no skipped HEIF go on to the reset
        // below.
        if (isHighBitrateMovieSkipped && mAction.mIsXAVCSSupported || mAction.mIsHeifSkipped) {
            previewingDialog.show(EnumMessageId.UnsupportedContentNotCopied, mAction.mMessageControllerListener);
            return;
        }
        mAction.mIsHighBitrateMovieSkipped = false;
        mAction.mIsXAVCSSupported = false;
        mAction.mIsHeifSkipped = false;
        if (mAction.mSavingFailedFilenames.isEmpty()) {
            return;
        }
        String message = String.join("\n", mAction.mSavingFailedFilenames);

        ThreadUtil.postToUiThread(new PreviewingDialog$4(previewingDialog, message));
    }
}
