/*
 * Runnable that, when run, calls onRegistered on each listener currently held by the given
 * downloader, on whatever thread executes it.
 */
package com.draratro.playmemories.mobile.camera.ptpip.postview;

public final class RegisteredNotifier implements Runnable {
    private final PostviewDownloader downloader;

    public RegisteredNotifier(final PostviewDownloader downloader, final String name) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        for (final IPostviewDownloaderListener listener : downloader.mListeners) {
            listener.onRegistered();
        }
    }
}
