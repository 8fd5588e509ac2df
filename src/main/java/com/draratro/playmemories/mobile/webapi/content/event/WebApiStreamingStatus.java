/*
 * Keeps a camera's streaming status and factor current by calling requestToNotifyStreamingStatus
 * repeatedly while the camera is in a state that allows it, and passes each result on to the
 * registered listeners. initialize supplies the executer and subscribes to camera-status events.
 * Each status change may start the request loop, and each reply or timeout posts the next request
 * on the thread pool until the status no longer allows it. mIsRunning marks the loop as active, so
 * a status event does not start a second loop.
 */
package com.draratro.playmemories.mobile.webapi.content.event;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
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
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.text.StringsKt__AppendableKt;

public final class WebApiStreamingStatus implements IWebApiEventListener {
    /**
     * Last camera status seen; it is written under this object's lock and read by
     * isWebApiCallableStatus.
     */
    public EnumCameraStatus mCameraStatus;
    public final ConcreateRequestToNotifyStreamingStatusCallback mRequestToNotifyStreamingStatusCallback = new ConcreateRequestToNotifyStreamingStatusCallback();
    /**
     * Status and factor stay Unknown until the first reply arrives, and a newly added listener
     * receives these values at once.
     */
    public EnumStreamingStatus mStatus = EnumStreamingStatus.Unknown;
    public EnumStreamingStatusFactor mFactor = EnumStreamingStatusFactor.Unknown;
    public GetMethodTypes mMethodTypes;
    /**
     * Set whenever a request is posted, and cleared only when a reply or timeout finds that the
     * status no longer allows the call.
     */
    public boolean mIsRunning;
    /**
     * Checked at the start of the event and reply handlers; once it is true, nothing more is
     * parsed, delivered to listeners or requested again.
     */
    public boolean mDestroyed;
    public WebApiEvent mWebApiEvent;
    /**
     * A concurrent queue lets listeners be added or removed from any thread while a reply is being
     * delivered.
     */
    public final ConcurrentLinkedQueue<IWebApiStreamingStatusListener> mListeners = new ConcurrentLinkedQueue();
    public WebApiExecuter mExecuter;

    public final void addListener(IWebApiStreamingStatusListener listener) {
        // Registration goes ahead only for a listener that passes the null check and is not
        // already queued, so a duplicate is never added twice.
        if (AdbAssert.isNotNullThrow(listener)) {
            boolean contains = this.mListeners.contains(listener);
            listener.toString();
            if (AdbAssert.isFalseThrow(contains)) {
                // The new listener receives the current status right away
                listener.notifyStatus(this.mStatus, this.mFactor);
                this.mListeners.add(listener);
            }
        }
    }

    public final void removeListener(IWebApiStreamingStatusListener listener) {
        if (AdbAssert.isNotNullThrow(listener)) {
            boolean contains = this.mListeners.contains(listener);
            listener.toString();
            // A listener that is not in the queue is not removed.
            if (AdbAssert.isTrue(contains)) {
                this.mListeners.remove(listener);
            }
        }
    }

