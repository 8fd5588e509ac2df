/*
 * Sends the camera this device's content sync status and turns the camera's reply into a
 * NotifySyncStatusResult for the caller. execute validates its argument and caches the device UUID
 * on first use. It then sends the UUID and the status text through the executer, together with a
 * single reusable callback object. The reply is posted to the UI thread. There, a non-null
 * SyncStatus is copied into the result and its content type is matched against the known mime type
 * values; a null status or an error reply is reported as a failure instead. The busy flag
 * mIsWebApiCalling blocks a second call until one of these paths clears it.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import android.text.TextUtils;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumSyncStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.NotifySyncStatusResult;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class Sync extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Device UUID sent with every status notice; it is filled on the first execute and then reused
     * for the life of this operation.
     */
    public String mUuid;
    public final ConcreteNotifySyncStatusCallback mNotifySyncStatusCallback = new ConcreteNotifySyncStatusCallback();

    public final class ConcreteNotifySyncStatusCallback implements NotifySyncStatusCallback {
        @Override
        public final void returnCb(final SyncStatus syncStatus) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    NotifySyncStatusResult notifySyncStatusResult;
                    EnumCameraOneShotOperation enumCameraOneShotOperation = EnumCameraOneShotOperation.Sync;
                    if (Sync.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // A missing status leaves the result null, which is reported further down as
                    // IllegalDataFormat.
                    if (!AdbAssert.isNotNull(syncStatus, "WEBAPI")) {
                        notifySyncStatusResult = null;
                    } else {
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Counts, URL and file name are copied as they arrive; only the content
                        // type is translated.
                        int totalCnt = syncStatus.totalCnt;
                        int remainingCnt = syncStatus.remainingCnt;
                        String downloadableUrl = syncStatus.downloadableUrl;
                        String contentType = syncStatus.contentType;
                        String fileName = syncStatus.fileName;
                        notifySyncStatusResult = new NotifySyncStatusResult();
                        notifySyncStatusResult.mTotal = totalCnt;
                        notifySyncStatusResult.mRemains = remainingCnt;
                        notifySyncStatusResult.mUrl = downloadableUrl;
                        // A null or empty content type skips the matching, so mMimeType keeps
                        // whatever value a new NotifySyncStatusResult starts with.
                        if (!TextUtils.isEmpty(contentType)) {
                            int mimeType;
                            // Linear search over the mime type values: the first value whose name
                            // equals contentType exactly wins. For example, "image/jpg" stops at
                            // value 2, while "image/jpeg" matches nothing and falls through to the
                            // branch below.
                            int[] values = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(2);
                            int length = values.length;
                            int i = 0;
                            while (true) {
                                if (i < length) {
                                    mimeType = values[i];
                                    // Mime type 1 is the unknown type, 2 is JPEG
                                    String typeName;
                                    if (mimeType == 1) {
                                        typeName = "Unknown";
                                    } else if (mimeType == 2) {
                                        typeName = "image/jpg";
                                    } else {
                                        throw null;
                                    }
                                    if (typeName.equals(contentType)) {
                                        break;
                                    }
                                    i++;
                                } else {
                                    // No name matched, so after the assertion call the type falls
                                    // back to 1.
                                    AdbAssert.shouldNeverReachHere();
                                    mimeType = 1;
                                    break;
                                }
                            }
                            notifySyncStatusResult.mMimeType = mimeType;
                        }
                        notifySyncStatusResult.mFileName = fileName;
                    }
                    // The flag is cleared only after the caller is notified. An execute issued
                    // from inside the callback would therefore still see the call as pending and
                    // get IllegalState.
                    if (notifySyncStatusResult == null) {
                        Sync.this.mCallback.executionFailed(Sync.this.mCamera, enumCameraOneShotOperation, EnumErrorCode.IllegalDataFormat);
                        Sync.this.mIsWebApiCalling = false;
                        return;
                    }
                    Sync.this.mCallback.operationExecuted(Sync.this.mCamera, enumCameraOneShotOperation, notifySyncStatusResult);
                    Sync.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Sync.this.mIsDestroyed) {
                        return;
                    }
                    // The raw status number becomes an EnumErrorCode and goes straight to the
                    // caller.
                    EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    Sync.this.mCallback.executionFailed(Sync.this.mCamera, EnumCameraOneShotOperation.Sync, code);
                    Sync.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public Sync(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Unlike SuperSlowRecBuffering and TakePicture, no web API constant is passed to the base
        // class here.
        super(baseCamera, EnumCameraOneShotOperation.Sync, webApiExecuter, webApiEvent);
    }

    @Override
    public final boolean canExecute() {
        // The only requirement is an executer; the event's list of available APIs is not
        // consulted.
        return this.mExecuter != null;
    }

    @Override
    public final void execute(Object obj, ICameraOneShotOperationCallback iCameraOneShotOperationCallback) {
        // Checks run in this order: callback present, executer present, not busy, argument
        // non-null, argument an EnumSyncStatus. The first check that fails decides the error code:
        // for example, a null argument gets IllegalRequest and a String argument gets
        // IllegalArgument.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(iCameraOneShotOperationCallback)) {
            if (!AdbAssert.isTrueThrow(canExecute())) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalRequest);
            } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalState);
            } else if (!AdbAssert.isNotNullThrow(obj)) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalRequest);
            } else if (!AdbAssert.isTrueThrow(obj instanceof EnumSyncStatus)) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Sync, EnumErrorCode.IllegalArgument);
            } else {
                this.mCallback = iCameraOneShotOperationCallback;
                this.mIsWebApiCalling = true;
                EnumSyncStatus enumSyncStatus = (EnumSyncStatus) obj;
                SyncStatusSource syncStatusSource = new SyncStatusSource();
                // Filling the field lazily keeps the same UUID for every later notice from this
                // operation.
                if (this.mUuid == null) {
                    this.mUuid = DeviceUtil.getUuid();
                }
                syncStatusSource.uuid = this.mUuid;
                // The status string sent is whatever EnumSyncStatus.toString returns for the
                // chosen constant.
                syncStatusSource.status = enumSyncStatus.toString();
                this.mExecuter.notifySyncStatus(syncStatusSource, this.mNotifySyncStatusCallback);
            }
        }
    }
}
