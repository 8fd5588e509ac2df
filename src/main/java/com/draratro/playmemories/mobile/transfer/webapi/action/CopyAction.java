/*
 * Copies remote content to the phone behind the transfer dialog. Each entry point first calls
 * start to reset per-run state and set mRunning. The two index-based paths show the Copy progress
 * and fetch the objects from the container; the answers are posted to the UI thread, where copy
 * replaces the progress with the dialog and calls the container's copyObjects. The result methods
 * show a message and then call onCopyFinished, which scans mCopiedFilePaths and, in Share mode,
 * hands the resulting URIs to mIntent. mDestroyed stops posted work from touching the screen.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import android.content.Intent;
import android.net.Uri;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.share.HashTagUtil;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Fetches the chosen remote objects by index and hands them to the container's Copy behind the
 * cancellable transfer dialog. Copy reports progress and the end through CopyRemoteObjectsCallback
 * and the fields below; the copied files are then registered with the media scanner and, in Share
 * mode, handed to the app chosen in mIntent.
 */
public class CopyAction implements TransferDialog.ICancellable {
    public final CommonActivity mContext;
    public final ProcessingController2 mProcesser;
    public final MessageController2 mMessenger;
    public final TransferDialog mDialog;
    public IRemoteContainer mRemoteContainer;
    public EnumContentFilter mFilterType;
    public IActionCallback mCallback;
    public EnumActionMode mOperationType = EnumActionMode.Copy;
    /**
     * Set by start; the methods here clear it only when a fetch or the index check fails.
     */
    public boolean mRunning;
    public boolean mDestroyed;
    /** The app chosen for a share; the copied files go to it once scanned. */
    public Intent mIntent;
    /** The content the dialog shows, so its thumbnail is fetched once per content. */
    public IRemoteContent mRemoteContent;
    public EnumOperationErrorCode mErrorCode;
    /**
     * Reset to null by each run; the OK listener of the copy-failed message joins these names one
     * per line.
     */
    public List<String> mSavingFailedFileNames;
    /**
     * Final and reused; start clears it, and onCopyFinished scans whatever it holds.
     */
    public final ArrayList<String> mCopiedFilePaths = new ArrayList<>();

    /** The callback Copy reads its action from. */
    public static final class CopyRemoteObjectsCallback extends CopyAction$4 {
        public CopyRemoteObjectsCallback(final CopyAction action) {
            super(action);
        }
    }

    /**
     * One dialog is created per action and reused for every run.
     */
    public CopyAction(final CommonActivity context, final ProcessingController2 process, final MessageController2 messenger) {
        this.mContext = context;
        this.mDialog = new TransferDialog(context);
        this.mProcesser = process;
        this.mMessenger = messenger;
    }

    /**
     * Clears the per-run state so nothing from an earlier copy counts: no copied paths, no current
     * content, no failed names. mCallback is null on the index-array path.
     */
    private void start(final IRemoteContainer remoteContainer, final EnumContentFilter type, final IActionCallback callback) {
        this.mRemoteContainer = remoteContainer;
        this.mFilterType = type;
        this.mCallback = callback;
        this.mCopiedFilePaths.clear();
        this.mRemoteContent = null;
        this.mSavingFailedFileNames = null;
        this.mRunning = true;
    }

