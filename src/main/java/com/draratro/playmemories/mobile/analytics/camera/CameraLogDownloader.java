/*
 * Downloads a camera's log over the peer-to-peer network in two chained in-memory fetches, then
 * saves it. Running mDownload queues the device-number fetch on the thread pool. Its completion
 * callback stores those bytes in mDeviceNumber and only then starts the device-file fetch. The
 * second callback builds a CameraLog and merges it into the persisted CameraLogStorage under the
 * MAC address. A failure callback at either step only traces, so the chain stops there and nothing
 * is saved.
 */
package com.draratro.playmemories.mobile.analytics.camera;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloaderOnMemory;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.EventListener$2;

public final class CameraLogDownloader {
    public final String mMacAddress;
    public final String mModelName;
    public final String mDeviceNumberUrl;
    public final String mDeviceFileUrl;
    /**
     * The same flag object is handed to both downloaders, so one flag covers the whole two-step
     * chain.
     */
    public final AtomicBoolean mCanceled = new AtomicBoolean();
    /**
     * Written by the first completion callback and read by the second, so it is set before the
     * file fetch even starts.
     */
    public byte[] mDeviceNumber;

    public CameraLogDownloader(String macAddress, String modelName, String deviceNumberUrl, String deviceFileUrl) {
        StringsKt__AppendableKt.trace$1();
        this.mMacAddress = macAddress;
        this.mModelName = modelName;
        this.mDeviceNumberUrl = deviceNumberUrl;
        this.mDeviceFileUrl = deviceFileUrl;
    }

    /**
     * Entry point: it only builds the first downloader and hands its task to the thread pool, so
     * it returns at once.
     */
    public final Runnable mDownload = new Runnable() {
        @Override
        public final void run() {
            StringsKt__AppendableKt.anonymousTrace("Runnable");
            ContentDownloaderOnMemory downloader = new ContentDownloaderOnMemory(CameraLogDownloader.this.mDeviceNumberUrl, CameraLogDownloader.this.mDeviceNumberCallback, true, CameraLogDownloader.this.mCanceled, EnumNetwork.P2P);
            DoNothingTouchListener listener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(downloader.mDownload);
        }
    };

    public final ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback mDeviceNumberCallback = new ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback() {
        @Override
        public final void downloadCompleted(String url, byte[] data) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mDeviceNumberCallback)");
            CameraLogDownloader.this.mDeviceNumber = data;
            // The device file is fetched only after the device number has arrived
            ContentDownloaderOnMemory downloader = new ContentDownloaderOnMemory(CameraLogDownloader.this.mDeviceFileUrl, CameraLogDownloader.this.mDeviceFileCallback, true, CameraLogDownloader.this.mCanceled, EnumNetwork.P2P);
            DoNothingTouchListener listener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(downloader.mDownload);
        }

        @Override
        public final void downloadFailed(String url, ContentDownloaderOnMemory.EnumDownloadError error) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mDeviceNumberCallback)");
        }

        @Override
        public final void progressChanged(long progress, long total, String url) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mDeviceNumberCallback)");
        }
    };

    public final ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback mDeviceFileCallback = new ContentDownloaderOnMemory.IDownloadContentOnMemoryCallback() {
        @Override
        public final void downloadCompleted(String url, byte[] data) {
            int length = data.length;
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mDeviceFileCallback)");
            StringsKt__AppendableKt.trace();
            // Loads the storage saved earlier, so other cameras' logs survive; null means nothing
            // is saved yet and a fresh one is used. The argument matches the serialize call below,
            // so the same stored object is read and rewritten.
            CameraLogStorage storage = (CameraLogStorage) EventListener$2.deserialize(2);
            if (storage == null) {
                storage = new CameraLogStorage();
            }
            String macAddress = CameraLogDownloader.this.mMacAddress;
            CameraLog log = new CameraLog(CameraLogDownloader.this.mModelName, CameraLogDownloader.this.mDeviceNumber, data);
            StringsKt__AppendableKt.trace$1();
            // Keyed by MAC address: a second log from the same camera replaces the first, and
            // LinkedHashMap keeps that key in its original insertion position.
            storage.mLogs.put(macAddress, log);
            StringsKt__AppendableKt.trace();
            // Writes the whole storage back; CameraLogUploader's constructor reads it with the
            // same argument.
            EventListener$2.serialize(2, storage);
        }

        @Override
        public final void downloadFailed(String url, ContentDownloaderOnMemory.EnumDownloadError error) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mDeviceFileCallback)");
        }

        @Override
        public final void progressChanged(long progress, long total, String url) {
            StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentOnMemoryCallback(mDeviceFileCallback)");
        }
    };
}
