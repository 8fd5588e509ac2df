/*
 * Copies a selection of camera objects to the phone one file at a time and reports progress and
 * the outcome to a CopyAction. The work starts when notifyEvent runs a pending CopyObjectsRunnable
 * on a ContentsTransfer or Editing status. That runnable counts each selected object, hands
 * contents to copyRemoteContent and expands containers through copyContainer, which fetches a
 * container's objects one position at a time. The mCopying flag and the mGetContents queue keep
 * one content download in flight, and mLoading with mGetContainers do the same for container
 * loading. Each saved, failed or skipped file ends in copyNextContent, which runs the next queued
 * step or, with the queue empty, compares mTotal with mCopied and mFailed to report success,
 * partial failure or complete failure. Every report is posted through ThreadUtil.runOnUiThread,
 * and the first final report sets mCancelled so that later reports are dropped and pending steps
 * return early.
 */
package com.draratro.playmemories.mobile.webapi.content;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumOriginalTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction$4;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction$4$$ExternalSyntheticLambda0;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction$5;
import com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.AbstractRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.EnumPreviewImage;
import com.draratro.playmemories.mobile.webapi.content.object.IGetBitmapImageCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EnumStillObjectType;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Work runs on several threads: object callbacks, a thread pool and a worker thread. The flags are
 * therefore volatile or atomic, and the busy-flag checks and queue polling happen inside
 * synchronized (this).
 */
public final class Copy implements IWebApiEventListener {
    /**
     * Only its mDestroyed flag is read here, and only to decide whether to emit a trace after a
     * final report.
     */
    public final AbstractRemoteContainer mOperationCallback;
    public final StreamingPlayer mOperations;
    public final WebApiEvent mEvent;
    /**
     * Latest camera status, seeded from mEvent in the constructor and overwritten by every
     * notifyEvent call.
     */
    public EnumCameraStatus mStatus;
    /**
     * Link back to the owning CopyAction through its this$0. Every runnable posted by the notify
     * methods dereferences it without a null check, so it must be set before the copy starts.
     */
    public CopyAction$4 mCopyCallback;
    /**
     * Pending start of a copy. notifyEvent runs it once the camera reports ContentsTransfer or
     * Editing, then clears it.
     */
    public CopyObjectsRunnable mCopyObjectsRunnable;
    /**
     * Expected number of files. Each content or container reached in the selection loop adds one,
     * and a container then adds its object count minus one. A still copied as both JPEG and RAW
     * adds one more.
     */
    public final AtomicInteger mTotal = new AtomicInteger();
    /**
     * Files saved. It is incremented only in downloadCompleted.
     */
    public final AtomicInteger mCopied = new AtomicInteger();
    /**
     * Files given up on: skipped contents, failed object fetches, failed container counts and
     * per-file download errors. At the end copyNextContent expects mTotal to equal mCopied plus
     * mFailed.
     */
    public final AtomicInteger mFailed = new AtomicInteger();
    /**
     * One-way latch, set after the first final report, whether success or failure. Once it is set,
     * later reports are dropped and pending copy, container and paging steps return early. The
     * same instance is passed to each ContentDownloader.
     */
    public final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * True while one container's objects are being counted or fetched; any other container waits
     * in mGetContainers.
     */
    public volatile boolean mLoading;
    /**
     * True while a content copy is in flight; any other content waits in mGetContents.
     * copyNextContent clears it before it takes the next step.
     */
    public volatile boolean mCopying;
    /**
     * Deferred copyContainer calls, started one at a time by releaseLoading.
     */
    public final LinkedList<Runnable> mGetContainers = new LinkedList<>();
    /**
     * Deferred content copies, normally first in first out. The RAW half of a JPEG-plus-RAW pair
     * is pushed to the front so that it follows its JPEG directly.
     */
    public final LinkedList<Runnable> mGetContents = new LinkedList<>();
    /**
     * Names of contents whose download failed with SQLiteConstraintException. They are handed to
     * the action on failure, and a non-empty list makes the CopyFailed message carry an extra
     * callback.
     */
    public final ArrayList<String> mSavingFailedFilenames = new ArrayList<>();

    /**
     * Entry point of a copy. It checks the transfer size setting, then walks the selected objects,
     * counting and dispatching each one, all inline on the thread that delivered the status event.
     */
    public final class CopyObjectsRunnable implements Runnable {
        public final ArrayList<IRemoteObject> mObjects;
        public final EnumContentFilter mType;

        public CopyObjectsRunnable(EnumContentFilter type, ArrayList<IRemoteObject> mediaList) {
            this.mType = type;
            this.mObjects = mediaList;
        }

