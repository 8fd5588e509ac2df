/*
 * Turns a selection in a remote container into a list of content URIs and sends it to the device
 * as the editing content. The constructor asks the given container for the objects in range, and
 * the reply is processed through ThreadUtil.runOnUiThread. If those objects are contents they are
 * used directly. If they are containers, each one is asked for its count and then for every item;
 * the items are collected into mContents while two counters track the outstanding replies. When
 * both counters reach zero, setEditingContent builds the URI array and runs SetEditingContent. Any
 * failure goes through callSetEditingObjectFailed, which reports to the callback and stops editing
 * mode.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.SetEditingContent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class SetEditingContentMethod {
    /**
     * Containers whose item count has not yet arrived. It starts at the number of containers and
     * drops by one for each completed positive count.
     */
    public int mGettingContainerCount;
    /**
     * Items requested but not yet returned. Each container's count raises it and each successful
     * getObjectCompleted lowers it.
     */
    public int mGettingContentCount;
    /**
     * Items gathered from containers. It is cleared when the container path starts, filled by
     * getObjectCompleted and then passed to setEditingContent.
     */
    public final ArrayList<IRemoteObject> mContents = new ArrayList<IRemoteObject>();

    public final Editor mEditor;
    public final Editor.ISetEditingObjectCallback mCallback;
    /**
     * Receives the SetEditingContent reply. If the editor is destroyed, both outcomes return at
     * once.
     */
    public final IAvContentOperationCallback mSetEditingContentCallback = new IAvContentOperationCallback() {
        @Override
        public final void operationExecuted() {
            if (SetEditingContentMethod.this.mEditor.mDestroyed) {
                return;
            }
            mCallback.getClass();
        }

        @Override
        public final void executionFailed(final EnumErrorCode errorCode) {
            if (SetEditingContentMethod.this.mEditor.mDestroyed) {
                return;
            }

            errorCode.toString();
            AdbAssert.shouldNeverReachHere();
            // A failed set also leaves editing mode, because callSetEditingObjectFailed stops it.
            callSetEditingObjectFailed(errorCode);
        }

        public final void operationExecuted(final Object info) {
            AdbAssert.notImplemented();
        }

        public final void operationExecuted(final Object result, final Object rawData) {
            AdbAssert.notImplemented();
        }

        public final void executionFailed(final Object rawData, final EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }

        public final void operationExecuted(final Object[] results) {
            AdbAssert.notImplemented();
        }
    };

    /**
     * Reports the failure to mCallback first and then asks the editor to stop editing mode, so
     * every failure path in this class ends editing mode.
     */
    public final void callSetEditingObjectFailed(final EnumErrorCode errorCode) {
        StringsKt__AppendableKt.trace();
        mCallback.setEditingObjectFailed();
        mEditor.stopEditingMode();
    }

    public SetEditingContentMethod(Editor editor, IRemoteContainer container, int[] range, Editor.ISetEditingObjectCallback callback, EnumContentFilter contentFilter) {
        mEditor = editor;
        mCallback = callback;

        // Holds the top-level objects of the requested range and is captured by the reply handler
        // below.
        final ArrayList<IRemoteObject> results = new ArrayList<IRemoteObject>();
        IGetRemoteObjectsCallback getRemoteObjectsCallback = new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectsCompleted(EnumContentFilter contentFilter, IRemoteObject[] objects, EnumErrorCode errorCode) {
                final IRemoteObject[] temp = objects;
                final EnumErrorCode err = errorCode;
                // The reply is processed inside a Runnable handed to ThreadUtil.runOnUiThread, not
                // directly in the callback.
                Runnable action = new Runnable() {
                    @Override
                    public final void run() {
                        // Checks run in order: the reply code must be OK, the editor must be idle,
                        // and at least one object must have arrived. A failure maps to the reply's
                        // own code, to IllegalState or to IllegalArgument respectively.
                        if (AdbAssert.isTrue(err == EnumErrorCode.OK)) {
                            Collections.addAll(results, temp);
                            StringsKt__AppendableKt.trace$1();
                            if (AdbAssert.isTrue(mEditor.mAppEvent.mEditingStatus == EnumEditingStatus.idle)) {
                                if (AdbAssert.isTrueThrow(results.size() > 0)) {
                                    IRemoteObject remoteObject = results.get(0);
                                    // The first object decides the path: containers are expanded
                                    // item by item, contents are used as they are, and anything
                                    // else is rejected.
                                    if (remoteObject instanceof IRemoteContainer) {
                                        StringsKt__AppendableKt.trace();
                                        // Example: two containers holding 3 and 2 items. The
                                        // counters start at 2 containers and 0 contents. The first
                                        // count reply gives 1 and 3, the second gives 0 and 5, and
                                        // after five item replies the content count reaches 0 and
                                        // setEditingContent runs. Checking both counters stops a
                                        // quick finish of the first container's items from
                                        // triggering while the second count is still pending.
                                        mGettingContainerCount = results.size();
                                        mContents.clear();

                                        for (Iterator iterator = results.iterator(); iterator.hasNext();)  {
                                            remoteObject = (IRemoteObject) iterator.next();
                                            // Every object in the list must be a container. The
                                            // first one that is not fails the whole request and
                                            // ends the loop.
                                            if (!(remoteObject instanceof IRemoteContainer)) {
                                                Objects.toString(remoteObject);
                                                AdbAssert.shouldNeverReachHere();
                                                callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                                break;
                                            }
                                            IRemoteContainer container = (IRemoteContainer) remoteObject;
                                            container.getName();
                                            StringsKt__AppendableKt.trace$1();

                                            IGetRemoteObjectsCallback getObjectCountCallback = new IGetRemoteObjectsCallback() {
                                                @Override
                                                public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode err, boolean completed) {
                                                    new StringBuilder("count:").append(count);
                                                    new StringBuilder("completed:").append(completed);
                                                    StringsKt__AppendableKt.anonymousTrace$1("Editor");

                                                    EnumErrorCode code = err;
                                                    if (AdbAssert.isTrue(code == EnumErrorCode.OK)) {
                                                        // A reply with completed false changes nothing. Only
                                                        // a completed, positive count advances the counters
                                                        // and starts fetching items.
                                                        if (completed) {
                                                            // A zero or negative count fails the request with
                                                            // IllegalArgument, so an empty container is not
                                                            // accepted.
                                                            if (AdbAssert.isTrue(count > 0)) {
                                                                mGettingContainerCount--;
                                                                mGettingContentCount += count;
                                                                new StringBuilder("count:").append(count);

                                                                // Sends one getObject request per index from 0 to
                                                                // count-1, each with its own callback. All of them
                                                                // use the All filter, whatever filter the
                                                                // constructor received.
                                                                for (int i = 0; i < count; i++) {
                                                                    IGetRemoteObjectsCallback getObjectCallback = new IGetRemoteObjectsCallback() {
                                                                        @Override
                                                                        public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode errorCode) {
                                                                            new StringBuilder("index:").append(index);
                                                                            StringsKt__AppendableKt.anonymousTrace$1("Editor");

                                                                            EnumErrorCode errCode = errorCode;
                                                                            if (AdbAssert.isTrue(errCode == EnumErrorCode.OK)) {
                                                                                // Items are appended in the order their replies are
                                                                                // handled; the index is only traced and plays no
                                                                                // part in placement.
                                                                                mContents.add(object);
                                                                                mGettingContentCount--;
                                                                                // All containers counted and all their contents fetched
                                                                                if ((mGettingContainerCount == 0) && (mGettingContentCount == 0)) {
                                                                                    setEditingContent(mContents);
                                                                                }
                                                                            } else {
                                                                                // Any failed item fails the whole request.
                                                                                callSetEditingObjectFailed(errCode);
                                                                            }
                                                                        }

                                                                        public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                                                                            AdbAssert.notImplemented();
                                                                        }

                                                                        public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean completed) {
                                                                            AdbAssert.notImplemented();
                                                                        }
                                                                    };
                                                                    container.getObject(EnumContentFilter.All, i, getObjectCallback);
                                                                }
                                                            } else {
                                                                callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                                            }
                                                        }
                                                    } else {
                                                        callSetEditingObjectFailed(code);
                                                    }
                                                }

                                                public final void getObjectCompleted(final EnumContentFilter filter, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                                                    AdbAssert.notImplemented();
                                                }

                                                public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                                                    AdbAssert.notImplemented();
                                                }
                                            };
                                            // Counting starts for each container here, and
                                            // fetching its items begins only from the count reply.
                                            container.getObjectsCount(EnumContentFilter.All, getObjectCountCallback);
                                        }
                                    } else if (remoteObject instanceof IRemoteContent) {
                                        // Mixed lists are rejected: every object, not only the
                                        // first, must be content before the list is used directly.
                                        boolean allContent = true;
                                        for (IRemoteObject item : results) {
                                            if (!(item instanceof IRemoteContent)) {
                                                allContent = false;
                                            }
                                        }
                                        if (allContent) {
                                            // The results list itself is passed here, not
                                            // mContents, so the counters play no part on this
                                            // path.
                                            setEditingContent(results);
                                        } else {
                                            callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                        }
                                    } else {
                                        Objects.toString(remoteObject);
                                        AdbAssert.shouldNeverReachHere();
                                        callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                    }
                                } else {
                                    callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                }
                            } else {
                                callSetEditingObjectFailed(EnumErrorCode.IllegalState);
                            }
                        } else {
                            // A failed top-level fetch passes the reply's own error code through.
                            callSetEditingObjectFailed(err);
                        }
                    }
                };
                Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(action);
            }

            public final void getObjectCompleted(final EnumContentFilter filter, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean completed) {
                AdbAssert.notImplemented();
            }
        };
        // Starts the chain: the container is asked for objects of the given filter and range, and
        // everything else follows from that reply.
        container.getObjects(contentFilter, range, getRemoteObjectsCallback);
    }

    /**
     * Precondition: every element must implement IRemoteContent, because each one is cast to read
     * its URI; any other object makes the cast throw ClassCastException. The URIs keep the list's
     * order, so uris[i] belongs to contents.get(i).
     */
    public final void setEditingContent(ArrayList<IRemoteObject> contents) {
        StringsKt__AppendableKt.trace$1();

        String[] uris = new String[contents.size()];
        for (int i = 0; i < contents.size(); i++) {
            uris[i] = ((IRemoteContent) contents.get(i)).getContentUri();
        }

        mEditor.mOperation.getClass();
        ObjectUtil.toString(uris);
        StringsKt__AppendableKt.trace$1();

        // The reply arrives in mSetEditingContentCallback.
        new SetEditingContent(mSetEditingContentCallback, mEditor.mOperation, uris).run();
    }
}
