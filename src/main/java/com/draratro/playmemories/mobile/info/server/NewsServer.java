package com.draratro.playmemories.mobile.info.server;

import android.net.Uri;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloaderOnMemory;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.FirstDownloadedTimeData;
import com.draratro.playmemories.mobile.info.InfoDataLists;
import com.draratro.playmemories.mobile.info.NewsIcon;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Downloads the news from the news server (string news_url): the announcement plist, then each
 * item's icon. The result replaces the stored news, less the ones the user deleted; news fetched
 * in the background is announced by a notification. Each download first brings the add-on list
 * (string add_on_list_url) with its images. One download runs at a time.
 */
public final class NewsServer {
    public static final class Holder {
        public static final NewsServer sInstance = new NewsServer();
    }

    public interface INewsServerListener {
        void onDownloadSucceeded(EnumInfoFetchMode mode);

        void onDownloadFailed(EnumInfoFetchMode mode);
    }

    private Future<?> mTask;
    private INewsServerListener mListener;
    private EnumInfoFetchMode mMode;
    private NewsIconDownloader mIconDownloader;

    public final void download(INewsServerListener listener, EnumInfoFetchMode mode) {
        download(listener, mode, null);
    }

    public final synchronized void download(final INewsServerListener listener, final EnumInfoFetchMode mode, EnumInfoFetchScreen screen) {
        StringsKt__AppendableKt.trace(mode, screen);
        if (mTask != null) {
            // A download is already running; this request gets no news of its own.
            notifyResult(listener, mode, false);
            return;
        }
        mListener = listener;
        mMode = mode;
        mTask = ThreadUtil.sExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        });
    }

    public final synchronized void cancel() {
        if (mTask != null) {
            mTask.cancel(true);
        }
        mTask = null;
        mListener = null;
        mIconDownloader = null;
    }

    private void fetch() {
        Future<?> task;
        synchronized (this) {
            task = mTask;
        }
        downloadAddOns();
        NewsDownloader downloader = new NewsDownloader();
        downloader.mNewsList = new DownloadedNewsList();
        downloader.mUrls = new HashMap();
        downloader.mUrls.put(Uri.parse(App.mInstance.getString(R.string.news_url)), "news");
        if (!downloader.execute()) {
            synchronized (this) {
                // A cancelled download leaves the state of a newer one alone.
                if (task != null && mTask == task) {
                    finish(false);
                }
            }
            return;
        }
        NewsIconDownloader iconDownloader = new NewsIconDownloader();
        iconDownloader.mCallback = new NewsServer$1(this);
        iconDownloader.mIcons = new HashMap<>();
        iconDownloader.mDownloadedNewsList = downloader.mNewsList;
        synchronized (this) {
            if (task == null || mTask != task) {
                // Cancelled meanwhile.
                return;
            }
            mIconDownloader = iconDownloader;
        }
        if (downloader.mNewsList.mNewsList.isEmpty()) {
            postProcessing();
        } else {
            iconDownloader.download();
        }
    }

    /**
     * The add-on list comes as announcement items (NewsDownloader in add-on mode); the images of
     * its add-ons are fetched one after another, and AddOnImageDownloader's callback stores the
     * list once the last one has arrived or failed. A list without images is stored at once.
     */
    private void downloadAddOns() {
        NewsDownloader downloader = new NewsDownloader();
        downloader.mAddOnList = new ArrayList<>();
        downloader.mUrls = new HashMap();
        downloader.mUrls.put(Uri.parse(App.mInstance.getString(R.string.add_on_list_url)), "addon");
        if (!downloader.execute()) {
            return;
        }
        ArrayList<AddOnInfoObject> addOnList = downloader.mAddOnList;
        // The downloaded list goes in as it is; the image downloader reads only its listener's.
        AddOnImageDownloader imageDownloader = new AddOnImageDownloader((ArrayList) addOnList, new NewsServerListener(addOnList));
        for (AddOnInfoObject addOn : addOnList) {
            for (String url : new String[] {addOn.getImageUrl(), addOn.getAddOnImageUrl()}) {
                if (!url.isEmpty()) {
                    imageDownloader.getMImages().put(url, addOn);
                }
            }
        }
        if (imageDownloader.getMImages().isEmpty()) {
            ClientDb.getInstance(App.mInstance).updateAddOnList(addOnList);
            return;
        }
        for (String url : new ArrayList<>(imageDownloader.getMImages().keySet())) {
            new ContentDownloaderOnMemory(url, imageDownloader.getMCallback(), false, new AtomicBoolean(), EnumNetwork.Internet).mDownload.run();
        }
    }

    /**
     * Stores what the finished download brought: the news list, when each item was first seen and
     * the icons.
     */
    public final void postProcessing() {
        NewsIconDownloader iconDownloader;
        EnumInfoFetchMode mode;
        synchronized (this) {
            iconDownloader = mIconDownloader;
            mode = mMode;
        }
        if (iconDownloader == null) {
            // Cancelled meanwhile.
            return;
        }
        DownloadedNewsList newsList = iconDownloader.mDownloadedNewsList;
        NewsManager newsManager = NewsManager.getInstance();
        synchronized (newsManager) {
            HashMap<String, GregorianCalendar> times = newsManager.mDownloadedTimes.getFirstDownloadedTimeData();
            for (Map.Entry<String, GregorianCalendar> entry : newsList.mDownloadedTimes.entrySet()) {
                if (!times.containsKey(entry.getKey())) {
                    times.put(entry.getKey(), entry.getValue());
                }
            }
            newsManager.mDownloadedTimes = new FirstDownloadedTimeData(times);
            newsManager.mDownloadedTimes.deleteNotIncludedIn(newsList.mNewsList);
            FirstDownloadedTimeData.serialize(newsManager.mDownloadedTimes);
            newsManager.mNewsLists = new InfoDataLists(newsList.mNewsList);
            newsManager.mNewsLists.removeInfoList(new ArrayList<>(newsManager.mDeletedNewsIds.mGuidList));
            InfoDataLists.serialize(newsManager.mNewsLists);
            newsManager.mNewsIcons = new NewsIcon(iconDownloader.mIcons);
            NewsIcon.serialize(newsManager.mNewsIcons);
        }
        if (mode != EnumInfoFetchMode.Manual) {
            newsManager.showNewsNotification();
        }
        finish(true);
    }

    private void finish(boolean succeeded) {
        INewsServerListener listener;
        EnumInfoFetchMode mode;
        synchronized (this) {
            listener = mListener;
            mode = mMode;
            mTask = null;
            mListener = null;
            mIconDownloader = null;
        }
        notifyResult(listener, mode, succeeded);
    }

    private static void notifyResult(final INewsServerListener listener, final EnumInfoFetchMode mode, final boolean succeeded) {
        if (listener == null) {
            return;
        }
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (succeeded) {
                    listener.onDownloadSucceeded(mode);
                } else {
                    listener.onDownloadFailed(mode);
                }
            }
        });
    }
}
