/*
 * Runnable that shows the FetchImageFailed message through the given PlayMovieController's message
 * controller.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import com.draratro.playmemories.mobile.common.EnumMessageId;

public final class ShowFetchImageFailedRunnable implements java.lang.Runnable {
    public final PlayMovieController playMovieController;

    public ShowFetchImageFailedRunnable(final PlayMovieController controller) {
        playMovieController = controller;
    }
    
    @Override
    public final void run(){
        playMovieController.mMessageController.show(EnumMessageId.FetchImageFailed);
    }
}
