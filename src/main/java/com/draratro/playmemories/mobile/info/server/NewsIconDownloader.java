/*
 * Fetches every news item's image URL into memory on the thread pool and reports through mCallback
 * once all of them have finished. download records a false flag for each distinct URL in
 * mIsThumbnailDownloaded, then starts one ContentDownloaderOnMemory per URL. Each success or
 * failure callback sets its flag to true; a success also stores the bytes in mIcons. Whichever
 * callback finds every flag true calls mCallback.mServer.postProcessing(). The callbacks and
 * download share this object's monitor. mIcons is never created here, so a caller must assign it
 * before any download completes.
 */
package com.draratro.playmemories.mobile.info.server;

import android.view.View;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloaderOnMemory;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class NewsIconDownloader
{
    /**
     * Owner notified when all downloads are done; its mServer receives postProcessing().
     */
    public NewsServer$1 mCallback;
    /**
     * Image bytes keyed by URL; a failed URL gets no entry.
     */
    public HashMap<String, byte[]> mIcons;
    /**
     * Completion flag per image URL. News items that share an image URL collapse to one key, so
     * that URL is fetched only once.
     */
    public HashMap<String, Boolean> mIsThumbnailDownloaded = new HashMap<String, Boolean>();
    /**
     * Source of the image URLs; it must be non-empty when download is called.
     */
    public DownloadedNewsList mDownloadedNewsList = new DownloadedNewsList();
    public final ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback mRetreiveBitmapCallback = new ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback() {
        @Override
        public final void downloadCompleted(final String url, final byte[] data) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mRetreiveBitmapCallback)");
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            // Guarded by the same monitor as download(), so callbacks wait until every flag has
            // been registered and every task started, and pool threads never write mIcons at once.
            synchronized (NewsIconDownloader.this) {
                // The bytes are stored before the flag is set, so when postProcessing runs every
                // successful icon is already in mIcons.
                NewsIconDownloader.this.mIcons.put(url, data);
                NewsIconDownloader.this.mIsThumbnailDownloaded.put(url, Boolean.valueOf(true));
                if (NewsIconDownloader.this.finishAllThumbnailDownloaded()) {
                    NewsIconDownloader.this.mCallback.mServer.postProcessing();
                }
            }
        }

        @Override
        public final void downloadFailed(final String url, final ContentDownloaderOnMemory.EnumDownloadError error) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mRetreiveBitmapCallback)");
            RealmFlowFactory.trimTag("CONNECTION_INFO");

            synchronized (NewsIconDownloader.this) {
                // A failure still counts as finished, so one bad URL cannot stop postProcessing
                // from running; only mIcons lacks that URL.
                NewsIconDownloader.this.mIsThumbnailDownloaded.put(url, Boolean.valueOf(true));
                if (NewsIconDownloader.this.finishAllThumbnailDownloaded()) {
                    NewsIconDownloader.this.mCallback.mServer.postProcessing();
                }
            }
        }

        @Override
        public final void progressChanged(final long progress, final long total, final String url) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mRetreiveBitmapCallback)");
        }
    };

    /**
     * Returns false at the first unfinished flag. A null or empty map is asserted and treated as
     * finished.
     */
    private boolean finishAllThumbnailDownloaded() {
        boolean allDownloaded;
        if (this.mIsThumbnailDownloaded == null || this.mIsThumbnailDownloaded.size() <= 0) {
            AdbAssert.shouldNeverReachHere();
            allDownloaded = true;
        }
        else {
            for (final Boolean downloaded : this.mIsThumbnailDownloaded.values()) {
                if (!downloaded) {
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                    allDownloaded = false;
                    return allDownloaded;
                }
            }
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            allDownloaded = true;
        }
        return allDownloaded;
    }

    public final void download() {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        // An empty news list is asserted and returns before any flag is registered or task
        // started.
        if (mDownloadedNewsList.mNewsList.isEmpty()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        synchronized (this) {
            final DownloadedNewsList mDownloadedNewsList = this.mDownloadedNewsList;
            mDownloadedNewsList.getClass();
            final ArrayList list = new ArrayList<Object>();
            final Iterator<InfoData> iterator = mDownloadedNewsList.mNewsList.iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next().getImageUrl());
            }
            final Iterator<Object> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                // All flags are set to false before the first task is queued. This prevents an
                // early callback from finding a partly filled map with every entry true.
                mIsThumbnailDownloaded.put((String)iterator2.next(), false);
            }
            mIsThumbnailDownloaded.size();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            final Iterator<String> iterator3 = mIsThumbnailDownloaded.keySet().iterator();
            while (iterator3.hasNext()) {
                final String url = iterator3.next();

                // Each download gets its own AtomicBoolean and uses the Internet network; results
                // come back through mRetreiveBitmapCallback.
                final ContentDownloaderOnMemory contentDownloaderOnMemory = new ContentDownloaderOnMemory(url, mRetreiveBitmapCallback, false, new AtomicBoolean(), EnumNetwork.Internet);
                final Runnable downloadTask = contentDownloaderOnMemory.mDownload;
                final View.OnTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                // Tasks are only queued here and run on pool threads, so download returns without
                // waiting for any of them.
                ThreadUtil.runOnThreadPool(downloadTask);
            }
        }
    }
}
