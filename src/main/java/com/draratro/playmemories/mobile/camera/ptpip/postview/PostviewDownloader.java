/*
 * Saves the postview images that a camera streams over its PTP/IP client to local storage, and
 * reports progress to registered listeners. After PTP initialization the downloader registers for
 * the postview stream. Each progressChanged chunk lazily picks a unique target path, may insert a
 * media-collection Uri, checks free space once, opens mOutputStream and appends the bytes.
 * onSucceeded closes the stream, geotags JPEG files when location is on and registers the image
 * with LocalContents, while the failure and cancel paths go through close(), which deletes the
 * partial file. mFilePath, mUri and mOutputStream carry one download's state across these
 * callbacks, and every listener notification is posted through ThreadUtil.runOnUiThread.
 */
package com.draratro.playmemories.mobile.camera.ptpip.postview;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.common.api.internal.zaar;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.transaction.IAddOrUpdateListener;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.EnumLocationSetting;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.LocationInfoLoader;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.LocationSettingUtil;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import io.realm.coroutines.RealmFlowFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;

public final class PostviewDownloader implements PtpIpClient.IPtpIpClientListener, PostViewStream.IPostViewStreamListener {
    public final PtpIpClient mPtpIpClient;
    /**
     * A copy-on-write set lets the UI-thread loops iterate while listeners are added or removed
     * from another thread, without a ConcurrentModificationException.
     */
    public final Set<IPostviewDownloaderListener> mListeners = new CopyOnWriteArraySet<IPostviewDownloaderListener>();
    /**
     * Non-null only between the first chunk of a download and closeStream(); a null value is what
     * tells progressChanged to open a new stream.
     */
    public BufferedOutputStream mOutputStream;
    /**
     * Absolute target path of the current download; it is chosen on the first chunk and reset to
     * null after success or close().
     */
    public String mFilePath;
    /**
     * Set only when the target path lies in the media collection; it then decides that the stream
     * is opened through the ContentResolver and that deletion goes through MediaCollectionUtils.
     */
    public Uri mUri;

    /**
     * Registers as a client listener only when the camera has a client; the postview stream
     * listener is attached later, in onPtpInitialized.
     */
    public PostviewDownloader(final PtpIpCamera camera) {
        StringsKt__AppendableKt.trace$1();
        mPtpIpClient = camera.mPtpIpClient;
        if (mPtpIpClient != null) {
            mPtpIpClient.addListener(this);
        }
    }

    /**
     * The add is gated on the assert result for "not already registered", and the set would ignore
     * a duplicate anyway.
     */
    public final void addListener(final IPostviewDownloaderListener listener) {
        final boolean contains = mListeners.contains(listener);
        listener.toString();
        if (AdbAssert.isFalse(contains)) {
            mListeners.add(listener);
        }
    }

    /** Stops listening to the camera's client and its postview stream, and closes an open file. */
    public final void destroy() {
        StringsKt__AppendableKt.trace$1();
        if (mPtpIpClient != null) {
            mPtpIpClient.removeListener(this);
            mPtpIpClient.removePostViewStreamListener(this);
        }
        try {
            closeStream();
        } catch (final SQLiteConstraintException e) {
            mOutputStream = null;
        }
    }

    /**
     * Abandons the current download: closes the stream if one is open, deletes the partial file,
     * and resets the path state so the next chunk starts a new file.
     */
    public final void close() {
        try {
            closeStream();
        } catch (final SQLiteConstraintException e) {
            e.toString();
            StringsKt__AppendableKt.warning();
            mOutputStream = null;
        }

        if (mFilePath != null) {
            // A media-collection entry is removed by path through MediaCollectionUtils; otherwise
            // the plain file is deleted if it exists.
            if (mUri != null) {
                MediaCollectionUtils.delete(App.mInstance, mFilePath);
            } else {
                File postview = new File(mFilePath);
                if (postview.exists()) {
                    postview.getAbsolutePath();
                    StringsKt__AppendableKt.information();
                    AdbAssert.isTrue(postview.delete());
                }
            }
        }

        mFilePath = null;
        mUri = null;
    }

