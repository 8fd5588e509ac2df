/*
 * Wraps one browsed media entry from a content directory listing and answers which resource URLs
 * it offers for photo transfer, movie, proxy and preview downloads. The constructor seeds a
 * CdsItemExifInformation from the listing's file size, the first non-empty resolution and
 * duration, and the date. A preview request checks the bitmap cache first. On a miss, the caller's
 * callback is registered per preview size under this item's lock, and a GetPreviewImageRunnable is
 * posted keyed by URL. That runnable downloads the image to a temp file, overwrites the Exif
 * fields and rating, decodes and caches the bitmap, and reports back on the UI thread, while
 * cancelGetPreviewImage drops pending Vga callbacks.
 */
package com.draratro.playmemories.mobile.cds.object;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.action.response.AVCParameter;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.action.response.EnumResUrlType;
import com.draratro.playmemories.mobile.cds.action.response.ResTag;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.XmpUtil;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsItem implements ICdsItem {
    /**
     * Callbacks waiting on a preview download, grouped by preview size and guarded by
     * synchronizing on this item; being a set, the same callback is held once per size even if
     * requested twice.
     */
    public final HashMap<EnumCdsPreviewImage, HashSet<IGetCdsBitmapImageCallback>> mCallback = new HashMap<>();
    public final MultiThreadedTaskScheduler mTaskExecuter;
    public final ICdsContainer mParent;
    public final BrowseResponseItem mItem;
    /**
     * Wraps Camera.sCache; entries are keyed by the preview URL followed by the item title, as
     * built in getPreviewImage.
     */
    public final RecyclingBitmapDrawableCache mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
    /**
     * Built once in the constructor and later mutated in place by GetPreviewImageRunnable, so
     * anyone holding this object sees the Exif fields change after a preview download succeeds.
     */
    public final CdsItemExifInformation mCdsItemExifInformation;

    public CdsItem(final ICdsContainer parent, final BrowseResponseItem item, final MultiThreadedTaskScheduler taskExecuter) {
        this.mParent = parent;
        this.mItem = item;
        this.mTaskExecuter = taskExecuter;

        final CdsItemExifInformation info = new CdsItemExifInformation();
        // -1 marks the rating as unknown until an XMP Rating is read after a preview download.
        info.mRating = -1;
        if (!TextUtils.isEmpty(item.getFileSize())) {
            // Long.parseLong throws NumberFormatException on a non-numeric size; a null or empty
            // size leaves mFileSize at 0.
            info.mFileSize = Long.parseLong(item.getFileSize());
        }
        final HashMap<String, ResTag> resTagMap = item.mRes;
        String resolution = null;
        // Takes the resolution from the first res entry that has one; HashMap iteration order is
        // unspecified, so when several entries differ, which one wins is not fixed.
        for (final ResTag resTag : resTagMap.values()) {
            if (!TextUtils.isEmpty(resTag.mResolution)) {
                resolution = resTag.mResolution;
                break;
            }
        }
        if (resolution == null) {
            // No res entry carried a resolution: asserts, then falls back to an empty string so
            // mResolution is never null.
            AdbAssert.shouldNeverReachHere();
            resolution = "";
        }
        info.mResolution = resolution;

        // Unlike resolution, a missing duration is not asserted; it simply stays an empty string.
        String duration = "";
        for (final ResTag resTag : resTagMap.values()) {
            if (!TextUtils.isEmpty(resTag.mDuration)) {
                duration = resTag.mDuration;
                break;
            }
        }
        info.mDuration = duration;

        // Uses the Exif date pattern with Locale.US so the digits and separators do not depend on
        // the device locale.
        info.mShootingDate = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(item.mDateTime.getTime());

        mCdsItemExifInformation = info;
    }

    @Override
    public boolean canCopy(final EnumTransferImageSize transferImageSize) {
        final String url = getTransferImageUrl(transferImageSize);
        final boolean result = !TextUtils.isEmpty(url);
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    @Override
    public boolean canCopyMovie() {
        final String url = getMovieUrl();
        final boolean result = !TextUtils.isEmpty(url);
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    @Override
    public boolean canCopyProxy() {
        final String url = getProxyUrl();
        final boolean result = !TextUtils.isEmpty(url);
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    @Override
    public boolean canGetPreviewImage(final EnumCdsPreviewImage size) {
        StringsKt__AppendableKt.trace$1();
        boolean result = false;
        switch (size.ordinal()) {
        case 0:
            result = !TextUtils.isEmpty(mItem.getUrl(EnumResUrlType.JpegSmall));
            break;
        case 2:
            result = !TextUtils.isEmpty(mItem.getUrl(EnumResUrlType.JpegLarge));
            break;
        case 1:
            result = !TextUtils.isEmpty(mItem.getUrl(EnumResUrlType.Thumbnail));
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return result;
    }

    @Override
    public void cancelGetPreviewImage() {
        final EnumCdsPreviewImage size = EnumCdsPreviewImage.Vga;

        StringsKt__AppendableKt.trace$1();

        synchronized (CdsItem.this) {
            final HashSet<IGetCdsBitmapImageCallback> callbacks = mCallback.get(size);
            // Nothing is pending for this size, so there is no task to remove.
            if (callbacks == null) {
                return;
            }
            final String url = getPreviewImageUrl(size);
            mTaskExecuter.remove(url);
            for (final IGetCdsBitmapImageCallback callback : callbacks) {
                notifyGetBitmapCompleted(callback, null, EnumErrorCode.IllegalState);
            }
            mCallback.remove(size);
        }
    }

    @Override
    public CdsItemExifInformation getCdsItemExifInformation() {
        return mCdsItemExifInformation;
    }

    @Override
    public String getFileName() {
        return mItem.mTitle;
    }

    @Override
    public EnumCdsItemType getItemType() {
        return mItem.mContentType;
    }

    @Override
    public String getMovieFileName() {
        return mItem.mTitle;
    }

    @Override
    public String getMovieUrl() {
        String url = null;
        // cases are EnumCdsItemType ordinals
        switch (mItem.mContentType.ordinal()) {
        case 6:
            StringsKt__AppendableKt.trace$1();
            url = mItem.getUrl(EnumResUrlType.MP4);
            break;

        case 8:
        case 9:
        case 11:
        case 12:
            StringsKt__AppendableKt.trace$1();
            url = mItem.getUrl(EnumResUrlType.XAVCS);
            break;
        case 13:
        case 14:
            StringsKt__AppendableKt.trace$1();
            url = mItem.getUrl(EnumResUrlType.XAVCHS);
            break;
        default:
            url = null;
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return url;
    }

    @Override
    public String getObjectId() {
        return mItem.mId;
    }

    @Override
    public void getPreviewImage(final EnumCdsPreviewImage size, final IGetCdsBitmapImageCallback callback) {
        StringsKt__AppendableKt.trace$1();
        if (canGetPreviewImage(size) == false) {
            notifyGetBitmapCompleted(callback, null, EnumErrorCode.NotFound);
            return;
        }

        final String url = getPreviewImageUrl(size);
        if (AdbAssert.isNotNull(url) == false) {
            notifyGetBitmapCompleted(callback, null, EnumErrorCode.NotFound);
            return;
        }

        // Appending the title gives two items whose preview URLs are equal separate cache entries.
        final String key = url + mItem.mTitle;
        final RecyclingBitmapDrawable drawable = mCache.get(key);

        if (drawable != null) {
            notifyGetBitmapCompleted(callback, drawable, EnumErrorCode.OK);

        } else {
            StringsKt__AppendableKt.trace$1();
            synchronized (CdsItem.this) {
                if (!mCallback.containsKey(size)) {
                    mCallback.put(size, new HashSet<IGetCdsBitmapImageCallback>());
                }
                mCallback.get(size).add(callback);
            }
            // Posted with the URL as key, which is what cancelGetPreviewImage passes to remove;
            // every call that misses the cache posts its own runnable.
            mTaskExecuter.post(url, new GetPreviewImageRunnable(url, size, key, callback));
        }
    }

    @Override
    public String getProxyFileName() {
        final BrowseResponseItem item = mItem;
        // Skips res entries whose AVC parameters are neither XAVCS nor XAVCHS, then returns the
        // file name of the first remaining entry flagged as proxy.
        for (final ResTag tag : item.mRes.values()) {
            final AVCParameter param = tag.mAVCParameter;
            if (!param.isXAVCS() && !param.isXAVCHS()) {
                continue;
            }
            if (param.isProxy()) {
                return param.mFileName;
            }
        }
        // Proxy 見つからない
        AdbAssert.shouldNeverReachHere();
        // とりあえず Original の名前を返しとく
        return item.mTitle;
    }

    @Override
    public String getProxyUrl() {
        String url = null;
        // cases are EnumCdsItemType ordinals
        switch (mItem.mContentType.ordinal()) {
        case 10:
        case 11:
        case 12:
        case 14:
            StringsKt__AppendableKt.trace$1();
            url = mItem.getUrl(EnumResUrlType.Proxy);
            break;
        default:
            url = null;
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return url;
    }

    @Override
    public String getTimeStamp() {
        return mItem.mCreatedTime;
    }

    @Override
    public String getTransferImageFileName(final EnumTransferImageSize size) {
        // EnumSize を参照しない。
        final BrowseResponseItem item = mItem;
        final String originalFileName = item.mTitle;
        final EnumCdsItemType type = item.mContentType;
        String fileName = null;
        // Ordinal 4 swaps .MPO for .JPG and ordinal 5 swaps .ARW for .JPG, so DSC001.ARW becomes
        // DSC001.JPG; String.replace is case-sensitive and replaces every occurrence, so a
        // lower-case .arw is left as is.
        switch (type.ordinal()) {
        case 4:
            fileName = originalFileName.replace(".MPO", ".JPG");
            break;
        case 5:
            fileName = originalFileName.replace(".ARW", ".JPG");
            break;

        default:
            fileName = originalFileName;
            break;
        }
        return fileName;
    }

    @Override
    public String getTransferImageUrl(final EnumTransferImageSize size) {
        String url = null;
        // Ordinals 0, 1 and 2 choose JpegOriginal, JpegLarge and JpegSmall; an unknown size
        // asserts and returns an empty string, which canCopy reports as false.
        switch (size.ordinal()) {
        case 0:
            url = mItem.getUrl(EnumResUrlType.JpegOriginal);
            break;
        case 1:
            url = mItem.getUrl(EnumResUrlType.JpegLarge);
            break;
        case 2:
            url = mItem.getUrl(EnumResUrlType.JpegSmall);
            break;
        default:
            url = "";
            AdbAssert.shouldNeverReachHere();
        }
        return url;
    }

    @Override
    public boolean isSoundPhoto() {
        StringsKt__AppendableKt.trace();
        return mItem.mIsSoundPhoto;
    }

    @Override
    public String toString() {
        return mItem.mTitle;
    }

    /**
     * Delivers the result through ThreadUtil.runOnUiThread instead of on the calling thread; the
     * drawable is null for the NotFound and IllegalState results sent from this class.
     */
    public static void notifyGetBitmapCompleted(final IGetCdsBitmapImageCallback callback, final RecyclingBitmapDrawable drawable, final EnumErrorCode result) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.getBitmapCompleted(drawable, result);
            }
        });
    }

    /**
     * Shared by cancelGetPreviewImage and getPreviewImage, with the same mapping
     * canGetPreviewImage checks; returns an empty string for an unknown size.
     */
    public String getPreviewImageUrl(final EnumCdsPreviewImage size) {
        String url = null;
        switch (size.ordinal()) {
        case 0:
            url = mItem.getUrl(EnumResUrlType.JpegSmall);
            break;

        case 1:
            url = mItem.getUrl(EnumResUrlType.Thumbnail);
            break;

        case 2:
            url = mItem.getUrl(EnumResUrlType.JpegLarge);
            break;

        default:
            AdbAssert.shouldNeverReachHere();
            url = "";
            break;
        }

        return url;
    }

    /**
     * Downloads and decodes one preview for one callback on the scheduler's thread, then reports
     * the outcome and unregisters that callback.
     */
    public final class GetPreviewImageRunnable implements Runnable {
        public final EnumCdsPreviewImage mSize;
        public final String mUrl;
        public final String mCacheKey;
        public final IGetCdsBitmapImageCallback mCallback;
        /**
         * When set at the end of run, the task reposts itself under the same URL and reports Any
         * instead of unregistering the callback.
         */
        public final AtomicBoolean mRetry = new AtomicBoolean();

        public GetPreviewImageRunnable(final String url, final EnumCdsPreviewImage size, final String cacheKey, final IGetCdsBitmapImageCallback callback) {
            mUrl = url;
            mSize = size;
            mCacheKey = cacheKey;
            mCallback = callback;
        }

        @Override
        public void run() {
            // All work is skipped if the callback was cancelled or has already been served.
            if (AdbAssert.isTrue(hasCallback(mSize, mCallback))) {
                StringsKt__AppendableKt.trace$1();
                // Re-checks the cache because another runnable for the same key may have filled it
                // since this one was posted.
                RecyclingBitmapDrawable drawable = mCache.get(mCacheKey);
                if (drawable == null) {
                    Bitmap bitmap = null;
                    switch (mSize.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        File cacheFile = null;
                        final StringBuilder builder = new StringBuilder();
                        // The temp file suffix is .jpg when the URL mentions JPG or ARW in any
                        // case, and .cache otherwise.
                        if (mUrl.toUpperCase(Locale.US).contains("JPG") || mUrl.toUpperCase(Locale.US).contains("ARW")) {
                            builder.append(".jpg");
                        } else {
                            builder.append(".cache");
                        }
                        try {
                            // createTempFile adds a unique part between the .thumbs prefix and the
                            // suffix, so concurrent downloads do not collide in the app cache
                            // directory.
                            cacheFile = File.createTempFile(".thumbs", builder.toString(), App.mInstance.getCacheDir());
                        } catch (final IOException unused) {
                            cacheFile = null;
                            AdbAssert.shouldNeverReachHereOnException();
                        }

                        // If the temp file could not be created, the bitmap stays null and the
                        // callback receives Any.
                        if (AdbAssert.isNotNull(cacheFile)) {
                            // Only downloadCompleted sets this; progress and failure are ignored,
                            // so any failed download just leaves the bitmap null.
                            final AtomicBoolean isSucceeded = new AtomicBoolean(false);
                            final ContentDownloader.IDownloadContentCallback cb = new ContentDownloader.IDownloadContentCallback() {
                                @Override
                                public void progressChanged(final long completed, final long total, final String fileId) {
                                    // ignore
                                }

                                @Override
                                public void downloadCompleted(final String fileId) {
                                    isSucceeded.set(true);
                                }

                                @Override
                                public void downloadFailed(final ContentDownloader.EnumDownloadError error) {
                                    // ignore
                                }
                            };
                            final AtomicBoolean isCanceled = new AtomicBoolean();
                            final EnumNetwork thumbnailNetwork = EnumNetwork.P2P;
                            // Runs the download synchronously on this thread; isCanceled is not
                            // set anywhere in this class.
                            final ContentDownloader downloader = new ContentDownloader(mUrl, cacheFile, cb, false, isCanceled);
                            downloader.run();
                            if (isSucceeded.get()) {
                                // Exif を取得して mCdsItemExifInformation にセットする。
                                // 既にセットされていた日付は今取得した日付で上書きする。
                                final CdsItemExifInformation info = mCdsItemExifInformation;
                                final String filePath = cacheFile.getAbsolutePath();
                                // The values copied below come from the downloaded preview file,
                                // not from the listing.
                                final CommonsImaging exifInfo = new CommonsImaging(filePath);
                                info.mShootingDate = exifInfo.mDateTimeOriginal;
                                info.mModelName = exifInfo.mModel;
                                info.mLensModelName = exifInfo.mLensModel;
                                info.mFocalLengthIn35mm = exifInfo.mFocalLengthIn35mm;
                                info.mFNumber = exifInfo.mFNumber;
                                info.mShutterSpeed = exifInfo.mShutterSpeed;
                                info.mExposureCompensation = exifInfo.mExposureCompensation;
                                info.mIsoSeed = exifInfo.getIsoSeed();
                                AdbAssert.shouldNeverReachHere();

                                // Rating をXMPから取り出す
                                int rating = -1;
                                // The rating ends up -1 when no XMP packet or Rating property is
                                // found, replacing any earlier value.
                                XMPMetaImpl meta = null;
                                // Tries a content URI for the file first; without one, only .jpg
                                // or .jpeg paths are read directly, which the .jpg temp suffix for
                                // JPG and ARW URLs satisfies.
                                final Uri uri = MediaCollectionUtils.getUri(App.mInstance, filePath, false);
                                if (uri != null) {
                                    InputStream in;
                                    try {
                                        in = App.mInstance.getContentResolver().openInputStream(uri);
                                        meta = XmpUtil.extractXMPMeta(in);
                                    } catch (final FileNotFoundException e) {
                                        AdbAssert.shouldNeverReachHereOnException();
                                    }
                                } else if (filePath.toLowerCase().endsWith(".jpg") || filePath.toLowerCase().endsWith(".jpeg")) {
                                    try {
                                        meta = XmpUtil.extractXMPMeta(new FileInputStream(filePath));
                                    } catch (final FileNotFoundException e) {
                                        // ignore
                                    }
                                }
                                if (AdbAssert.isNotNull(meta)) {
                                    try {
                                        // A NullPointerException is caught separately and only
                                        // logs a warning, leaving the rating at -1.
                                        rating = meta.getPropertyInteger(XMPConst.NS_XMP, "Rating");
                                    } catch (final XMPException e) {
                                        AdbAssert.shouldNeverReachHereOnException();
                                    } catch (final NullPointerException e) {
                                        StringsKt__AppendableKt.warning();
                                    }
                                }
                                StringsKt__AppendableKt.trace$1();
                                info.mRating = rating;

                                StringsKt__AppendableKt.trace$1();
                                // Decoding applies the temp file's Exif orientation; the file is
                                // deleted right after, so it serves only this decode and the
                                // metadata reads above.
                                bitmap = ContentFile.decodeImageByFile(cacheFile, new ExifInformation(cacheFile.getAbsolutePath()).mOrientation);
                                final boolean result = cacheFile.delete();
                                AdbAssert.isTrue(result);
                            }
                        }
                        break;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        break;
                    }

                    if (bitmap != null) {
                        // Stores the bitmap under the cache key so later getPreviewImage calls for
                        // this size and item hit the cache.
                        drawable = mCache.getRecyclingBitmapDrawable(mCacheKey, bitmap);
                    }
                }

                if (mRetry.get()) {
                    mRetry.set(false);
                    mTaskExecuter.post(mUrl, this);
                    notifyGetBitmapCompleted(mCallback, drawable, EnumErrorCode.Any);
                } else {
                    // OK is sent only with a drawable; a failed download or decode reports Any
                    // with null.
                    if (drawable != null) {
                        notifyGetBitmapCompleted(mCallback, drawable, EnumErrorCode.OK);
                    } else {
                        notifyGetBitmapCompleted(mCallback, drawable, EnumErrorCode.Any);
                    }
                    // Unregistered only after the result is queued; an emptied set stays in
                    // mCallback, which cancelGetPreviewImage then iterates without notifying
                    // anyone.
                    synchronized (CdsItem.this) {
                        if (CdsItem.this.mCallback.containsKey(mSize)) {
                            CdsItem.this.mCallback.get(mSize).remove(mCallback);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checked under the same lock as registration and cancellation; false both when the size has
     * no entry and when this callback was already removed.
     */
    private boolean hasCallback(final EnumCdsPreviewImage size, final IGetCdsBitmapImageCallback callback) {
        boolean hasCallback = false;
        synchronized (CdsItem.this) {
            if (mCallback.containsKey(size)) {
                hasCallback = mCallback.get(size).contains(callback);
            }
        }
        return hasCallback;
    }
}
