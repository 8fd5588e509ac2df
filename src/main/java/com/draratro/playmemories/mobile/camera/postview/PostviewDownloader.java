/*
 * Downloads full-size postview images from a camera into the configured saving directory and
 * reports progress, results and errors to registered listeners on the UI thread. process records
 * each image as Downloading in mExecutedList and posts one task per image to mExecutor. Each task
 * first gets a thumbnail from the cache, from a local file, or by downloading it to a temp file.
 * It then calls DownloadPostview, which saves the image and may geotag a JPG. Each item ends in
 * finishWorkerThread, and the batch is reported once no index is still Downloading. cancel and the
 * shared mCancelled flag stop a batch, and a batch that arrives while another is running is parked
 * in mProcessQueue and restarted from notifyDownloadCancelled.
 */
package com.draratro.playmemories.mobile.camera.postview;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader.EnumDownloadError;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader.IDownloadContentCallback;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.remotecontrol.property.location.EnumLocationClientStatus;
import com.draratro.playmemories.mobile.remotecontrol.property.location.LocationInfoLoader;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;

public final class PostviewDownloader {

    /**
     * State of one image index in mExecutedList: process sets Downloading when it posts the task,
     * and finishWorkerThread records Completed or Failed.
     */
    public static enum EnumDownloadStatus {
        Downloading, Failed, Completed
    }

    /**
     * Holds the batch to run next while the current one is being cancelled; images is null when
     * nothing is parked, and process clears it once it has posted its tasks.
     */
    public static final class ProcessQueue {
        public boolean bPreviewFileNeeded;
        public ContShootingImage[] images;
    }

    public final BaseCamera mCamera;

    public final RecyclingBitmapDrawableCache mCache;

    /**
     * Set by cancel and cleared only when process starts a new batch; every ContentDownloader
     * built here gets this same object, and tasks and download callbacks check it before doing
     * work.
     */
    public final AtomicBoolean mCancelled = new AtomicBoolean();

    /** Items posted to mExecutor that are still queued or running. */
    private final AtomicInteger mPendingCount = new AtomicInteger();

    /**
     * True only while process is switching the saving destination to Default because removable
     * storage is not writable; process resets it right after sending the non-fatal notice.
     */
    public boolean mChangeSavingDestination;

    public MultiThreadedTaskScheduler mExecutor;

    /**
     * Maps each image index of the running batch to its status; an empty map is how cancel tells
     * that no batch is in flight, and every notify method clears it.
     */
    public final ConcurrentHashMap<Integer, EnumDownloadStatus> mExecutedList = new ConcurrentHashMap<Integer, EnumDownloadStatus>();

    /**
     * Saved file path per index, filled only when the batch wants preview files;
     * finishWorkerThread reads it by index to build mPreviewFilePath.
     */
    public final ConcurrentHashMap<Integer, String> mPreviewFileList = new ConcurrentHashMap<Integer, String>();

    /**
     * Copied from the parked ProcessQueue flag by process; when true, downloaded files are kept
     * for preview instead of being announced, geotagged and added to LocalContents.
     */
    public boolean mPreviewFileNeeded;

    public final ProcessQueue mProcessQueue;

    /**
     * Reset to 1 by every notify method, set to 2 by the single-URL process overload and to 3 by
     * the batch overload unless it is already 2; process uses 2 versus 3 to decide when to switch
     * away from unwritable removable storage.
     */
    public int mProcessMode;

    public final Set<IPostviewDownloaderListener> mListeners = new HashSet<IPostviewDownloaderListener>();

    /**
     * Preview files of the last finished batch; finishWorkerThread deletes these files before it
     * replaces the array with the new batch's paths, so each batch's previews live until the next
     * batch finishes.
     */
    public String[] mPreviewFilePath;

    /**
     * Thumbnail URL to local thumbnail file path, as passed to process; may be null, in which case
     * tasks skip the local-file lookup.
     */
    public ConcurrentHashMap<String, String> mThumbFileMap;
    /**
     * Passed to listeners in downloadCancelled; cancel sets it and every notify method puts it
     * back to false.
     */
    public boolean mUserCancel;

