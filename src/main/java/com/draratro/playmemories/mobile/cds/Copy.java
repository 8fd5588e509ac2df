/*
 * Copies camera content (CDS items and containers) to local storage one download at a time, and
 * reports progress and the final outcome to an ICopyCdsItemCallback on the UI thread. initialize
 * resets the state. CopyObjectsRunnable then walks the selected objects, adds each to mTotal and
 * sends items to copyContent(item) and containers to copyContainer. Two flags held under
 * synchronized(this) serialize the work: mLoading lets one container be enumerated at a time and
 * queues the others in mGetContainers, and mCopying lets one item copy run at a time and queues
 * the others in mGetContents. Each finished, failed or skipped item reaches copyNextContent, which
 * runs the next queued step or, once mTotal equals mCopied + mFailed, reports the result. Setting
 * mCancelled makes the entry points and queued download steps return early and suppresses later
 * notifications.
 */
package com.draratro.playmemories.mobile.cds;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.ICopyCdsItemCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class Copy {
    /**
     * Deferred copyContainer calls, added while mLoading is set and replayed one per
     * releaseLoading call.
     */
    public final LinkedList<Runnable> mGetContainers = new LinkedList();
    /**
     * Deferred item steps, added while mCopying is set and polled from the head by
     * copyNextContent. Proxy-plus-original movie cases use addFirst, so their second download runs
     * before any other queued item.
     */
    public final LinkedList<Runnable> mGetContents = new LinkedList();
    /**
     * These two flags record that items were skipped instead of copied. They are passed to
     * copyObjectsFailed so the failure report carries them.
     */
    public boolean mIsHeifSkipped;
    public boolean mIsHighBitrateMovieSkipped;
    public ICopyCdsItemCallback mCopyCallback;
    /**
     * True while one item's copy is in flight. It is set under the lock in copyContent(item) or by
     * a queued second-movie step, and cleared in copyNextContent.
     */
    public volatile boolean mCopying;
    /**
     * True while one container's count and children are being fetched. It is cleared only through
     * releaseLoading.
     */
    public volatile boolean mLoading;
    /**
     * Expected completions. Each item adds one and each composite item adds one more. A container
     * adds one, which its count callback turns into count units, or removes if the container is
     * empty. Example: a container of 3 children, one of them composite, ends at 1 + 2 + 1 = 4.
     */
    public final AtomicInteger mTotal = new AtomicInteger();
    public final AtomicInteger mCopied = new AtomicInteger();
    public final AtomicInteger mFailed = new AtomicInteger();
    /**
     * Shared with every ContentDownloader. It is set by notifyCopyObjectsFailed or after a
     * successful completion, and only initialize clears it.
     */
    public final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * File names whose download failed with SQLiteConstraintException. The list goes to
     * copyObjectsFailed.
     */
    public final ArrayList<String> mSavingFailedFilenames = new ArrayList<>();

    public Copy() {
        StringsKt__AppendableKt.trace();
    }

    /**
     * Checks the transfer-size setting once, then counts and dispatches each selected object in
     * order. It stops at a cancellation or at an object of unknown type, and finally publishes
     * progress so the UI sees the accumulated total.
     */
    public final class CopyObjectsRunnable implements Runnable {
        public final ArrayList<ICdsObject> mObjects;

        public CopyObjectsRunnable(ArrayList<ICdsObject> objects) {
            this.mObjects = objects;
        }

        public final void run() {
            if (!Copy.this.isSizeValid()) {
                StringsKt__AppendableKt.trace();
                Copy.this.cancel(EnumCdsOperationErrorCode.CompletelyFailed);
                return;
            }
            Iterator<ICdsObject> it = this.mObjects.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else {
                    ICdsObject next = it.next();
                    if (Copy.this.mCancelled.get()) {
                        break;
                    }
                    if (next instanceof ICdsItem) {
                        Copy.this.mTotal.incrementAndGet();
                        ICdsItem item = (ICdsItem) next;
                        // A composite item counts twice, so it needs two completions (copied or
                        // failed) before the totals balance.
                        if (item.getItemType().isComposite()) {
                            Copy.this.mTotal.incrementAndGet();
                        }
                        Copy.this.copyContent(item);
                    } else if (next instanceof ICdsContainer) {
                        // The container holds one unit until its count arrives, and
                        // copyContainer's callback then resizes that unit.
                        Copy.this.mTotal.incrementAndGet();
                        Copy.this.copyContainer((ICdsContainer) next);
                    } else {
                        // An object that is neither an item nor a container cancels the whole copy
                        // as completely failed.
                        Objects.toString(next);
                        AdbAssert.shouldNeverReachHere();
                        StringsKt__AppendableKt.trace();
                        Copy.this.cancel(EnumCdsOperationErrorCode.CompletelyFailed);
                        break;
                    }
                }
            }
            // copyContent and copyContainer calls above may already have started work, so this
            // only refreshes the counts. It is dropped if the copy was cancelled meanwhile.
            Copy.this.updateProgress();
        }
    }

    /**
     * Runs on the thread pool after copyContent(item) has set mCopying, and chooses how to copy
     * one item from its type. Every path ends in one of three ways: it starts a download, aborts
     * the whole copy, or counts a skip as failed and calls copyNextContent, which clears mCopying
     * for the next item.
     */
    public final class CopyContentRunnable implements Runnable {
        public final ICdsItem mContent;

        public CopyContentRunnable(ICdsItem content) {
            this.mContent = content;
        }

        public final void run() {
            if (!AdbAssert.isNotNull(this.mContent)) {
                Copy.this.abort();
                return;
            }
            // Movie types go through the ordinal switch below, and all other types are treated as
            // images.
            if (EnumCdsItemType.sMovie.contains(this.mContent.getItemType())) {
                final LinkedList<Runnable> getContents = Copy.this.mGetContents;
                final AtomicInteger failed = Copy.this.mFailed;
                EnumCdsItemType itemType = this.mContent.getItemType();
                itemType.name();
                StringsKt__AppendableKt.trace$1();
                // Cases are ordinals of EnumCdsItemType
                switch (itemType.ordinal()) {
                    // These cases copy only the original movie, and canCopyMovie must hold or the
                    // copy aborts.
                    case 6:
                    case 8:
                    case 13:
                        boolean canCopyMovie = this.mContent.canCopyMovie();
                        itemType.name();
                        if (!AdbAssert.isTrue(canCopyMovie)) {
                            Copy.this.abort();
                            return;
                        } else {
                            Copy.this.copyOriginalMovie(this.mContent);
                            return;
                        }
                    // This case is always skipped: it sets mIsHighBitrateMovieSkipped, counts one
                    // failure and moves on.
                    case 7:
                        StringsKt__AppendableKt.trace();
                        Copy.this.mIsHighBitrateMovieSkipped = true;
                        failed.incrementAndGet();
                        Copy.this.copyNextContent();
                        return;
                    // The original movie is copied only when the primary camera reports XAVC S
                    // proxy support and canCopyMovie holds. Otherwise the item is skipped like the
                    // case above.
                    case 9:
                        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo
                                .isXAVCSProxySupported() && AdbAssert.isTrue(this.mContent.canCopyMovie())) {
                            Copy.this.copyOriginalMovie(this.mContent);
                            return;
                        }
                        StringsKt__AppendableKt.trace();
                        Copy.this.mIsHighBitrateMovieSkipped = true;
                        failed.incrementAndGet();
                        Copy.this.copyNextContent();
                        return;
                    // Only the proxy movie is copied, and canCopyProxy must hold.
                    case 10:
                        boolean canCopyProxy = this.mContent.canCopyProxy();
                        this.mContent.toString();
                        if (!AdbAssert.isTrue(canCopyProxy)) {
                            Copy.this.abort();
                            return;
                        } else {
                            Copy.this.copyProxyMovie(this.mContent);
                            return;
                        }
                    // The proxy is copied first and then the original. The original step is queued
                    // before the proxy download starts, so it is already at the head of
                    // mGetContents when that download's copyNextContent polls.
                    case 11:
                    case 14:
                        boolean canCopyProxy2 = this.mContent.canCopyProxy();
                        this.mContent.toString();
                        if (!AdbAssert.isTrue(canCopyProxy2)) {
                            Copy.this.abort();
                            return;
                        }
                        // After the proxy, the original movie is copied as well
                        getContents.addFirst(new Runnable() {
                            public final void run() {
                                // copyNextContent cleared mCopying before running this step.
                                // Setting the flag again keeps other items queued while the
                                // original downloads.
                                Copy.this.mCopying = true;
                                ICdsItem item = CopyContentRunnable.this.mContent;
                                boolean canCopyMovie = item.canCopyMovie();
                                item.toString();
                                if (!AdbAssert.isTrue(canCopyMovie)) {
                                    Copy.this.abort();
                                    return;
                                }
                                Copy.this.copyOriginalMovie(item);
                            }
                        });
                        Copy.this.copyProxyMovie(this.mContent);
                        return;
                    // A proxy is required here: without proxy support or canCopyProxy the copy
                    // aborts. The queued original is copied if canCopyMovie holds, and is
                    // otherwise skipped as a high-bitrate movie and counted as failed.
                    case 12:
                        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo
                                .isXAVCSProxySupported() && AdbAssert.isTrue(this.mContent.canCopyProxy())) {
                            getContents.addFirst(new Runnable() {
                                public final void run() {
                                    Copy.this.mCopying = true;
                                    if (!AdbAssert.isTrue(CopyContentRunnable.this.mContent.canCopyMovie())) {
                                        StringsKt__AppendableKt.trace();
                                        Copy.this.mIsHighBitrateMovieSkipped = true;
                                        failed.incrementAndGet();
                                        Copy.this.copyNextContent();
                                        return;
                                    }
                                    Copy.this.copyOriginalMovie(CopyContentRunnable.this.mContent);
                                }
                            });
                            Copy.this.copyProxyMovie(this.mContent);
                            return;
                        }
                        Copy.this.abort();
                        return;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        Copy.this.abort();
                        return;
                }
            } else {
                EnumCdsItemType itemType2 = this.mContent.getItemType();
                // HEIF items are never downloaded. They set mIsHeifSkipped, count as failed, and
                // the next item starts.
                if (itemType2 == EnumCdsItemType.heif) {
                    StringsKt__AppendableKt.trace();
                    Copy.this.mIsHeifSkipped = true;
                    Copy.this.mFailed.incrementAndGet();
                    Copy.this.copyNextContent();
                    return;
                }
                boolean contains = EnumCdsItemType.sCopyable.contains(itemType2);
                itemType2.name();
                if (!AdbAssert.isTrue(contains)) {
                    Copy.this.abort();
                    return;
                }
                // Cases are ordinals of EnumTransferImageSize
                switch (EnumTransferImageSize.readImageSize().ordinal()) {
                    case 1:
                        StringsKt__AppendableKt.trace$1();
                        if (!this.mContent.canCopy(EnumTransferImageSize.TwoMegaPixels)) {
                            Copy.this.copyVgaImage(this.mContent);
                            return;
                        } else {
                            Copy.this.copy(EnumTransferImageSize.TwoMegaPixels, this.mContent);
                            return;
                        }
                    case 2:
                        Copy.this.copyVgaImage(this.mContent);
                        return;
                    case 0:
                        StringsKt__AppendableKt.trace$1();
                        if (this.mContent.getItemType() == EnumCdsItemType.raw || this.mContent.getItemType() == EnumCdsItemType.mpo) {
                            EnumTransferImageSize size = EnumTransferImageSize.TwoMegaPixels;
                            boolean isTrue = AdbAssert.isTrue(this.mContent.canCopy(size));
                            this.mContent.toString();
                            if (!isTrue) {
                                Copy.this.abort();
                                return;
                            } else {
                                Copy.this.copy(size, this.mContent);
                                return;
                            }
                        } else {
                            EnumTransferImageSize size2 = EnumTransferImageSize.Original;
                            boolean isTrue2 = AdbAssert.isTrue(this.mContent.canCopy(size2));
                            this.mContent.toString();
                            if (!isTrue2) {
                                Copy.this.abort();
                                return;
                            } else {
                                Copy.this.copy(size2, this.mContent);
                                return;
                            }
                        }
                    // isSizeValid rejects other ordinals when the run starts, but the setting is
                    // read again here.
                    default:
                        AdbAssert.shouldNeverReachHere();
                        Copy.this.abort();
                        return;
                }
            }
        }
    }

    /**
     * Enumerates one container at a time. While another container is loading, this call is queued
     * and replayed later by releaseLoading. Otherwise it requests the child count, and the
     * callback either finishes the container or hands it to getContent, which walks from the last
     * index down to 0 and releases mLoading when it reaches 0.
     */
    final void copyContainer(final ICdsContainer container) {
        if (this.mCancelled.get()) {
            return;
        }
        container.getName();
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            if (!this.mLoading) {
                this.mLoading = true;
            } else {
                this.mGetContainers.add(new Runnable() {
                    public final void run() {
                        Copy.this.copyContainer(container);
                    }
                });
                return;
            }
        }
        container.getObjectsCount(new IGetCdsObjectsCallback() {
            public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            public final void getObjectCompleted(int index, ICdsObject object, EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(int count, EnumErrorCode code, boolean flag) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
                Objects.toString(code);
                // On failure the container's unit counts as failed. copyContent() runs
                // copyNextContent if no download is in flight, so completion can still be
                // evaluated. releaseLoading then lets the next queued container start.
                if (!AdbAssert.isTrue(code == EnumErrorCode.OK)) {
                    Copy.this.mFailed.incrementAndGet();
                    Copy.this.copyContent();
                    Copy.this.releaseLoading();
                } else if (count <= 0) {
                    Copy.this.mTotal.decrementAndGet();
                    Copy.this.updateProgress();
                    Copy.this.copyContent();
                    Copy.this.releaseLoading();
                } else {
                    // The container's own unit becomes its first child, so only count - 1 is
                    // added. Example: 5 children take mTotal from 1 to 5, and fetching starts at
                    // index 4.
                    Copy.this.mTotal.addAndGet(count - 1);
                    Copy.this.updateProgress();
                    Copy.this.getContent(count, count - 1, container);
                }
            }
        });
    }

    /**
     * Clears mLoading and replays at most one queued copyContainer while still holding the lock.
     * That call re-enters synchronized(this), which Java locks allow, and sets mLoading again
     * before requesting its count.
     */
    private void releaseLoading() {
        synchronized (this) {
            this.mLoading = false;
            Runnable runnable = this.mGetContainers.poll();
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Moves the item pipeline on when no download is in flight. It is used after container
     * failures and child fetch failures, where no download callback will call copyNextContent. The
     * nested lock in copyNextContent is re-entered on the same monitor.
     */
    final void copyContent() {
        StringsKt__AppendableKt.trace();
        synchronized (this) {
            if (!this.mCopying) {
                copyNextContent();
            }
        }
    }

    /**
     * Resolves the saving destination and a unique file path, then downloads. An empty destination
     * cancels the whole copy. The first attempt lets the downloader raise SecurityException. If it
     * does, the download is retried once with a unique path searched from the index returned by
     * the first lookup, and without raising.
     */
    final void downloadContent(final String url, final String fileName, final EnumTransferImageSize size, final ICdsItem item, final boolean isProxy) {
        StringsKt__AppendableKt.trace$1();
        SavingDestinationSettingUtil.getInstance().getClass();
        String savingDestinationPath = SavingDestinationSettingUtil.getSavingDestinationPath();
        if (TextUtils.isEmpty(savingDestinationPath)) {
            AdbAssert.shouldNeverReachHere();
            cancel(EnumCdsOperationErrorCode.InvaliedStorageAccessFramework);
            return;
        }
        Pair<String, Integer> uniqueFilePathFromFileName = ContentFile.getUniqueFilePathFromFileName(0, savingDestinationPath, fileName);
        try {
            runContentDownloader(url, size, uniqueFilePathFromFileName.first, item, isProxy, true);
        } catch (SecurityException e) {
            e.toString();
            StringsKt__AppendableKt.warning();
            String filePath = ContentFile.getUniqueFilePathFromFileName(uniqueFilePathFromFileName.second.intValue(), savingDestinationPath, fileName).first;
            runContentDownloader(url, size, filePath, item, isProxy, false);
        }
    }

    /**
     * Fetches the child at position, copies it or counts it as failed, and then fetches position -
     * 1 on a worker thread unless the copy was cancelled. Position 0 ends the walk and releases
     * mLoading. Example: count 3 fetches indices 2, 1 and 0.
     */
    final void getContent(final int count, final int position, final ICdsContainer container) {
        new StringBuilder("count:").append(count);
        new StringBuilder("position:").append(position);
        StringsKt__AppendableKt.trace$1();
        container.getObject(position, new IGetCdsObjectsCallback() {
            public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(int objectsCount, EnumErrorCode code, boolean flag) {
                AdbAssert.notImplemented();
            }

            public final void getObjectCompleted(int index, ICdsObject object, EnumErrorCode code) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
                Objects.toString(code);
                if (AdbAssert.isTrue(code == EnumErrorCode.OK) && AdbAssert.isNotNull(object)) {
                    ICdsItem item = (ICdsItem) object;
                    // Composite children add their extra unit here, as CopyObjectsRunnable does
                    // for selected items.
                    if (item.getItemType().isComposite()) {
                        Copy.this.mTotal.incrementAndGet();
                    }
                    Copy.this.copyContent(item);
                } else {
                    // A failed or null result counts the child as failed and moves the pipeline on
                    // if it is idle.
                    Copy.this.mFailed.incrementAndGet();
                    Copy.this.copyContent();
                }
                if (position == 0) {
                    StringsKt__AppendableKt.trace();
                    Copy.this.releaseLoading();
                    return;
                }
                // Each lower index is fetched in a separate task that first checks mCancelled, so
                // a cancelled copy stops enumerating.
                ThreadUtil.postToWorkerThread(new Runnable() {
                    public final void run() {
                        if (Copy.this.mCancelled.get()) {
                            return;
                        }
                        Copy.this.getContent(count, position - 1, container);
                    }
                });
            }
        });
    }

    /**
     * Reports done as copied + failed against the total, with no per-file fields. Like every
     * progress report, it is dropped once the copy is cancelled.
     */
    final void updateProgress() {
        notifyCopyObjectsProgressUpdated(0, 0, this.mCopied.get() + this.mFailed.get(), this.mTotal.get(), null, null, null, false);
    }

    /**
     * Admits one item at a time. If a copy is in flight, the call is queued in mGetContents and
     * replayed by copyNextContent. Otherwise mCopying is set under the lock and
     * CopyContentRunnable handles the item on the thread pool. The call does nothing once the copy
     * is cancelled.
     */
    final void copyContent(final ICdsItem item) {
        if (this.mCancelled.get()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            if (!this.mCopying) {
                this.mCopying = true;
            } else {
                this.mGetContents.add(new Runnable() {
                    public final void run() {
                        Copy.this.copyContent(item);
                    }
                });
                return;
            }
        }
        ThreadUtil.runOnThreadPool(new CopyContentRunnable(item));
    }

    public final void abort() {
        cancel(EnumCdsOperationErrorCode.Error);
    }

    /**
     * Reports failure with the current counts. notifyCopyObjectsFailed sets mCancelled, so only
     * the first cancel or failure reaches the callback.
     */
    public final void cancel(EnumCdsOperationErrorCode code) {
        StringsKt__AppendableKt.trace$1();
        notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), code);
    }

    /**
     * Copies an image at the given size. A null URL or file name aborts the copy. The thumbnail is
     * requested first, and its result is not checked: the download is started in every case on the
     * thread pool, unless the copy was cancelled meanwhile.
     */
    public final void copy(final EnumTransferImageSize size, final ICdsItem content) {
        StringsKt__AppendableKt.trace$1();
        final String transferImageUrl = content.getTransferImageUrl(size);
        if (!AdbAssert.isNotNull(transferImageUrl)) {
            abort();
            return;
        }
        final String transferImageFileName = content.getTransferImageFileName(size);
        if (!AdbAssert.isNotNull(transferImageFileName)) {
            abort();
            return;
        }
        content.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
            public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetBitmapImageCallback");
                if (drawable != null) {
                    drawable.enableRecycling();
                }
                ThreadUtil.runOnThreadPool(new Runnable() {
                    public final void run() {
                        if (Copy.this.mCancelled.get()) {
                            return;
                        }
                        Copy.this.downloadContent(transferImageUrl, transferImageFileName, size, content, false);
                    }
                });
            }
        });
    }

    /**
     * Runs after each download or skip. Under the lock it clears mCopying and runs the next queued
     * step. With an empty queue and balanced totals it reports success if all were copied,
     * CompletelyFailed if all failed, and PartiallyFailed otherwise. Example: mTotal 4, mCopied 3
     * and mFailed 1 give PartiallyFailed. If the totals do not balance yet, for example while a
     * container is still loading, nothing is reported.
     */
    public final void copyNextContent() {
        new StringBuilder("mTotal[").append(this.mTotal.get()).append("], mCopied[").append(this.mCopied.get()).append("], mFailed[").append(this.mFailed.get()).append("]");
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            this.mCopying = false;
            Runnable poll = this.mGetContents.poll();
            if (poll != null) {
                // The queued step runs while the lock is held. copyContent(item) re-enters it and
                // sets mCopying again before returning.
                poll.run();
                return;
            }
        }
        boolean isTrue = AdbAssert.isTrue(this.mTotal.get() == this.mCopied.get() + this.mFailed.get());
        this.mTotal.get();
        this.mCopied.get();
        this.mFailed.get();
        if (isTrue) {
            if (this.mTotal.get() != this.mCopied.get()) {
                if (this.mTotal.get() == this.mFailed.get()) {
                    notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), EnumCdsOperationErrorCode.CompletelyFailed);
                } else if (this.mCopied.get() < this.mTotal.get()) {
                    notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), EnumCdsOperationErrorCode.PartiallyFailed);
                } else {
                    this.mTotal.get();
                    this.mCopied.get();
                    AdbAssert.shouldNeverReachHereThrow();
                    notifyCopyObjectsFailed(this.mCopied.get(), this.mTotal.get(), EnumCdsOperationErrorCode.PartiallyFailed);
                }
            } else if (AdbAssert.isFalse(this.mCancelled.get())) {
                StringsKt__AppendableKt.trace$1();
                ThreadUtil.runOnUiThread(new Runnable() {
                    public final void run() {
                        ICopyCdsItemCallback callback = Copy.this.mCopyCallback;
                        if (callback != null) {
                            callback.copyObjectsCompleted();
                        }
                    }
                });
                // Marking the run cancelled after success suppresses any later failure or progress
                // notification for this run.
                this.mCancelled.set(true);
            }
        }
    }

    /**
     * Follows the same pattern as copy, using the movie URL and file name, downloaded at Original
     * size and flagged as not a proxy.
     */
    public final void copyOriginalMovie(final ICdsItem content) {
        StringsKt__AppendableKt.trace$1();
        final String movieUrl = content.getMovieUrl();
        if (!AdbAssert.isNotNull(movieUrl)) {
            abort();
            return;
        }
        final String movieFileName = content.getMovieFileName();
        if (!AdbAssert.isNotNull(movieFileName)) {
            abort();
            return;
        }
        content.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
            public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetBitmapImageCallback");
                if (drawable != null) {
                    drawable.enableRecycling();
                }
                ThreadUtil.runOnThreadPool(new Runnable() {
                    public final void run() {
                        if (!Copy.this.mCancelled.get()) {
                            Copy.this.downloadContent(movieUrl, movieFileName, EnumTransferImageSize.Original, content, false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Follows the same pattern as copy, using the proxy URL and file name, with isProxy true so
     * that progress reports identify the proxy download.
     */
    public final void copyProxyMovie(final ICdsItem content) {
        StringsKt__AppendableKt.trace$1();
        final String proxyUrl = content.getProxyUrl();
        if (!AdbAssert.isNotNull(proxyUrl)) {
            abort();
            return;
        }
        final String proxyFileName = content.getProxyFileName();
        if (!AdbAssert.isNotNull(proxyFileName)) {
            abort();
            return;
        }
        content.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
            public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetBitmapImageCallback");
                if (drawable != null) {
                    drawable.enableRecycling();
                }
                ThreadUtil.runOnThreadPool(new Runnable() {
                    public final void run() {
                        if (!Copy.this.mCancelled.get()) {
                            Copy.this.downloadContent(proxyUrl, proxyFileName, EnumTransferImageSize.Original, content, true);
                        }
                    }
                });
            }
        });
    }

    /**
     * The VGA size must be copyable, or the whole copy aborts.
     */
    public final void copyVgaImage(ICdsItem item) {
        StringsKt__AppendableKt.trace$1();
        EnumTransferImageSize size = EnumTransferImageSize.Vga;
        boolean canCopy = item.canCopy(size);
        item.toString();
        if (!AdbAssert.isTrue(canCopy)) {
            abort();
        } else {
            copy(size, item);
        }
    }

    /**
     * Installs the callback and resets counters, skip flags, both queues, busy flags and the
     * failed-name list. It must run before each copy, because a finished run leaves mCancelled
     * set, which blocks every entry point and notification.
     */
    public final void initialize(ICopyCdsItemCallback callback) {
        StringsKt__AppendableKt.trace();
        this.mCopyCallback = callback;
        this.mTotal.set(0);
        this.mCopied.set(0);
        this.mFailed.set(0);
        this.mIsHighBitrateMovieSkipped = false;
        this.mIsHeifSkipped = false;
        this.mGetContents.clear();
        this.mGetContainers.clear();
        this.mCopying = false;
        this.mLoading = false;
        this.mCancelled.set(false);
        this.mSavingFailedFilenames.clear();
    }

    /**
     * Cancels the copy as completely failed when the stored transfer size is outside the three
     * ordinals that CopyContentRunnable handles.
     */
    public final boolean isSizeValid() {
        // Valid sizes are the first three EnumTransferImageSize ordinals
        int ordinal = EnumTransferImageSize.readImageSize().ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            AdbAssert.shouldNeverReachHere();
            StringsKt__AppendableKt.trace();
            cancel(EnumCdsOperationErrorCode.CompletelyFailed);
            return false;
        }
        return true;
    }

    /**
     * Posts copyObjectsFailed to the UI thread and then sets mCancelled, which stops further
     * downloads and notifications. The skip flags and the failed-name list are read when the UI
     * runnable executes, not when it is posted.
     */
    public final void notifyCopyObjectsFailed(final int copied, final int total, final EnumCdsOperationErrorCode errorCode) {
        if (AdbAssert.isFalse(this.mCancelled.get())) {
            StringsKt__AppendableKt.trace$1();
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    ICopyCdsItemCallback callback = Copy.this.mCopyCallback;
                    if (callback != null) {
                        callback.copyObjectsFailed(errorCode, Copy.this.mIsHighBitrateMovieSkipped, Copy.this.mIsHeifSkipped, Copy.this.mSavingFailedFilenames);
                    }
                }
            });
            this.mCancelled.set(true);
        }
    }

    /**
     * Forwards progress to the callback on the UI thread unless the copy is cancelled.
     */
    public final void notifyCopyObjectsProgressUpdated(final long downloaded, final long fileSize, final int copied, final int total, final EnumTransferImageSize size, final String filePath, final ICdsItem content, final boolean isProxy) {
        if (AdbAssert.isFalse(this.mCancelled.get())) {
            StringsKt__AppendableKt.trace$1();
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    ICopyCdsItemCallback callback = Copy.this.mCopyCallback;
                    if (callback != null) {
                        callback.copyObjectsProgressUpdated(downloaded, fileSize, copied, total, size, filePath, content, isProxy);
                    }
                }
            });
        }
    }

    /**
     * Downloads one file to filePath and routes the outcome back into the pipeline. The downloader
     * gets mCancelled so that it can see a cancellation. Success counts the file as copied,
     * reports progress, registers the file with LocalContents and moves to the next item.
     */
    public final void runContentDownloader(String url, final EnumTransferImageSize size, final String filePath, final ICdsItem content, final boolean isProxy, boolean bubblesUpRecoverableSecurityException) {
        ContentDownloader.IDownloadContentCallback callback = new ContentDownloader.IDownloadContentCallback() {
            public final void downloadCompleted(String path) {
                StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentCallback");
                // mCopied is incremented before the sum, so the report already includes this file.
                int done = Copy.this.mCopied.incrementAndGet() + Copy.this.mFailed.get();
                int total = Copy.this.mTotal.get();
                Copy.this.notifyCopyObjectsProgressUpdated(0, 0, done, total, size, filePath, content, isProxy);
                LocalContents.getInstance(App.mInstance).addOrUpdateImage(filePath, null);
                Copy.this.copyNextContent();
            }

            public final void progressChanged(long downloaded, long fileSize, String path) {
                new StringBuilder("downloaded:").append(downloaded);
                new StringBuilder("fileSize:").append(fileSize);
                StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentCallback");
                int done = Copy.this.mCopied.get() + Copy.this.mFailed.get();
                int total = Copy.this.mTotal.get();
                Copy.this.notifyCopyObjectsProgressUpdated(downloaded, fileSize, done, total, size, filePath, content, isProxy);
            }

            // The first two cases count this file as failed, report progress and move on, and only
            // SQLiteConstraintException also records the file name. The storage and write errors
            // cancel the whole copy with a matching code, and unknown errors abort it.
            public final void downloadFailed(ContentDownloader.EnumDownloadError error) {
                StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentCallback");
                // Cases are ordinals of ContentDownloader.EnumDownloadError
                switch (error.ordinal()) {
                    case 1:
                    case 7:
                        int done = Copy.this.mCopied.get() + Copy.this.mFailed.incrementAndGet();
                        int total = Copy.this.mTotal.get();
                        Copy.this.notifyCopyObjectsProgressUpdated(0, 0, done, total, size, filePath, content, isProxy);
                        if (error.equals(ContentDownloader.EnumDownloadError.SQLiteConstraintException)) {
                            Copy.this.mSavingFailedFilenames.add(content.getFileName());
                        }
                        Copy.this.copyNextContent();
                        return;
                    case 2:
                        break;
                    case 10:
                        Copy.this.cancel(EnumCdsOperationErrorCode.InvaliedStorageAccessFramework);
                        return;
                    case 3:
                        Copy.this.cancel(EnumCdsOperationErrorCode.StorageFull);
                        break;
                    case 4:
                        Copy.this.cancel(EnumCdsOperationErrorCode.StorageShared);
                        return;
                    case 5:
                        Copy.this.cancel(EnumCdsOperationErrorCode.StorageNotMounted);
                        return;
                    case 6:
                        Copy.this.cancel(EnumCdsOperationErrorCode.StorageReadOnly);
                        return;
                    case 8:
                        Copy.this.cancel(EnumCdsOperationErrorCode.CannotWrite);
                        return;
                    default:
                        error.toString();
                        AdbAssert.shouldNeverReachHere();
                        Copy.this.abort();
                        return;
                }
            }
        };
        StringsKt__AppendableKt.debug();
        File file = new File(filePath);
        EnumNetwork network = EnumNetwork.P2P;
        ContentDownloader downloader = new ContentDownloader(url, file, callback, true, this.mCancelled, 60000);
        // downloadContent passes true on the first attempt and catches the SecurityException to
        // retry with false.
        downloader.mBubblesUpRecoverableSecurityException = bubblesUpRecoverableSecurityException;
        downloader.run();
    }
}
