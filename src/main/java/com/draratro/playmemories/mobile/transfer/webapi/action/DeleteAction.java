/*
 * Deletes one or several remote objects from a container. Each entry method stores the container,
 * filter and callback in fields, sets mRunning and shows a processing indicator, then fetches the
 * objects by index. The fetch result is handled on the UI thread, where the objects are passed to
 * the container's deleteObjects with a DeleteCallback, usually after a cancellable dialog is
 * shown. Fetch failures dismiss the indicator, show an error message and clear mRunning. Because
 * the fields are overwritten per call, one instance serves one operation at a time.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteAction implements TransferDialog.ICancellable {
    public final MessageController2 mMessenger;
    public final ProcessingController2 mProcesser;
    /**
     * Set by both entry methods and cleared on each fetch failure path shown here; read through
     * isRunning.
     */
    public boolean mRunning;
    public final TransferDialog mDialog;
    public EnumContentFilter mFilterType;
    public final CommonActivity mContext;
    public IRemoteContainer mRemoteContainer;
    public IActionCallback mCallback;
    /**
     * When true, the posted fetch handlers return without touching the indicator, dialog or
     * mRunning.
     */
    public boolean mDestroyed;

    /** The callback the container's Delete reads its action from. */
    public static class DeleteRemoteObjectsCallback extends DeleteAction$3 {
        public DeleteRemoteObjectsCallback(final DeleteAction action) {
            super(action);
        }
    }

    /**
     * The dialog is built once and reused by every delete run through this action.
     */
    public DeleteAction(CommonActivity context, ProcessingController2 process, MessageController2 messenger) {
        this.mContext = context;
        this.mDialog = new TransferDialog(context);
        this.mProcesser = process;
        this.mMessenger = messenger;
    }

    public final synchronized void deleteObject(IRemoteContainer remoteContainer, int index, int numberOfOjbects, EnumContentFilter type, IActionCallback callback) {
        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.trace$1();
        this.mRemoteContainer = remoteContainer;
        this.mFilterType = type;
        this.mCallback = callback;
        this.mRunning = true;
        this.mProcesser.show(ProcessingController2.EnumProcess.Delete);
        // The index must be below the count; for example index 5 with a count of 5 fails and the
        // run ends with UnknownError before the container is asked for anything.
        if (!AdbAssert.isTrue(index < numberOfOjbects)) {
            this.mProcesser.dismiss(ProcessingController2.EnumProcess.Delete);
            this.mMessenger.show(EnumMessageId.UnknownError, null);
            this.mRunning = false;
        } else {
            // The result may arrive on any thread, so the handling is wrapped in a Runnable and
            // posted to the UI thread.
            this.mRemoteContainer.getObject(this.mFilterType, index, new IGetRemoteObjectsCallback() {
                @Override
                public final void getObjectCompleted(final EnumContentFilter filter, int position, final IRemoteObject object, final EnumErrorCode errorCode) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public final void run() {
                            if (mDestroyed) {
                                return;
                            }
                            // Content objects are deleted with the processing indicator still
                            // shown and no dialog; other objects take the path below, which swaps
                            // the indicator for the cancellable dialog first.
                            if (object instanceof IRemoteContent) {
                                boolean succeeded = errorCode == EnumErrorCode.OK;
                                Objects.toString(errorCode);
                                if (AdbAssert.isTrue(succeeded)) {
                                    StringsKt__AppendableKt.trace$1();
                                    ArrayList<IRemoteObject> list = new ArrayList();
                                    list.add(object);
                                    StringsKt__AppendableKt.trace$1();
                                    // The controller is told a delete is under way before the
                                    // container starts it.
                                    mProcesser.mDeleting = true;
                                    mRemoteContainer.deleteObjects(filter, list, new DeleteCallback(DeleteAction.this));
                                    return;
                                }
                                mProcesser.dismiss(ProcessingController2.EnumProcess.Delete);
                                mMessenger.show(EnumMessageId.GetContentError, null);
                                mRunning = false;
                                return;
                            }
                            // A null object is not an instance of IRemoteContent, so it lands
                            // here, and isNotNull sends it to the error message even when the code
                            // is OK.
                            mProcesser.dismiss(ProcessingController2.EnumProcess.Delete);
                            boolean succeeded = errorCode == EnumErrorCode.OK;
                            Objects.toString(errorCode);
                            if (AdbAssert.isTrue(succeeded) && AdbAssert.isNotNull(object)) {
                                // The action passes itself as the cancel target, so pressing
                                // cancel in the dialog reaches cancel below.
                                mDialog.showDialog(mContext.getText(R.string.STRID_AMC_STR_01191).toString(), DeleteAction.this, false);
                                StringsKt__AppendableKt.trace$1();
                                ArrayList<IRemoteObject> list = new ArrayList();
                                list.add(object);
                                StringsKt__AppendableKt.trace$1();
                                mProcesser.mDeleting = true;
                                mRemoteContainer.deleteObjects(filter, list, new DeleteCallback(DeleteAction.this));
                                return;
                            }
                            mMessenger.show(EnumMessageId.GetContentError, null);
                            mRunning = false;
                        }
                    };
                    DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnUiThread(runnable);
                }

                @Override
                public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode code) {
                    // A single-object fetch is answered only through getObjectCompleted.
                    AdbAssert.notImplemented();
                }

                @Override
                public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode code, boolean updated) {
                    AdbAssert.notImplemented();
                }
            });
        }
    }

    public final synchronized void deleteObjects(IRemoteContainer remoteContainer, final int[] indexes, int numberOfOjbects, EnumContentFilter type, IActionCallback callback) {
        new StringBuilder("numberOfOjbects:").append(numberOfOjbects);
        StringsKt__AppendableKt.trace$1();
        this.mRemoteContainer = remoteContainer;
        this.mFilterType = type;
        this.mCallback = callback;
        this.mRunning = true;
        this.mProcesser.show(ProcessingController2.EnumProcess.Delete);
        // Shared by every getObjectsCompleted call of this run, so batches accumulate here.
        final ArrayList<IRemoteObject> results = new ArrayList();
        this.mRemoteContainer.getObjects(this.mFilterType, indexes, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(EnumContentFilter filter, int position, IRemoteObject object, EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        if (!mDestroyed) {
                            boolean succeeded = errorCode == EnumErrorCode.OK;
                            Objects.toString(errorCode);
                            // Any failed batch ends the run with GetContentError, whatever earlier
                            // batches delivered.
                            if (!AdbAssert.isTrue(succeeded)) {
                                mProcesser.dismiss(ProcessingController2.EnumProcess.Delete);
                                mMessenger.show(EnumMessageId.GetContentError, null);
                                mRunning = false;
                                return;
                            }
                            // Deletion waits until the collected count equals the number of
                            // requested indexes; for example four indexes delivered as batches of
                            // three and one start the delete on the second call.
                            Collections.addAll(results, objects);
                            // Start deleting once every requested object has been fetched.
                            if (results.size() == indexes.length) {
                                mProcesser.dismiss(ProcessingController2.EnumProcess.Delete);
                                mDialog.showDialog(mContext.getText(R.string.STRID_AMC_STR_01191).toString(), DeleteAction.this, false);
                                StringsKt__AppendableKt.trace$1();
                                mProcesser.mDeleting = true;
                                // The accumulated list itself is handed to the container.
                                mRemoteContainer.deleteObjects(filter, results, new DeleteCallback(DeleteAction.this));
                            }
                        }
                    }
                };
                DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode code, boolean updated) {
                // The multi-object path is answered only through getObjectsCompleted.
                AdbAssert.notImplemented();
            }
        });
    }

    /**
     * Synchronized so the read pairs with the synchronized entry methods that set the flag.
     */
    public final synchronized boolean isRunning() {
        return this.mRunning;
    }

    @Override
    public final void cancel() {
        StringsKt__AppendableKt.trace();
        // Relies on a prior deleteObject or deleteObjects call having stored the container.
        this.mRemoteContainer.cancelDeleteObjects();
    }
}
