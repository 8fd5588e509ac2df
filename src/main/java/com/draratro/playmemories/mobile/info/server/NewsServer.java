package com.draratro.playmemories.mobile.info.server;

import android.net.Uri;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.FirstDownloadedTimeData;
import com.draratro.playmemories.mobile.info.InfoDataLists;
import com.draratro.playmemories.mobile.info.NewsIcon;
import com.draratro.playmemories.mobile.info.news.NewsManager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Downloads the news from the news server (string news_url): the announcement plist, then each
 * item's icon. The result replaces the stored news, less the ones the user deleted; news fetched
 * in the background is announced by a notification. One download runs at a time.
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
        NewsDownloader downloader = new NewsDownloader();
        downloader.mNewsList = new DownloadedNewsList();
        downloader.mUrls = new HashMap();
        downloader.mUrls.put(Uri.parse(App.mInstance.getString(R.string.news_url)), "news");
        if (!downloader.execute()) {
            finish(false);
            return;
        }
        NewsIconDownloader iconDownloader = new NewsIconDownloader();
        iconDownloader.mCallback = new NewsServer$1(this);
        iconDownloader.mIcons = new HashMap<>();
        iconDownloader.mDownloadedNewsList = downloader.mNewsList;
        synchronized (this) {
            mIconDownloader = iconDownloader;
        }
        if (downloader.mNewsList.mNewsList.isEmpty()) {
            postProcessing();
        } else {
            iconDownloader.download();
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
