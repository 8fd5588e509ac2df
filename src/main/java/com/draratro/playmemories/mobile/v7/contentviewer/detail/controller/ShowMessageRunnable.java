/*
 * Shows the PlayMovieController's message controller when run, wrapping that single call as a
 * Runnable.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

public final class ShowMessageRunnable implements Runnable {
    public final PlayMovieController playMovieController;

    public ShowMessageRunnable(final PlayMovieController pPlayMovieController) {
        this.playMovieController = pPlayMovieController;
    }

    @Override
    public final void run() {
        this.playMovieController.mMessageController.show();
    }
}