    /** Shows the dialog and copies the fetched objects; called on the UI thread. */
    private void copy(final EnumContentFilter filter, final ArrayList<IRemoteObject> objects) {
        this.mProcesser.dismiss(ProcessingController2.EnumProcess.Copy);
        // The action passes itself as the cancellable, so the dialog's cancel reaches cancel()
        // below.
        this.mDialog.showDialog(this.mContext.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML).toString(), this, true);
        StringsKt__AppendableKt.trace$1();
        // Each run gets a new callback that carries this action.
        this.mRemoteContainer.copyObjects(filter, objects, new CopyRemoteObjectsCallback(this));
    }

    /**
     * Shared failure ending for both fetch paths; clearing mRunning makes any later batch answers
     * of copyObjects return early.
     */
    private void fetchFailed() {
        this.mProcesser.dismiss(ProcessingController2.EnumProcess.Copy);
        this.mMessenger.show(EnumMessageId.GetContentError, null);
        this.mRunning = false;
    }

    /** Copies the object at index; index must be below numberOfObjects. */
    public final synchronized void copyObject(final IRemoteContainer remoteContainer, final int index, final int numberOfObjects, final EnumContentFilter type, final IActionCallback callback) {
        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.trace$1();
        start(remoteContainer, type, callback);
        this.mProcesser.show(ProcessingController2.EnumProcess.Copy);
        // The index is checked before the container is asked. For example, index 5 with 5 objects
        // fails, shows UnknownError and ends the run.
        if (!AdbAssert.isTrue(index < numberOfObjects)) {
            this.mProcesser.dismiss(ProcessingController2.EnumProcess.Copy);
            this.mMessenger.show(EnumMessageId.UnknownError, null);
            this.mRunning = false;
            return;
        }
        // Only getObjectCompleted is expected for a single-index fetch; the other two answers are
        // not implemented.
        this.mRemoteContainer.getObject(type, index, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(final EnumContentFilter filter, final int position, final IRemoteObject object, final EnumErrorCode errorCode) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mDestroyed) {
                            return;
                        }
                        // Both an OK code and a non-null object are needed; the object is copied
                        // as a list of one.
                        if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK) && AdbAssert.isNotNull(object)) {
                            final ArrayList<IRemoteObject> list = new ArrayList<>();
                            list.add(object);
                            copy(filter, list);
                        } else {
                            fetchFailed();
                        }
                    }
                });
            }

            @Override
            public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode code, final boolean updated) {
                AdbAssert.notImplemented();
            }
        });
    }

    /** Fetches all the indexes, in as many batches as the container answers, then copies them together. */
    public final synchronized void copyObjects(final IRemoteContainer remoteContainer, final int[] indexes, final EnumContentFilter type) {
        new StringBuilder("count:").append(indexes.length);
        StringsKt__AppendableKt.trace$1();
        start(remoteContainer, type, null);
        this.mProcesser.show(ProcessingController2.EnumProcess.Copy);
        // Collects objects across batches until the count matches indexes.length. For example, 10
        // indexes answered as 6 and then 4: the first batch leaves 6 and waits, and the second
        // reaches 10 and starts the copy.
        final ArrayList<IRemoteObject> results = new ArrayList<>();
        this.mRemoteContainer.getObjects(type, indexes, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(final EnumContentFilter filter, final int position, final IRemoteObject object, final EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // A destroyed screen or a run already ended by a failed batch ignores
                        // later batches.
                        if (mDestroyed || !mRunning) {
                            return;
                        }
                        if (!AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
                            fetchFailed();
                            return;
                        }
                        Collections.addAll(results, objects);
                        if (results.size() == indexes.length) {
                            copy(filter, results);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode code, final boolean updated) {
                AdbAssert.notImplemented();
            }
        });
    }

    /** Copies objects already at hand (edited contents), whatever their type. */
    public final synchronized void copyObjects(final IRemoteContainer remoteContainer, final ArrayList<IRemoteObject> objects, final IActionCallback callback) {
        StringsKt__AppendableKt.trace$1();
        // The filter is All whatever the objects are.
        start(remoteContainer, EnumContentFilter.All, callback);
        // Nothing is fetched and no progress is shown, so copy runs at once; this must be called
        // on the UI thread.
        copy(EnumContentFilter.All, objects);
    }

    public final synchronized boolean isRunning() {
        return this.mRunning;
    }

    /** From the dialog; mRemoteContainer is set by the copy that showed it. */
    @Override
    public final void cancel() {
        StringsKt__AppendableKt.trace();
        // Only asks the container to stop; mRunning is left unchanged here.
        this.mRemoteContainer.cancelCopyObjects();
    }

    public void onCopyCompleted() {
        StringsKt__AppendableKt.trace();
        // The success, partial-failure and storage-full endings all go on to onCopyFinished, so
        // files that were copied are scanned in every case.
        this.mMessenger.show(EnumMessageId.CopyDone, null);
        onCopyFinished();
    }

    public void onPartiallyFailed() {
        StringsKt__AppendableKt.trace();
        this.mMessenger.show(EnumMessageId.SomeContentsNotCopied, null);
        onCopyFinished();
    }

    public void onStorageFull() {
        StringsKt__AppendableKt.trace();
        this.mMessenger.show(EnumMessageId.SdCardFullError, null);
        onCopyFinished();
    }

    /** Registers the copied files with the media scanner; nothing is done when none was copied. */
    public final void onCopyFinished() {
        StringsKt__AppendableKt.trace();
        // With no copied file there is no scan, no progress and no share.
        if (!AdbAssert.isTrue(this.mCopiedFilePaths.size() > 0)) {
            return;
        }
        final String[] files = this.mCopiedFilePaths.toArray(new String[0]);
        // The Copy progress is shown again while the scan runs and is dismissed when it ends.
        this.mProcesser.show(ProcessingController2.EnumProcess.Copy);
        new ContentScanner().scan(files, new ContentScanner.IContentScanner() {
            // Only files that received a URI are kept; additions are made under the list's own
            // lock.
            private final ArrayList<Uri> mUris = new ArrayList<>();

            @Override
            public final void onScanCompleted(final String filePath, final Uri uri) {
                if (uri != null) {
                    synchronized (this.mUris) {
                        this.mUris.add(uri);
                    }
                }
            }

            @Override
            public final void onScanCompleted(final HashMap<String, Uri> uris, final int registeredCount) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // A destroyed screen leaves the progress as it is and shares nothing.
                        if (mDestroyed) {
                            return;
                        }
                        mProcesser.dismiss(ProcessingController2.EnumProcess.Copy);
                        // A share hands every registered file to the chosen app, one file as a
                        // single stream, more as a list.
                        if (mOperationType == EnumActionMode.Share && mIntent != null && !mUris.isEmpty()) {
                            if (mUris.size() == 1) {
                                mIntent.putExtra(Intent.EXTRA_STREAM, mUris.get(0));
                            } else {
                                mIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mUris);
                            }
                            HashTagUtil.share(mContext, mIntent);
                        }
                    }
                });
            }
        });
    }
}
