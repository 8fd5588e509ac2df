/*
 * Carries out delete and copy requests for a remote container. It resets the shared Delete or Copy
 * helper, then starts, defers or aborts the job according to that helper's current status. A
 * delete first pauses the browser's background counting and drops its queued work. The cancel
 * calls set the helper's cancel state and let the helper finish through its own path. deleteFailed
 * reports a failed delete back to the originating action's dialogs and callback.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.common.CookieManager;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractRemoteContainer
        implements IRemoteContainer {
    public Delete mDelete;
    public Copy mCopy;
    /**
     * Checked at the top of every method here; once it is true, each call returns without doing
     * anything.
     */
    public boolean mDestroyed;

    @Override
    public final void deleteObjects(EnumContentFilter filter, ArrayList<IRemoteObject> objects, DeleteAction.DeleteRemoteObjectsCallback deleteCallback) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Delete delete = this.mDelete;
        ObjectUtil.toString(objects.toArray());
        StringsKt__AppendableKt.trace$1();
        // Stop counting objects in the browser while deleting
        ObjectBrowser browser = delete.mBrowser;
        // The running count threads are copied into mThreadsToResume before the set is cleared;
        // clearing first would lose the threads to resume.
        Set getContainersCountThreads = browser.mGetContainersCountThreads;
        browser.mThreadsToResume = new LinkedHashSet<>(getContainersCountThreads);
        StringsKt__AppendableKt.trace$1();
        getContainersCountThreads.clear();
        // Dropping the cookies, the pending tasks and the operation backlog leaves the browser
        // with no queued work alongside the delete.
        CookieManager cookies = browser.mCookies;
        synchronized (cookies) {
            cookies.mCookies.clear();
        }
        browser.mTaskExecuter.clear();
        browser.mParam.mOperations.clearBacklog();
        StringsKt__AppendableKt.trace();
        // All counters, flags and collections are reset before the runnable is built, so no state
        // from an earlier delete carries into this one.
        delete.mType = filter;
        delete.mObjects = objects;
        delete.mDeleteCallback = deleteCallback;
        delete.mTotal.set(0);
        delete.mDeleted.set(0);
        delete.mFailed.set(0);
        delete.mBacklog.clear();
        delete.mDeleting = false;
        delete.mAborted = false;
        delete.mCancelled = false;
        delete.mCallbacked = false;
        delete.mGetContents.clear();
        Delete.DeleteObjectsRunnable runnable = delete.new DeleteObjectsRunnable(filter, objects);
        // Ordinal 6 runs the delete at once on this thread, and ordinal 26 stores the runnable and
        // stops the player first. Any other status asserts, then ends the job as aborted through
        // deleteNextContents.
        switch (delete.mStatus.ordinal()) {
            case 6:
                runnable.run();
                return;
            case 26:
                delete.mDeleteObjectsRunnable = runnable;
                delete.mPlayer.stop();
                return;
        }
        Objects.toString(delete.mStatus);
        AdbAssert.shouldNeverReachHere();
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        delete.mAborted = true;
        delete.deleteNextContents();
    }

    /**
     * Returns early if this container or the calling DeleteAction is already destroyed. Otherwise
     * it closes the dialog and the processing indicator, shows a message for the code and reports
     * the delete as unsuccessful.
     */
    public final void deleteFailed(EnumContentFilter filter, EnumOperationErrorCode code, DeleteAction.DeleteRemoteObjectsCallback callback) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        DeleteAction action = callback.this$0;
        boolean destroyed = action.mDestroyed;
        ProcessingController2 processer = action.mProcesser;
        MessageController2 messenger = action.mMessenger;
        if (destroyed) {
            return;
        }
        StringsKt__AppendableKt.anonymousTrace$1("IDeleteRemoteObjectsCallback");
        action.mDialog.dismissDialog();
        processer.dismiss(ProcessingController2.EnumProcess.Delete);
        processer.mDeleting = false;
        // Ordinals 1, 2 and 3 show the Cancelled, SomeContentsNotDeleted and DeleteFailed
        // messages; any other code asserts and shows UnknownError.
        switch (code.ordinal()) {
            case 1:
                messenger.show(EnumMessageId.Cancelled, null);
                break;
            case 2:
                messenger.show(EnumMessageId.SomeContentsNotDeleted, null);
                break;
            case 3:
                messenger.show(EnumMessageId.DeleteFailed, null);
                break;
            default:
                code.toString();
                AdbAssert.shouldNeverReachHere();
                messenger.show(EnumMessageId.UnknownError, null);
                break;
        }
        // The action callback is optional and may be null; mRunning is cleared last, after any
        // callback has been told.
        IActionCallback actionCallback = action.mCallback;
        if (actionCallback != null) {
            actionCallback.actionCompleted(EnumActionMode.Delete, false);
        }
        action.mRunning = false;
    }

    @Override
    public final void cancelDeleteObjects() {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Delete delete = this.mDelete;
        StringsKt__AppendableKt.trace();
        // Both flags are set before deleteNextContents, the same call deleteObjects uses to end an
        // aborted job.
        delete.mCancelled = true;
        StringsKt__AppendableKt.trace();
        delete.mAborted = true;
        delete.deleteNextContents();
    }

    @Override
    public final void copyObjects(EnumContentFilter filter, ArrayList<IRemoteObject> objects, CopyAction.CopyRemoteObjectsCallback copyCallback) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        Copy copy = this.mCopy;
        StringsKt__AppendableKt.trace$1();
        StringsKt__AppendableKt.trace();
        // The counters, lists and flags of the Copy helper are reset so that each copy starts from
        // zero.
        copy.mCopyCallback = copyCallback;
        copy.mTotal.set(0);
        copy.mCopied.set(0);
        copy.mFailed.set(0);
        copy.mGetContents.clear();
        copy.mGetContainers.clear();
        copy.mCopying = false;
        copy.mLoading = false;
        copy.mCancelled.set(false);
        copy.mSavingFailedFilenames.clear();
        Copy.CopyObjectsRunnable runnable = copy.new CopyObjectsRunnable(filter, objects);
        // Ordinals 6 and 27 run the copy at once on this thread, and ordinal 26 stores the
        // runnable and stops the running operations first. Any other status asserts and shuts the
        // helper down.
        switch (copy.mStatus.ordinal()) {
            case 6:
            case 27:
                runnable.run();
                return;
            case 26:
                copy.mCopyObjectsRunnable = runnable;
                copy.mOperations.stop();
                return;
        }
        Objects.toString(copy.mStatus);
        AdbAssert.shouldNeverReachHere();
        copy.shutdown();
    }

    @Override
    public final void cancelCopyObjects() {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        // Cancellation is handed entirely to Copy.cancel with the Cancelled code.
        this.mCopy.cancel(EnumOperationErrorCode.Cancelled);
    }
}
