/*
 * Handles the click on a copy error message. It resets the three skip flags on the shared
 * AbstractCopyAction. Then, when file names failed to save, it joins them one per line and posts a
 * PreviewingDialog$4 built from that text to the UI thread.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog$4;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;

public final class SavingFailedMessageListener implements MessageController2.IMessageControllerListener {

    public final AbstractCopyAction mAction;

    public SavingFailedMessageListener(final AbstractCopyAction in) {
        mAction = in;
    }

    @Override
    public final void onClicked() {
        mAction.mIsHighBitrateMovieSkipped = false;
        mAction.mIsXAVCSSupported = false;
        mAction.mIsHeifSkipped = false;

        // Requires mSavingFailedFilenames to have been set by copyObjectsFailed; an empty list
        // ends here after the reset.
        if (mAction.mSavingFailedFilenames.isEmpty()) {
            return;
        }
        String message = String.join("\n", mAction.mSavingFailedFilenames);
        final PreviewingDialog previewingDialog = mAction.mPreviewingDialog;

        ThreadUtil.postToUiThread(new PreviewingDialog$4(previewingDialog, message));
    }
}
