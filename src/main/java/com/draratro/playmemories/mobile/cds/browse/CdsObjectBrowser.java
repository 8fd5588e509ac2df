/*
 * Browses a camera's content directory and tells registered listeners whether browsing is
 * possible. The constructor fills a shared CdsObjectBrowseParameters, subscribes to camera-status
 * events when the device supports the web API, and then calls initialize. initialize starts a
 * root-container task at most once, and only when the web API is unsupported or the camera reports
 * ContentsTransfer; otherwise a later status event or setupSucceeded retries it. Listener outcomes
 * depend on mParam.mError, and they are sent only after mIsGetContentCountAvailable is set. All
 * listeners must be removed before destroy is called.
 */
package com.draratro.playmemories.mobile.cds.browse;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsObjectBrowser implements IWebApiEventListener {
    
    public final AtomicBoolean mIsGetContainersCountThreadRunning = new AtomicBoolean();
    
    public final AtomicBoolean mIsGetContentCountAvailable = new AtomicBoolean();
    
    /**
     * Set only after a root task has been started, and read and written under the mWebApiEvent
     * lock, so the root task starts at most once.
     */
    public boolean mIsInitialized;
    
    public final boolean mIsPushMode;
    
    public final boolean mIsWebApiSupported;
    
    /**
     * Every method that reads or changes this collection holds its monitor.
     */
    public final Set<ICdsObjectBrowserListener> mListeners = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    
    public boolean mNoMedia;
    
    public final CdsObjectBrowseParameters mParam;
    
    public final SoapAction mSoapAction;
    
    /**
     * Last camera status seen; it stays Unknown until a CameraStatus event or setupSucceeded
     * arrives, which blocks initialize when the web API is supported.
     */
    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;
    
    public final WebApiEvent mWebApiEvent;
    /**
     * Passed to tasks as mActiveObject; tasks acquire it before working and release it when done,
     * and destroy and cancelBrowseAndClearCaches empty its queue.
     */
    public final ZeroThreadedTaskScheduler mTaskExecuter = new ZeroThreadedTaskScheduler("ContentBrowser");
    public final AtomicBoolean mDestroyed = new AtomicBoolean();
    /**
     * Raw list of the GetItems tasks started by getContent, appended under its own lock.
     */
    public final ArrayList mGettingItemsTasks = new ArrayList();

    /**
     * mParam is fully populated before the listener is added and before initialize runs, because
     * initialize hands mParam to the root task. camera.mWebApiEvent must not be null, since
     * initialize synchronizes on it even when the web API is unsupported.
     */
    public CdsObjectBrowser(Camera camera, CdsObjectCache objectCache, CdsRoot cdsRoot) {
        EnumControlModel enumControlModel = camera.mModel;
        DeviceDescription deviceDescription = camera.mDdXml;
        // Push mode makes initialize start GetPushRootContainer instead of GetRootContainer.
        this.mIsPushMode = (enumControlModel == EnumControlModel.DlnaPushContentTransfer);
        this.mIsWebApiSupported = deviceDescription.isWebApiSupported();
        this.mWebApiEvent = camera.mWebApiEvent;
        SoapAction soapAction = new SoapAction();
        soapAction.mCancel = new AtomicBoolean();
        StringsKt__AppendableKt.trace();
        soapAction.mControlUrl = deviceDescription.mControlUrlForPull;
        this.mSoapAction = soapAction;
        MultiThreadedTaskScheduler multiThreadedTaskScheduler = camera.mTaskExecuter;
        this.mParam = new CdsObjectBrowseParameters();
        this.mParam.mError = EnumErrorCode.OK;
        this.mParam.mBrowser = this;
        this.mParam.mObjectCache = objectCache;
        this.mParam.mActiveObject = this.mTaskExecuter;
        this.mParam.mDestroyed = this.mDestroyed;
        this.mParam.mSoapAction = this.mSoapAction;
        this.mParam.mCdsRoot = cdsRoot;
        this.mParam.mTaskExecuter = multiThreadedTaskScheduler;
        this.mParam.mIsGetContainersCountThreadRunning = this.mIsGetContainersCountThreadRunning;
        this.mParam.mIsGetContentCountAvailable = this.mIsGetContentCountAvailable;
        if (this.mIsWebApiSupported)
        {
            this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        }
        // Without web API support this starts the root task at once; with it, nothing starts until
        // the status is ContentsTransfer.
        initialize();
    }

    /**
     * A duplicate listener fails the assertion and is not added again. It still receives the
     * current outcome if the count is already available. That outcome is sent under the lock, so a
     * listener that joins late still learns the result.
     */
    public final void addListener(ICdsObjectBrowserListener listener) {
        StringsKt__AppendableKt.trace$1();
        synchronized (this.mListeners) {
            if (AdbAssert.isFalse(this.mListeners.contains(listener))) {
                this.mListeners.add(listener);
            }
            if (this.mIsGetContentCountAvailable.get())
            {
                if (this.mParam.mError == EnumErrorCode.OK) {
                    listener.browserAvailable();
                } else {
                    listener.browserNotAvailable(this.mParam.mError);
                }
            }
        }
        return;
    }

    /**
     * Returns true whenever an error is recorded. Otherwise it returns true only if the cache
     * holds the container at index; for example, with the error at OK and slot 3 empty, index 3
     * gives false.
     */
    public final boolean canGetContainerAtOnce(int index) {
        boolean result = true;
        if (this.mParam.mError != EnumErrorCode.OK) {
            return result;
        }
        if (this.mParam.mObjectCache.getContainer(index) == null) {
            result = false;
        }
        new StringBuilder("index:").append(index);
        new StringBuilder("return:").append(result);
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Same rule as canGetContainerAtOnce, checked against the content cached for the given
     * container and index.
     */
    public final boolean canGetContentAtOnce(ICdsContainer container, int index) {
        if (this.mParam.mError != EnumErrorCode.OK)
        {
            CdsObjectBrowserTrace.traceIndex(index, "index:");
            return true;
        }
        boolean result = false;
        if (this.mParam.mObjectCache.getContent(container, index) != null) {
            result = true;
        }
        new StringBuilder("index:").append(index);
        new StringBuilder("return:").append(result);
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Clearing the running flag before emptying the queue means that a container task which still
     * runs, or whose SOAP callback still arrives, sees the flag as false and releases without
     * writing to the cache. The container cache is cleared only if the cache itself has not been
     * destroyed.
     */
    public final void cancelBrowseAndClearCaches() {
        StringsKt__AppendableKt.trace();
        this.mParam.mError = EnumErrorCode.OK;
        this.mIsGetContainersCountThreadRunning.set(false);
        this.mTaskExecuter.clear();
        CdsObjectCache cdsObjectCache = this.mParam.mObjectCache;
        synchronized (cdsObjectCache)
        {
            if (!cdsObjectCache.mDestroyed) {
                cdsObjectCache.mContainerCache.clear();
            }
        }
        this.mIsGetContentCountAvailable.set(false);
    }

    /**
     * mDestroyed is set first so that SOAP callbacks still in flight return early, before the
     * scheduler is cleared and the SOAP action is cancelled.
     */
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mDestroyed.set(true);
        if (this.mIsWebApiSupported) {
            if (this.mWebApiEvent != null) {
                this.mWebApiEvent.removeListener(this);
            }
        }
        this.mTaskExecuter.clear();
        // Any listener still present triggers the assertion once per listener, and then all of
        // them are dropped without being notified.
        synchronized (this.mListeners) {
            // Every listener is expected to have been removed before destruction.
            for (ICdsObjectBrowserListener listener : this.mListeners) {
                Objects.toString(listener);
                AdbAssert.shouldNeverReachHere();
            }
            this.mListeners.clear();
        }
        StringsKt__AppendableKt.trace();
        this.mSoapAction.mDestroyed = true;
        this.mSoapAction.mCancel.set(true);
        this.mIsGetContainersCountThreadRunning.set(false);
        return;
    }

    /**
     * The stored code makes canGet* return true and makes listeners receive browserNotAvailable.
     */
    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode errorCode) {
        this.mParam.mError = errorCode;
    }

    /**
     * The task's run is called directly on the calling thread, with the shared parameters.
     */
    public final void getContainer(int index, IGetCdsObjectsCallback callback) {
        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.trace$1();
        new GetLeafContainer(index, callback, this.mParam).run();
    }

    /**
     * The task is run first and then recorded, so it is added to mGettingItemsTasks only after run
     * returns.
     */
    public final void getContent(ICdsContainer container, int index, int count, IGetCdsObjectsCallback callback) {
        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.trace$1();
        GetItems getItems = new GetItems(container, index, count, callback, this.mParam);
        getItems.run();
        synchronized (this.mGettingItemsTasks) {
            this.mGettingItemsTasks.add(getItems);
        }
    }

    /**
     * The mWebApiEvent lock is the same one taken by notifyEvent and setupSucceeded. Because of
     * it, a status update and the initialization check cannot interleave.
     */
    public final void initialize() {
        synchronized (this.mWebApiEvent) {
            if (!this.mIsInitialized)
            {
                new StringBuilder("mIsGetContentCountAvailable:").append(this.mIsGetContentCountAvailable);
                StringsKt__AppendableKt.trace$1();
                // For example, with the web API supported and a status of Unknown, nothing starts
                // and mIsInitialized stays false until a status of ContentsTransfer arrives.
                if ((!this.mIsWebApiSupported) || (this.mStatus == EnumCameraStatus.ContentsTransfer))
                {
                    if (this.mIsPushMode) {
                        new GetPushRootContainer(this.mParam).run();
                    } else {
                        new GetRootContainer(this.mParam).run();
                    }
                    this.mIsInitialized = true;
                }
            }
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
        // After destroy, events are ignored.
        if (!this.mDestroyed.get()) {
            // Dispatched by event ordinal: 1 carries a CameraStatus, 10 reports missing media,
            // 11 carries an Integer count that clears the missing-media state when positive.
            switch (event.ordinal()) {
                default:
                    event.toString();
                    AdbAssert.shouldNeverReachHere();
                    break;
                case 11:
                    if (this.mNoMedia) {
                        if (((Integer) value).intValue() <= 0) {
                            break;
                        }
                        this.mNoMedia = false;
                    }
                    break;
                case 10:
                    this.mNoMedia = true;
                    break;
                case 1:
                    // The status is stored under the lock, and initialization is retried only
                    // while the content count is not yet available.
                    synchronized (this.mWebApiEvent) {
                        this.mStatus = ((CameraStatus) value).mCurrentStatus;
                        if(!this.mIsGetContentCountAvailable.get()) {
                            initialize();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The method asserts that the content count is available and returns if it is not. It then
     * gives each listener the same outcome that addListener would give a new one.
     */
    public final void notifyObjectBrowserAvailable() {
        if (!AdbAssert.isTrueThrow(this.mIsGetContentCountAvailable.get())) {
            return;
        }
        synchronized (this.mListeners) {
            for (ICdsObjectBrowserListener listener : this.mListeners)
            {
                if (this.mParam.mError == EnumErrorCode.OK) {
                    listener.browserAvailable();
                } else {
                    listener.browserNotAvailable(this.mParam.mError);
                }
            }
        }
    }

    /**
     * Removing a listener that is not registered fails the assertion and changes nothing.
     */
    public final void removeListener(ICdsObjectBrowserListener listener) {
        StringsKt__AppendableKt.trace$1();
        synchronized (this.mListeners) {
            boolean contains = this.mListeners.contains(listener);
            Objects.toString(listener);
            if (AdbAssert.isTrue(contains)) {
                this.mListeners.remove(listener);
            }
        }
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode errorCode) {
        this.mParam.mError = errorCode;
    }

    /**
     * The method takes the current status straight from the event source, because no CameraStatus
     * event may have arrived yet. The no-media flag is copied only to set it; this method never
     * clears it.
     */
    @Override
    public final void setupSucceeded(Camera camera) {
        StringsKt__AppendableKt.trace();
        synchronized (this.mWebApiEvent) {
            this.mStatus = this.mWebApiEvent.getCameraStatus();
            initialize();
            if (this.mWebApiEvent.mNoMedia) {
                this.mNoMedia = true;
            }
        }
    }
}
