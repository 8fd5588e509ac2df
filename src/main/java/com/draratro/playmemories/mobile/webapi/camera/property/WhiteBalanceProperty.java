/*
 * Tracks a camera's white balance mode over its web API: it reads the current mode and its
 * candidates, sets a new mode, and follows mode-change events. getValue serves cached values or
 * falls back to updateValue, which moves to the UI thread and calls update; update and setValue
 * each allow one outstanding request, marked by a non-null listener field. Later callers re-post
 * themselves every 300 ms and fail with Timeout once 30000 ms have passed since the pending
 * request began. The two inner callback classes post replies to the UI thread, answer and clear
 * the listener, and a successful read also fills the linked ColorTemperatureProperty.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalanceProperty extends AbstractWebApiCameraProperty {
    /**
     * Each callback is a single instance reused for every request, so a reply cannot tell which
     * call it answers; the listener fields decide who is told.
     */
    public final ConcreteSetWhiteBalanceCallback mSetWhiteBalanceCallback = new ConcreteSetWhiteBalanceCallback();
    public final ConcreteGetAvailableWhiteBalanceCallback mGetAvailableWhiteBalanceCallback = new ConcreteGetAvailableWhiteBalanceCallback();
    /**
     * Null until the first read reply or mode event; getValue treats null as a cache miss.
     */
    public EnumWhiteBalanceMode mCurrentWhiteBalanceMode;
    /**
     * Filled only by a read reply; mode events never touch it, so it can stay null after an event.
     */
    public EnumWhiteBalanceMode[] mWhiteBalanceModeCandidates;
    public final ColorTemperatureProperty mColorTemperature;
    /**
     * Non-null while a getAvailableWhiteBalance request is pending; it serves as the in-flight
     * marker and is cleared once a result or failure is delivered.
     */
    public IPropertyKeyCallback mGetListener;
    /**
     * Wall-clock milliseconds when the pending read began; later callers compare it with 30000 to
     * decide whether to stop waiting.
     */
    public long mWaitForGetCallTime;
    public IPropertyKeyCallback mSetListener;
    /**
     * The requested value, kept because the set reply carries no mode and returnCb copies this
     * into the cache.
     */
    public IPropertyValue mSetValue;
    public long mWaitForSetCallTime;

    public WhiteBalanceProperty(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, ColorTemperatureProperty colorTemperatureProperty) {
        // Subscribes only to WhiteBalanceMode events, the one kind notifyEvent acts on.
        super(baseCamera, EnumCameraProperty.WhiteBalance, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.WhiteBalanceMode));
        this.mColorTemperature = colorTemperatureProperty;
    }

    @Override
    public final boolean canGetValue() {
        StringsKt__AppendableKt.trace$1();
        // Availability comes from the event's current API list, so the answer can change as the
        // camera reports new lists.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableWhiteBalance);
    }

    @Override
    public final boolean canSetValue() {
        StringsKt__AppendableKt.trace$1();
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setWhiteBalance);
    }

    @Override
    public final void destroy() {
        // Nulling the listeners and zeroing the wait times puts the object back in its state
        // before any request; the posted runnables check mIsDestroyed and stop.
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        this.mCurrentWhiteBalanceMode = null;
        this.mWhiteBalanceModeCandidates = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mCurrentWhiteBalanceMode;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.WhiteBalance;
        // A destroyed property returns with no callback; a null callback trips the assertion and
        // also returns.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        if (!AdbAssert.isTrue(canGetValue())) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // A cache miss on either field triggers a full fetch, since a mode event alone leaves the
        // candidates unset.
        if (this.mCurrentWhiteBalanceMode == null || this.mWhiteBalanceModeCandidates == null) {
            updateValue(iPropertyKeyCallback);
        } else {
            iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, this.mCurrentWhiteBalanceMode, this.mWhiteBalanceModeCandidates);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mWhiteBalanceModeCandidates;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent == EnumWebApiEvent.WhiteBalanceMode) {
            StringsKt__AppendableKt.trace$1();
            // The payload is cast directly, so this event must carry an EnumWhiteBalanceMode; only
            // the mode is refreshed.
            this.mCurrentWhiteBalanceMode = (EnumWhiteBalanceMode) obj;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.WhiteBalance;
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
        } else if (this.mSetListener != null) {
            // Example: a set starts at t=0 s; a second call at t=10 s re-posts itself every 300
            // ms, and a retry at t=30 s or later gets Timeout while the first request keeps its
            // slot.
            if (30000 <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            } else {
                // The retry re-enters setValue, so the destroyed, availability and busy checks all
                // run again.
                final IPropertyValue iPropertyValue2 = iPropertyValue;
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!WhiteBalanceProperty.this.mIsDestroyed) {
                            WhiteBalanceProperty.this.setValue(iPropertyKeyCallback, iPropertyValue2);
                        }
                    }
                }, 300);
            }
        } else {
            // The slot is claimed before the request is sent, so any call arriving meanwhile
            // queues behind it; the value's toString is the mode string sent to the camera.
            this.mSetListener = iPropertyKeyCallback;
            this.mSetValue = iPropertyValue;
            this.mWaitForSetCallTime = System.currentTimeMillis();
            this.mExecuter.setWhiteBalance(this.mSetValue.toString(), false, -1, this.mSetWhiteBalanceCallback);
        }
    }

    @Override
    public final void updateValue(IPropertyKeyCallback iPropertyKeyCallback) {
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            // Reads the same API list as canGetValue, but checks the event for null first.
            if (!AdbAssert.isNotNullThrow(this.mEvent) || !this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableWhiteBalance)) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, EnumCameraProperty.WhiteBalance, EnumErrorCode.IllegalRequest);
            } else {
                final IPropertyKeyCallback iPropertyKeyCallback2 = iPropertyKeyCallback;
                // update always runs on the UI thread, as do the reply runnables, so the listener
                // fields are read and written on that one thread.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!WhiteBalanceProperty.this.mIsDestroyed) {
                            WhiteBalanceProperty.this.update(iPropertyKeyCallback2);
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts a read when none is pending, otherwise waits in 300 ms steps or fails. Example: a
     * read pending since t=0 s makes a caller at t=29.9 s retry and one at t=30 s fail with
     * Timeout.
     */
    private void update(IPropertyKeyCallback iPropertyKeyCallback) {
        if (AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            if (this.mGetListener == null) {
                this.mGetListener = iPropertyKeyCallback;
                this.mWaitForGetCallTime = System.currentTimeMillis();
                this.mExecuter.getAvailableWhiteBalance(this.mGetAvailableWhiteBalanceCallback);
            } else if (30000 <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, EnumCameraProperty.WhiteBalance, EnumErrorCode.Timeout);
            } else {
                // Another request is pending; retry shortly.
                final IPropertyKeyCallback iPropertyKeyCallback2 = iPropertyKeyCallback;
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!WhiteBalanceProperty.this.mIsDestroyed) {
                            WhiteBalanceProperty.this.update(iPropertyKeyCallback2);
                        }
                    }
                }, 300);
            }
        }
    }

    public final class ConcreteGetAvailableWhiteBalanceCallback implements GetAvailableWhiteBalanceCallback {
        public ConcreteGetAvailableWhiteBalanceCallback() {
        }

        @Override
        public final void handleStatus(final int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WhiteBalanceProperty.this.mIsDestroyed) {
                        // Converts the numeric status into an EnumErrorCode.
                        final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        // Retries only when the camera says its API is not prepared while the API
                        // is still listed; any other code, or a missing API, fails the pending
                        // reader and frees the slot.
                        if (errorCode != EnumErrorCode.CameraApiIsNotPrepared || !WhiteBalanceProperty.this.canGetValue()) {
                            IPropertyKeyCallback getListener = WhiteBalanceProperty.this.mGetListener;
                            if (getListener != null) {
                                getListener.getValueFailed(WhiteBalanceProperty.this.mCamera, EnumCameraProperty.WhiteBalance, errorCode);
                                WhiteBalanceProperty.this.mGetListener = null;
                            }
                        } else {
                            // The camera API is not ready yet; ask again after a second.
                            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reuses the same callback, so the retried reply comes back
                                    // through this class.
                                    WhiteBalanceProperty.this.mExecuter.getAvailableWhiteBalance(WhiteBalanceProperty.this.mGetAvailableWhiteBalanceCallback);
                                }
                            }, 1000);
                        }
                    }
                }
            });
        }

        @Override
        public final void returnCb(final WhiteBalanceParams whiteBalanceParams, final WhiteBalanceParamCandidate[] whiteBalanceParamCandidates) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WhiteBalanceProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // A null candidate array ends the read with NotFound and leaves both
                        // cached fields unchanged.
                        if (!AdbAssert.isNotNullThrow(whiteBalanceParamCandidates)) {
                            IPropertyKeyCallback getListener = WhiteBalanceProperty.this.mGetListener;
                            if (getListener != null) {
                                getListener.getValueFailed(WhiteBalanceProperty.this.mCamera, EnumCameraProperty.WhiteBalance, EnumErrorCode.NotFound);
                                WhiteBalanceProperty.this.mGetListener = null;
                            }
                            return;
                        }
                        WhiteBalanceProperty whiteBalanceProperty = WhiteBalanceProperty.this;
                        // Both the current mode and each candidate are parsed from the mode
                        // strings in the reply.
                        whiteBalanceProperty.mCurrentWhiteBalanceMode = EnumWhiteBalanceMode.parse(whiteBalanceParams.whiteBalanceMode);
                        EnumWhiteBalanceMode[] enumWhiteBalanceModes = new EnumWhiteBalanceMode[whiteBalanceParamCandidates.length];
                        for (int i = 0; i < whiteBalanceParamCandidates.length; i++) {
                            enumWhiteBalanceModes[i] = EnumWhiteBalanceMode.parse(whiteBalanceParamCandidates[i].whiteBalanceMode);
                        }
                        whiteBalanceProperty.mWhiteBalanceModeCandidates = enumWhiteBalanceModes;
                        ColorTemperature[] colorTemperatures = new ColorTemperature[whiteBalanceParamCandidates.length];
                        ColorTemperature colorTemperature = null;
                        // Builds one ColorTemperature per candidate, at the same index as the mode
                        // array built above.
                        for (int i = 0; i < whiteBalanceParamCandidates.length; i++) {
                            WhiteBalanceParamCandidate whiteBalanceParamCandidate = whiteBalanceParamCandidates[i];
                            String mode = whiteBalanceParamCandidate.whiteBalanceMode;
                            int[] colorTemperatureRange = whiteBalanceParamCandidate.colorTemperatureRange;
                            mode.equals(whiteBalanceParams.whiteBalanceMode);
                            RealmFlowFactory.trimTag("WEBAPI");
                            int rangeSecond = -1;
                            int rangeThird = -1;
                            int rangeFirst = -1;
                            // A range is used only when it has exactly three entries; a null or
                            // empty range leaves all three as -1 silently, and any other length
                            // fails the assertion and also leaves -1.
                            if (!(colorTemperatureRange == null || colorTemperatureRange.length <= 0 || !AdbAssert.isTrue(colorTemperatureRange.length == 3))) {
                                rangeFirst = colorTemperatureRange[0];
                                rangeSecond = colorTemperatureRange[1];
                                rangeThird = colorTemperatureRange[2];
                                RealmFlowFactory.trimTag("WEBAPI");
                            }
                            // Only the candidate matching the current mode gets the camera's
                            // actual temperature; the others get -1. Example: candidates A and B
                            // with current B at 5500 give [A, -1] and [B, 5500]. If none matches,
                            // colorTemperature stays null.
                            if (whiteBalanceParams.whiteBalanceMode.equals(mode)) {
                                colorTemperature = new ColorTemperature(whiteBalanceParams.whiteBalanceMode, whiteBalanceParams.colorTemperature.intValue(), rangeFirst, rangeSecond, rangeThird);
                                colorTemperatures[i] = colorTemperature;
                            } else {
                                colorTemperatures[i] = new ColorTemperature(mode, -1, rangeFirst, rangeSecond, rangeThird);
                            }
                        }
                        ColorTemperatureProperty colorTemperatureProperty = WhiteBalanceProperty.this.mColorTemperature;
                        ObjectUtil.toString(colorTemperatures);
                        StringsKt__AppendableKt.trace$1();
                        // The color temperature property's current value is set to the matching
                        // entry, or to null when no candidate matched.
                        colorTemperatureProperty.mCurrentColorTemperature = colorTemperature;
                        ColorTemperatureProperty.ColorTemperatureCandidate candidate = colorTemperatureProperty.mColorTemperatureCandidate;
                        // The array is swapped under the candidate object's lock, so readers that
                        // lock the same object see the old or the new array, never a mix.
                        synchronized (candidate) {
                            candidate.mColorTemperatureCandidate = colorTemperatures;
                        }
                        // Color temperature listeners are notified before the waiting white
                        // balance caller is answered; this property itself sends no state change
                        // here.
                        colorTemperatureProperty.notifyStateChanged();
                        IPropertyKeyCallback getListener = WhiteBalanceProperty.this.mGetListener;
                        if (getListener != null) {
                            // The answer goes to whoever holds the read slot, and clearing it lets
                            // the next update start a fresh request.
                            getListener.getValueSucceeded(WhiteBalanceProperty.this.mCamera, EnumCameraProperty.WhiteBalance, WhiteBalanceProperty.this.mCurrentWhiteBalanceMode, WhiteBalanceProperty.this.mWhiteBalanceModeCandidates);
                            WhiteBalanceProperty.this.mGetListener = null;
                        }
                    }
                }
            });
        }
    }

    public final class ConcreteSetWhiteBalanceCallback implements SetWhiteBalanceCallback {
        public ConcreteSetWhiteBalanceCallback() {
        }

        @Override
        public final void handleStatus(final int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WhiteBalanceProperty.this.mIsDestroyed) {
                        EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        // mSetListener is set before every set request is sent, so it is expected
                        // to be non-null here.
                        WhiteBalanceProperty.this.mSetListener.setValueFailed(WhiteBalanceProperty.this.mCamera, EnumCameraProperty.WhiteBalance, errorCode);
                        WhiteBalanceProperty.this.mSetListener = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WhiteBalanceProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        WhiteBalanceProperty whiteBalanceProperty = WhiteBalanceProperty.this;
                        // The cache takes the requested value rather than anything from the reply,
                        // whose int is ignored; the cast requires the value given to setValue to
                        // be an EnumWhiteBalanceMode.
                        whiteBalanceProperty.mCurrentWhiteBalanceMode = (EnumWhiteBalanceMode) whiteBalanceProperty.mSetValue;
                        WhiteBalanceProperty.this.mSetListener.setValueSucceeded(WhiteBalanceProperty.this.mCamera, EnumCameraProperty.WhiteBalance, WhiteBalanceProperty.this.mSetValue);
                        // Clearing the slot lets queued setValue retries send their own requests.
                        WhiteBalanceProperty.this.mSetListener = null;
                    }
                }
            });
        }
    }
}
