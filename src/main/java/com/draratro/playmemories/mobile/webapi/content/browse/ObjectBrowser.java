/*
 * Coordinates browsing of camera contents through the web API and decides, from camera status
 * events, when browsing can start. In ContentsTransfer or Editing it runs the GetSchemeList then
 * GetSourceUri chain and starts the task scheduler. In Streaming it first stops streaming and
 * prevents the scheduler from starting. The get and canGet methods hand each request to a runnable
 * that shares one BrowseParameters object holding the cache, schedulers, flags, cookies and last
 * error. Listeners learn whether browsing is available once mIsGetContentCountAvailable is set.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.CookieManager;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class ObjectBrowser implements IWebApiEventListener {
    public final WebApiEvent mWebApiEvent;

    /**
     * Shared through mParam, so callbacks and notifyEvent return early once it is set.
     */
    public final AtomicBoolean mDestroyed;

    public final AtomicBoolean mDeleting;

    /**
     * When true, requests answer at once with empty results and the canGet methods return true.
     * cancelBrowseAndClearCaches and resumeBrowse reset it to false.
     */
    public final AtomicBoolean mDisable;

    public final BrowseParameters mParam;

    public boolean mNoMedia;

    /**
     * Shared with the request runnables through mParam, and emptied by cancelBrowse.
     */
    public final Set<EnumContentFilter> mGetContainersCountThreads;

    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;

    public final ZeroThreadedTaskScheduler mTaskExecuter;

    public final CookieManager mCookies;

    /**
     * Raw set of content filters whose container counts are requested again by resumeBrowse.
     * cancelBrowse sets it to null.
     */
    public LinkedHashSet mThreadsToResume;

    public final AtomicBoolean mIsGetContentCountAvailable;

    public final Set<IObjectBrowserListener> mListeners = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();

    public ObjectBrowser(final BaseCamera baseCamera, final AvContentOperation operations, final StreamingPlayer player, final ObjectCache cache) {
        mDisable = new AtomicBoolean(false);
        mTaskExecuter = new ZeroThreadedTaskScheduler("ContentBrowser");
        mDeleting = new AtomicBoolean(false);
        mDestroyed = new AtomicBoolean(false);

        mWebApiEvent = baseCamera.getWebApiEvent();
        mGetContainersCountThreads = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
        mIsGetContentCountAvailable = new AtomicBoolean(false);
        mCookies = new CookieManager();
        // The same flag, scheduler, cookie and set objects are handed to BrowseParameters, so
        // changes made here are seen by every runnable that holds mParam.
        mParam = new BrowseParameters(this, cache, mTaskExecuter, mDeleting, mDestroyed, operations, baseCamera.getRemoteRoot(), mWebApiEvent, player, baseCamera.getTaskExecuter(), mGetContainersCountThreads, mIsGetContentCountAvailable, mCookies);

        // Only CameraStatus events are subscribed to here.
        mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }

    /**
     * After cancelling, the cache is emptied and the browser marked unavailable. With
     * firstTimeWhenConnected, initialize restarts the chain that matches the last known status.
     */
    public void cancelBrowseAndClearCaches(boolean firstTimeWhenConnected) {
        StringsKt__AppendableKt.trace$1();
        cancelBrowse();
        mParam.mObjectCache.clear(false);
        mIsGetContentCountAvailable.set(false);
        mDisable.set(false);
        if (firstTimeWhenConnected) {
            initialize();
        }
    }

    /**
     * Resets the recorded error to OK and drops the resume list and pending container-count
     * filters.
     */
    public void cancelBrowse() {
        StringsKt__AppendableKt.trace();
        mParam.mError = EnumErrorCode.OK;
        mThreadsToResume = null;
        mGetContainersCountThreads.clear();

        synchronized (mCookies) {
            // Clearing the cookie set under its lock makes later replies fail their cookie check,
            // so those replies are ignored.
            mCookies.mCookies.clear();
        }

        // Queued tasks and the operation backlog are dropped after the cookies, so no new work
        // starts from the old browse.
        mTaskExecuter.clear();
        mParam.mOperations.clearBacklog();
    }

    public void resumeBrowse() {
        StringsKt__AppendableKt.trace$1();
        mDisable.set(false);
        if (mThreadsToResume != null) {
            for (EnumContentFilter contentFilter : (Set<EnumContentFilter>) mThreadsToResume) {
                // The callback is null, so the disabled branch of getContainersCount must not run;
                // this is why mDisable is set to false first.
                getContainersCount(contentFilter, null);
            }
        }
    }

    public void getContainersCount(final EnumContentFilter type, final IGetRemoteObjectsCallback callback) {
        mDisable.get();
        StringsKt__AppendableKt.trace$1();
        if (mDisable.get()) {
            // This branch calls the callback without a null check, unlike getContentsCount.
            callback.getObjectsCountCompleted(type, 0, EnumErrorCode.OK, true);
        } else {
            new GetContainersCount(type, callback, mParam).run();
        }
    }

    public void getContainer(final EnumContentFilter type, final int index, final IGetRemoteObjectsCallback callback) {
        new StringBuilder("index:").append(index);
        mDisable.get();
        StringsKt__AppendableKt.trace$1();
        if (mDisable.get()) {
            callback.getObjectCompleted(type, index, null, EnumErrorCode.ClientInternalError);
        } else {
            new GetContainer(type, index, callback, mParam).run();
        }
    }

    /**
     * Only ordinals 1 to 3 pass, so reordering the enum changes which filters are accepted. Any
     * other filter records IllegalArgument in mParam.mError, and that value stays until
     * cancelBrowse resets it.
     */
    public void isValidMediaType(final EnumContentFilter type) {
        switch (type.ordinal()) {
        case 1:
        case 2:
        case 3:
            break;
        default:
            type.toString();
            AdbAssert.shouldNeverReachHere();
            mParam.mError = EnumErrorCode.IllegalArgument;
            break;
        }
    }

    public void getContentsCount(final EnumContentFilter type, final IRemoteContainer container, final IGetRemoteObjectsCallback callback) {
        mDisable.get();
        StringsKt__AppendableKt.trace$1();
        if (mDisable.get()) {
            if (callback != null) {
                callback.getObjectsCountCompleted(type, 0, EnumErrorCode.OK, true);
            }
        } else {
            new GetContentsCount(type, container, callback, mParam).run();
        }
    }

    public void getContent(final EnumContentFilter type, final IRemoteContainer container, final int index, int count, final IGetRemoteObjectsCallback callback) {
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(index, "index:");
        if (mDisable.get()) {
            callback.getObjectCompleted(type, 0, null, EnumErrorCode.ClientInternalError);
        } else {
            new GetContent(type, container, index, count, callback, mParam).run();
        }
    }

    /**
     * Returns true when disabled or when an error is recorded; otherwise it returns true only if
     * the cache already holds the item. For example, with no error and nothing cached at index 5
     * it returns false. An invalid type sets an error and so yields true.
     */
    public boolean canGetContentAtOnce(final int index, final EnumContentFilter type, final IRemoteContainer container) {
        if (mDisable.get()) {
            return true;
        }
        isValidMediaType(type);
        boolean success = true;
        if (mParam.mError != EnumErrorCode.OK) {
            CdsObjectBrowser$$ExternalSyntheticOutline0.m(index, "index:");
        } else {
            success = mParam.mObjectCache.getContent(index, type, container) != null;
            new StringBuilder("index:").append(index);
            new StringBuilder("return:").append(success);
            StringsKt__AppendableKt.trace$1();
        }
        return success;
    }

    public boolean canGetContainerAtOnce(final EnumContentFilter type, final int index) {
        if (mDisable.get()) {
            return true;
        }
        // While a deletion is in progress the container is never reported as available at once.
        if (!AdbAssert.isFalse(mDeleting.get())) {
            return false;
        }

        boolean success = true;
        isValidMediaType(type);
        if (mParam.mError == EnumErrorCode.OK) {
            IRemoteContainer container = mParam.mObjectCache.getContainer(type, index);
            success = container != null;

            new StringBuilder("index:").append(index);
            new StringBuilder("return:").append(success);
            StringsKt__AppendableKt.trace$1();
        }

        return success;
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
        if (mDestroyed.get()) {
            return;
        }

        switch (event) {
        case CameraStatus:
            synchronized (mWebApiEvent) {
                mStatus = ((CameraStatus) value).mCurrentStatus;

                if (!mIsGetContentCountAvailable.get()) {
                    initialize();
                }
                startStopTaskExecutor();
            }
            break;
        case NoMedium:
            mNoMedia = true;
            break;
        case RecordableStorageNumber:
            // NoMedia, once set, is cleared only by this event.
            if (mNoMedia) {
                // A RecordableStorageNumber event clears NoMedia only when its value, read as an int, is above 0.
                if (((int) value) > 0) {
                    mNoMedia = false;
                }
            }
            break;
        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public void setupSucceeded(final Camera camera) {
        StringsKt__AppendableKt.trace();
        synchronized (mWebApiEvent) {
            mStatus = mWebApiEvent.getCameraStatus();
            initialize();
            startStopTaskExecutor();
            if (mWebApiEvent.mNoMedia) {
                mNoMedia = true;
            }
        }
    }

    @Override
    public void setupFailed(final Camera camera, final EnumErrorCode error) {
        mParam.mError = error;
    }

    @Override
    public void errorOccurred(final Camera camera, final EnumErrorCode error) {
        mParam.mError = error;
    }

    public void initialize() {
        // Streaming runs StopStreaming, and ContentsTransfer or Editing runs GetSchemeList.
        // Deleting and all other statuses start nothing, so availability waits for a later status
        // event.
        synchronized (mWebApiEvent) {
            new StringBuilder("mIsGetContentCountAvailable:").append(mIsGetContentCountAvailable);
            StringsKt__AppendableKt.trace$1();

            if (mStatus == EnumCameraStatus.Streaming) {
                new StopStreaming(mParam).run();
            } else if (mStatus != EnumCameraStatus.Deleting) {
                if ((mStatus == EnumCameraStatus.ContentsTransfer) || (mStatus == EnumCameraStatus.Editing)) {
                    new GetSchemeList(mParam).run();
                }
            }
        }
    }

    public void notifyObjectBrowserAvailable() {
        // Returns without telling listeners unless the availability flag is true; the runnables
        // set the flag just before calling this method.
        if (!AdbAssert.isTrueThrow(mIsGetContentCountAvailable.get())) {
            return;
        }
        synchronized (mListeners) {
            for (IObjectBrowserListener listener : mListeners) {
                // mParam.mError is read for each listener, so every listener gets the same outcome
                // only if no other thread changes the error during the loop.
                if (mParam.mError == EnumErrorCode.OK) {
                    listener.browserAvailable();
                } else {
                    listener.browserNotAvailable(mParam.mError);
                }
            }
        }
    }

    public void startStopTaskExecutor() {
        // Any status other than these three leaves the scheduler as it is.
        if ((mStatus == EnumCameraStatus.ContentsTransfer) || (mStatus == EnumCameraStatus.Editing)) {
            mParam.mTaskExecuter.start();
        } else if (mStatus == EnumCameraStatus.Streaming) {
            MultiThreadedTaskScheduler taskExecuter = mParam.mTaskExecuter;
            taskExecuter.getClass();
            StringsKt__AppendableKt.trace();
            // Keep the scheduler from starting new tasks while streaming.
            synchronized (taskExecuter) {
                taskExecuter.mStarting = false;
            }
        }
    }

    /**
     * Implementations receive browserAvailable when no error is recorded, and otherwise
     * browserNotAvailable with that error.
     */
    public interface IObjectBrowserListener {

        void browserAvailable();

        void browserNotAvailable(EnumErrorCode error);
    }
}
