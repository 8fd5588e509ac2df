/*
 * A downloader that owns a single EeImage and starts no thread of its own.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

public class ChunkedTemporaryEeImageDownloader extends AbstractEeImageDownloader {
    public final EeImage mImage;

    public ChunkedTemporaryEeImageDownloader(final String url) {
        super(url);

        this.mImage = new EeImage();
    }
}
