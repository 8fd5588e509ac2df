package com.draratro.playmemories.mobile.camera.ptpip.postview;

/**
 * Tells the downloader's listeners, on the UI thread, that the postview saved at mPath is
 * registered in the client database.
 */
public final class PostviewDownloader$6 implements Runnable {
    public final PostviewDownloader this$0;
    public final String mPath;

    public PostviewDownloader$6(final PostviewDownloader downloader, final String path) {
        this$0 = downloader;
        mPath = path;
    }

    @Override
    public void run() {
        for (final IPostviewDownloaderListener listener : this$0.mListeners) {
            listener.onRegistered();
        }
    }
}
