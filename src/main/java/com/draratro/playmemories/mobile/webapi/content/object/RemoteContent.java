/*
 * Wraps one piece of content held on a connected camera, described by a ContentInformation record,
 * and exposes it as an IRemoteContent: its type, names, URLs, preview bitmaps and streaming
 * playback. A preview request first tries the bitmap cache. On a miss it registers the caller's
 * callback in a per-size map and posts a GetPreviewImageRunnable to the task scheduler, keyed by
 * the image URL; that runnable downloads the image to a temporary file, decodes it, caches it and
 * reports back on the UI thread. Cancellation and the runnable coordinate through that callback
 * map under this object's monitor. Playback calls are forwarded to the StreamingPlayer, and
 * prepareForPlayback is what hands the content URI to the player.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumOriginalTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.PauseStreamingContent;
import com.draratro.playmemories.mobile.webapi.content.operation.SeekStreamingPosition;
import com.draratro.playmemories.mobile.webapi.content.operation.SetStreamingContent;
import com.draratro.playmemories.mobile.webapi.content.operation.StartStreaming;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EnumRemotePlayType;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EnumStillObjectType;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The content record and the player are fixed at construction; the only state this class changes
 * itself is the pending-callback map and the bitmap cache.
 */
public final class RemoteContent implements IRemoteContent, IStreamingPlayer {
    /**
     * Description of the content supplied by the camera; every URL, name, timestamp and type
     * answer below is read from it.
     */
    public final ContentInformation mContentInformation;
    /**
     * Callbacks waiting for a preview download, grouped by preview size. Every read and write
     * happens inside synchronized on this object (RemoteContent.this in the runnable), because
     * callers add and cancel entries while scheduled tasks check and remove them.
     */
    public final HashMap<EnumPreviewImage, HashSet<IGetBitmapImageCallback>> mCallback = new HashMap<>();
    /**
     * Bitmap cache built on Camera.sCache, keyed by preview URL plus file name as formed in
     * getPreviewImage.
     */
    public final RecyclingBitmapDrawableCache mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
    public final IRemoteContainer mParent;
    /**
     * Player holding the streaming state (URI, canvas, listeners) that the playback methods read
     * and change.
     */
    public final StreamingPlayer mPlayer;
    /**
     * Tasks are posted and removed by image URL, so cancelGetPreviewImage can remove a queued
     * download using the same key it was posted with.
     */
    public final MultiThreadedTaskScheduler mTaskExecuter;

    public RemoteContent(IRemoteContainer iRemoteContainer, ContentInformation contentInformation, StreamingPlayer streamingPlayer, MultiThreadedTaskScheduler multiThreadedTaskScheduler) {
        StringsKt__AppendableKt.trace();
        this.mParent = iRemoteContainer;
        this.mContentInformation = contentInformation;
        this.mPlayer = streamingPlayer;
        this.mTaskExecuter = multiThreadedTaskScheduler;
    }

