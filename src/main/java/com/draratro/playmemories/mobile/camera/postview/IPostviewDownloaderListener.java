/*
 * Callbacks that report a postview download's start with its total count, each item started with
 * its thumbnail, byte progress, saved file names, completion, cancellation and failure.
 * Implementers must supply every method except downloadedOneItem, which has an empty default.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;

public interface IPostviewDownloaderListener
{
    public abstract void downloadCancelled(boolean canceled);

    public abstract void downloadCompleted(boolean completed, String files[]);

    public abstract void downloadFailed(EnumMessageId messageId, boolean passiveFail);

    public abstract void downloadStarted(int totalCount);

    public abstract void downloadStartedOneItem(int index, RecyclingBitmapDrawable thumb);

    public abstract void downloadedFileName(String fileName);

    public abstract void downloading(long item, long total);

    /** One more item is saved; a listener that follows only the totals leaves it. */
    default void downloadedOneItem() {
    }
}
