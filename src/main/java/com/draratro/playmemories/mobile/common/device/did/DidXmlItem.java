/*
 * Presents the primary camera's current content as a CDS item, answering each query by picking a
 * URL from a shared current-content URL object and checking whether it is non-empty. The
 * constructor binds the item to that camera's URL object, a bitmap cache and a task scheduler;
 * every later answer reads the URL object at call time, so it reflects whatever the camera
 * currently holds. Preview requests are posted to the scheduler, downloaded into a temporary file,
 * decoded with the file's EXIF orientation, wrapped through the cache and handed to the callback
 * via the UI thread. File names are derived from the URLs themselves. Several identity and
 * metadata queries flag themselves as not implemented and return null.
 */
package com.draratro.playmemories.mobile.common.device.did;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.action.response.EnumResUrlType;
import com.draratro.playmemories.mobile.cds.object.CdsItemExifInformation;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class DidXmlItem implements ICdsItem
{
    /**
     * Produces the drawables for decoded previews, keyed by the preview URL; it is built over the
     * static Camera.sCache.
     */
    public final RecyclingBitmapDrawableCache mCache;

    /**
     * Same object the primary camera holds, not a copy, so item type and URLs read here follow the
     * camera's updates.
     */
    public final CurrentContentUrl mCurrentContentUrl;

    /**
     * Runs preview downloads off the calling thread; each task is posted with its URL as the key.
     */
    public final MultiThreadedTaskScheduler mTaskExecuter;

    /**
     * A primary camera must exist at construction, and all three fields are captured once, so a
     * later change of primary camera is not followed.
     */
    public DidXmlItem() {
        StringsKt__AppendableKt.trace();
        final BaseCamera camera = CameraManagerUtil.getInstance().getPrimaryCamera();
        mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
        mCurrentContentUrl = camera.mDdXml.mDidXml.mCurrentContentUrl;
        mTaskExecuter = camera.getTaskExecuter();
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final boolean canCopy(final EnumTransferImageSize enumTransferImageSize) {
        final String imageUrl = this.getTransferImageUrl(enumTransferImageSize);
        final boolean canCopy = !TextUtils.isEmpty(imageUrl);
        new StringBuilder("return:").append(canCopy);
        StringsKt__AppendableKt.trace$1();
        return canCopy;
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final boolean canCopyMovie() {
        final String movieUrl = this.getMovieUrl();
        final boolean canCopyMovie = !TextUtils.isEmpty(movieUrl);
        new StringBuilder("return:").append(canCopyMovie);
        StringsKt__AppendableKt.trace$1();
        return canCopyMovie;
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final boolean canCopyProxy() {
        final String proxyUrl = this.getProxyUrl();
        final boolean canCopyProxy = !TextUtils.isEmpty(proxyUrl);
        new StringBuilder("return:").append(canCopyProxy);
        StringsKt__AppendableKt.trace$1();
        return canCopyProxy;
    }

    /**
     * Ordinal 0 checks JpegSmall, 1 Thumbnail and 2 JpegLarge, the same mapping getPreviewImage
     * downloads from, so the two switches must stay aligned.
     */
    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final boolean canGetPreviewImage(final EnumCdsPreviewImage enumCdsPreviewImage) {
        StringsKt__AppendableKt.trace$1();
        // Preview sizes are distinguished by ordinal.
        switch (enumCdsPreviewImage.ordinal()) {
            default: {
                enumCdsPreviewImage.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            case 0: {
                return !TextUtils.isEmpty(this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegSmall));
            }
            case 2: {
                return !TextUtils.isEmpty(this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegLarge));
            }
            case 1: {
                return !TextUtils.isEmpty(this.mCurrentContentUrl.getUrl(EnumResUrlType.Thumbnail));
            }
        }
    }

    /**
     * Does nothing beyond flagging itself as unimplemented; tasks already posted by
     * getPreviewImage keep running.
     */
    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final void cancelGetPreviewImage() {
        AdbAssert.notImplemented();
    }

    /**
     * Returns null after flagging the call as unimplemented, as do getFileName, getObjectId and
     * getTimeStamp.
     */
    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final CdsItemExifInformation getCdsItemExifInformation() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getFileName() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * Read live from the shared URL object; its ordinal drives the switches in the movie, proxy
     * and transfer file-name methods.
     */
    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final EnumCdsItemType getItemType() {
        return this.mCurrentContentUrl.mItemType;
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getMovieFileName() {
        String movieUrl = null;
        // Item types are distinguished by ordinal.
        switch (this.mCurrentContentUrl.mItemType.ordinal()) {
            case 6: {
                movieUrl = this.mCurrentContentUrl.getUrl(EnumResUrlType.MP4);
                break;
            }
            case 8:
            case 9:
            case 11:
            case 12: {
                movieUrl = this.mCurrentContentUrl.getUrl(EnumResUrlType.XAVCS);
                break;
            }
            case 13:
            case 14: {
                movieUrl = this.mCurrentContentUrl.getUrl(EnumResUrlType.XAVCHS);
                break;
            }
            default: {
                this.mCurrentContentUrl.mItemType.name();
                AdbAssert.shouldNeverReachHere();
                return null;
            }
        }
        // UTF-8 is a charset every Java platform supports, so the catch only returns the
        // still-null value.
        String decode = null;
        try {
            decode = URLDecoder.decode(movieUrl.substring(movieUrl.lastIndexOf("/") + 1, movieUrl.indexOf("?")), "UTF-8");
            return decode;
        }
        catch (UnsupportedEncodingException ex) {
            return decode;
        }
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getMovieUrl() {
        switch (this.mCurrentContentUrl.mItemType.ordinal()) {
            case 6: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.MP4);
            }
            case 8:
            case 9:
            case 11:
            case 12: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.XAVCS);
            }
            case 13:
            case 14: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.XAVCHS);
            }
            default: {
                AdbAssert.shouldNeverReachHere();
                return null;
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getObjectId() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final void getPreviewImage(final EnumCdsPreviewImage enumCdsPreviewImage, final IGetCdsBitmapImageCallback getCdsBitmapImageCallback) {
        StringsKt__AppendableKt.trace$1();
        // Checked before any work is posted, so an unavailable size fails without touching the
        // scheduler.
        if (!this.canGetPreviewImage(enumCdsPreviewImage)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    getCdsBitmapImageCallback.getBitmapCompleted(null, EnumErrorCode.NotFound);
                }
            });
            return;
        }
        final String url;
        switch (enumCdsPreviewImage.ordinal()) {
            case 0: {
                url = this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegSmall);
                break;
            }
            case 1: {
                url = this.mCurrentContentUrl.getUrl(EnumResUrlType.Thumbnail);
                break;
            }
            case 2: {
                url = this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegLarge);
                break;
            }
            default: {
                enumCdsPreviewImage.toString();
                AdbAssert.shouldNeverReachHere();
                url = "";
                break;
            }
        }
        // The URL is read again here, separately from canGetPreviewImage, so it is rechecked
        // before being used as a key and download source.
        if (!AdbAssert.isNotNull(url)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    getCdsBitmapImageCallback.getBitmapCompleted(null, EnumErrorCode.NotFound);
                }
            });
            return;
        }
        // The captured URL serves as scheduler key, download source and cache key, so the task
        // works on exactly the URL checked above.
        this.mTaskExecuter.post(url, new Runnable() {
            @Override
            public final void run() {
                StringsKt__AppendableKt.trace$1();
                RecyclingBitmapDrawable drawable = null;
                Bitmap bitmap = null;
                // Only the three known sizes download; any other leaves bitmap null and ends in
                // the Any callback.
                switch (enumCdsPreviewImage.ordinal()) {
                    case 0:
                    case 1:
                    case 2: {
                        File tempFile;
                        try {
                            // A fresh temp file in the app cache directory per request keeps
                            // concurrent preview downloads from sharing a file.
                            tempFile = File.createTempFile(".thumbs", ".cache", App.mInstance.getCacheDir());
                        }
                        catch (IOException ex) {
                            AdbAssert.shouldNeverReachHereOnException();
                            tempFile = null;
                        }
                        if (AdbAssert.isNotNull(tempFile)) {
                            // Only the completion callback sets this flag; failure and progress
                            // are ignored, so a failed download simply leaves it false.
                            final AtomicBoolean isSucceeded = new AtomicBoolean();
                            final ContentDownloader.IDownloadContentCallback downloadCallback = new ContentDownloader.IDownloadContentCallback() {
                                @Override
                                public final void downloadCompleted(final String path) {
                                    isSucceeded.set(true);
                                }

                                @Override
                                public final void downloadFailed(final ContentDownloader.EnumDownloadError error) {
                                }

                                @Override
                                public final void progressChanged(final long current, final long total, final String path) {
                                }
                            };
                            // The flag is read right after run() returns, so this relies on run()
                            // finishing the download on the current scheduler thread.
                            new ContentDownloader(url, tempFile, downloadCallback, new AtomicBoolean()).run();
                            if (isSucceeded.get()) {
                                StringsKt__AppendableKt.trace$1();
                                final String absolutePath = tempFile.getAbsolutePath();
                                // The orientation read from the downloaded file's EXIF data is
                                // passed to the decoder along with the file.
                                bitmap = ContentFile.decodeImageByFile(tempFile, new ExifInformation(absolutePath).mOrientation);
                                // Deleted once decoded, since the bitmap now holds the image; the
                                // assert flags a failed delete.
                                AdbAssert.isTrue(tempFile.delete());
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        enumCdsPreviewImage.toString();
                        AdbAssert.shouldNeverReachHere();
                        break;
                    }
                }
                if (bitmap != null) {
                    // The drawable is obtained from the cache keyed by the same URL the download
                    // used.
                    drawable = DidXmlItem.this.mCache.getRecyclingBitmapDrawable(url, bitmap);
                }
                final RecyclingBitmapDrawable result = drawable;
                if (result != null) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            getCdsBitmapImageCallback.getBitmapCompleted(result, EnumErrorCode.OK);
                        }
                    });
                    return;
                }
                // Reached only with result null, so the failure callback carries no drawable.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        getCdsBitmapImageCallback.getBitmapCompleted(result, EnumErrorCode.Any);
                    }
                });
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getProxyFileName() {
        final String url = this.mCurrentContentUrl.getUrl(EnumResUrlType.Proxy);
        String decode = null;
        try {
            decode = URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1, url.indexOf("?")), "UTF-8");
            return decode;
        }
        catch (UnsupportedEncodingException ex) {
            return decode;
        }
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getProxyUrl() {
        switch (this.mCurrentContentUrl.mItemType.ordinal()) {
            case 10:
            case 11:
            case 12:
            case 14: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.Proxy);
            }
            default: {
                AdbAssert.shouldNeverReachHere();
                return null;
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getTimeStamp() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getTransferImageFileName(final EnumTransferImageSize enumTransferImageSize) {
        String url;
        switch (enumTransferImageSize.ordinal()) {
            case 0: {
                url = this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegOriginal);
                break;
            }
            case 1: {
                url = this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegLarge);
                break;
            }
            case 2: {
                url = this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegSmall);
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere();
                url = null;
                break;
            }
        }
        String replace;
        // The name is the text between the last '/' and the first '?', not URL-decoded; one
        // leading prefix among LRG_, ORG_, SM_ and TN_ is then stripped, so
        // ".../LRG_DSC0001.JPG?x=1" gives "DSC0001.JPG".
        final String replace2 = url.substring(url.lastIndexOf("/") + 1, url.indexOf("?"));
        if (replace2.startsWith("LRG_")) {
            replace = replace2.replaceFirst("LRG_", "");
        }
        else if (replace2.startsWith("ORG_")) {
            replace = replace2.replaceFirst("ORG_", "");
        }
        else if (replace2.startsWith("SM_")) {
            replace = replace2.replaceFirst("SM_", "");
        }
        else {
            replace = replace2;
            if (replace2.startsWith("TN_")) {
                replace = replace2.replaceFirst("TN_", "");
            }
        }
        // For item type ordinal 5 every ".ARW" becomes ".JPG" and for ordinal 4 every ".MPO" does,
        // so those names carry a JPEG extension; other types keep the stripped name.
        switch (this.mCurrentContentUrl.mItemType.ordinal()) {
            default: {
                return replace;
            }
            case 5: {
                return replace.replace(".ARW", ".JPG");
            }
            case 4: {
                return replace.replace(".MPO", ".JPG");
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final String getTransferImageUrl(final EnumTransferImageSize enumTransferImageSize) {
        // Transfer sizes are distinguished by ordinal.
        switch (enumTransferImageSize.ordinal()) {
            default: {
                AdbAssert.shouldNeverReachHere();
                return "";
            }
            case 0: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegOriginal);
            }
            case 1: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegLarge);
            }
            case 2: {
                return this.mCurrentContentUrl.getUrl(EnumResUrlType.JpegSmall);
            }
        }
    }

    /**
     * Always false; nothing here reads a sound-photo attribute.
     */
    @Override // com.draratro.playmemories.mobile.cds.object.ICdsItem
    public final boolean isSoundPhoto() {
        return false;
    }
}