        @Override
        public final void run() {
            Copy copy = Copy.this;
            // The setting is only validated here; the size for each content is chosen later in
            // CopyContentRunnable. Vga and TwoMegaPixels need no further check.
            switch (EnumTransferImageSize.readImageSize()) {
                case Original:
                    EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.readImageSize();
                    int ordinal = originalSize.ordinal();
                    // Only the first three original-size options are accepted, the same ordinals
                    // CopyContentRunnable handles. Anything else ends the copy as completely
                    // failed.
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        originalSize.toString();
                        AdbAssert.shouldNeverReachHere();
                        // The first shutdown reports failure and sets mCancelled, so the second
                        // one returns early inside notifyCopyObjectsFailed.
                        copy.shutdown();
                        copy.shutdown();
                        return;
                    }
                    break;
                case Vga:
                case TwoMegaPixels:
                    break;
                default:
                    AdbAssert.shouldNeverReachHere();
                    copy.shutdown();
                    copy.shutdown();
                    return;
            }

            // Only filter ordinals 1 to 3 are copied; any other filter ends the whole copy through
            // shutdown.
            switch (this.mType.ordinal()) {
                case 1:
                case 2:
                case 3:
                    for (IRemoteObject object : this.mObjects)
                    {
                        // Dispatching stops as soon as a final report has been made, for example
                        // after a download error has cancelled the copy.
                        if (copy.mCancelled.get()) {
                            break;
                        }
                        if (object instanceof IRemoteContent) {
                            // Each content adds one to the expected total before its copy is
                            // started or queued.
                            copy.mTotal.incrementAndGet();
                            copy.copyRemoteContent((IRemoteContent) object);
                        } else if (object instanceof IRemoteContainer) {
                            // A container also counts as one here. copyContainer later replaces
                            // that one with its object count, or removes it if the container is
                            // empty.
                            copy.mTotal.incrementAndGet();
                            copy.copyContainer(this.mType, (IRemoteContainer) object);
                        } else {
                            Objects.toString(object);
                            AdbAssert.shouldNeverReachHere();
                            // An object that is neither a content nor a container ends the copy as
                            // completely failed and stops the loop.
                            copy.shutdown();
                            break;
                        }
                    }
                    // Reports the counts so far with zero bytes, which updates only the file
                    // counter text in the dialog.
                    copy.updateProgress();
                    return;
                default:
                    this.mType.toString();
                    AdbAssert.shouldNeverReachHere();
                    copy.shutdown();
                    copy.shutdown();
            }

        }
    }

    /**
     * Chooses which variant of one content to download from its type and the size settings, then
     * calls copy. A rejected content goes through skip, which counts it as failed and moves on.
     * The runnable runs on the thread pool, started by copyRemoteContent with mCopying already
     * set.
     */
    public final class CopyContentRunnable implements Runnable {
        public final RemoteContent mContent;

        public CopyContentRunnable(RemoteContent content) {
            this.mContent = content;
        }

        @Override
        public final void run() {
            RemoteContent content = this.mContent;
            // A null content is counted as failed instead of copied.
            if (!AdbAssert.isNotNull(content)) {
                skip();
                return;
            }
            EnumContentType type = content.getContentType();
            if (!AdbAssert.isTrue(EnumContentType.isCopyable(type))) {
                content.toString();
                skip();
                return;
            }
            // Movies are always fetched at Original size with no sub-format, whatever the image
            // size setting says.
            if (EnumContentType.sMovie.contains(type)) {
                StringsKt__AppendableKt.trace$1();
                copy(EnumTransferImageSize.Original, null, content);
                return;
            } else {
                // Stills follow the saved transfer size. Each branch checks canCopy for the chosen
                // variant before copying and skips the content if that check fails.
                switch (EnumTransferImageSize.readImageSize()) {
                    case Original:
                        StringsKt__AppendableKt.trace$1();
                        EnumOriginalTransferImageSize originalSize = EnumOriginalTransferImageSize.readImageSize();
                        // Original-size ordinal 0 picks the Jpeg original, or TwoMegaPixels for
                        // raw content. Ordinal 1 picks Jpeg or Raw by content type. Ordinal 2 does
                        // the same, except that some types get both files.
                        switch (originalSize.ordinal()) {
                            case 0:
                                StringsKt__AppendableKt.trace$1();
                                // Under this option raw content falls back to the TwoMegaPixels
                                // variant, as it does under Vga.
                                if (content.getContentType() == EnumContentType.raw) {
                                    if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.TwoMegaPixels, null))) {
                                        content.toString();
                                        skip();
                                        return;
                                    } else {
                                        copy(EnumTransferImageSize.TwoMegaPixels, null, content);
                                        return;
                                    }
                                }
                                if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg))) {
                                    content.toString();
                                    skip();
                                    return;
                                } else {
                                    copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg, content);
                                    return;
                                }

                            case 1:
                                StringsKt__AppendableKt.trace$1();
                                // Content type ordinals 2 and 5 take the Jpeg original, and 3, 6
                                // and 7 take the Raw original. Any other type is skipped.
                                switch (content.getContentType().ordinal()) {
                                    case 2:
                                    case 5:
                                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg))) {
                                            content.toString();
                                            skip();
                                            return;
                                        } else {
                                            copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg, content);
                                            return;
                                        }

                                    case 3:
                                    case 6:
                                    case 7:
                                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Raw))) {
                                            content.toString();
                                            skip();
                                            return;
                                        } else {
                                            copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Raw, content);
                                            return;
                                        }

                                    default:
                                        AdbAssert.shouldNeverReachHere();
                                        skip();
                                        return;
                                }

                            case 2:
                                StringsKt__AppendableKt.trace$1();
                                // Like option 1, except that types 6 and 7 get both files: the
                                // Jpeg now and the Raw queued right after it.
                                switch (content.getContentType().ordinal()) {
                                    case 2:
                                    case 5:
                                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg))) {
                                            content.toString();
                                            skip();
                                            return;
                                        } else {
                                            copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg, content);
                                            return;
                                        }

                                    case 3:
                                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Raw))) {
                                            content.toString();
                                            skip();
                                            return;
                                        } else {
                                            copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Raw, content);
                                            return;
                                        }

                                    case 6:
                                    case 7:
                                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg))) {
                                            content.toString();
                                            skip();
                                            return;
                                        } else {
                                            // Copy the JPEG now and queue the RAW of the same content to run next.
                                            mTotal.incrementAndGet();
                                            // The extra mTotal increment counts this content
                                            // twice, once per file. copyNextContent therefore
                                            // cannot report success until the RAW copy has also
                                            // finished or been skipped.
                                            copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Jpeg, content);
                                            // Runs from copyNextContent after the JPEG finishes,
                                            // bypassing copyRemoteContent, so it sets mCopying
                                            // itself to keep other queued contents waiting.
                                            Runnable retry = new Runnable() {
                                                @Override
                                                public final void run() {
                                                    Copy copy = Copy.this;
                                                    copy.mCopying = true;
                                                    if (!AdbAssert.isTrue(mContent.canCopy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Raw))) {
                                                        mContent.toString();
                                                        copy.skip();
                                                    } else {
                                                        copy.copy(EnumTransferImageSize.Original, EnumOriginalTransferImageSize.Raw, mContent);
                                                    }
                                                }
                                            };
                                            // addFirst places the RAW ahead of contents queued
                                            // earlier, so both files of one content are copied
                                            // back to back.
                                            mGetContents.addFirst(retry);
                                            return;
                                        }

                                    default:
                                        AdbAssert.shouldNeverReachHere();
                                        skip();
                                        return;
                                }

                            default:
                                originalSize.toString();
                                AdbAssert.shouldNeverReachHere();
                                skip();
                                return;
                        }
                    // Every still, raw included, is asked for the TwoMegaPixels variant.
                    case TwoMegaPixels:
                        StringsKt__AppendableKt.trace$1();
                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.TwoMegaPixels, null))) {
                            content.toString();
                            skip();
                            return;
                        } else {
                            copy(EnumTransferImageSize.TwoMegaPixels, null, content);
                            return;
                        }
                    case Vga:
                        StringsKt__AppendableKt.trace$1();
                        // Raw content gets the TwoMegaPixels variant instead of Vga.
                        if (content.getContentType() == EnumContentType.raw) {
                            if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.TwoMegaPixels, null))) {
                                content.toString();
                                skip();
                                return;
                            } else {
                                copy(EnumTransferImageSize.TwoMegaPixels, null, content);
                                return;
                            }
                        }
                        if (!AdbAssert.isTrue(content.canCopy(EnumTransferImageSize.Vga, null))) {
                            content.toString();
                            skip();
                            return;
                        } else {
                            copy(EnumTransferImageSize.Vga, null, content);
                            return;
                        }
                    default:
                        AdbAssert.shouldNeverReachHere();
                        skip();
                }
            }
        }
    }

    /**
     * The listener is registered before the status is read, so a status change after construction
     * still reaches notifyEvent.
     */
    public Copy(AbstractRemoteContainer operations, StreamingPlayer streamingPlayer, WebApiEvent event) {
        StringsKt__AppendableKt.trace();
        mOperationCallback = operations;
        mOperations = streamingPlayer;
        mEvent = event;
        // Only CameraStatus events are subscribed to, which is what lets notifyEvent cast every
        // event object to CameraStatus.
        mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        mStatus = mEvent.getCameraStatus();
    }

    @Override
    public final void setupSucceeded(Camera camera) {
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode errorCode) {
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object eventObject) {
        // The cast holds because the constructor subscribes to CameraStatus events only.
        CameraStatus status = (CameraStatus) eventObject;
        mStatus = status.mCurrentStatus;
        switch (status.mCurrentStatus) {
            case ContentsTransfer:
            case Editing:
                // Only ContentsTransfer or Editing starts a pending copy; any other status just
                // updates mStatus.
                if (mCopyObjectsRunnable != null && (mStatus == EnumCameraStatus.ContentsTransfer || mStatus == EnumCameraStatus.Editing)) {
                    mCopyObjectsRunnable.run();
                    // Cleared after run returns, so the same selection is not dispatched again on
                    // a later status event.
                    mCopyObjectsRunnable = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode errorCode) {
    }

    /**
     * Reports failure with the given code and the counts so far. The report is dropped if a final
     * report was already made.
     */
    public final void cancel(EnumOperationErrorCode error) {
        StringsKt__AppendableKt.trace$1();
        notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), error);
    }

    /**
     * Called after every saved, failed or skipped file. It clears mCopying and, while holding the
     * lock, runs the next queued content step inline. Only when that queue is empty does it judge
     * the final result.
     */
    public final void copyNextContent() {
        new StringBuilder("mTotal[").append(mTotal.get()).append("], mCopied[").append(mCopied.get()).append("], mFailed[").append(mFailed.get()).append("]");
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            mCopying = false;
            Runnable nextRunnable = mGetContents.poll();
            if (nextRunnable != null) {
                nextRunnable.run();
                return;
            }
        }
        // If the counts do not add up, this call reports nothing.
        if (!AdbAssert.isTrue(mTotal.get() == mCopied.get() + mFailed.get())) {
            mTotal.get();
            mCopied.get();
            mFailed.get();
        } else if (mTotal.get() != mCopied.get()) {
            if (mTotal.get() == mFailed.get()) {
                notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumOperationErrorCode.CompletelyFailed);
            } else if (mCopied.get() < mTotal.get()) {
                notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumOperationErrorCode.PartiallyFailed);
            } else {
                mTotal.get();
                mCopied.get();
                // Copied above total cannot occur while the counts add up. The assertion marks
                // this case, and PartiallyFailed is reported after it if the assertion returns.
                AdbAssert.shouldNeverReachHereThrow();
                notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumOperationErrorCode.PartiallyFailed);
            }
        } else {
            // Every expected file was saved. A total of zero also lands here and reports success,
            // unless a final report was already made.
            final int copied = mCopied.get();
            if (!AdbAssert.isFalse(this.mCancelled.get())) {
                return;
            }
            StringsKt__AppendableKt.trace$1();
            // Unless the action was destroyed, this closes the processing indicator and dialog,
            // tells the action and its callback the copy succeeded, and marks the action as not
            // running.
            Runnable onCopyCompleted = new Runnable() {
                @Override
                public final void run() {
                    CopyAction action = Copy.this.mCopyCallback.this$0;
                    if (action.mDestroyed) {
                        return;
                    }
                    action.mProcesser.dismiss(ProcessingController2.EnumProcess.Copy);
                    action.mDialog.dismissDialog();
                    action.onCopyCompleted();
                    IActionCallback callback = action.mCallback;
                    if (callback != null) {
                        callback.actionCompleted(action.mOperationType, true);
                    }
                    action.mRunning = false;
                }
            };
            GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(onCopyCompleted);
            if (!mOperationCallback.mDestroyed) {
                StringsKt__AppendableKt.trace();
            }
            // Set after posting, so any failure or progress report from a later callback is
            // ignored.
            mCancelled.set(true);
        }
    }

    /**
     * Expands one container into its contents. Only one container loads at a time, and the
     * container's single unit in mTotal is adjusted once its object count is known.
     */
    public final void copyContainer(final EnumContentFilter type, final IRemoteContainer container) {
        if (this.mCancelled.get()) {
            return;
        }
        container.getName();
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            // Another container is loading, so this call is queued and resumed later by
            // releaseLoading.
            if (this.mLoading) {
                mGetContainers.add(new Runnable() {
                    @Override
                    public final void run() {
                        copyContainer(type, container);
                    }
                });
                return;
            }
            this.mLoading = true;
        }
        container.getObjectsCount(type, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode errorCode, boolean hasNextPage) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
                String.valueOf(errorCode);
                // A failed count records the whole container as one failure. copyContent then lets
                // copyNextContent judge the result if no copy is in flight, and the loading slot
                // is freed.
                if (!AdbAssert.isTrue(EnumErrorCode.OK == errorCode)) {
                    mFailed.incrementAndGet();
                    copyContent();
                    releaseLoading();
                } else if (count <= 0) {
                    mTotal.decrementAndGet();
                    updateProgress();
                    copyContent();
                    releaseLoading();
                } else {
                    // Example: a container counted as 1 that holds 5 objects adds 4, leaving 5
                    // expected files for it, and fetching starts at position 0.
                    mTotal.addAndGet(count - 1);
                    updateProgress();
                    getContent(filter, container, count, 0);
                }
            }

            @Override
            public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }
        });
    }

    /**
     * Frees the loading slot and starts the next waiting container inline, still inside the lock.
     * That call normally sets mLoading again before it starts counting.
     */
    private void releaseLoading() {
        synchronized (this) {
            mLoading = false;
            Runnable nextRunnable = mGetContainers.poll();
            if (nextRunnable != null) {
                nextRunnable.run();
            }
        }
    }

    /**
     * Fetches the object at position and copies it, then schedules position + 1 until count
     * objects have been requested. One container's objects are thus requested strictly one after
     * another.
     */
    public final void getContent(final EnumContentFilter type, final IRemoteContainer container, final int count, final int position) {
        new StringBuilder("count:").append(count);
        new StringBuilder("position:").append(position);
        StringsKt__AppendableKt.trace$1();
        container.getObject(type, position, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(final EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode errorCode) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
                String.valueOf(errorCode);
                // A failed or missing object counts as one failed file, and copyContent then lets
                // copyNextContent judge progress if nothing is copying.
                if (AdbAssert.isTrue(EnumErrorCode.OK == errorCode) && AdbAssert.isNotNull(object)) {
                    copyRemoteContent((IRemoteContent) object);
                } else {
                    mFailed.incrementAndGet();
                    copyContent();
                }
                // Example: count 3 requests positions 0, 1 and 2, and the loading slot is released
                // after position 2 for the next container.
                if (position + 1 == count) {
                    StringsKt__AppendableKt.trace();
                    releaseLoading();
                } else {
                    // The next fetch is posted through ThreadUtil.postToWorkerThread and does
                    // nothing once the copy has been cancelled.
                    Runnable nextRunnable = new Runnable() {
                        @Override
                        public final void run() {
                            Copy copy = Copy.this;
                            if (copy.mCancelled.get()) {
                                return;
                            }
                            copy.getContent(filter, container, count, position + 1);
                        }
                    };
                    GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.postToWorkerThread(nextRunnable);
                }
            }

            @Override
            public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode errorCode, boolean hasNextPage) {
                AdbAssert.notImplemented();
            }
        });
    }

    /**
     * Reaches copyNextContent only when no copy is in flight; otherwise the in-flight copy's skip
     * or download callback gets there.
     */
    public final void copyContent() {
        StringsKt__AppendableKt.trace();
        synchronized (this) {
            if (!this.mCopying) {
                copyNextContent();
            }
        }
    }

    /**
     * Starts one content copy, or queues it while another is in flight; nothing happens after
     * cancellation.
     */
    public final void copyRemoteContent(final IRemoteContent content) {
        if (this.mCancelled.get()) {
            return;
        }
        content.getContentUri();
        StringsKt__AppendableKt.trace$1();
        synchronized (this) {
            // Queued as a repeat call of this method, so cancellation and the busy flag are
            // checked again when copyNextContent runs it.
            if (this.mCopying) {
                mGetContents.add(new Runnable() {
                    @Override
                    public final void run() {
                        copyRemoteContent(content);
                    }
                });
                return;
            }
            this.mCopying = true;
        }
        // Requires content to be a RemoteContent. The copy runs on the thread pool while mCopying
        // stays set.
        CopyContentRunnable copyRunnable = this.new CopyContentRunnable((RemoteContent) content);
        GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnThreadPool(copyRunnable);
    }

    /**
     * Zero byte counts leave the progress bar alone; only the counter text changes, showing copied
     * plus failed against the total.
     */
    public final void updateProgress() {
        int copied = mCopied.get();
        int failed = mFailed.get();
        notifyCopyObjectsProgressUpdated(0, 0, copied + failed, mTotal.get(), null, null, null);
    }

    /**
     * Ends the whole copy as CompletelyFailed, keeping the counts reached so far.
     */
    public final void shutdown() {
        StringsKt__AppendableKt.trace();
        cancel(EnumOperationErrorCode.CompletelyFailed);
    }

    /**
     * Gives up on the current content: it is counted as failed, and copyNextContent clears
     * mCopying and moves on.
     */
    public final void skip() {
        StringsKt__AppendableKt.trace();
        mFailed.incrementAndGet();
        copyNextContent();
    }

    /**
     * Reports a final failure once. The runnable stores the error and the failed file names on the
     * action, shows a message chosen by the error's ordinal, and tells the callback the action did
     * not complete.
     */
    public final void notifyCopyObjectsFailed(final int copied, final int total, final EnumOperationErrorCode error) {
        if (!AdbAssert.isFalse(this.mCancelled.get())) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        Runnable onFailed = new Runnable() {
            @Override
            public final void run() {
                CopyAction$4 copyCallback = mCopyCallback;
                CopyAction action = copyCallback.this$0;
                MessageController2 messenger = action.mMessenger;
                if (action.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("ICopyContentCallback");
                action.mProcesser.dismiss(ProcessingController2.EnumProcess.Copy);
                action.mDialog.dismissDialog();
                action.mErrorCode = error;
                action.mSavingFailedFileNames = mSavingFailedFilenames;
                // Ordinal 1 shows Cancelled and finishes, 2 goes to the partial-failure handler,
                // and 3 and 8 show CopyFailed. Ordinal 4 goes to the storage-full handler, 5 to 7
                // show the SD card messages, 9 shows FetchImageFailed, and any other ordinal shows
                // UnknownError.
                switch (error.ordinal()) {
                    case 1:
                        StringsKt__AppendableKt.trace();
                        messenger.show(EnumMessageId.Cancelled, null);
                        action.onCopyFinished();
                        break;
                    case 2:
                        action.onPartiallyFailed();
                        break;
                    case 3:
                    case 8:
                        if (action.mSavingFailedFileNames.isEmpty()) {
                            messenger.show(EnumMessageId.CopyFailed, null);
                        } else {
                            messenger.show(EnumMessageId.CopyFailed, new CopyAction$4$$ExternalSyntheticLambda0(copyCallback));
                        }
                        break;
                    case 4:
                        action.onStorageFull();
                        break;
                    case 5:
                        messenger.show(EnumMessageId.SdCardSharedError, null);
                        break;
                    case 6:
                        messenger.show(EnumMessageId.SdCardNotMountedError, null);
                        break;
                    case 7:
                        messenger.show(EnumMessageId.SdCardReadOnlyError, null);
                        break;
                    case 9:
                        StringsKt__AppendableKt.trace();
                        messenger.show(EnumMessageId.FetchImageFailed, null);
                        action.onCopyFinished();
                        break;
                    default:
                        error.toString();
                        AdbAssert.shouldNeverReachHere();
                        messenger.show(EnumMessageId.UnknownError, null);
                        break;
                }
                // Every failure path that gets past the destroyed check ends with completed set to
                // false.
                IActionCallback callback = action.mCallback;
                if (callback != null) {
                    callback.actionCompleted(action.mOperationType, false);
                }
                action.mRunning = false;
            }
        };
        GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(onFailed);
        if (!this.mOperationCallback.mDestroyed) {
            StringsKt__AppendableKt.trace();
        }
        // Set after posting so later reports are dropped; the counts shown were fixed when this
        // method was called.
        this.mCancelled.set(true);
    }

    /**
     * Posts a progress update. It switches the dialog's icon and thumbnail when a new content
     * starts, moves the byte progress bar when totalBytes is known, and always sets the file
     * counter.
     */
    public final void notifyCopyObjectsProgressUpdated(final long currentBytes, final long totalBytes, final int copied, final int total, final EnumTransferImageSize imageSize, final String filePath, final IRemoteContent remoteContent) {
        if (!AdbAssert.isFalse(this.mCancelled.get())) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        Runnable onProgressUpdated = new Runnable() {
            @Override
            public final void run() {
                CopyAction action = Copy.this.mCopyCallback.this$0;
                TransferDialog dialog = action.mDialog;
                if (action.mDestroyed) {
                    return;
                }
                Long.toString(currentBytes);
                Long.toString(totalBytes);
                Integer.toString(copied);
                Integer.toString(total);
                ObjectUtil.toString(imageSize);
                ObjectUtil.toString(remoteContent);
                StringsKt__AppendableKt.anonymousTrace$1("ICopyContentCallback");
                // Icon and thumbnail refresh only when a different content starts, not on every
                // byte update.
                if (remoteContent != null) {
                    IRemoteContent currentContent = action.mRemoteContent;
                    if (currentContent == null || !currentContent.equals(remoteContent)) {
                        StringsKt__AppendableKt.trace();
                        action.mRemoteContent = remoteContent;
                        EnumContentType contentType = remoteContent.getContentType();
                        if (EnumContentType.sMovie.contains(contentType)) {
                            dialog.setLargeIcon(TransferDialog.EnumIconType.Movie);
                        } else if (EnumContentType.sStill.contains(contentType)) {
                            dialog.setLargeIcon(TransferDialog.EnumIconType.Still);
                        } else {
                            dialog.setLargeIcon(TransferDialog.EnumIconType.Unknown);
                        }
                        if (AdbAssert.isNotNull(action.mRemoteContent)) {
                            action.mRemoteContent.getPreviewImage(EnumPreviewImage.Thumbnail, new CopyAction$5(action));
                        }
                    }
                }
                // Only progressChanged passes real byte counts; updateProgress and
                // downloadCompleted pass zeros, so this block is skipped for them.
                if (totalBytes > 0L) {
                    dialog.setMaxOfProgressBar(totalBytes);
                    dialog.setProgressOfProgressBar(currentBytes);
                    // A byte update that reaches the file size marks the file as fully received.
                    // Its path is recorded, it is counted for tracking, and it is announced to the
                    // media scanner.
                    if (totalBytes == currentBytes) {
                        action.mCopiedFilePaths.add(filePath);
                        EnumContentType contentType = remoteContent.getContentType();
                        if (EnumContentType.sMovie.contains(contentType)) {
                            TrackerUtility.trackCtTotalNumberOfMovies(EnumTransferMode.Pull);
                        } else {
                            TrackerUtility.trackCtTotalNumberOfPictures(EnumTransferMode.Pull, imageSize);
                        }
                        new Timer();
                        new LinkedHashMap<>();
                        new AtomicInteger();
                        StringsKt__AppendableKt.trace$1();
                        // Make the saved file visible to the media store.
                        if (BuildImage.isAndroid10OrLater()) {
                            MediaScannerConnection.scanFile(App.mInstance, new String[]{filePath}, null, null);
                        } else {
                            App.mInstance.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                    Uri.fromFile(new File(filePath))));
                        }
                    }
                }
                dialog.setMaxOfTextView(total);
                // Shows the 1-based number of the file in progress. Copied 2 of 5 shows 3, and
                // copied 5 of 5 stays at 5.
                dialog.setProgressOfTextView(copied < total ? copied + 1 : total);
            }
        };
        GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(onProgressUpdated);
    }

    /**
     * Resolves the download URL and file name for the chosen variant, then requests the thumbnail
     * and starts the download only from its callback. A missing URL or name skips the content.
     */
    public final void copy(final EnumTransferImageSize imageSize, final EnumOriginalTransferImageSize originalImageSize, final RemoteContent content) {
        ObjectUtil.toString(originalImageSize);
        content.getContentUri();
        StringsKt__AppendableKt.trace$1();
        String httpUrl = content.getTransferImageUrl(imageSize, originalImageSize);
        if (!AdbAssert.isNotNull(httpUrl)) {
            skip();
            return;
        }
        ContentInformation information = content.mContentInformation;
        String fileName = "";
        switch (imageSize) {
            case Original:
                // Original with no sub-format is only requested for movies, whose name is stored
                // under the Empty key.
                if (originalImageSize == null) {
                    fileName = information.mOriginalNames.get(EnumStillObjectType.Empty);
                    break;
                } else {
                    switch (originalImageSize) {
                        case Jpeg:
                            fileName = information.mOriginalNames.get(EnumStillObjectType.jpeg);
                            break;
                        case Raw:
                            fileName = information.mOriginalNames.get(EnumStillObjectType.raw);
                            break;
                        default:
                            originalImageSize.toString();
                            AdbAssert.shouldNeverReachHere();
                            break;
                    }
                }
                break;
            case Vga:
                // Vga uses the JPEG's original name.
                fileName = information.mOriginalNames.get(EnumStillObjectType.jpeg);
                break;
            case TwoMegaPixels:
                HashMap<EnumStillObjectType, String> originalNames = information.mOriginalNames;
                EnumStillObjectType key = EnumStillObjectType.jpeg;
                fileName = originalNames.get(key);
                // With no JPEG name, the RAW name is reused with its extension changed, so
                // DSC0001.ARW becomes DSC0001.JPG.
                if (fileName == null && originalNames.containsKey(EnumStillObjectType.raw)) {
                    fileName = originalNames.get(EnumStillObjectType.raw).replace(".ARW", ".JPG");
                    break;
                }
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                break;
        }
        if (!AdbAssert.isNotNull(fileName)) {
            skip();
            return;
        }
        final String url = httpUrl;
        final String name = fileName;
        final EnumTransferImageSize imageSize2 = imageSize;
        final RemoteContent content2 = content;
        // The thumbnail request acts as a gate: the download starts from its callback whatever the
        // error code is.
        IGetBitmapImageCallback cancelCheckingCallback = new IGetBitmapImageCallback() {
            @Override
            public final void getBitmapCompleted(RecyclingBitmapDrawable bitmapDrawable, EnumErrorCode errorCode) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetBitmapImageCallback");
                // The bitmap itself is not used here; it is only marked as recyclable.
                if (bitmapDrawable != null) {
                    bitmapDrawable.enableRecycling();
                }
                Runnable downloadContentRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        Copy copy = Copy.this;
                        if (copy.mCancelled.get()) {
                            return;
                        }
                        SavingDestinationSettingUtil.getInstance();
                        String folderPath = SavingDestinationSettingUtil.getSavingDestinationPath();
                        // With no saving folder, the whole copy ends with
                        // InvaliedStorageAccessFramework instead of skipping one file.
                        if (TextUtils.isEmpty(folderPath)) {
                            AdbAssert.shouldNeverReachHere();
                            copy.cancel(EnumOperationErrorCode.InvaliedStorageAccessFramework);
                            return;
                        }
                        // Asks ContentFile for a unique path for this name, searching from index
                        // 0. The index it returns seeds the retry below.
                        Pair<String, Integer> pathAndIndex = ContentFile.getUniqueFilePathFromFileName(0, folderPath, name);
                        try {
                            copy.runContentDownloader(url, imageSize2, pathAndIndex.first, content2, true);
                        } catch (SecurityException e) {
                            e.toString();
                            StringsKt__AppendableKt.warning();
                            Pair<String, Integer> geneUniquePath = ContentFile.getUniqueFilePathFromFileName(pathAndIndex.second, folderPath, name);
                            copy.runContentDownloader(url, imageSize2, geneUniquePath.first, content2, false);
                        }
                    }
                };
                GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnThreadPool(downloadContentRunnable);
            }
        };
        content.getPreviewImage(EnumPreviewImage.Thumbnail, cancelCheckingCallback);
    }

    /**
     * Builds the download callbacks and calls the downloader's run() directly, so no new thread is
     * started here.
     */
    public final void runContentDownloader(final String url, final EnumTransferImageSize imageSize, final String filePath, final RemoteContent content, boolean bubbleSecurityException) {
        ContentDownloader.IDownloadContentCallback callback = new ContentDownloader.IDownloadContentCallback() {
            @Override
            public final void downloadCompleted(String path) {
                mCopied.get();
                mFailed.get();
                mTotal.get();
                StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentCallback");
                // mCopied is incremented before the report so that the counter includes this file.
                int copied = mCopied.incrementAndGet();
                notifyCopyObjectsProgressUpdated(0L, 0L, mFailed.get() + copied, mTotal.get(), imageSize, filePath, content);
                // Registers the saved path with LocalContents before the next content starts.
                LocalContents.getInstance(App.mInstance).addOrUpdateImage(filePath, null);
                copyNextContent();
            }

            @Override
            public final void downloadFailed(ContentDownloader.EnumDownloadError error) {
                mCopied.get();
                mFailed.get();
                mTotal.get();
                StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentCallback");
                // Ordinals 1 and 7 are per-file failures: the file is counted, the name may be
                // recorded, and the copy goes on. Ordinals 3 to 6, 8 and 10 end the whole copy
                // with a matching code. Ordinal 2 returns without any of these steps.
                switch (error.ordinal()) {
                    case 1:
                    case 7:
                        int copied = mCopied.get();
                        notifyCopyObjectsProgressUpdated(0L, 0L, mFailed.incrementAndGet() + copied, mTotal.get(), imageSize, filePath, content);
                        // Only SQLiteConstraintException failures are listed for the failure
                        // message.
                        if (error.equals(ContentDownloader.EnumDownloadError.SQLiteConstraintException)) {
                            mSavingFailedFilenames.add(content.getFileName());
                        }
                        copyNextContent();
                        return;
                    case 2:
                        break;
                    case 3:
                        cancel(EnumOperationErrorCode.StorageFull);
                        break;
                    case 4:
                        cancel(EnumOperationErrorCode.StorageShared);
                        return;
                    case 5:
                        cancel(EnumOperationErrorCode.StorageNotMounted);
                        return;
                    case 6:
                        cancel(EnumOperationErrorCode.StorageReadOnly);
                        return;
                    case 8:
                        cancel(EnumOperationErrorCode.CannotWrite);
                        return;
                    case 10:
                        cancel(EnumOperationErrorCode.InvaliedStorageAccessFramework);
                        return;
                    default:
                        error.toString();
                        AdbAssert.shouldNeverReachHere();
                        return;
                }
            }

            // Forwards byte progress with the current counts; the dialog treats downloaded equal
            // to fileSize as the file being complete.
            @Override
            public final void progressChanged(long downloaded, long fileSize, String path) {
                new StringBuilder("downloaded:").append(downloaded);
                new StringBuilder("fileSize:").append(fileSize);
                StringsKt__AppendableKt.anonymousTrace$1("IDownloadContentCallback");
                int copied = mCopied.get();
                notifyCopyObjectsProgressUpdated(downloaded, fileSize, mFailed.get() + copied, mTotal.get(), imageSize, filePath, content);
            }
        };
        StringsKt__AppendableKt.debug();
        File file = new File(filePath);
        EnumNetwork network = EnumNetwork.P2P;
        // Passes the shared mCancelled latch to the downloader along with the target file and
        // callbacks.
        ContentDownloader downloader = new ContentDownloader(url, file, callback, true, mCancelled, 60000);
        // True on the first attempt and false on the retry after a SecurityException.
        downloader.mBubblesUpRecoverableSecurityException = bubbleSecurityException;
        downloader.run();
    }

}
