/*
 * Coordinates one camera's AvContent Web API operations so that only one request is in flight at a
 * time, and decides which APIs the camera supports from the method versions in its device
 * description. While mIsWebApiCalling is set, operation runnables such as ActEditing queue
 * themselves in mFileOperations or mStreamingOperations. runBackOrders runs the next waiting
 * operation, preferring streaming ones; it is called when a request finishes and when camera or
 * streaming status changes. The object itself is the lock for this shared state, and its listener
 * callbacks record the latest streaming and editing status and clear the pending transition flags.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class AvContentOperation implements IWebApiEventListener, IWebApiStreamingStatusListener, IWebApiAppEventListener {
    /**
     * Cache of isSupported answers. The shown code only adds entries, so the first answer stored
     * for an API stays fixed.
     */
    public final ConcurrentHashMap<EnumWebApi, Boolean> mSupportedApis = new ConcurrentHashMap<>();
    /**
     * The operations, callbacks and listeners shown check this first and return without notifying
     * anyone once it is true.
     */
    public volatile boolean mDestroyed;
    /**
     * Transition flags: notifyEditingStatus clears mTransToInit, and notifyStatus clears the other
     * three when the matching streaming status arrives.
     */
    public boolean mTransToInit;
    public boolean mTransToStarted;
    public boolean mTransToPaused;
    public boolean mTransToIdle;
    /**
     * True only while runBackOrders is dispatching, so an operation run from it skips the
     * queue-or-wait check and sends its request.
     */
    public boolean mIsRunningBackOrder;
    /**
     * An operation sets this just before sending a request, and runBackOrders clears it at its
     * start. While it is true, new operations queue instead of sending.
     */
    public boolean mIsWebApiCalling;
    public String mSetStreamingContentUri;
    public int mRetryCount;
    /**
     * When this is null, isSupported reports false for every API that is not already cached.
     */
    public final GetMethodTypes mGetMethodTypes;
    public final WebApiEvent mWebApiEvent;
    public final WebApiAppEvent mWebApiAppEvent;
    public final WebApiStreamingStatus mWebApiStreaming;
    public final WebApiExecuter mExecuter;
    public EnumStreamingStatus mStreamingStatus = EnumStreamingStatus.Unknown;
    public EnumEditingStatus mEditingStatus = EnumEditingStatus.Unknown;
    /**
     * The operation whose request is in flight; its callback clears it, and retry() puts it back
     * at the head of mFileOperations.
     */
    public Runnable mLastOperation;

    public final LinkedList<Runnable> mFileOperations = new LinkedList<Runnable>();
    /**
     * Served before mFileOperations. Each entry carries its API so that removeOperation can drop
     * it.
     */
    public final LinkedList<Pair<EnumWebApi, Runnable>> mStreamingOperations =
                 new LinkedList<Pair<EnumWebApi, Runnable>>();

    /**
     * Registers for camera-status events only, for app events when the camera provides them, and
     * for streaming status.
     */
    public AvContentOperation(final BaseCamera camera, final WebApiExecuter wApiExecuter, final WebApiStreamingStatus wApiStreamingStatus) {
        StringsKt__AppendableKt.trace();
        mExecuter = wApiExecuter;
        mWebApiEvent = camera.getWebApiEvent();
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        mWebApiAppEvent = camera.getWebApiAppEvent();
        if (mWebApiAppEvent != null) {
            mWebApiAppEvent.addListener(this);
        }
        mWebApiStreaming = wApiStreamingStatus;
        mWebApiStreaming.addListener(this);
        mGetMethodTypes = camera.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AvContentService);
    }

    public boolean canEdit() {
        // True only if all eight editing APIs are supported. && stops at the first unsupported
        // one, so the APIs after it are neither looked up nor cached.
        final boolean result =
                   this.isSupported(EnumWebApi.getEditingInfo)
                && this.isSupported(EnumWebApi.startEditingMode)
                && this.isSupported(EnumWebApi.stopEditingMode)
                && this.isSupported(EnumWebApi.setEditingContent)
                && this.isSupported(EnumWebApi.checkEditing)
                && this.isSupported(EnumWebApi.getCheckedResult)
                && this.isSupported(EnumWebApi.actEditing)
                && this.isSupported(EnumWebApi.getEditedContent);
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Empties both queues and forgets the in-flight operation; mIsWebApiCalling is left as it is.
     */
    public void clearBacklog() {
        synchronized (this) {
            mFileOperations.clear();
            mLastOperation = null;
            mStreamingOperations.clear();
        }
    }

    @Override
    public void errorOccurred(final Camera camera, final EnumErrorCode code) {
    }

    @Override
    public void errorOccurred(final EnumErrorCode code) {
    }

    public void getContentCount(
            final String target, final EnumContentKind[] types, final IAvContentOperationCallback callback) {
        ObjectUtil.toString(types);
        StringsKt__AppendableKt.trace$1();
        // The operation runs on the calling thread rather than being posted to the thread pool.
        final GetContentCount getContentCount = new GetContentCount(callback, this, target, types);
        getContentCount.run();
    }

    public boolean isSupported(final EnumWebApi api) {
        if (mSupportedApis.containsKey(api)) {
            return mSupportedApis.get(api);
        }

        // This result is not cached.
        if (mGetMethodTypes == null) {
            return false;
        }

        final String[] versions = mGetMethodTypes.get(api);
        // An API absent from the method list is cached as unsupported.
        if (versions == null) {
            mSupportedApis.put(api, false);
            return false;
        }

        // Required API version, selected by the EnumWebApi ordinal
        String requiredVersion = null;
        // Example: for an API with ordinal 187 the required version is "1.1", so a versions list
        // of {"1.0", "1.1"} gives true and {"1.0"} gives false, and either answer is cached.
        switch (api.ordinal()) {
        case 177:
        case 178:
        case 181:
        case 182:
        case 183:
        case 184:
        case 185:
            requiredVersion = "1.0";
            break;

        case 187:
            requiredVersion = "1.1";
            break;

        case 179:
            requiredVersion = "1.2";
            break;

        case 180:
            requiredVersion = "1.3";
            break;

        case 237:
        case 238:
        case 239:
        case 240:
        case 241:
        case 242:
        case 243:
        case 244:
        case 245:
        case 246:
            requiredVersion = "1.0";
            break;

        // An ordinal outside this table trips the assertion and reports unsupported without
        // caching.
        default:
            api.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }

        boolean ret = false;
        for (final String version : versions) {
            // Versions must match exactly as strings; a different version listed for the API does
            // not count.
            if (requiredVersion.equals(version)) {
                ret = true;
                break;
            }
        }
        mSupportedApis.put(api, ret);
        return ret;
    }

    @Override
    public void notifyEditingStatus(final EnumEditingStatus status) {
        mEditingStatus = status;
        if (status == EnumEditingStatus.init) {
            mTransToInit = false;
        }
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object param) {
        if (mDestroyed) {
            return;
        }

        switch (type) {
        case CameraStatus:
            final EnumCameraStatus cameraStatus = ((CameraStatus) param).mCurrentStatus;
            StringsKt__AppendableKt.trace$1();
            // The check runs on the thread pool. It drains the queue only when no request is in
            // flight and the camera is in ContentsTransfer or Editing.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    synchronized (AvContentOperation.this) {
                        if (!AvContentOperation.this.mIsWebApiCalling) {
                            if (cameraStatus == EnumCameraStatus.ContentsTransfer
                                    || cameraStatus == EnumCameraStatus.Editing) {
                                AvContentOperation.this.runBackOrders();
                            }
                        }
                    }
                }
            };
            ThreadUtil.runOnThreadPool(runnable);
            break;

        // The constructor registers for CameraStatus only, so other types are not expected.
        default:
            type.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public void notifyProgress(final int completedByteSize, final int totalByteSize, final String targetUri, final String type) {
    }

    @Override
    public void notifySettings(final AppSpecificSetting[] settings) {
    }

    @Override
    public void notifyStatus(final EnumStreamingStatus status, final EnumStreamingStatusFactor cause) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        mStreamingStatus = status;
        // Cases are EnumStreamingStatus ordinals
        switch (status.ordinal()) {
        case 6:
            mTransToPaused = false;
            mTransToIdle = false;
            mTransToStarted = false;
            break;

        case 5:
            mTransToPaused = false;
            mTransToStarted = false;
            break;

        case 2:
            mTransToIdle = false;
            break;

        case 3:
            mTransToPaused = false;
            break;

        case 4:
            mTransToStarted = false;
            break;

        case 0:
            break;

        // Any other ordinal trips the assertion, but the status is still stored above and the
        // queue is still advanced below.
        default:
            Objects.toString(mStreamingStatus);
            AdbAssert.shouldNeverReachHere();
            break;
        }
        // A status change may unblock waiting operations, so the queue is advanced unless a
        // request is in flight.
        synchronized (this) {
            if (!mIsWebApiCalling) {
                runBackOrders();
            }
        }
    }

    /**
     * Scans the whole list and keeps the last entry for the API, so at most one entry is removed
     * per call; the return value says whether one was found.
     */
    public boolean removeOperation(final EnumWebApi f) {
        Pair<EnumWebApi, Runnable> target = null;
        for (final Pair<EnumWebApi, Runnable> entry : mStreamingOperations) {
            if (entry.first == f) {
                target = entry;
            }
        }
        if (target != null) {
            traceStreamingOperation();
            StringsKt__AppendableKt.trace$1();
            mStreamingOperations.remove(target);
            return true;
        }
        return false;
    }

    /**
     * The wait happens outside the lock so other threads are not blocked. The in-flight operation
     * is then put at the head of mFileOperations, though a pending streaming operation still runs
     * before it.
     */
    public void retry() {
        ++mRetryCount;
        ThreadUtil.sleep(1000);
        synchronized (this) {
            mFileOperations.addFirst(mLastOperation);
            mLastOperation = null;
        }
        runBackOrders();
    }

    /**
     * Runs at most one waiting operation, synchronously on the calling thread while holding this
     * lock; Java monitors are reentrant, so the operation's own synchronized block on this object
     * re-enters. Clearing mIsWebApiCalling first marks the previous request as finished.
     */
    public void runBackOrders() {
        StringsKt__AppendableKt.trace();
        synchronized (this) {
            try {
                mIsRunningBackOrder = true;
                mIsWebApiCalling = false;

                boolean streamingRunable = false;
                try {
                    final Pair<EnumWebApi, Runnable> item = mStreamingOperations.poll();
                    if (item != null) {
                        streamingRunable = true;
                        item.second.run();
                    }
                }
                finally {
                    traceStreamingOperation();
                    StringsKt__AppendableKt.trace$1();
                }
                // A streaming operation ran, so file operations wait for the next call.
                if (streamingRunable) {
                    return;
                }

                final LinkedList<Runnable> operations = mFileOperations;
                final EnumCameraStatus cameraStatus = mWebApiEvent.getCameraStatus();
                // In a remote-shooting status all waiting file operations are dropped; in any
                // status other than ContentsTransfer or Editing they stay queued.
                if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                    operations.clear();
                }
                else if (cameraStatus == EnumCameraStatus.ContentsTransfer || cameraStatus == EnumCameraStatus.Editing) {
                    final Runnable item = operations.poll();
                    if (item != null) {
                        item.run();
                    }
                    StringsKt__AppendableKt.trace$1();
                }
            }
            finally {
                // This is reset even if the operation throws, so later run() calls go back to the
                // queue-or-wait check.
                mIsRunningBackOrder = false;
            }

        }
    }

    @Override
    public void setupFailed(final Camera camera, final EnumErrorCode code) {
    }

    @Override
    public void setupSucceeded(final Camera camera) {
    }

    public void stopStreaming(final IAvContentOperationCallback callback) {
        StringsKt__AppendableKt.trace();
        final StopStreaming stopStreaming = new StopStreaming(callback, this);
        stopStreaming.run();
    }

    /**
     * Joins the toString names of the streaming operations: two entries named X and Y give "{X,
     * Y}", and an empty list gives "{}".
     */
    public String traceStreamingOperation() {
        final StringBuffer sb = new StringBuffer();
        for (final Pair<EnumWebApi, Runnable> entry : mStreamingOperations) {
            final String name = entry.second.toString();
            if (0 < sb.length()) {
                sb.append(", ");
            }
            sb.append(name);
        }
        final String ret = "{" + sb + "}";
        return ret;
    }

    @Override
    public void triggeredErrorOccurred(final String target, final String message) {
    }
}