    /**
     * Runs the callback through ThreadUtil.runOnUiThread, so results from a cache hit on the
     * caller's thread and from a download on a worker both arrive the same way.
     */
    public static void notifyGetBitmapCompleted(final RecyclingBitmapDrawable recyclingBitmapDrawable, final EnumErrorCode enumErrorCode, final IGetBitmapImageCallback iGetBitmapImageCallback) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                iGetBitmapImageCallback.getBitmapCompleted(recyclingBitmapDrawable, enumErrorCode);
            }
        });
    }

    /**
     * Copying is possible when the transfer URL for the chosen sizes is a non-empty string; for
     * example, transfer size ordinal 1 with an empty large-image URL gives false.
     */
    public final boolean canCopy(EnumTransferImageSize enumTransferImageSize, EnumOriginalTransferImageSize enumOriginalTransferImageSize) {
        boolean canCopy = !getTransferImageUrl(enumTransferImageSize, enumOriginalTransferImageSize).equals("");
        ObjectUtil.toString(enumOriginalTransferImageSize);
        new StringBuilder("return:").append(canCopy);
        StringsKt__AppendableKt.trace$1();
        return canCopy;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final boolean canGetPreviewImage(EnumPreviewImage enumPreviewImage) {
        StringsKt__AppendableKt.trace$1();
        // Ordinals map to URLs the same way as in getPreviewImageUrl: 0 is the small image, 1 the
        // thumbnail, 2 the large image. A size is available only when its URL is neither null nor
        // empty, and any other ordinal asserts and answers false.
        int ordinal = enumPreviewImage.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    enumPreviewImage.toString();
                    AdbAssert.shouldNeverReachHere();
                    return false;
                }
                if (TextUtils.isEmpty(this.mContentInformation.mLargeImageUrl)) {
                    return false;
                }
                return true;
            } else if (TextUtils.isEmpty(this.mContentInformation.mThumbnailUrl)) {
                return false;
            } else {
                return true;
            }
        } else if (TextUtils.isEmpty(this.mContentInformation.mSmallImageUrl)) {
            return false;
        } else {
            return true;
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final boolean canPlay() {
        StringsKt__AppendableKt.trace();
        boolean noOperation = false;
        // Asks the primary camera's remote root for its content operation. A null operation, or
        // one that does not support setStreamingContent, means no content can be streamed.
        AvContentOperation operation = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot().mOperation;
        if (!AdbAssert.isNotNull(operation)) {
            noOperation = true;
        }
        if (noOperation || !operation.isSupported(EnumWebApi.setStreamingContent)) {
            return false;
        }
        // Even with API support, only content whose play types include simpleStreaming is
        // playable.
        if (this.mContentInformation.mRemotePlayType.contains(EnumRemotePlayType.simpleStreaming)) {
            return true;
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final void cancelGetPreviewImage() {
        // Only the Vga size is cancelled; pending requests for other sizes keep running.
        EnumPreviewImage enumPreviewImage = EnumPreviewImage.Vga;
        StringsKt__AppendableKt.trace$1();
        // Holding the monitor keeps the runnable from checking or removing callbacks partway
        // through. The queued task is removed by URL, each pending callback gets a null bitmap
        // with IllegalState, and the entry is dropped. A runnable that has not yet made its
        // pending check then finds its callback gone and reports nothing more.
        synchronized (this) {
            HashSet<IGetBitmapImageCallback> hashSet = this.mCallback.get(enumPreviewImage);
            if (hashSet != null) {
                this.mTaskExecuter.remove(getPreviewImageUrl(enumPreviewImage));
                Iterator<IGetBitmapImageCallback> it = hashSet.iterator();
                while (it.hasNext()) {
                    notifyGetBitmapCompleted(null, EnumErrorCode.IllegalState, it.next());
                }
                this.mCallback.remove(enumPreviewImage);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final EnumContentType getContentType() {
        StringsKt__AppendableKt.trace();
        EnumContentKind enumContentKind = this.mContentInformation.mContentKind;
        // Movies are classified by content kind ordinal: 3 gives movie_mp4, 4 gives movie_xavcs,
        // and any other non-still kind asserts and gives Unknown.
        if (enumContentKind != EnumContentKind.still) {
            EnumContentType enumContentType = EnumContentType.Unknown;
            int ordinal = enumContentKind.ordinal();
            if (ordinal == 3) {
                return EnumContentType.movie_mp4;
            }
            if (ordinal != 4) {
                enumContentKind.toString();
                AdbAssert.shouldNeverReachHere();
                return EnumContentType.Unknown;
            }
            return EnumContentType.movie_xavcs;
        }
        // Stills are classified from the set of object types held for the shot, testing mpo first,
        // then jpeg, then raw. For example, {jpeg, raw} gives raw_jpeg and {mpo, jpeg, raw} gives
        // raw_mpo_jpeg, while mpo without jpeg gives mpo even when raw is present. An empty set
        // asserts and gives Unknown.
        HashSet<EnumStillObjectType> hashSet = this.mContentInformation.mStillObjectTypes;
        if (hashSet.contains(EnumStillObjectType.mpo)) {
            if (hashSet.contains(EnumStillObjectType.jpeg)) {
                if (hashSet.contains(EnumStillObjectType.raw)) {
                    return EnumContentType.raw_mpo_jpeg;
                }
                return EnumContentType.mpo_jpeg;
            } else {
                return EnumContentType.mpo;
            }
        } else if (hashSet.contains(EnumStillObjectType.jpeg)) {
            if (hashSet.contains(EnumStillObjectType.raw)) {
                return EnumContentType.raw_jpeg;
            }
            return EnumContentType.jpeg;
        } else if (hashSet.contains(EnumStillObjectType.raw)) {
            return EnumContentType.raw;
        } else {
            AdbAssert.shouldNeverReachHere();
            return EnumContentType.Unknown;
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final String getContentUri() {
        StringsKt__AppendableKt.trace();
        return this.mContentInformation.mUri;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final String getFileName() {
        StringsKt__AppendableKt.trace();
        return this.mContentInformation.mFileName;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final IRemoteContainer getParent() {
        StringsKt__AppendableKt.trace$1();
        return this.mParent;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final void getPreviewImage(EnumPreviewImage enumPreviewImage, IGetBitmapImageCallback iGetBitmapImageCallback) {
        StringsKt__AppendableKt.trace$1();
        // Unavailable sizes and null URLs both fail at once with NotFound, delivered through the
        // UI thread like every other result.
        if (!canGetPreviewImage(enumPreviewImage)) {
            notifyGetBitmapCompleted(null, EnumErrorCode.NotFound, iGetBitmapImageCallback);
            return;
        }
        String previewImageUrl = getPreviewImageUrl(enumPreviewImage);
        if (!AdbAssert.isNotNull(previewImageUrl)) {
            notifyGetBitmapCompleted(null, EnumErrorCode.NotFound, iGetBitmapImageCallback);
            return;
        }
        // The cache key joins URL and file name; URL "u" and name "A.JPG" give "uA.JPG". The
        // runnable uses the same key both to look up and to store the decoded bitmap.
        String str = previewImageUrl + getFileName();
        RecyclingBitmapDrawable recyclingBitmapDrawable = this.mCache.get(str);
        // A cache hit completes with OK without registering a callback or posting a task.
        if (recyclingBitmapDrawable != null) {
            notifyGetBitmapCompleted(recyclingBitmapDrawable, EnumErrorCode.OK, iGetBitmapImageCallback);
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // The callback is registered before the task is posted so that the runnable's pending
        // check finds it; registering afterwards could let a fast worker see no callback and drop
        // the request. Because a set is used, the same callback registered twice for one size is
        // stored once.
        synchronized (this) {
            if (!this.mCallback.containsKey(enumPreviewImage)) {
                this.mCallback.put(enumPreviewImage, new HashSet<>());
            }
            this.mCallback.get(enumPreviewImage).add(iGetBitmapImageCallback);
        }
        // Each call posts a new runnable carrying its own callback, keyed by the URL.
        this.mTaskExecuter.post(previewImageUrl, new GetPreviewImageRunnable(previewImageUrl, enumPreviewImage, str, iGetBitmapImageCallback));
    }

    /**
     * Returns whatever URL is stored for the size, which may be null or empty; getPreviewImage
     * checks canGetPreviewImage and null before using it.
     */
    public final String getPreviewImageUrl(EnumPreviewImage enumPreviewImage) {
        int ordinal = enumPreviewImage.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    enumPreviewImage.toString();
                    AdbAssert.shouldNeverReachHere();
                    return "";
                }
                return this.mContentInformation.mLargeImageUrl;
            }
            return this.mContentInformation.mThumbnailUrl;
        }
        return this.mContentInformation.mSmallImageUrl;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final String getTimeStamp() {
        StringsKt__AppendableKt.trace();
        return this.mContentInformation.mCreatedTime;
    }

    /**
     * Size ordinal 0 picks an original file from mOriginalUrls. With no original size given it
     * looks up the Empty key, original ordinal 0 looks up jpeg, 1 looks up raw, and any other
     * asserts and returns "". Size ordinal 1 returns the large image URL, 2 the small image URL,
     * and anything else asserts and returns "".
     */
    public final String getTransferImageUrl(EnumTransferImageSize enumTransferImageSize, EnumOriginalTransferImageSize enumOriginalTransferImageSize) {
        int ordinal = enumTransferImageSize.ordinal();
        if (ordinal == 0) {
            if (enumOriginalTransferImageSize == null) {
                return this.mContentInformation.mOriginalUrls.get(EnumStillObjectType.Empty);
            }
            int ordinal2 = enumOriginalTransferImageSize.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    return this.mContentInformation.mOriginalUrls.get(EnumStillObjectType.raw);
                }
                AdbAssert.shouldNeverReachHere();
                return "";
            }
            return this.mContentInformation.mOriginalUrls.get(EnumStillObjectType.jpeg);
        } else if (ordinal == 1) {
            return this.mContentInformation.mLargeImageUrl;
        } else {
            if (ordinal != 2) {
                AdbAssert.shouldNeverReachHere();
                return "";
            }
            return this.mContentInformation.mSmallImageUrl;
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent, com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer
    public final void pause() {
        StringsKt__AppendableKt.trace();
        // Each of the playback controls wraps the player and its operation in a new command object
        // and calls run() directly, instead of posting it to the task scheduler.
        StreamingPlayer streamingPlayer = this.mPlayer;
        streamingPlayer.getClass();
        StringsKt__AppendableKt.trace();
        PauseStreamingContent pauseStreamingContent = new PauseStreamingContent(streamingPlayer, streamingPlayer.mOperation);
        StringsKt__AppendableKt.trace();
        pauseStreamingContent.run();
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent, com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer
    public final void play() {
        StringsKt__AppendableKt.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        streamingPlayer.getClass();
        StringsKt__AppendableKt.trace();
        StartStreaming startStreaming = new StartStreaming(streamingPlayer, streamingPlayer.mOperation);
        StringsKt__AppendableKt.trace();
        startStreaming.run();
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent, com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer
    public final void prepareForPlayback() {
        StringsKt__AppendableKt.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        // Only the first prepare takes effect. The URI is recorded on the player before
        // SetStreamingContent runs, so a second call finds it set and asserts. Without a canvas
        // nothing is recorded or sent, so setCanvas must be called first.
        if (AdbAssert.isTrue(streamingPlayer.mUri == null)) {
            String str = this.mContentInformation.mUri;
            if (AdbAssert.isNotNull(streamingPlayer.mCanvas)) {
                StringsKt__AppendableKt.trace$1();
                streamingPlayer.mUri = str;
                // Completion of this request goes to the player's own SetStreamingContent
                // callback, not to this object.
                SetStreamingContent setStreamingContent = new SetStreamingContent(streamingPlayer.mSetStreamingContentCallback, streamingPlayer.mOperation, str);
                StringsKt__AppendableKt.trace$1();
                setStreamingContent.run();
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent, com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer
    public final void seek(int i) {
        StringsKt__AppendableKt.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        streamingPlayer.getClass();
        new StringBuilder("position:").append(i);
        StringsKt__AppendableKt.trace$1();
        // The position is passed to SeekStreamingPosition unchanged.
        SeekStreamingPosition seekStreamingPosition = new SeekStreamingPosition(streamingPlayer, streamingPlayer.mOperation, i);
        StringsKt__AppendableKt.trace$1();
        seekStreamingPosition.run();
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent, com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer
    public final void setCanvas(IRemoteContentCanvas iRemoteContentCanvas) {
        StringsKt__AppendableKt.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        streamingPlayer.getClass();
        StringsKt__AppendableKt.trace();
        streamingPlayer.mCanvas = iRemoteContentCanvas;
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent
    public final void setStreamingStatusListener(IStreamingStatusListener iStreamingStatusListener) {
        StringsKt__AppendableKt.trace$1();
        // A null listener is ignored, and a listener already registered is not added again, so
        // each listener appears at most once in the player's list.
        if (iStreamingStatusListener != null) {
            StreamingPlayer streamingPlayer = this.mPlayer;
            streamingPlayer.getClass();
            StringsKt__AppendableKt.trace$1();
            if (AdbAssert.isFalse(streamingPlayer.mListeners.contains(iStreamingStatusListener))) {
                streamingPlayer.mListeners.add(iStreamingStatusListener);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent, com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer
    public final void stop() {
        StringsKt__AppendableKt.trace();
        // Stopping is left to the player's own stop method, unlike the other controls, which build
        // command objects here.
        this.mPlayer.stop();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns the file name, so logs and debug output name the content by its file.
        return this.mContentInformation.mFileName;
    }

    /**
     * One download attempt for one callback and preview size; it posts itself again when the
     * download fails with ServiceUnavailable.
     */
    public final class GetPreviewImageRunnable implements Runnable {
        public final IGetBitmapImageCallback mCallback;
        public final String mCacheKey;
        public final String mUrl;
        public final EnumPreviewImage mSize;

        @Override // java.lang.Runnable
        public final void run() {
            boolean pending;
            // Proceeds only if the callback is still registered for this size.
            // cancelGetPreviewImage removes it and has already told the caller IllegalState, so in
            // that case this run ends without a further callback.
            synchronized (RemoteContent.this) {
                if (!RemoteContent.this.mCallback.containsKey(this.mSize)) {
                    pending = false;
                } else {
                    pending = RemoteContent.this.mCallback.get(this.mSize).contains(this.mCallback);
                }
            }
            if (AdbAssert.isTrue(pending)) {
                StringsKt__AppendableKt.trace$1();
                // Checks the cache again, since another request for the same key may have finished
                // while this one was queued.
                RecyclingBitmapDrawable recyclingBitmapDrawable = RemoteContent.this.mCache.get(this.mCacheKey);
                if (recyclingBitmapDrawable == null) {
                    Bitmap decodeThumbNail = null;
                    int ordinal = this.mSize.ordinal();
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        this.mSize.toString();
                        AdbAssert.shouldNeverReachHere();
                    } else {
                        File file;
                        try {
                            // The download goes to a uniquely named temp file in the app cache
                            // directory. If creating the file fails, the bitmap stays null and the
                            // request ends with error Any.
                            file = File.createTempFile(".thumbs", ".cache", App.mInstance.getCacheDir());
                        } catch (IOException e) {
                            AdbAssert.shouldNeverReachHere$1();
                            file = null;
                        }
                        if (AdbAssert.isNotNull(file)) {
                            // The download callback reports through these atomics instead of
                            // return values. ContentDownloader.run is called inline here, so the
                            // flags are read right after it returns.
                            final AtomicBoolean isSucceeded = new AtomicBoolean();
                            // Marks success, or requests a retry when the camera is temporarily unavailable
                            ContentDownloader.IDownloadContentCallback downloadCallback = new ContentDownloader.IDownloadContentCallback() {
                                @Override
                                public final void downloadCompleted(String path) {
                                    isSucceeded.set(true);
                                }

                                @Override
                                public final void downloadFailed(ContentDownloader.EnumDownloadError error) {
                                    // Only ServiceUnavailable asks for a retry; any other download
                                    // error leaves the bitmap null, and the request ends with Any.
                                    if (error == ContentDownloader.EnumDownloadError.ServiceUnavailable) {
                                        mRetry.set(true);
                                    }
                                }

                                @Override
                                public final void progressChanged(long downloaded, long total, String path) {
                                }
                            };
                            AtomicBoolean cancelled = new AtomicBoolean();
                            EnumNetwork network = EnumNetwork.P2P;
                            new ContentDownloader(this.mUrl, file, downloadCallback, cancelled).run();
                            if (isSucceeded.get()) {
                                file.getAbsoluteFile();
                                StringsKt__AppendableKt.trace$1();
                                String absolutePath = file.getAbsolutePath();
                                // Decoding applies the EXIF orientation read from the downloaded
                                // file, and the temp file is deleted once it has been decoded.
                                decodeThumbNail = ContentFile.decodeImageByFile(file, new ExifInformation(absolutePath).mOrientation);
                                AdbAssert.isTrue(file.delete());
                            }
                        }
                    }
                    if (decodeThumbNail != null) {
                        // Stores the decoded bitmap in the cache under the key and takes back the
                        // drawable to deliver.
                        recyclingBitmapDrawable = RemoteContent.this.mCache.getRecyclingBitmapDrawable(this.mCacheKey, decodeThumbNail);
                    }
                }
                // On a retry request the flag is cleared, this same runnable is posted again under
                // its URL, and the caller is told Any now. The callback stays registered, so the
                // re-posted run passes the pending check. Clearing the flag first matters because
                // this instance runs again and would otherwise re-post on a stale flag even after
                // a successful download.
                if (this.mRetry.get()) {
                    this.mRetry.set(false);
                    RemoteContent.this.mTaskExecuter.post(this.mUrl, this);
                    RemoteContent.notifyGetBitmapCompleted(recyclingBitmapDrawable, EnumErrorCode.Any, this.mCallback);
                    return;
                }
                // Success reports OK with the drawable; any failure reports Any with a null
                // bitmap.
                if (recyclingBitmapDrawable != null) {
                    RemoteContent.notifyGetBitmapCompleted(recyclingBitmapDrawable, EnumErrorCode.OK, this.mCallback);
                } else {
                    RemoteContent.notifyGetBitmapCompleted(recyclingBitmapDrawable, EnumErrorCode.Any, this.mCallback);
                }
                RemoteContent remoteContent = RemoteContent.this;
                EnumPreviewImage enumPreviewImage = this.mSize;
                IGetBitmapImageCallback iGetBitmapImageCallback = this.mCallback;
                // Finally removes this callback from the pending set; the set for the size stays
                // in the map even when it is empty.
                synchronized (remoteContent) {
                    if (remoteContent.mCallback.containsKey(enumPreviewImage)) {
                        remoteContent.mCallback.get(enumPreviewImage).remove(iGetBitmapImageCallback);
                    }
                }
            }
        }

        /**
         * Set by the download callback on ServiceUnavailable and cleared before the runnable is
         * posted again.
         */
        public final AtomicBoolean mRetry = new AtomicBoolean();

        public GetPreviewImageRunnable(String url, EnumPreviewImage enumPreviewImage, String cacheKey, IGetBitmapImageCallback iGetBitmapImageCallback) {
            this.mUrl = url;
            this.mSize = enumPreviewImage;
            this.mCacheKey = cacheKey;
            this.mCallback = iGetBitmapImageCallback;
        }
    }
}