    /**
     * Must run before any request, because it sets mExecuter and mMethodTypes; while mMethodTypes
     * is null, isWebApiCallableStatus always returns false.
     */
    public final void initialize(BaseCamera camera, WebApiExecuter executer) {
        DigitalImagingDescription didXml = camera.mDdXml.mDidXml;
        StringsKt__AppendableKt.trace();
        // Method table of the content service, used to check that the camera lists
        // requestToNotifyStreamingStatus.
        this.mMethodTypes = didXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AvContentService);
        this.mExecuter = executer;
        this.mWebApiEvent = camera.getWebApiEvent();
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        // The current status is read and the start decision is made under the same lock that
        // notifyEvent uses, and mIsRunning is set inside it, so the two paths cannot both start a
        // loop.
        synchronized (this) {
            this.mCameraStatus = this.mWebApiEvent.getCameraStatus();
            if (isWebApiCallableStatus()) {
                startRequestToNotifyStreamingStatus();
            }
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
        if (this.mDestroyed) {
            return;
        }
        // initialize subscribes only to camera-status events; case 1 handles them, and any other
        // event reaches the assertion.
        switch (event.ordinal()) {
            case 1:
                synchronized (this) {
                    this.mCameraStatus = ((CameraStatus) value).mCurrentStatus;
                    // The mIsRunning check stops a second loop from starting when the status
                    // changes while a request is already outstanding.
                    if ((isWebApiCallableStatus()) && (!this.mIsRunning)) {
                        startRequestToNotifyStreamingStatus();
                    }
                }
                return;
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode code) {
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode code) {
    }

    @Override
    public final void setupSucceeded(Camera camera) {
    }

    /**
     * Example: a Streaming status with requestToNotifyStreamingStatus in the method table gives
     * true. Streaming without that entry gives false, and so does any status outside the four
     * listed.
     */
    public final synchronized boolean isWebApiCallableStatus() {
        boolean callable = false;
        if ((this.mCameraStatus == EnumCameraStatus.ContentsTransfer) || (this.mCameraStatus == EnumCameraStatus.Streaming) || (this.mCameraStatus == EnumCameraStatus.Deleting) || (this.mCameraStatus == EnumCameraStatus.Editing)) {
            if ((this.mMethodTypes != null) && (this.mMethodTypes.get(EnumWebApi.requestToNotifyStreamingStatus) != null)) {
                callable = true;
            }
        }
        StringsKt__AppendableKt.trace$1();
        return callable;
    }

    /**
     * Marks the loop as running, then posts one request on the thread pool; the reply comes back
     * through mRequestToNotifyStreamingStatusCallback.
     */
    public final void startRequestToNotifyStreamingStatus() {
        this.mIsRunning = true;
        WebApiExecuter executer = this.mExecuter;
        // Tells the request whether a status other than Unknown is already known.
        boolean hasStatus = this.mStatus != EnumStreamingStatus.Unknown;
        // Without a web API client nothing is posted, but mIsRunning has already been set.
        if (!AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            return;
        }
        WebApiExecuter.RequestToNotifyStreamingStatusRunnable runnable = new WebApiExecuter.RequestToNotifyStreamingStatusRunnable(executer, hasStatus, this.mRequestToNotifyStreamingStatusCallback);
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnThreadPool(runnable);
    }

    /**
     * Handles each reply to the streaming-status request; both handlers end by deciding whether to
     * post the next request.
     */
    public final class ConcreateRequestToNotifyStreamingStatusCallback implements RequestToNotifyStreamingStatusCallback {
        @Override
        public final void returnCb(StreamingStatus streamingStatus) {
            if (WebApiStreamingStatus.this.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            String statusText = streamingStatus.status;
            RealmFlowFactory.trimTag("WEBAPI");
            RealmFlowFactory.trimTag("WEBAPI");
            EnumStreamingStatus status = EnumStreamingStatus.Unknown;
            // Null or empty text becomes Empty. Text that does not exactly match a constant name
            // throws from valueOf, reaches the assertion and becomes Unknown.
            if (TextUtils.isEmpty(statusText)) {
                status = EnumStreamingStatus.Empty;
            } else {
                try {
                    status = EnumStreamingStatus.valueOf(statusText);
                } catch (IllegalArgumentException e) {
                    AdbAssert.shouldNeverReachHere();
                    status = EnumStreamingStatus.Unknown;
                }
            }
            WebApiStreamingStatus.this.mStatus = status;
            String factorText = streamingStatus.factor;
            EnumStreamingStatusFactor factor;
            // The factor text is mapped the same way: null or empty gives Empty, and an unmatched
            // name gives Unknown.
            if (TextUtils.isEmpty(factorText)) {
                factor = EnumStreamingStatusFactor.Empty;
            } else {
                try {
                    factor = EnumStreamingStatusFactor.valueOf(factorText);
                } catch (IllegalArgumentException e) {
                    AdbAssert.shouldNeverReachHere();
                    factor = EnumStreamingStatusFactor.Unknown;
                }
            }
            WebApiStreamingStatus.this.mFactor = factor;
            // The loop runs over a copied array, so listeners added or removed during delivery do
            // not disturb this pass.
            Iterator iterator = Arrays.asList(WebApiStreamingStatus.this.mListeners.toArray()).iterator();
            while (iterator.hasNext()) {
                ((IWebApiStreamingStatusListener) iterator.next()).notifyStatus(WebApiStreamingStatus.this.mStatus, WebApiStreamingStatus.this.mFactor);
            }
            // Posting again here keeps the watch going. Once the camera leaves the four allowed
            // states, the loop stops, and a later camera-status event can restart it.
            if (WebApiStreamingStatus.this.isWebApiCallableStatus()) {
                WebApiStreamingStatus.this.startRequestToNotifyStreamingStatus();
            } else {
                WebApiStreamingStatus.this.mIsRunning = false;
            }
        }

        @Override
        public final void handleStatus(int statusCode, String message) {
            if (WebApiStreamingStatus.this.mDestroyed) {
                return;
            }
            // Timeout and ResponseTimeout count as an expired wait: the request is posted again or
            // the loop stops, and listeners are not told.
            EnumErrorCode code = EnumErrorCode.valueOf(statusCode);
            if ((code == EnumErrorCode.Timeout) || (code == EnumErrorCode.ResponseTimeout)) {
                RealmFlowFactory.trimTag("WEBAPI");
                if (WebApiStreamingStatus.this.isWebApiCallableStatus()) {
                    WebApiStreamingStatus.this.startRequestToNotifyStreamingStatus();
                    return;
                }
                WebApiStreamingStatus.this.mIsRunning = false;
                return;
            }
            code.toString();
            // Any other code goes to every listener through errorOccurred. mIsRunning stays set,
            // so later camera-status events do not start a new request.
            Iterator iterator = Arrays.asList(WebApiStreamingStatus.this.mListeners.toArray()).iterator();
            while (iterator.hasNext()) {
                ((IWebApiStreamingStatusListener) iterator.next()).errorOccurred(code);
            }
        }
    }
}
