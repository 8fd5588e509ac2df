package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

/**
 * Run on the UI thread when a movie page has no file to play: the message controller shows that
 * the image could not be fetched.
 */
public final class PlayMovieController$1 implements Runnable {
    public final PlayMovieController mPlayMovieController;

    public PlayMovieController$1(final PlayMovieController playMovieController) {
        this.mPlayMovieController = playMovieController;
    }

    @Override
    public final void run() {
        this.mPlayMovieController.mMessageController.show();
    }
}
