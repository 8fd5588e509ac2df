/*
 * Exposure compensation for a web-API camera: reads go through getValue, updateValue and update,
 * writes go through setValue, and each answer arrives on one of two callback objects that repost
 * to the UI thread before touching state. The cached value mEc is shared by every path. It is
 * filled by a fetch or an ExposureCompensasion event, or rebuilt after a successful set. At most
 * one fetch and one set are tracked at a time through mGetListener and mSetListener with their
 * start times. A later caller is retried every 300 ms until that request finishes or is 30 seconds
 * old.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$9;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ExposureCompensationProperty extends AbstractWebApiCameraProperty {
    /**
     * Created once in the constructor and passed to every fetch, so all fetch results land in the
     * same mEc and mGetListener.
     */
    public final ConcreteGetAvailableExposureCompensationCallback mGetAvailableExposureCompensationListener;
    /**
     * Caller waiting on the pending fetch; non-null means a fetch is in flight, and both callback
     * paths set it back to null after answering it.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteSetExposureCompensationCallback mSetExposureCompensationCallback;
    /**
     * Caller waiting on the pending set; non-null makes later setValue calls wait or time out
     * instead of sending a second request.
     */
    public IPropertyKeyCallback mSetListener;
    /**
     * The requested value, kept until returnCb so it can be reported back and used to rebuild mEc.
     */
    public IPropertyValue mSetValue;
    /**
     * Start time in milliseconds of the pending fetch; update compares it with the 30000 ms
     * timeout.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    public final WebApiVersion mWebApiVersion;
    /**
     * Cached value with current, max, min and step; null means unknown, and several paths null it
     * to force a fresh fetch.
     */
    public ExposureCompensation mEc = null;

    public final class ConcreteSetExposureCompensationCallback implements SetExposureCompensationCallback {
        public ConcreteSetExposureCompensationCallback() {
        }

        @Override
        public final void returnCb(int exposureCompensation) {
            // Work is moved to the UI thread so the shared fields are changed on the same thread
            // where the delayed retry runnables run.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // destroy nulls mSetListener, so a result that arrives after destroy must stop
                    // here rather than call it.
                    if (ExposureCompensationProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    ExposureCompensationProperty property = ExposureCompensationProperty.this;
                    // The camera returns only a result code, so the new value is built from the
                    // requested mSetValue plus the range and step of the previous mEc. If mEc is
                    // empty, the cache stays empty until the next fetch.
                    if (ExposureCompensationProperty.this.mEc != null) {
                        // Constructor order is current, max, min, step: setting 3 with a cached
                        // range of max 15, min -15, step 1 gives a new mEc of (3, 15, -15, 1).
                        ExposureCompensation exposureCompensation = new ExposureCompensation(ExposureCompensationProperty.this.mSetValue.integerValue(), ExposureCompensationProperty.this.mEc.mMaxExposureCompensation, ExposureCompensationProperty.this.mEc.mMinExposureCompensation, ExposureCompensationProperty.this.mEc.mStepIndexOfExposureCompensation);
                        property.mEc = exposureCompensation;
                    }
                    ExposureCompensationProperty.this.mSetListener.setValueSucceeded(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, ExposureCompensationProperty.this.mSetValue);
                    // Clearing the listener lets the next setValue send at once instead of waiting
                    // behind this request.
                    ExposureCompensationProperty.this.mSetListener = null;
                    // The new value is pushed to event listeners only when the app major version
                    // is 1 and a value is cached. Otherwise no event is raised from here.
                    if (1 == ExposureCompensationProperty.this.mWebApiVersion.mAppMajorVersion && ExposureCompensationProperty.this.mEc != null) {
                        ExposureCompensationProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ExposureCompensasion, ExposureCompensationProperty.this.mEc);
                    }
                }
            });
        }

        @Override
        public final void handleStatus(final int status, String detailedErrorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ExposureCompensationProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI");
                    // The failure goes to the caller of the pending set, and the cached mEc is
                    // left unchanged.
                    ExposureCompensationProperty.this.mSetListener.setValueFailed(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, errorCode);
                    ExposureCompensationProperty.this.mSetListener = null;
                }
            });
        }
    }

    public final class ConcreteGetAvailableExposureCompensationCallback implements GetAvailableExposureCompensationCallback {
        public ConcreteGetAvailableExposureCompensationCallback() {
        }

        @Override
        public final void returnCb(final int currentExposureCompensation, final int maxExposureCompensation, final int minExposureCompensation, final int stepIndexOfExposureCompensation) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ExposureCompensationProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("WEBAPI", "WEBAPI", "WEBAPI", "WEBAPI", "WEBAPI");
                    // The fetched values replace the whole cache, including the range and step
                    // that later sets reuse.
                    ExposureCompensationProperty.this.mEc = new ExposureCompensation(currentExposureCompensation, maxExposureCompensation, minExposureCompensation, stepIndexOfExposureCompensation);
                    // No separate candidate list is passed; the range travels inside the
                    // ExposureCompensation object.
                    ExposureCompensationProperty.this.mGetListener.getValueSucceeded(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, ExposureCompensationProperty.this.mEc, null);
                    ExposureCompensationProperty.this.mGetListener = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, String detailedErrorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ExposureCompensationProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI");
                    ExposureCompensationProperty.this.mGetListener.getValueFailed(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, errorCode);
                    ExposureCompensationProperty.this.mGetListener = null;
                    // A failed fetch requests a refresh of the available API list only when
                    // getEvent is absent, the same case in which getValue fetches directly.
                    if (!ExposureCompensationProperty.this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }
    }

    public ExposureCompensationProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer, WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.ExposureCompensation, event, executer, EnumSet.of(EnumWebApiEvent.ExposureCompensasion));
        this.mGetAvailableExposureCompensationListener = new ConcreteGetAvailableExposureCompensationCallback();
        this.mSetExposureCompensationCallback = new ConcreteSetExposureCompensationCallback();
        this.mWebApiVersion = webApiVersion;
    }

    @Override
    public final boolean canGetValue() {
        // Without getEvent, only getAvailableExposureCompensation must be listed; with getEvent, a
        // cached mEc is also required, because reads are then served from the event-fed cache
        // alone.
        return !this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent) ? this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableExposureCompensation) : this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableExposureCompensation) && this.mEc != null;
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setExposureCompensation);
    }

    @Override
    public final void destroy() {
        // Resetting the listeners and start times means a later get or set starts fresh instead of
        // waiting on a request from before destroy.
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        this.mEc = null;
        this.mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback listener) {
        final EnumCameraProperty property = EnumCameraProperty.ExposureCompensation;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(listener)) {
            if (!AdbAssert.isNotNullThrow(this.mEvent) || !AdbAssert.isTrue(canGetValue())) {
                listener.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (!this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                // Without getEvent no events keep mEc current, so it is dropped and update fetches
                // from the camera.
                this.mEc = null;
                update(listener);
            } else if (this.mEc == null) {
                listener.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            } else {
                // With getEvent the cached value from the latest event is returned without
                // contacting the camera.
                listener.getValueSucceeded(this.mCamera, property, this.mEc, null);
            }
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object value) {
        super.notifyEvent(camera, eventType, value);
        // Only the ExposureCompensasion event replaces the cache and signals a state change; other
        // events are left to the base class.
        if (eventType == EnumWebApiEvent.ExposureCompensasion) {
            this.mEc = (ExposureCompensation) value;
            notifyStateChanged();
        }
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback listener) {
        if (!this.mIsDestroyed) {
            // Dropping the cache first makes update either send a new fetch or join one already
            // pending, never return the old value.
            this.mEc = null;
            update(listener);
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        final EnumCameraProperty property = EnumCameraProperty.ExposureCompensation;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(listener)) {
            final long timeout = 30000;
            if (!AdbAssert.isTrue(canSetValue())) {
                listener.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mSetListener != null) {
                // Age is measured from when the pending request started, not from this caller's
                // first try: if that set began at t=1000 ms, a caller at t=31000 ms gets Timeout,
                // while one at t=30999 ms is retried 300 ms later.
                if (Long.valueOf(timeout).longValue() <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                    listener.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                    return;
                }
                // A set request is still pending; retry shortly.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!ExposureCompensationProperty.this.mIsDestroyed) {
                            ExposureCompensationProperty.this.setValue(listener, value);
                        }
                    }
                }, 300);
            } else {
                // These fields are set before the request is sent so the callback finds the
                // listener, value and time in place.
                this.mSetListener = listener;
                this.mSetValue = value;
                this.mWaitForSetCallTime = System.currentTimeMillis();
                // The camera receives the value's integer form; the callback reports the original
                // IPropertyValue object.
                this.mExecuter.setExposureCompensation(value.integerValue(), this.mSetExposureCompensationCallback);
            }
        }
    }

    /**
     * Serves the cache if present; otherwise joins the pending fetch through delayed retries, or
     * starts one, with the same 30-second rule as setValue.
     */
    public final void update(final IPropertyKeyCallback listener) {
        final long timeout = 30000;
        if (AdbAssert.isNotNullThrow(listener)) {
            if (this.mEc != null) {
                listener.getValueSucceeded(this.mCamera, EnumCameraProperty.ExposureCompensation, this.mEc, null);
            } else if (this.mGetListener != null) {
                if (Long.valueOf(timeout).longValue() <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                    listener.getValueFailed(this.mCamera, EnumCameraProperty.ExposureCompensation, EnumErrorCode.Timeout);
                    return;
                }
                // A get request is still pending; retry shortly.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!ExposureCompensationProperty.this.mIsDestroyed) {
                            ExposureCompensationProperty.this.update(listener);
                        }
                    }
                }, 300);
            } else {
                // The fetch is marked as pending before dispatch so a call arriving meanwhile
                // waits instead of sending a duplicate.
                this.mGetListener = listener;
                this.mWaitForGetCallTime = System.currentTimeMillis();
                WebApiExecuter executer = this.mExecuter;
                // The fetch is queued on the thread pool only when the executer's client is
                // present.
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new WebApiExecuter$9(executer, this.mGetAvailableExposureCompensationListener));
                }
            }
        }
    }
}
