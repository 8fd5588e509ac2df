/*
 * Runs the getEditingInfo Web API call for an AvContentOperation and reports the camera's editing
 * information to an IAvContentOperationCallback. run() rejects the call if the API is unsupported.
 * Otherwise, under the operation's lock, it either queues itself on the shared file-operation
 * queue or marks a call as in flight, then hands the request to the executer's thread pool. The
 * nested callback receives the answer later and converts each EditingInfo into an
 * EditingInformation, or reports an error. It then clears the in-progress operation and calls
 * runBackOrders() so queued work resumes. Every callback path and run() stop early once the
 * operation is destroyed.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$127;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.Arrays;

import kotlin.text.StringsKt__AppendableKt;

public final class GetEditingInfo implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * One callback instance per operation object, passed to the executer each time this operation
     * is dispatched.
     */
    public final ConcreateGetEditingInfoCallback mGetEditingInfoCallback;
    public final AvContentOperation mOp;

    public GetEditingInfo(final IAvContentOperationCallback callback, final AvContentOperation op) {
        mGetEditingInfoCallback = new ConcreateGetEditingInfoCallback();
        mCallback = callback;
        mOp = op;
    }

    /**
     * Does nothing once the shared operation is destroyed. An unsupported API fails at once with
     * IllegalRequest without touching the queue or the in-flight flag.
     */
    public final void run() {
        if (!mOp.mDestroyed) {
            if (!AdbAssert.isTrue(mOp.isSupported(EnumWebApi.getEditingInfo))) {
                mCallback.executionFailed(EnumErrorCode.IllegalRequest);
                return;
            }
            // Locking on the shared operation makes the queue checks and the setting of
            // mIsWebApiCalling a single step, so two operations cannot both start a call.
            synchronized (mOp) {
                // Queue this operation while other file operations are pending or a call is in flight
                if (!mOp.mIsRunningBackOrder) {
                    // Checked only when mIsRunningBackOrder is clear. An operation being replayed
                    // from the queue skips both checks and goes ahead even if the queue is
                    // nonempty. Otherwise appending keeps arrival order.
                    if (mOp.mFileOperations.size() > 0) {
                        mOp.mFileOperations.size();
                        StringsKt__AppendableKt.trace$1();
                        mOp.mFileOperations.add(this);
                        return;
                    }
                    if (mOp.mIsWebApiCalling) {
                        StringsKt__AppendableKt.trace$1();
                        mOp.mFileOperations.add(this);
                        return;
                    }
                }
                EnumCameraStatus cameraStatus = mOp.mWebApiEvent.getCameraStatus();
                cameraStatus.getClass();
                // In a remote-shooting camera state the request is refused with CameraNotReady,
                // unless the state is NotReady, which passes through to the call. runBackOrders()
                // is still called so operations queued behind this one are not held up.
                if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus) && mOp.mWebApiEvent.getCameraStatus() != EnumCameraStatus.NotReady) {
                    new StringBuilder("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
                    StringsKt__AppendableKt.trace$1();
                    mCallback.executionFailed(EnumErrorCode.CameraNotReady);
                    mOp.runBackOrders();
                    return;
                }
                AvContentOperation op = mOp;
                // Set while the lock is still held. From here until a callback runs, other
                // operations that are not being replayed queue behind this one.
                op.mIsWebApiCalling = true;
            }
            StringsKt__AppendableKt.trace();
            AvContentOperation op2 = mOp;
            // Recorded as the operation in progress; both callback paths reset it to null.
            op2.mLastOperation = this;
            WebApiExecuter executer = op2.mExecuter;
            ConcreateGetEditingInfoCallback callback = mGetEditingInfoCallback;
            // The request is dispatched only when the executer has a Web API client. The runnable
            // binds the executer and this callback and runs on the thread pool, so run() returns
            // before the answer arrives.
            if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                WebApiExecuter$127 runnable = new WebApiExecuter$127(executer, callback);
                GUIUtil$1 noop = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnThreadPool(runnable);
            }
        }
    }

    public final String toString() {
        return "GetEditingInfo";
    }

    public final class ConcreateGetEditingInfoCallback implements GetEditingInfoCallback {

        /**
         * Converts the numeric status to an error code and reports it. Unlike GetSchemeList, no
         * retry is attempted, and mRetryCount is left unchanged on this path.
         */
        public final void handleStatus(final int status, final String statusMessage) {
            if (mOp.mDestroyed) {
                return;
            }
            EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI");
            mCallback.executionFailed(error);
            AvContentOperation op = mOp;
            op.mLastOperation = null;
            op.runBackOrders();
        }

        /**
         * A null editingInfo array is answered with IllegalResponse. Otherwise the first loop
         * walks every entry, its content types and their type strings only to trace them, and the
         * result is built once that loop ends.
         */
        public final void returnCb(final EditingData editingData) {
            if (mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            if (AdbAssert.isNotNull(editingData.editingInfo)) {
                int i = 0;
                while (true) {
                    EditingInfo[] editingInfoArray = editingData.editingInfo;
                    if (i < editingInfoArray.length) {
                        EditingInfo editingInfo = editingInfoArray[i];
                        String editingType = editingInfo.editingType;
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        AvailableContentTypes[] availableContentTypesArray = editingInfo.availableContentTypes;
                        if (availableContentTypesArray != null) {
                            int j = 0;
                            while (true) {
                                AvailableContentTypes[] availableContentTypesArray2 = editingInfo.availableContentTypes;
                                if (j < availableContentTypesArray2.length) {
                                    AvailableContentTypes availableContentTypes = availableContentTypesArray2[j];
                                    String title = availableContentTypes.title;
                                    RealmFlowFactory.trimTag("WEBAPI");
                                    if (availableContentTypes.type != null) {
                                        int k = 0;
                                        while (true) {
                                            String[] typeArray = availableContentTypes.type;
                                            if (k < typeArray.length) {
                                                String type = typeArray[k];
                                                RealmFlowFactory.trimTag("WEBAPI");
                                                k++;
                                            } else {
                                                break;
                                            }
                                        }
                                    } else {
                                        RealmFlowFactory.trimTag("WEBAPI");
                                    }
                                    j++;
                                } else {
                                    break;
                                }
                            }
                        } else {
                            Arrays.toString(availableContentTypesArray);
                            RealmFlowFactory.trimTag("WEBAPI");
                        }
                        RealmFlowFactory.trimTag("WEBAPI");
                        i++;
                    } else {
                        // With three entries the callback gets a three-element array in the same
                        // order; with an empty response it gets an empty array.
                        EditingInformation[] editingInfos = new EditingInformation[editingInfoArray.length];
                        int m = 0;
                        while (true) {
                            EditingInfo[] editingInfoArray3 = editingData.editingInfo;
                            if (m >= editingInfoArray3.length) {
                                break;
                            }
                            EditingInfo editingInfo2 = editingInfoArray3[m];
                            editingInfos[m] = new EditingInformation(editingInfo2);
                            m++;
                        }
                        mCallback.operationExecuted(editingInfos);
                        break;
                    }
                }
            } else {
                mCallback.executionFailed(EnumErrorCode.IllegalResponse);
            }
            // Runs after success and after IllegalResponse alike: it clears the in-progress
            // operation, resets the retry count and resumes queued work.
            AvContentOperation op = mOp;
            op.mLastOperation = null;
            op.mRetryCount = 0;
            op.runBackOrders();
        }
    }
}
