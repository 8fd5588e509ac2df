package com.draratro.playmemories.mobile.camera.ptpip.postview;

import com.draratro.playmemories.mobile.database.transaction.IAddOrUpdateListener;

/**
 * Handed to the client database with a saved postview: AddOrUpdateTransaction reaches the
 * downloader (this$0) through it once the picture has a new record.
 */
public final class PostviewDownloader$1 implements IAddOrUpdateListener {
    public final PostviewDownloader this$0;

    public PostviewDownloader$1(final PostviewDownloader downloader) {
        this$0 = downloader;
    }
}
