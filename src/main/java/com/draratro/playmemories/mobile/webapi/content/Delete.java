/*
 * Deletes a set of remote objects on a camera, either whole containers or single contents, and
 * reports progress and one final outcome to the delete action. A pending DeleteObjectsRunnable is
 * started by notifyEvent once the camera status becomes ContentsTransfer or Editing. It counts
 * targets into mTotal and passes contents to deleteContents in batches of at most 100. Containers
 * first go through a count and a chunked fetch handled by the callback classes. Only one batch
 * runs at a time: mDeleting guards it, and later batches wait in mBacklog. Each finished batch
 * calls deleteNextContents, which starts the next queued batch or, once mDeleted plus mFailed
 * equals mTotal, calls doCallback to report and prune the object cache.
 */
package com.draratro.playmemories.mobile.webapi.content;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction$3;
import com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ContentCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.AbstractRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class Delete implements IAvContentOperationCallback, IWebApiEventListener {
    /**
     * Gets deleteFailed on failure; while its mDestroyed flag is set, doCallback skips the success
     * notification but still prunes the cache.
     */
    public final AbstractRemoteContainer mOperationCallback;
    public final StreamingPlayer mPlayer;
    public final WebApiEvent mEvent;

    /**
     * Latest camera status, seeded in the constructor and replaced by each notifyEvent.
     */
    public EnumCameraStatus mStatus;
    /**
     * Deletion waiting for a suitable camera status; notifyEvent runs it once and then clears it.
     */
    public DeleteObjectsRunnable mDeleteObjectsRunnable;

    /**
     * True while one batch of URIs is being deleted; it is tested and set under the instance lock
     * so only one batch starts at a time.
     */
    public volatile boolean mDeleting;
    /**
     * Set on any unrecoverable error; deleteContents then drops new batches and deleteNextContents
     * reports without waiting for the counters.
     */
    public volatile boolean mAborted;
    /**
     * Set at the end of doCallback; after that deleteNextContents returns at once, so later batch
     * results do not report again.
     */
    public volatile boolean mCallbacked;
    /**
     * Read only by doCallback, to pick Cancelled when nothing was deleted.
     */
    public volatile boolean mCancelled;

    /**
     * Completion rule: all work is done when mDeleted + mFailed == mTotal; mTotal keeps growing
     * while objects are still being found, and a container counts as one until its real count
     * arrives.
     */
    public final AtomicInteger mTotal = new AtomicInteger();
    public final AtomicInteger mDeleted = new AtomicInteger();
    public final AtomicInteger mFailed = new AtomicInteger();
    /**
     * Deferred deleteContents calls made while a batch was running; deleteNextContents polls and
     * runs them one by one.
     */
    public final LinkedList<Runnable> mBacklog = new LinkedList<Runnable>();
    /**
     * callGetContent must acquire this before fetching, and DeleteContentsCallback releases it
     * when the fetch returns; a request that cannot acquire it is queued here to retry.
     */
    public final ZeroThreadedTaskScheduler mGetContents = new ZeroThreadedTaskScheduler("Delete");

    public final AvContentOperation mOperations;
    public final ObjectBrowser mBrowser;
    public final ObjectCache mObjectCache;

    /**
     * Filter passed to container counts; in doCallback, All prunes whole containers, and any other
     * value prunes only the matching contents.
     */
    public EnumContentFilter mType;
    /**
     * Assigned by the DeleteObjectsRunnable constructor; isContainerDeleted looks only at element
     * 0 to tell which kind it holds.
     */
    public ArrayList mObjects;    // either all IRemoteContainer or all IRemoteContent
    /**
     * Its enclosing DeleteAction (this$0) gets the success signal and the progress updates.
     */
    public DeleteAction.DeleteRemoteObjectsCallback mDeleteCallback;

    /**
     * Registers only for CameraStatus events, so notifyEvent can cast its payload, and takes the
     * current status at once so a status reached before any event is still known.
     */
    public Delete(AbstractRemoteContainer operationCallback, AvContentOperation operations, StreamingPlayer player, WebApiEvent event, ObjectBrowser browser, ObjectCache objectCache) {
        StringsKt__AppendableKt.trace();
        this.mOperationCallback = operationCallback;
        this.mOperations = operations;
        this.mPlayer = player;
        this.mEvent = event;
        this.mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        this.mStatus = this.mEvent.getCameraStatus();
        this.mBrowser = browser;
        this.mObjectCache = objectCache;
    }

    /**
     * Used after a container count fails or finds nothing; it advances only if no batch is
     * running, because a running batch calls deleteNextContents itself when it ends.
     */
    void deleteContents() {
        StringsKt__AppendableKt.trace();
        synchronized (this) {
            if (!this.mDeleting) {
                deleteNextContents();
            }
        }
    }

    /**
     * Starts one batch. The caller must pass a non-empty array of IRemoteContent that share one
     * parent, since only the parent of element 0 is used. Contents with no URI or with a type
     * outside sDeleteable count as failed right away; the rest go to DeleteUrisCallback.
     */
    public final void deleteContents(final Object[] contents) {
        // Once aborted, the batch is dropped; its items never reach mDeleted or mFailed, which is
        // acceptable because the abort path reports without checking the counters.
        if (this.mAborted) {
            return;
        }
        StringsKt__AppendableKt.trace();
        synchronized (this) {
            // The check and the claim share one lock, so two threads cannot both start a batch. A
            // caller that loses is re-queued with the same array.
            if (this.mDeleting) {
                this.mBacklog.add(new Runnable() {
                    @Override
                    public void run() {
                        Delete.this.deleteContents(contents);
                    }
                });
                return;
            }
            this.mDeleting = true;
        }
        StringsKt__AppendableKt.trace();
        ArrayList<String> uris = new ArrayList<String>();
        // Example: three contents, one with an empty URI: mFailed grows by 1 and uriArray holds 2
        // URIs.
        for (Object object : contents) {
            IRemoteContent content = (IRemoteContent) object;
            String uri = content.getContentUri();
            if (AdbAssert.isFalse(TextUtils.isEmpty(uri))) {
                EnumContentType type = content.getContentType();
                boolean canDelete = EnumContentType.sDeleteable.contains(type);
                if (AdbAssert.isTrue(canDelete)) {
                    uris.add(uri);
                    continue;
                }
            }
            mFailed.incrementAndGet();
        }
        String[] uriArray = new String[uris.size()];
        uris.toArray(uriArray);
        // The parent's content count is refreshed first; DeleteUrisCallback issues the real delete
        // when that count returns.
        mBrowser.getContentsCount(EnumContentFilter.All, ((IRemoteContent) contents[0]).getParent(), new DeleteUrisCallback(this, uriArray));
    }

    /**
     * Runs after each batch ends, and on abort. It starts the next queued batch, or reports when
     * every counted object is either deleted or failed.
     */
    public final void deleteNextContents() {
        if (this.mCallbacked) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("mTotal:").append(mTotal.get());

        builder = new StringBuilder();
        builder.append(", mDeleted:").append(mDeleted.get());
        builder.append(", mFailed:").append(mFailed.get());
        StringsKt__AppendableKt.trace$1();
        // On abort, report now whatever the counters say.
        if (mAborted) {
            doCallback();
            return;
        }
        synchronized (this) {
            // mDeleting is cleared before polling so the queued runnable's deleteContents can
            // claim it. That nested call runs while this lock is held, which Java allows because
            // the lock is re-entrant.
            mDeleting = false;
            Runnable runnable = mBacklog.poll();
            if (runnable != null) {
                runnable.run();
                return;
            }
        }
        // Example: mTotal 250, mDeleted 200, mFailed 50 gives completion. With mTotal 250 and only
        // 150 processed, this returns and waits for the next batch.
        boolean completed = ((mTotal.get()) == (mDeleted.get() + mFailed.get()));
        if (completed) {
            doCallback();
        }
    }

    /**
     * Decides the outcome once. Success needs mTotal > 0 and every counted object deleted;
     * otherwise one failure code is chosen from the counters.
     */
    public final void doCallback() {
        if (mTotal.get() > 0 && mTotal.get() == mDeleted.get()) {
            if (!mOperationCallback.mDestroyed) {
                StringsKt__AppendableKt.trace$1();
                DeleteAction deleteAction = mDeleteCallback.this$0;
                ProcessingController2 processer = deleteAction.mProcesser;
                // Dismisses the progress dialog and the processing indicator, shows DeleteDone,
                // tells the action callback, and marks the action as no longer running.
                if (!deleteAction.mDestroyed) {
                    StringsKt__AppendableKt.anonymousTrace("IDeleteRemoteObjectsCallback");
                    deleteAction.mDialog.dismissDialog();
                    processer.dismiss(ProcessingController2.EnumProcess.Delete);
                    processer.mDeleting = false;
                    deleteAction.mMessenger.show(EnumMessageId.DeleteDone, null);
                    IActionCallback actionCallback = deleteAction.mCallback;
                    if (actionCallback != null) {
                        actionCallback.actionCompleted(EnumActionMode.Delete, true);
                    }
                    deleteAction.mRunning = false;
                }
            }
            // When whole containers were deleted with the All filter: if they were every cached
            // container, the whole cache is cleared, else only those containers are removed. Each
            // one's cached contents are then cleared.
            if (mType == EnumContentFilter.All) {
                if (isContainerDeleted()) {
                    if (mObjects.size() == mObjectCache.getContainerCount(EnumContentFilter.All)) {
                        StringsKt__AppendableKt.trace$1();
                        mObjectCache.clear(true);
                    } else {
                        StringsKt__AppendableKt.trace$1();
                        mObjectCache.deleteContainers(getDeletedContainers());
                    }
                    for (IRemoteObject object : (ArrayList<IRemoteObject>) mObjects) {
                        mObjectCache.clear((IRemoteContainer) object, true);
                    }
                } else {
                    removeDeletedContentsFromCache();
                }
            } else if (isContainerDeleted()) {
                for (IRemoteContainer container : (LinkedList<IRemoteContainer>) getDeletedContainers()) {
                    int contentsCount = mObjectCache.getContentsCount(mType, container);
                    if (contentsCount == mObjectCache.getContentsCount(EnumContentFilter.All, container)) {
                        // every content of the container matched the filter
                        StringBuilder builder = new StringBuilder();
                        builder.append("deleteContainers(").append(container).append(")");
                        StringsKt__AppendableKt.trace$1();
                        LinkedList<IRemoteContainer> containers = new LinkedList<IRemoteContainer>();
                        containers.add(container);
                        mObjectCache.deleteContainers(containers);
                        mObjectCache.clear(container, true);
                        continue;
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append("deleteFilteredContainer(").append(container).append(")");
                    StringsKt__AppendableKt.trace$1();
                    EnumContentFilter type = mType;
                    boolean deleted;
                    // Edits are made under the cache lock and only while the cache is not
                    // destroyed; every way out of this block leaves deleted false.
                    synchronized (mObjectCache) {
                        if (mObjectCache.mDestroyed) {
                            deleted = false;
                        } else {
                            ContainerCache containerCache = mObjectCache.mContainerCache;
                            StringsKt__AppendableKt.trace$1();
                            if (AdbAssert.isTrue(type != EnumContentFilter.All)) {
                                ContentCache contentCache = containerCache.mContentCache;
                                if (!contentCache.mDestroyed) {
                                    StringsKt__AppendableKt.trace$1();
                                    if (ContentCache.isValidParameter(container)) {
                                        deleted = contentCache.deleteContents(container,
                                                Arrays.asList(contentCache.getContentArray(type, container)));
                                    } else {
                                        deleted = false;
                                    }
                                } else {
                                    deleted = false;
                                }
                            } else {
                                deleted = false;
                            }
                        }
                    }
                    // Counts are refreshed only when the cache really changed.
                    if (deleted) {
                        getContentsCount(container);
                    }
                }
            } else {
                removeDeletedContentsFromCache();
            }
            // Browsing resumes only after the cache reflects the deletion.
            mBrowser.resumeBrowse();
        } else if (mTotal.get() == mFailed.get()) {
            notifyDeleteObjectsFailed(EnumOperationErrorCode.CompletelyFailed);
        } else if ((mDeleted.get() == 0) && (this.mCancelled)) {
            notifyDeleteObjectsFailed(EnumOperationErrorCode.Cancelled);
        } else if (mDeleted.get() < mTotal.get()) {
            notifyDeleteObjectsFailed(EnumOperationErrorCode.PartiallyFailed);
        } else {
            // Reached when mDeleted is at least mTotal without success, for example mTotal 0 with
            // some failures. It asserts, then reports PartiallyFailed.
            AdbAssert.shouldNeverReachHereThrow();
            notifyDeleteObjectsFailed(EnumOperationErrorCode.PartiallyFailed);
        }
        // Set after reporting so later batch results are ignored by deleteNextContents.
        this.mCallbacked = true;
    }

    /**
     * Prunes the cache for deleted contents, using the parent of element 0 for all of them.
     * Example: the parent holds 5 cached contents and 5 were deleted, so the parent container
     * itself is removed. With 3 deleted, those 3 are removed and the counts refreshed.
     */
    private void removeDeletedContentsFromCache() {
        IRemoteContainer parent = ((IRemoteObject) mObjects.get(0)).getParent();
        if (mObjects.size() == mObjectCache.getContentsCount(EnumContentFilter.All, parent)) {
            // the whole parent container was emptied
            StringBuilder builder = new StringBuilder();
            builder.append("deleteContainers(").append(parent).append(")");
            StringsKt__AppendableKt.trace$1();
            LinkedList<IRemoteContainer> containers = new LinkedList<IRemoteContainer>();
            containers.add(parent);
            mObjectCache.deleteContainers(containers);
            mObjectCache.clear(parent, true);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("deleteContents(").append(parent).append(")");
            StringsKt__AppendableKt.trace$1();
            LinkedList<IRemoteContent> contents = new LinkedList<IRemoteContent>();
            for (IRemoteObject object : (ArrayList<IRemoteObject>) mObjects) {
                contents.add((IRemoteContent) object);
            }
            boolean deleted = false;
            synchronized (mObjectCache) {
                if (!mObjectCache.mDestroyed) {
                    deleted = mObjectCache.mContentCache.deleteContents(parent, contents);
                }
            }
            if (deleted) {
                getContentsCount(parent);
            }
        }
    }

    /**
     * Fetches the contents at the given indexes of a container. All chunks of one container share
     * contents and total, so DeleteContentsCallback can tell when count objects have arrived. If
     * the scheduler is busy, the same call is queued on the Primary queue and retried later.
     */
    public final void callGetContent(final EnumContentFilter type, final IRemoteContainer container, final int count, final int[] indexes, final ArrayList<IRemoteContent> contents, final AtomicInteger total) {
        if (this.mGetContents.acquire("Delete")) {
            container.getName();
            StringBuilder builder = new StringBuilder();
            builder.append("count:").append(count);

            builder = new StringBuilder();
            builder.append("indexes:").append(indexes.length);

            builder = new StringBuilder();
            builder.append("total:").append(total.get());

            StringsKt__AppendableKt.trace$1();
            container.getObjects(type, indexes, new DeleteContentsCallback(this, contents, total, count));
            return;
        }
        this.mGetContents.add(new Runnable() {
            @Override
            public void run() {
                Delete.this.callGetContent(type, container, count, indexes, contents, total);
            }
        }, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
    }

    /**
     * Refreshes the browser's count for every filter except Unknown. The null callback means the
     * results are not handled here.
     */
    public final void getContentsCount(IRemoteContainer container) {
        StringsKt__AppendableKt.trace$1();
        for (EnumContentFilter enumContentFilter : EnumContentFilter.values()) {
            if (enumContentFilter != EnumContentFilter.Unknown) {
                this.mBrowser.getContentsCount(enumContentFilter, container, null);
            }
        }
    }

    /**
     * Copies mObjects into a LinkedList of containers; each element is cast, so mObjects must hold
     * only containers.
     */
    public final LinkedList getDeletedContainers() {
        LinkedList<IRemoteContainer> containers = new LinkedList<IRemoteContainer>();
        Iterator iterator = mObjects.iterator();
        while (iterator.hasNext()) {
            IRemoteContainer container = (IRemoteContainer) iterator.next();
            containers.add(container);
        }
        return containers;
    }

    /**
     * Needs a non-empty mObjects, and relies on all elements being the same kind.
     */
    public final boolean isContainerDeleted() {
        boolean isContainer = mObjects.get(0) instanceof IRemoteContainer;
        StringsKt__AppendableKt.trace$1();
        return isContainer;
    }

    /**
     * Reports a failure. With no objects, it just resumes browsing and reports. Otherwise it marks
     * the affected containers stale in the cache (the deleted containers, or the parent of the
     * first content) and re-counts each one. deleteFailed is reported at once, before those counts
     * return.
     */
    public final void notifyDeleteObjectsFailed(EnumOperationErrorCode code) {
        StringsKt__AppendableKt.trace$1();
        if (mObjects.isEmpty()) {
            mBrowser.resumeBrowse();
            mOperationCallback.deleteFailed(mType, code, mDeleteCallback);
            return;
        }

        LinkedList<IRemoteContainer> containers = new LinkedList();
        if (isContainerDeleted()) {
            containers = getDeletedContainers();
        } else {
            containers.add(((IRemoteObject) mObjects.get(0)).getParent());
        }

        StringsKt__AppendableKt.trace$1();
        // One shared copy; each DeleteRemainsCallback removes its own container, and the last one
        // to empty it resumes browsing.
        final LinkedList<IRemoteContainer> remains = new LinkedList<IRemoteContainer>(containers);

        Iterator iterator = containers.iterator();
        while (iterator.hasNext()) {
            IRemoteContainer container = (IRemoteContainer) iterator.next();
            mObjectCache.clear(container, false);
            mBrowser.getContentsCount(EnumContentFilter.All, container, new DeleteRemainsCallback(this, container, remains));
        }

        mOperationCallback.deleteFailed(mType, code, mDeleteCallback);
    }

    /**
     * Posts a dialog update to the UI thread; deleted is the processed count (deleted plus failed)
     * from the callers. Nothing happens once the action is destroyed.
     */
    public final void notifyDeleteObjectsProgressUpdated(final int deleted, final int total) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DeleteAction$3 deleteObjectCallback = mDeleteCallback;
                DeleteAction deleteAction = deleteObjectCallback.this$0;
                if (deleteAction.mDestroyed) {
                    return;
                }

                StringBuilder builder = new StringBuilder();
                builder.append("deleted:").append(deleted);

                builder = new StringBuilder();
                builder.append("total:").append(total);
                StringsKt__AppendableKt.anonymousTrace$1("IDeleteRemoteObjectsCallback");

                TransferDialog dialog = deleteAction.mDialog;
                dialog.setMaxOfProgressBar(total);
                dialog.setProgressOfProgressBar(deleted);
                dialog.setMaxOfTextView(total);
                dialog.setProgressOfTextView(deleted);
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object object) {
        CameraStatus cameraStatus = (CameraStatus) object;
        this.mStatus = cameraStatus.mCurrentStatus;
        if ((this.mDeleteObjectsRunnable == null) || ((this.mStatus != EnumCameraStatus.ContentsTransfer) && (this.mStatus != EnumCameraStatus.Editing))) {
            return;
        }
        this.mDeleteObjectsRunnable.run();
        this.mDeleteObjectsRunnable = null;
    }

    /**
     * Progress counts failed items as processed: 40 deleted plus 10 failed of 100 shows 50 of 100.
     */
    public final void updateProgress() {
        StringsKt__AppendableKt.trace();
        int deleted = mDeleted.get();
        int failed = mFailed.get();
        notifyDeleteObjectsProgressUpdated(deleted + failed, mTotal.get());
    }

    @Override
    public final void executionFailed(EnumErrorCode code) {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        mAborted = true;
        deleteNextContents();
    }

    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode code) {}

    @Override
    public final void operationExecuted() {}

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode code) {}

    @Override
    public final void setupSucceeded(Camera camera) {}

    @Override
    public final void operationExecuted(Object object) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void operationExecuted(Object[] objects) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void operationExecuted(Object first, Object second) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void executionFailed(Object object, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    /**
     * Holds the filter and, as a side effect of construction, stores the target list in the outer
     * mObjects. run must not start before that list is set.
     */
    public final class DeleteObjectsRunnable implements Runnable {
        public final EnumContentFilter mType;

        public DeleteObjectsRunnable(EnumContentFilter type, ArrayList objects) {
            this.mType = type;
            Delete.this.mObjects = objects;
        }

        @Override
        public final void run() {
            // only the filters with ordinals 1 to 3 are supported
            int ordinal = this.mType.ordinal();
            // An unsupported filter aborts and reports at once.
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                AdbAssert.shouldNeverReachHere();
                StringsKt__AppendableKt.trace();
                StringsKt__AppendableKt.trace();
                mAborted = true;
                deleteNextContents();
                return;
            }
            // Containers are counted with the outer mType, and DeleteCountCallback replaces each
            // placeholder of 1 with the real count. Example: containers holding 30 and 0 items
            // move mTotal 2 → 31 → 30.
            if (isContainerDeleted()) {
                for (IRemoteObject object : (ArrayList<IRemoteObject>) mObjects) {
                    if (mAborted) {
                        break;
                    }
                    // A non-container in a container list aborts the whole deletion.
                    if (AdbAssert.isTrue(object instanceof IRemoteContainer)) {
                        IRemoteContainer container = (IRemoteContainer) object;
                        if (!mAborted) {
                            container.getName();
                            StringsKt__AppendableKt.trace$1();
                            container.getObjectsCount(Delete.this.mType, new DeleteCountCallback(Delete.this, container));
                        }
                        // the container counts as one until its contents are counted
                        mTotal.incrementAndGet();
                        continue;
                    }
                    StringsKt__AppendableKt.trace();
                    StringsKt__AppendableKt.trace();
                    mAborted = true;
                    deleteNextContents();
                    break;
                }
                // The first progress shows the placeholder total, before the counts arrive.
                updateProgress();
                return;
            }
            // Contents are sent in batches of 100, and mTotal counts each one before its batch is
            // sent. Example: 250 contents gives batches of 100, 100 and then 50; later batches
            // wait in mBacklog while one runs.
            ArrayList<IRemoteContent> contents = new ArrayList<IRemoteContent>();
            for (IRemoteObject object : (ArrayList<IRemoteObject>) mObjects) {
                if (mAborted) {
                    break;
                }
                if (AdbAssert.isTrue(object instanceof IRemoteContent)) {
                    contents.add((IRemoteContent) object);
                    mTotal.incrementAndGet();
                    if (contents.size() == 100) {
                        deleteContents(contents.toArray());
                        contents.clear();
                    }
                    continue;
                }
                StringsKt__AppendableKt.trace();
                StringsKt__AppendableKt.trace();
                mAborted = true;
                deleteNextContents();
                break;
            }
            updateProgress();
            // Sends the final partial batch, skipped when the list size was an exact multiple of
            // 100 or the loop aborted with nothing collected.
            if (contents.size() > 0) {
                deleteContents(contents.toArray());
            }
        }
    }
}
