package com.draratro.playmemories.mobile.camera.liveview.eeimage;

/**
 * Fetches the one live-view picture a camera's single-image URL (X_ScalarWebAPI_LiveView_Single_URL)
 * answers with, into its own EeImage like the chunked stream's temporary downloader.
 */
public final class SingleEeImageDownloader extends ChunkedTemporaryEeImageDownloader {
    public SingleEeImageDownloader(final String url) {
        super(url);
    }
}