    /**
     * Handler on the main looper; destroy removes any callbacks and messages still queued on it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Decodes the file and rotates it by the EXIF orientation, which Matrix.postRotate takes as
     * degrees; with 90, a 4000x3000 bitmap comes back as 3000x4000. A null decode or an
     * orientation of 0 returns the decoded bitmap as it is, and the rotated copy is filtered.
     */
    public static Bitmap getRotateBitmap(final String filePath) {
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        final int orientation = new ExifInformation(filePath).mOrientation;
        if (bitmap == null || orientation == 0) {
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * コンテンツダウンロードオブジェクトを生成します。
     * @param camera カメラ・オブジェクト。
     */
    public PostviewDownloader(final BaseCamera camera) {
        AdbLog.trace();
        // Thumbnail drawables are looked up and stored through this wrapper around the camera-wide
        // Camera.sCache.
        mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
        mChangeSavingDestination = false;
        // Every per-image task is posted here, and cancel drops the requests still queued in it.
        mExecutor = new MultiThreadedTaskScheduler(1);
        mPreviewFileNeeded = false;
        mProcessQueue = new ProcessQueue();
        mProcessMode = 1;
        mUserCancel = false;
        mCamera = camera;
    }

    /**
     * ダウンロード経過リスナを登録する
     */
    public synchronized void addListener(final IPostviewDownloaderListener listener) {
        // Listener registration, removal and destroy are synchronized on this object, as are the
        // notify methods' listener loops on the UI thread.
        final boolean isContained = mListeners.contains(listener);

        if (zzcs.isFalse(isContained)) {
            mListeners.add(listener);
        }
    }

    /**
     * Thumbnailの取得をキャンセルします。
     * @param user キャンセルがユーザの指示か、切断やエラーか。
     * @return キャンセルすべきオブジェクトが存在したらtrue、しなかったらfalse。
     */
    public boolean cancel(final boolean user) {
        // With no tracked indices nothing is running, so nothing is reported and process uses the
        // false result to start its batch at once.
        if (mExecutedList == null || mExecutedList.size() == 0) {
            return false;
        }

        zzu.trimTag("POSTVIEW");
        mUserCancel = user;
        mCancelled.set(true);
        // Drops the tasks not yet started and takes their number off mPendingCount; with 5 posted,
        // one running and 4 queued, the count goes from 5 to 1. Holding the scheduler's monitor
        // keeps the size read and the removal together against any other code that locks it.
        synchronized (mExecutor) {
            mPendingCount.addAndGet(-mExecutor.mRequests.size());
            mExecutor.removeAll();
        }
        // The cancel is reported here only if no index is still Downloading or no task remains
        // pending; otherwise the running task reports it itself when it sees mCancelled or gets a
        // Cancelled error.
        final boolean report = !mExecutedList.containsValue(EnumDownloadStatus.Downloading) || mPendingCount.get() == 0;
        // Clearing the map marks the batch as gone, so a later process call starts directly and
        // finishWorkerThread calls from late tasks cannot see the old entries.
        mExecutedList.clear();
        if (report) {
            notifyDownloadCancelled(mUserCancel);
        }
        return true;
    }

    public synchronized void destroy() {
        AdbLog.trace();
        // Drops anything still queued on the main-looper handler before the listener set is
        // emptied.
        mHandler.removeCallbacksAndMessages(null);
        for (final IPostviewDownloaderListener listner : mListeners) {
            zzcs.shouldNeverReachHere();
        }
        mListeners.clear();
    }

    public void DownloadPostview(final int index, final ContShootingImage image, final RecyclingBitmapDrawable thumbnail) {
        final EnumDownloadStatus status = EnumDownloadStatus.Failed;
        final EnumMessageId errorMessage = EnumMessageId.FetchImageFailed;

        // A task that starts after cancel reports the cancel instead of downloading.
        if (mCancelled.get()) {
            zzu.trimTag("POSTVIEW");
            notifyDownloadCancelled(mUserCancel);
            return;
        }

        synchronized (PostviewDownloader.this) {
            AdbLog.trace();
            // Listeners get the thumbnail, which may be null, before the full image starts to
            // download.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (final IPostviewDownloaderListener listner : mListeners) {
                        listner.downloadStartedOneItem(index, thumbnail);
                    }
                }
            });
        }

        SavingDestinationSettingUtil.getInstance();
        // The destination directory is read again for every image because process may have
        // switched it to Default for this batch.
        final String path = SavingDestinationSettingUtil.getSavingDestinationPath();
        if (TextUtils.isEmpty(path)) {
            zzcs.shouldNeverReachHere();
            finishWorkerThread(index, status, errorMessage);
            return;
        }
        // getCopyFileName returns null when the directory is empty or the URL is malformed, and
        // that index is then finished as Failed with FetchImageFailed.
        if (TextUtils.isEmpty(getCopyFileName(image.mPostviewUrl))) {
            zzcs.shouldNeverReachHere();
            finishWorkerThread(index, status, errorMessage);
            return;
        }
        // The name is built from the current time, so this second call may produce a different
        // name than the check above; the file is saved under the name from this call.
        final String savedFilePath = path + getCopyFileName(image.mPostviewUrl);
        final File file = new File(savedFilePath);
        final IDownloadContentCallback callback = new IDownloadContentCallback() {
            @Override
            public void downloadCompleted(final String fileName) {
                // The transfer finished but the batch was cancelled meanwhile, so the new file is
                // deleted. The delete uses a content Uri or a plain path depending on the storage,
                // and the item is reported as cancelled, not finished.
                if (mCancelled.get()) {
                    zzu.trimTag("POSTVIEW");
                    final File file = new File(savedFilePath);
                    if (SavingDestinationSettingUtil.shouldProcessWithUri(file)) {
                        new ContentFileDeleterUsingUri(file).asyncDelete();
                    } else {
                        new ContentFileDeleteUsingFilePath(file).asyncDelete();
                    }
                    notifyDownloadCancelled(mUserCancel);
                    return;
                }

                zzu.trimTag("POSTVIEW");

                EnumDownloadStatus downloadStatus = EnumDownloadStatus.Completed;

                zzu.trimTag("POSTVIEW");
                // In preview mode the path is only recorded by index for the completion report;
                // the listener callback, geotagging and LocalContents update are skipped.
                if (mPreviewFileNeeded) {
                    mPreviewFileList.put(index, savedFilePath);
                } else {
                    if (savedFilePath != null) {
                        synchronized (PostviewDownloader.this) {
                            AdbLog.trace();
                            for (final IPostviewDownloaderListener listner : mListeners) {
                                listner.downloadedFileName(savedFilePath);
                            }
                        }

                        // The suffix check ignores case, so both photo.jpg and PHOTO.JPG get
                        // geotagged, while other types are only announced.
                        if (savedFilePath.toUpperCase().endsWith(".JPG")) {
                            if (LocationSettingUtil.getPostviewLocationSetting() == EnumLocationSetting.On) {
                                final EnumLocationClientStatus needs = EnumLocationClientStatus.Connected;
                                final LocationInfoLoader loader = LocationInfoLoader.getInstance();
                                // The location is used only when the loader's client reports it is
                                // connected; a missing client or one still connecting leaves the
                                // status at None or Connecting and skips geotagging.
                                EnumLocationClientStatus status = EnumLocationClientStatus.None;
                                if (zzcs.isNotNull(loader.mLocationClient)) {
                                    if (loader.mLocationClient.isConnected()) {
                                        status = EnumLocationClientStatus.Connected;
                                    } else if (loader.mLocationClient.isConnecting()) {
                                        status = EnumLocationClientStatus.Connecting;
                                    }
                                }
                                if (needs != status) {
                                    zzcs.shouldNeverReachHere();
                                } else {
                                    // A file that already carries GPS latitude and longitude in
                                    // its EXIF is left as the camera wrote it.
                                    final ExifInformation exifInfo = new ExifInformation(savedFilePath, 0);
                                    if (!exifInfo.isGpsLatLongSet()) {
                                        final double latitude = LocationInfoLoader.getInstance().mLatitude;
                                        final double longitude = LocationInfoLoader.getInstance().mLongitude;
                                        final double altitude = LocationInfoLoader.getInstance().mAltitude;
                                        final boolean hasAltitude = LocationInfoLoader.getInstance().mHasAltitude;
                                        final long time = LocationInfoLoader.getInstance().mTime;

                                        zzu.trimTag("LOCATION");
                                        zzu.trimTag("LOCATION");
                                        zzu.trimTag("LOCATION");
                                        zzu.trimTag("LOCATION");
                                        zzu.trimTag("LOCATION");
                                        zzu.trimTag("LOCATION");
                                        zzu.trimTag("LOCATION");

                                        // A 0.0 latitude together with a 0.0 longitude is taken as
                                        // no location fix, and neither EXIF nor MediaStore is
                                        // touched.
                                        if (latitude == 0.0 && longitude == 0.0) {
                                            zzcs.shouldNeverReachHere();
                                        } else {
                                            try {
                                                // A read, write or IO error while rewriting EXIF is
                                                // only logged, so the file stays saved and the item
                                                // still counts as Completed.
                                                exifInfo.changeExifMetadata(latitude, longitude, hasAltitude, altitude, time);
                                            } catch (final ImageReadException e) {
                                                zzu.trimTag("LOCATION");
                                            } catch (final ImageWriteException e) {
                                                zzu.trimTag("LOCATION");
                                            } catch (final IOException e) {
                                                zzu.trimTag("LOCATION");
                                            }
                                            // Before Android 10 the coordinates are also inserted
                                            // into MediaStore under the latitude, longitude and
                                            // _data columns, on the volume that holds the file.
                                            if (!BuildImage.isAndroid10OrLater()) {
                                                // 位置情報を MediaStore に登録する
                                                final ContentValues values = new ContentValues();
                                                final ContentResolver resolver = App.mInstance.getContentResolver();
                                                values.put("latitude", latitude);
                                                values.put("longitude", longitude);
                                                values.put("_data", savedFilePath);
                                                resolver.insert(MediaStore.Images.Media.getContentUri(
                                                        FileUtil.getVolumeFromFilePath(App.mInstance, savedFilePath)), values);
                                            }
                                        }
                                    }
                                }
                            } else {
                                zzcs.shouldNeverReachHere();
                            }
                        }

                        // ローカルコンテンツビューアが表示されている時に、参照されるデータを更新する
                        LocalContents.getInstance(App.mInstance).addOrUpdateImage(savedFilePath, null);
                    } else {
                        final File file = new File(savedFilePath);
                        if (SavingDestinationSettingUtil.shouldProcessWithUri(file)) {
                            new ContentFileDeleterUsingUri(file).asyncDelete();
                        } else {
                            new ContentFileDeleteUsingFilePath(file).asyncDelete();
                        }
                        downloadStatus = EnumDownloadStatus.Failed;
                    }
                }
                finishWorkerThread(index, downloadStatus, EnumMessageId.FetchImageFailed);
            }

            @Override
            public void downloadFailed(final EnumDownloadError reason) {
                EnumMessageId errorMessage = EnumMessageId.FetchImageFailed;
                zzu.trimTag("POSTVIEW");

                // A cancelled transfer reports the cancel and does not call finishWorkerThread, so
                // the index keeps no final status.
                if (reason == EnumDownloadError.Cancelled) {
                    notifyDownloadCancelled(mUserCancel);
                } else {
                    // Storage errors map to specific messages, and any other reason keeps
                    // FetchImageFailed; the chosen message only reaches listeners if every item in
                    // the batch fails.
                    switch (reason) {
                    case StorageFull:
                        errorMessage = EnumMessageId.SdCardFullError;
                        break;
                    case StorageShared:
                        errorMessage = EnumMessageId.SdCardSharedError;
                        break;
                    case StorageNotMounted:
                        errorMessage = EnumMessageId.SdCardNotMountedError;
                        break;
                    case StorageReadOnly:
                        errorMessage = EnumMessageId.SdCardReadOnlyError;
                        break;
                    case CannotWrite:
                        errorMessage = EnumMessageId.CouldNotSaveImage;
                        break;
                    default:
                        break;
                    }
                    finishWorkerThread(index, EnumDownloadStatus.Failed, errorMessage);
                }
            }

            @Override
            public void progressChanged(final long recvSize, final long totalSize, final String path) {
                synchronized (PostviewDownloader.this) {
                    AdbLog.trace();
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (final IPostviewDownloaderListener listner : mListeners) {
                                listner.downloading(recvSize, totalSize);
                            }
                        }
                    });
                }
            }
        };

        if (savedFilePath == null) {
            zzu.trimTag("POSTVIEW");
            finishWorkerThread(index, status, errorMessage);
        } else {
            // The downloader writes to the file and reports through the callback; the shared
            // mCancelled lets a running transfer see a cancel.
            final ContentDownloader downloader = new ContentDownloader(image.mPostviewUrl, file, callback, true, mCancelled);
            // アシンクを使わない(=Runnableをそのまま実行する)ことでこの場でダウンロードを終わらせる
            downloader.run();
        }
    }

    /**
     * Records the index's final status and sends a per-item notice, then acts only once no index
     * is left Downloading. All failed sends a fatal error with this call's message and stops. A
     * mix of failures and successes sets the partial-failure flag, and in both the mixed and the
     * all-successful case the last batch's preview files are deleted and completion is reported.
     */
    public void finishWorkerThread(final int index, final EnumDownloadStatus status, final EnumMessageId errorMessage) {
        mExecutedList.put(index, status);

        // Recording Downloading ends here with no notice.
        if (status == EnumDownloadStatus.Completed || status == EnumDownloadStatus.Failed) {
            synchronized (PostviewDownloader.this) {
                AdbLog.trace();
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (final IPostviewDownloaderListener listner : mListeners) {
                            listner.downloadedOneItem();
                        }
                    }
                });
            }
        } else {
            return;
        }

        // Other items are still running; the last one to finish produces the batch report.
        if (mExecutedList.containsValue(EnumDownloadStatus.Downloading)) {
            return;
        }

        boolean bDownloadFailed = false;
        // Example: with 3 items where index 1 failed and 0 and 2 completed, the flag becomes true
        // and completion is still reported; with all 3 failed, only the fatal failure goes out.
        if (mExecutedList.containsValue(EnumDownloadStatus.Failed)) {
            if (mExecutedList.containsValue(EnumDownloadStatus.Completed)) {
                // bad
                bDownloadFailed = true;
            } else {
                // really bad.
                notifyDownloadFailed(errorMessage, true);
                return;
            }
        }

        // These are the previous batch's preview files; they are deleted synchronously so the
        // files are gone before the new list is published.
        if (mPreviewFilePath != null && mPreviewFilePath.length > 0) {
            for (final String sPreviewFilePath : mPreviewFilePath) {
                if (sPreviewFilePath != null) {
                    AdbLog.trace();
                    zzu.trimTag("POSTVIEW");
                    final File file = new File(sPreviewFilePath);
                    if (SavingDestinationSettingUtil.shouldProcessWithUri(file)) {
                        new ContentFileDeleterUsingUri(file).syncDelete();
                    } else {
                        new ContentFileDeleteUsingFilePath(file).syncDelete();
                    }
                }
            }
        }
        mPreviewFilePath = null;
        if (mPreviewFileNeeded) {
            // Indices run from 0 to size minus 1, and a failed index has no entry, so with index 1
            // failed the array is {path0, null, path2}.
            mPreviewFilePath = new String[mExecutedList.size()];
            for (int i = 0; i < mExecutedList.size(); i++) {
                mPreviewFilePath[i] = mPreviewFileList.get(i);
            }
        }

        // Clears mExecutedList and resets mode and user flag before listeners are told.
        notifyDownloadCompleted(bDownloadFailed, mPreviewFilePath);
    }

    @Nullable
    public String getCopyFileName(final String fileUrl) {
        SavingDestinationSettingUtil.getInstance();
        final String dstDirectory = SavingDestinationSettingUtil.getSavingDestinationPath();
        if (TextUtils.isEmpty(dstDirectory)) {
            zzcs.shouldNeverReachHere();
            return null;
        }

        URL url;

        try {
            url = new URL(fileUrl);
        } catch (final MalformedURLException e) {
            zzcs.shouldNeverReachHere$1();
            return null;
        }
        final String path = url.getPath();
        final String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The extension keeps its dot and the case of the URL, taken from the last dot of the
        // path.
        final String ex = path.substring(path.lastIndexOf('.'));

        final StringBuilder sb = new StringBuilder();
        sb.append("PICT_");
        sb.append(fileName);
        if (CameraManagerUtil.isMultiMode()) {
            sb.append('_');
            sb.append(CameraManagerUtil.getInstance().getCameraNumber(mCamera));
        }
        sb.append(ex);
        final String result = ContentFile.getUniqueFileNameFromFileName(0, dstDirectory, sb.toString()).first;

        return result;
    }

    /**
     * Resets batch state, tells listeners on the UI thread, then starts the parked batch, if there
     * is one, on the calling thread. Because mExecutedList is already empty, that process call's
     * cancel returns false and the batch really starts.
     */
    public void notifyDownloadCancelled(final boolean user) {
        AdbLog.trace();

        mExecutedList.clear();
        mProcessMode = 1;
        mUserCancel = false;

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (PostviewDownloader.this) {
                    for (final IPostviewDownloaderListener listner : mListeners) {
                        listner.downloadCancelled(user);
                    }
                }
            }
        });

        if (mProcessQueue.images != null) {
            process(mProcessQueue.images, null, mProcessQueue.bPreviewFileNeeded);
        }
    }

    /**
     * ダウンロード完了の通知を全リスナに投げます。
     * @param bDownloadFailed 一部のダウンロードに失敗した場合はtrue。
     * @param previewFileName プレビュー表示に使用するファイルの絶対パス。不要であればnull。
     */
    public void notifyDownloadCompleted(final boolean bDownloadFailed, final String[] previewFileName) {
        AdbLog.trace();

        // Clearing the map here is what lets the next process call start without going through
        // cancel.
        mExecutedList.clear();
        mProcessMode = 1;
        mUserCancel = false;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (PostviewDownloader.this) {
                    for (final IPostviewDownloaderListener listner : mListeners) {
                        listner.downloadCompleted(bDownloadFailed, previewFileName);
                    }
                }
            }
        });
    }

    public void notifyDownloadFailed(final EnumMessageId errorMessage, final boolean fatal) {
        AdbLog.trace();

        // Only a fatal failure ends the batch; the non-fatal notice sent when the destination is
        // switched leaves the running batch's state alone.
        if (fatal) {
            mExecutedList.clear();
            mProcessMode = 1;
            mUserCancel = false;
        }

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (PostviewDownloader.this) {
                    for (final IPostviewDownloaderListener listner : mListeners) {
                        listner.downloadFailed(errorMessage, fatal);
                    }
                }
            }
        });
    }

    /**
     * Wraps one URL as a one-element batch and sets mode 2, which process keeps instead of
     * changing it to 3.
     */
    public void process(final String sPostviewUrl, final boolean bPreviewFileNeeded) {
        final ContShootingImage[] images = {new ContShootingImage(null, sPostviewUrl)};
        mProcessMode = 2;
        process(images, null, bPreviewFileNeeded);
    }

    /**
     * ダウンロード経過リスナを登録解除する
     */
    public synchronized void removeListener(final IPostviewDownloaderListener listener) {
        final boolean isContained = mListeners.contains(listener);

        if (zzcs.isTrue(isContained)) {
            mListeners.remove(listener);
        }
    }

    /**
     * ポストビュー画像を一括でダウンロードする。
     * 保存先のディレクトリは設定から動的に取得する
     * @param images Interface側から渡される情報のオブジェクト
     * @param thumbFileMap サムネイルURLとローカルのサムネイルファイルパスの対応表
     * @param bPreviewFileNeeded プレビューファイルが必要かどうか
     */
    public void process(final ContShootingImage[] images, final ConcurrentHashMap<String, String> thumbFileMap, final boolean bPreviewFileNeeded) {

        // Returns without work when images is null; an empty array still clears state, sends
        // downloadStarted(0) and posts no tasks.
        if (!zzcs.isNotNullThrow(images)) {
            return;
        }

        zzu.trimTag("POSTVIEW");

        // A batch already in flight is cancelled instead of being started over. The new images are
        // parked in mProcessQueue, and notifyDownloadCancelled calls process again with them once
        // the cancel is reported. By then mExecutedList is empty, so cancel returns false and the
        // parked batch really starts.
        // Post view ダウンロード中に新しい画像パラメータが来た場合の処理。
        mProcessQueue.images = images;
        mProcessQueue.bPreviewFileNeeded = bPreviewFileNeeded;
        if (cancel(false)) {
            return;
        }

        // This point is reached only when nothing was in flight, so the cancel flags from the
        // previous batch are cleared before any task can read them.
        mUserCancel = false;
        mCancelled.set(false);

        mThumbFileMap = thumbFileMap;

        mExecutedList.clear();
        mPreviewFileList.clear();
        if (mProcessMode != 2) {
            mProcessMode = 3;
        }
        if (mCancelled.get()) {
            return;
        }
        final int length = images.length;

        // The count is sent before any task is posted, so listeners know the batch size before
        // per-item notices arrive.
        synchronized (this) {
            AdbLog.trace();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (final IPostviewDownloaderListener listner : mListeners) {
                        listner.downloadStarted(length);
                    }
                }
            });
        }

        // 外部ストレージに書き込めないときはデフォルト保存先に切り替える
        mChangeSavingDestination = false;
        SavingDestinationSettingUtil.getInstance();
        // Removable storage that cannot be written is swapped for Default. A single-URL run swaps
        // only when the postview saving option is On, and a batch run swaps when that option is On
        // or the display time is not Off.
        if (SavingDestinationSettingUtil.getSavingDestination() == EnumSavingDestination.Removable && !SavingDestinationSettingUtil.isWritable()) {
            if (mProcessMode == 2) {
                if (com.google.android.gms.measurement.internal.zzcs.getPostviewSavingOption() == EnumPostviewSavingOption.On) {
                    SavingDestinationSettingUtil.setSavingDestination(EnumSavingDestination.Default);
                    mChangeSavingDestination = true;
                }
            } else if (mProcessMode == 3) {
                if (com.google.android.gms.measurement.internal.zzcs.getPostviewSavingOption() == EnumPostviewSavingOption.On
                        || com.google.android.gms.measurement.internal.zzcs.getPostviewDisplayTime() != EnumPostviewDisplayTime.Off) {
                    SavingDestinationSettingUtil.setSavingDestination(EnumSavingDestination.Default);
                    mChangeSavingDestination = true;
                }
            }

            if (mChangeSavingDestination) {
                // ローカルコンテンツの更新を中止する
                LocalContents.getInstance(App.mInstance).cancelRefresh();
            }
        }

        // The switch is reported as a non-fatal error so listeners can show it while the batch
        // goes on to the Default destination.
        if (mChangeSavingDestination) {
            notifyDownloadFailed(EnumMessageId.CannotWriteRemovalStorage, false);
            mChangeSavingDestination = false;
        }

        // プレビューファイルが必要かどうかを保持しておく
        mPreviewFileNeeded = mProcessQueue.bPreviewFileNeeded;

        for (int i = 0; i < images.length; i++) {
            {
                // Each index is marked Downloading before its task is posted, so
                // finishWorkerThread cannot report the batch while later tasks are still unposted.
                mExecutedList.put(Integer.valueOf(i), EnumDownloadStatus.Downloading);

                final int index = i;
                // Counted before posting and taken off in the task's finally block, so cancel sees
                // the running task plus the queued ones.
                mPendingCount.incrementAndGet();
                // Tasks are posted under the image's postview URL together with their Runnable.
                mExecutor.post(images[index].mPostviewUrl, new Runnable() {
                    @Override
                    public void run() {
                        try {
                        final EnumDownloadStatus status = EnumDownloadStatus.Failed;

                        // A task dequeued after cancel reports the cancel and does nothing else.
                        if (mCancelled.get()) {
                            zzu.trimTag("POSTVIEW");
                            notifyDownloadCancelled(mUserCancel);
                            return;
                        }

                        // A missing postview URL fails that index at once with FetchImageFailed.
                        if (images[index].mPostviewUrl == null) {
                            finishWorkerThread(index, status, EnumMessageId.FetchImageFailed);
                            return;
                        }

                        // Without a thumbnail URL the full image is downloaded with no thumbnail
                        // shown.
                        if (images[index].mThumbnaileUrl == null) {
                            DownloadPostview(index, images[index], null);
                            return;
                        }

                        // キャッシュまたはローカルのサムネイルファイルからサムネイルを取得する
                        RecyclingBitmapDrawable previewDrawable = mCache.get(images[index].mThumbnaileUrl);
                        // On a cache miss, a local thumbnail file from mThumbFileMap is decoded,
                        // rotated and stored in the cache under the thumbnail URL, so the next
                        // lookup hits.
                        if (previewDrawable == null) {
                            final String path = mThumbFileMap == null ? null : mThumbFileMap.get(images[index].mThumbnaileUrl);
                            if (path != null) {
                                final Bitmap thumbBitmap = getRotateBitmap(path);
                                if (thumbBitmap != null) {
                                    previewDrawable = mCache.getRecyclingBitmapDrawable(images[index].mThumbnaileUrl, thumbBitmap);
                                }
                            }
                        }

                        if (previewDrawable != null) {
                            DownloadPostview(index, images[index], previewDrawable);
                            return;
                        }

                        File tempFile = null;

                        // On Android 10 and later the temp file goes into the app's external files
                        // directory; earlier versions use the Default saving directory only when
                        // it is writable. If neither works, tempFile stays null and the index
                        // fails.
                        if (BuildImage.isAndroid10OrLater()) {
                            final File filesDir = App.mInstance.getExternalFilesDir(null);
                            if (filesDir != null) {
                                try {
                                    tempFile = File.createTempFile(".csThumbImage" + index, ".tmp", filesDir);
                                } catch (final IOException e) {
                                    // 空き容量不足などで失敗
                                    zzu.trimTag("SWITCH_SHOOT");
                                    zzcs.throwAssertionError();
                                }
                            }
                        } else {
                            try {
                                // thumbnail用のtempファイル
                                if (SavingDestinationSettingUtil.getInstance().isWritable(EnumSavingDestination.Default)) {
                                    final String fileName = ".csThumbImage" + index;
                                    final String directory = SavingDestinationSettingUtil.getInstance().getDefaultSavingDestinationPath();
                                    tempFile = File.createTempFile(fileName, ".tmp", new File(directory));
                                }
                            } catch (final IOException e) {
                                // 空き容量不足などで失敗
                                zzu.trimTag("SWITCH_SHOOT");
                                zzcs.throwAssertionError();
                            }
                        }

                        final File tempFileParam = tempFile;
                        final IDownloadContentCallback callbackCopy = new IDownloadContentCallback() {
                            @Override
                            public void downloadCompleted(final String fileName) {
                                zzu.trimTag("POSTVIEW");

                                // The downloaded thumbnail is rotated by its EXIF orientation; a
                                // file that fails to decode leaves the drawable null and the full
                                // download still runs.
                                final Bitmap rotatedBitmap = getRotateBitmap(tempFileParam.getPath());

                                RecyclingBitmapDrawable rotatedDrawable = null;
                                if (rotatedBitmap == null) {
                                    zzu.trimTag("POSTVIEW");
                                } else {
                                    // The rotated thumbnail is cached under the file name the
                                    // downloader passes back.
                                    rotatedDrawable = mCache.getRecyclingBitmapDrawable(fileName, rotatedBitmap);
                                }

                                // サムネイル付きでポストビューのダウンロードを行う
                                DownloadPostview(index, images[index], rotatedDrawable);

                                // The temp file is deleted only after DownloadPostview has
                                // returned, which in turn waits for the full image download to
                                // finish.
                                if (SavingDestinationSettingUtil.shouldProcessWithUri(tempFileParam)) {
                                    new ContentFileDeleterUsingUri(tempFileParam).asyncDelete();
                                } else {
                                    new ContentFileDeleteUsingFilePath(tempFileParam).asyncDelete();
                                }
                            }

                            @Override
                            public void downloadFailed(final EnumDownloadError reason) {
                                // A cancelled thumbnail download reports the cancel; any other
                                // error still downloads the full image, only without a thumbnail.
                                if (reason == EnumDownloadError.Cancelled) {
                                    notifyDownloadCancelled(mUserCancel);
                                } else {
                                    DownloadPostview(index, images[index], null);
                                }
                                if (SavingDestinationSettingUtil.shouldProcessWithUri(tempFileParam)) {
                                    new ContentFileDeleterUsingUri(tempFileParam).asyncDelete();
                                } else {
                                    new ContentFileDeleteUsingFilePath(tempFileParam).asyncDelete();
                                }
                            }

                            @Override
                            public void progressChanged(final long processedSize, final long totalSize, final String fileName) {
                            }
                        };

                        // プレビューサイズのサムネイルを取得する
                        if (tempFile != null) {
                            // The thumbnail download is built with false where DownloadPostview
                            // passes true, and it shares mCancelled with the full download.
                            final ContentDownloader downloader = new ContentDownloader(images[index].mThumbnaileUrl, tempFile, callbackCopy, false, mCancelled);
                            // アシンクを使わない(=Runnableをそのまま実行する)ことでこの場でダウンロードを終わらせる
                            downloader.run();
                        } else {
                            finishWorkerThread(index, status, EnumMessageId.FetchImageFailed);
                        }
                        } finally {
                            // Runs on every exit, including the early returns, so cancel's pending
                            // count matches what is still queued or running.
                            mPendingCount.decrementAndGet();
                        }
                    }
                });
            }
        }

        // 次回の処理用のキューをクリア
        mProcessQueue.images = null;
        mProcessQueue.bPreviewFileNeeded = false;
    }
}