    /**
     * Flushes before closing so that buffered bytes reach the file, then, for Uri-based saves,
     * updates the entry's pending state through MediaCollectionUtils using the path.
     */
    public final void closeStream() {
        if (!AdbAssert.isNotNull(mOutputStream)) {
            return;
        }

        StringsKt__AppendableKt.trace();
        try {
            mOutputStream.flush();
            mOutputStream.close();
            if (mUri != null) {
                MediaCollectionUtils.setIsPending(App.mInstance, mFilePath);
            }
            mOutputStream = null;
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHereOnException();
            mOutputStream = null;
            throw new SQLiteConstraintException(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Fans the message id out to every listener on the UI thread; callers decide whether to
     * close() first.
     */
    public final void notifyDownloadFailed(final EnumMessageId id) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (final IPostviewDownloaderListener listener : mListeners) {
                    listener.onDownloadFailed(id);
                }
            }
        });
    }

    /**
     * A camera-side cancel deletes the partial file before listeners hear onDownloadCancelled.
     */
    @Override
    public final void onCanceled() {
        StringsKt__AppendableKt.trace();
        close();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (final IPostviewDownloaderListener listener : mListeners) {
                    listener.onDownloadCancelled();
                }
            }
        });
    }

    @Override
    public final void onConnectionFailed() {
    }

    @Override
    public final void onDownloadStarted() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (final IPostviewDownloaderListener listener : mListeners) {
                    listener.onDownloadStarted();
                }
            }
        });
    }

    /**
     * Any error response code is reported as FetchImageFailed after the partial file is removed.
     */
    @Override
    public final void onFailed(final EnumResponseCode code) {
        StringsKt__AppendableKt.trace$1();
        close();
        notifyDownloadFailed(EnumMessageId.FetchImageFailed);
    }

    @Override
    public final void onInitializationFailed(final EnumReason reason) {
    }

    @Override
    public final void onMtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset mode, final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> supportedObjectPropCodeMap, final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropCodeToDescMap) {
    }

    /**
     * Only once PTP initialization completes does the downloader start receiving postview chunks
     * through progressChanged.
     */
    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset mode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> map) {
        mPtpIpClient.setPostViewStreamListener(this);
    }

    @Override
    public final void onSucceeded(final String fileName) {
        StringsKt__AppendableKt.trace$1();

        // A name ending in .HIF in any letter case, for example "DSC0001.hif", is discarded:
        // close() deletes what was written, and listeners get a cancel instead of onDownloaded.
        if (fileName.toUpperCase(Locale.US).endsWith(".HIF")) {
            close();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    for (final IPostviewDownloaderListener listener : mListeners) {
                        listener.onDownloadCancelled();
                    }
                }
            });
            return;
        }

        // Closing the stream must succeed before the file counts as saved; on failure listeners
        // get CouldNotSaveImage, and mFilePath is left as it was.
        try {
            closeStream();
        } catch (final SQLiteConstraintException e) {
            e.toString();
            StringsKt__AppendableKt.warning();
            notifyDownloadFailed(EnumMessageId.CouldNotSaveImage);
            mOutputStream = null;
            return;
        }

        // Listeners hear onDownloaded before geotagging and LocalContents registration run on this
        // thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (final IPostviewDownloaderListener listener : mListeners) {
                    listener.onDownloaded();
                }
            }
        });

        if (mFilePath != null) {
            if (mFilePath.toUpperCase().endsWith(".JPG")) {
                // do/while(false) is a breakable block: each break skips the remaining geotagging
                // and falls through to LocalContents registration below.
                do {
                    final LocationSettingUtil util = LocationSettingUtil.getInstance();
                    if (util.getLocationSetting() != EnumLocationSetting.On) {
                        AdbAssert.shouldNeverReachHere();
                        break;
                    }

                    final String filePath = mFilePath;
                    // This check is case-sensitive while the outer one upper-cases first, so
                    // "a.jpg" enters the block but leaves it here untagged.
                    if (!filePath.endsWith(".JPG")) {
                        "Unsupported file type: ".concat(String.valueOf(filePath));
                        StringsKt__AppendableKt.trace$1();
                        break;
                    }

                    final zaar mLocationClient = LocationInfoLoader.getInstance().mLocationClient;
                    if (AdbAssert.isNotNull(mLocationClient)) {
                        if (mLocationClient.isConnected()) {
                            final ExifInformation exifInformation = new ExifInformation(filePath, 0);
                            // EXIF that already holds a GPS position is never overwritten.
                            if (exifInformation.isGpsLatLongSet()) {
                                break;
                            }

                            double mLatitude = LocationInfoLoader.getInstance().mLatitude;
                            double mLongitude = LocationInfoLoader.getInstance().mLongitude;
                            double mAltitude = LocationInfoLoader.getInstance().mAltitude;
                            boolean mHasAltitude = LocationInfoLoader.getInstance().mHasAltitude;
                            long mTime = LocationInfoLoader.getInstance().mTime;
                            EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("LOCATION", "LOCATION", "LOCATION", "LOCATION", "LOCATION");
                            RealmFlowFactory.trimTag("LOCATION");
                            RealmFlowFactory.trimTag("LOCATION");
                            // Latitude and longitude both 0.0 are treated as no fix, so nothing is
                            // written; a fix such as 35.0, 0.0 still passes because only one
                            // coordinate needs to be non-zero.
                            if (mLatitude != 0.0d || mLongitude != 0.0d) {
                                try {
                                    exifInformation.changeExifMetadata(mLatitude, mLongitude, mHasAltitude, mAltitude, mTime);
                                } catch (ImageReadException | ImageWriteException | IOException exception) {
                                    RealmFlowFactory.trimTag("LOCATION");
                                }

                                // Before Android 10 the coordinates are also written into a
                                // MediaStore row keyed by the file path on the volume that holds
                                // the file.
                                if (!BuildImage.isAndroid10OrLater()) {
                                    final ContentValues values = new ContentValues();
                                    final ContentResolver contentResolver = App.mInstance.getContentResolver();
                                    values.put("latitude", mLatitude);
                                    values.put("longitude", mLongitude);
                                    values.put("_data", mFilePath);
                                    contentResolver.insert(MediaStore.Images.Media.getContentUri(FileUtil.getVolumeFromFilePath(App.mInstance, mFilePath)), values);
                                }
                                break;
                            }
                            AdbAssert.shouldNeverReachHere();
                            break;
                        }

                        mLocationClient.isConnecting();
                        AdbAssert.shouldNeverReachHere();
                        break;
                    }
                    AdbAssert.shouldNeverReachHere();
                } while (false);
            }
            // Runs for every successfully closed file, with or without geotagging; the fields are
            // then reset so the next progressChanged starts a new file.
            LocalContents.getInstance(App.mInstance).addOrUpdateImage(mFilePath, new PostviewDownloader$1(this));
        }

        mFilePath = null;
        mUri = null;
    }

    /**
     * Stops receiving and cancels the stream without close(), so a partly written file and the
     * path state stay as they are.
     */
    @Override
    public final void onTerminated() {
        mPtpIpClient.removePostViewStreamListener(this);
        mPtpIpClient.cancelPostViewStream();
    }

    @Override
    public final void onTransportErrorOccurred() {
        mPtpIpClient.removePostViewStreamListener(this);
        mPtpIpClient.cancelPostViewStream();
    }

    @Override
    public final void progressChanged(final String fileName, final long downlaodedBytes, final long fileSize, final byte[] content) {
        StringsKt__AppendableKt.trace$1();
        if (mUri == null) {
            // A path is chosen only once per download; mFilePath survives until success or
            // close().
            if (mFilePath == null) {
                final SavingDestinationSettingUtil util = SavingDestinationSettingUtil.getInstance();
                final String folderPath;
                util.getClass();
                folderPath = SavingDestinationSettingUtil.getSavingDestinationPath();
                StringsKt__AppendableKt.trace$1();

                final App app = App.mInstance;

                String fileNameCopy = null;
                if (SetsKt.isNotNull(fileName)) {
                    File file = new File(folderPath, fileName);
                    int serialNumber = 1;

                    // If the same file name exists in the saving destination, create the uniquified file name
                    FileUtil.FileInfo fileInfo = null;
                    // On Android 10 and later a name also counts as taken when the media
                    // collection already lists the path, not only when the file exists.
                    while ( (com.draratro.playmemories.mobile.common.BuildImage.isAndroid10OrLater()) ? (file.exists() || MediaCollectionUtils.exists(app, file.getAbsolutePath())): (file.exists())) {
                        if (fileInfo == null) {
                            fileInfo = new FileUtil.FileInfo();
                            // Splits at the last dot: "DSC01.JPG" becomes DSC01_1.JPG, then
                            // DSC01_2.JPG; ".x" or "x" (dot at index 0 or none) keeps the whole
                            // name with no extension, giving ".x_1"; "x." gives an empty
                            // extension, so "x_1.".
                            final int index = fileName.lastIndexOf('.');
                            if (index <= 0) {
                                fileInfo.mName = fileName;
                            } else {
                                fileInfo.mName = fileName.substring(0, index);
                                if (index == fileName.length() - 1) {
                                    fileInfo.mExtension = "";
                                } else {
                                    fileInfo.mExtension = fileName.substring(index + 1);
                                }
                            }
                        }
                        final String parent = file.getParent();
                        final String fileNamewithSerialNumber = parent + "/" + fileInfo.mName + "_" + serialNumber;
                        final StringBuffer sb = new StringBuffer(fileNamewithSerialNumber);
                        if (fileInfo.mExtension != null) {
                            sb.append('.');
                            sb.append(fileInfo.mExtension);
                        }
                        file = new File(sb.toString());
                        serialNumber++;
                    }
                    fileNameCopy = file.getName();
                }

                mFilePath = new File(folderPath, fileNameCopy).getAbsolutePath();
                StringsKt__AppendableKt.trace$1();
            }

            // For a path outside the media collection mUri stays null, so this check repeats on
            // every chunk.
            if (MediaCollectionUtils.isMediaCollection(App.mInstance, mFilePath)) {
                mUri = MediaCollectionUtils.insert(App.mInstance, mFilePath);
            }
            StringsKt__AppendableKt.trace$1();
        }

        // Free space is checked once per download, before the stream opens, against the full
        // fileSize reported by the camera rather than the chunk size.
        if (mOutputStream == null) {
            final SavingDestinationSettingUtil util = SavingDestinationSettingUtil.getInstance();

            final String folderPath = SavingDestinationSettingUtil.getSavingDestinationPath();
            final File directory = new File(folderPath);

            // The saving destination decides whether space is measured through a Uri or through
            // the file path.
            if (!(SavingDestinationSettingUtil.shouldProcessWithUri(directory)
                    ? new FreeSpaceCalculatorUsingUri(directory, fileSize)
                    : new FreeSpaceCalculatorUsingFilePath(directory, fileSize)).hasFreeSpace()) {
                // On a full disk the stream is cancelled without close(), so mFilePath and mUri
                // keep their values.
                mPtpIpClient.cancelPostViewStream();
                notifyDownloadFailed(EnumMessageId.SdCardFullError);
                return;
            }
        }

        if (AdbAssert.isNull(mOutputStream)) {
            StringsKt__AppendableKt.trace();
            if (mUri != null) {
                try {
                    // openOutputStream may return null; mOutputStream then stays null, and the
                    // check below aborts the download.
                    final OutputStream outputStream = App.mInstance.getContentResolver().openOutputStream(mUri);
                    if (outputStream != null) {
                        mOutputStream = new BufferedOutputStream(outputStream);
                    }
                } catch (final FileNotFoundException e) {
                    AdbAssert.shouldNeverReachHereOnException();
                }
            } else {
                final File file = new File(mFilePath);
                final SavingDestinationSettingUtil util = SavingDestinationSettingUtil.getInstance();
                util.getClass();
                // Without a media Uri, the same destination rule picks a Uri-based or a path-based
                // stream creator for the file.
                mOutputStream = (SavingDestinationSettingUtil.shouldProcessWithUri(file)
                        ? new FileStreamCreatorUsingUri(file)
                        : new FileStreamCreatorUsingFilePath(file)).create();
            }
        }

        // Covers every way of failing to open the stream: partial state is discarded and listeners
        // get FetchImageFailed.
        if (mOutputStream == null) {
            close();
            notifyDownloadFailed(EnumMessageId.FetchImageFailed);
            return;
        }

        // Progress is posted before the chunk is written, so listeners may see a byte count whose
        // content has not reached the stream yet.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (final IPostviewDownloaderListener listener : mListeners) {
                    listener.onProgressChanged(downlaodedBytes, fileSize, fileName);
                }
            }
        });

        try {
            // A write failure deletes the partial file, but later chunks of the same transfer
            // would start a new file, because close() clears the path.
            mOutputStream.write(content);
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHereOnException();
            close();
            notifyDownloadFailed(EnumMessageId.FetchImageFailed);
        }
    }

    public final void removeListener(final IPostviewDownloaderListener listener) {
        final boolean contains = mListeners.contains(listener);
        listener.toString();
        // Removal is gated on the assert result for "currently registered".
        if (AdbAssert.isTrue(contains)) {
            mListeners.remove(listener);
        }
    }

    @Override
    public final void shootingInfoChanged(final long shotNumber, final boolean isReady) {
        StringsKt__AppendableKt.trace$1();
        final StringBuffer sb = new StringBuffer();
        if (!isReady) {
            sb.append("[NOT READY] ");
        }
        sb.append(shotNumber);
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (final IPostviewDownloaderListener listener : mListeners) {
                    listener.onDownloadNumberChanged(shotNumber);
                }
            }
        });
    }
}
