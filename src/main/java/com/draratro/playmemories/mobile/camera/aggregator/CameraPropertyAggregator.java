/*
 * Presents a group of cameras as one camera for reading and writing properties. Cameras register
 * through the manager listener, and their CameraProperty joins mProperties when webApiEnabled
 * fires. getValue and setValue send a request to each such camera, replies return through the
 * IPropertyKeyCallback methods, and when the last pending camera answers one combined result goes
 * to the caller. Merged values are cached in mCurrentValues and mValueCandidate. State changes
 * move that cache into the previous-value snapshots, re-read the property and notify aggregated
 * listeners only when the merged result differs, with refreshes and notifications posted to the UI
 * thread.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Registers itself as camera listener, property listener, per-camera property callback and manager
 * listener, so one instance receives every event that feeds the aggregation.
 */
public final class CameraPropertyAggregator implements BaseCamera.ICameraListener, IPropertyStateListener, IPropertyKeyCallback, ICameraManager.ICameraManagerListener {
    /**
     * Set by destroy; most entry points and the posted retries check it first, so late replies and
     * delayed runnables do nothing.
     */
    public boolean mDestroyed;
    public final IMultipleCameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * Set when a topology switch starts, because the manager listener is already removed then and
     * destroy must skip removing it again.
     */
    public boolean mIsTopologySwitched;
    /**
     * Holds only cameras whose web API is enabled; a camera seen by cameraAdded has no entry until
     * webApiEnabled, so until then it is not counted by canGetValue nor queried by getValue.
     */
    public final HashMap<BaseCamera, CameraProperty> mProperties;
    /**
     * One entry per property while an aggregated get is running; its presence makes a second
     * getValue for that property retry later, and doAggregatedGetValueCallback removes it.
     */
    public final HashMap<IPropertyKey, ICameraPropertyAggregatorCallback> mAggregatedGetValueCallbacks;
    public final HashMap<IPropertyKey, ICameraPropertyAggregatorCallback> mAggregatedSetValueCallbacks;
    /**
     * Starts true for each request and is set false by any failing camera, so one failure makes
     * the whole request fail.
     */
    public final HashMap<IPropertyKey, AtomicBoolean> mAggregatedGetValueResults;
    public final HashMap<IPropertyKey, AtomicBoolean> mAggregatedSetValueResults;
    /**
     * Per property, the cameras that have not replied yet, each mapped to the caller's per-camera
     * callback; the request completes when this inner map becomes empty.
     */
    public final HashMap<IPropertyKey, HashMap<BaseCamera, IPropertyKeyCallback>> mGetValueCallbacks;
    public final HashMap<IPropertyKey, HashMap<BaseCamera, IPropertyKeyCallback>> mSetValueCallbacks;
    public final HashMap<IPropertyKey, IPropertyValue> mSetValues;
    /**
     * Merged current value per property; a key mapped to null means the cameras reported values
     * that are not isEqual.
     */
    public final HashMap<IPropertyKey, IPropertyValue> mCurrentValues;
    /**
     * Intersection of the candidate lists of the cameras that replied; ColorTemperature and
     * ExposureCompensation are stored as null.
     */
    public final HashMap<IPropertyKey, IPropertyValue[]> mValueCandidate;
    /**
     * Snapshots saved by updateValue before a re-read, compared with the fresh merge in
     * doAggregatedGetValueCallback to decide whether listeners are told.
     */
    public final HashMap<IPropertyKey, IPropertyValue> mPreviousCurrentValues;
    public final HashMap<IPropertyKey, IPropertyValue[]> mPreviousValueCandidate;
    /**
     * Aggregated listeners by property; its keys also decide which per-camera property listeners
     * are attached and which state changes are processed.
     */
    public final HashMap<EnumCameraProperty, HashSet<IPropertyStateAggregatedListener>> mListeners;
    /**
     * Last known can-get, can-set and availability flags per tracked property, compared on each
     * refresh so only flips are announced.
     */
    public final HashMap<EnumCameraProperty, AtomicBoolean> mCanGetValues;
    public final HashMap<EnumCameraProperty, AtomicBoolean> mCanSetValues;
    public final HashMap<EnumCameraProperty, AtomicBoolean> mIsAvailables;
    /**
     * Collects pending notifications per listener so several changes made before the UI thread
     * runs are delivered in one batch.
     */
    public final ReservedNotifyStateChanged mReservedNotifyStateChanged;
    /**
     * One reusable PropertyUpdater per property, kept so removeCallbacksOnUiThread can cancel the
     * same instance before it is posted again.
     */
    public final HashMap<IPropertyKey, CameraPropertyAggregator.PropertyUpdater> mPropertyUpdaters;
    /**
     * Do-nothing callbacks used by updateValue, whose background re-reads only refresh the cache
     * and drive notification.
     */
    public final NullPropertyKeyCallback mNullPropertyKeyCallback;
    public final NullCameraPropertyAggregatorCallback mNullCameraPropertyAggregatorCallback;
    /**
     * Re-checks all can-get and can-set flags and re-reads every cached property; webApiEnabled
     * posts it once a camera becomes usable.
     */
    public final Runnable mUpdatePropertiesRunnable;

    public CameraPropertyAggregator(IMultipleCameraManager _cameraManager, EnumCameraGroup _group) {
        this.mProperties = new HashMap();
        this.mAggregatedGetValueCallbacks = new HashMap();
        this.mAggregatedSetValueCallbacks = new HashMap();
        this.mAggregatedGetValueResults = new HashMap();
        this.mAggregatedSetValueResults = new HashMap();
        this.mGetValueCallbacks = new HashMap();
        this.mSetValueCallbacks = new HashMap();
        this.mSetValues = new HashMap();
        this.mCurrentValues = new HashMap();
        this.mValueCandidate = new HashMap();
        this.mPreviousCurrentValues = new HashMap();
        this.mPreviousValueCandidate = new HashMap();
        this.mListeners = new HashMap();
        this.mCanGetValues = new HashMap();
        this.mCanSetValues = new HashMap();
        this.mIsAvailables = new HashMap();
        ReservedNotifyStateChanged reservedNotifyStateChanged = new ReservedNotifyStateChanged();
        reservedNotifyStateChanged.listenerAndEvents = new HashMap<>();
        this.mReservedNotifyStateChanged = reservedNotifyStateChanged;
        this.mPropertyUpdaters = new HashMap();
        this.mNullPropertyKeyCallback = new NullPropertyKeyCallback();
        this.mNullCameraPropertyAggregatorCallback = new NullCameraPropertyAggregatorCallback();
        this.mUpdatePropertiesRunnable = new Runnable() {
            public void run() {
                synchronized(CameraPropertyAggregator.this) {
                    CameraPropertyAggregator.this.updateCanGetValues();
                    CameraPropertyAggregator.this.updateCanSetValues();
                    // Iterates a copy because updateValue removes the key from mCurrentValues,
                    // which would break an iterator over the live map.
                    Iterator iterator = (new HashMap(CameraPropertyAggregator.this.mCurrentValues)).keySet().iterator();

                    while(iterator.hasNext()) {
                        IPropertyKey prop = (IPropertyKey)iterator.next();
                        CameraPropertyAggregator.this.updateValue(prop);
                    }

                }
            }
        };
        StringsKt__AppendableKt.trace$1();
        this.mCameraManager = _cameraManager;
        this.mGroup = _group;
        // Registers before walking the cameras already in the group; each one is then handed to
        // cameraAdded as if it had just joined.
        this.mCameraManager.addListener(_group, this);
        Iterator iterator = _cameraManager.getCameras(_group).values().iterator();

        while(iterator.hasNext()) {
            BaseCamera camera = (BaseCamera)iterator.next();
            this.cameraAdded(camera);
        }

    }

    /**
     * Only subscribes to the camera's events; its properties are not used until webApiEnabled
     * stores them.
     */
    public synchronized void cameraAdded(BaseCamera _camera) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mProperties.containsKey(_camera);
            Objects.toString(_camera);
            // A camera already present in mProperties is not subscribed again.
            if (AdbAssert.isFalse(containsKey)) {
                StringsKt__AppendableKt.trace$1();
                _camera.addListener(this);
            }

        }
    }

    public synchronized void cameraRemoved(BaseCamera _camera, ICameraManager.EnumRemovalReason _reason) {
        StringsKt__AppendableKt.trace$1();

        EnumCameraProperty prop;
        HashMap map;
        // Detaches this from each listened property of the leaving camera before its
        // CameraProperty is dropped.
        for(Iterator iterator = this.mListeners.keySet().iterator(); iterator.hasNext(); ) {
            prop = (EnumCameraProperty)iterator.next();
            if (this.mProperties.get(_camera) != null) {
                this.mProperties.get(_camera).getProperty(prop).removeListener(this);
            }
        }

        this.mProperties.remove(_camera);
        StringsKt__AppendableKt.trace$1();
        // Pending gets stop waiting for the removed camera; if it was the last one outstanding,
        // the request completes with the replies already merged. Example: two cameras pending, one
        // replied, the other removed, and the get finishes with the first camera's value.
        HashMap valueCallbacks = this.mGetValueCallbacks;
        Iterator keyIterator = valueCallbacks.keySet().iterator();

        IPropertyKey key;
        while(keyIterator.hasNext()) {
            key = (IPropertyKey)keyIterator.next();
            map = (HashMap)valueCallbacks.get(key);
            if (map.containsKey(_camera)) {
                map.remove(_camera);
                if (map.isEmpty()) {
                    this.doAggregatedGetValueCallback(key);
                }
            }
        }

        StringsKt__AppendableKt.trace$1();
        // Pending sets are released the same way.
        valueCallbacks = this.mSetValueCallbacks;
        keyIterator = valueCallbacks.keySet().iterator();

        while(keyIterator.hasNext()) {
            key = (IPropertyKey)keyIterator.next();
            map = (HashMap)valueCallbacks.get(key);
            if (map.containsKey(_camera)) {
                map.remove(_camera);
                if (map.isEmpty()) {
                    this.doAggregatedSetValueCallback(key);
                }
            }
        }

        // With one camera fewer the flags and merged values may change, so the flags are
        // recomputed and every cached property is re-read from a copy of the key set.
        this.updateCanGetValues();
        this.updateCanSetValues();
        HashMap currentValues = this.mCurrentValues;
        HashMap temp = new HashMap(currentValues);
        keyIterator = temp.keySet().iterator();

        while(keyIterator.hasNext()) {
            key = (IPropertyKey)keyIterator.next();
            this.updateValue(key);
        }

        _camera.removeListener(this);
    }

    public synchronized void webApiEnabled(BaseCamera _camera) {
        StringsKt__AppendableKt.trace$1();
        // Makes the camera a member of the aggregation; from here on canGetValue, getValue and
        // setValue include it.
        this.mProperties.put(_camera, _camera.getCameraProperty());

        EnumCameraProperty prop;
        // Attaches this to each property that has aggregated listeners, matching the detach done
        // in cameraRemoved.
        for(Iterator iterator = this.mListeners.keySet().iterator(); iterator.hasNext(); this.mProperties.get(_camera).getProperty(prop).addListener(this)) {
            prop = (EnumCameraProperty)iterator.next();
        }

        // Removing before posting keeps at most one refresh pending when several cameras become
        // ready in quick succession.
        ThreadUtil.removeCallbacksOnUiThread(this.mUpdatePropertiesRunnable);
        ThreadUtil.postToUiThread(this.mUpdatePropertiesRunnable);
    }

    public void primaryCameraChanged(BaseCamera _newPrimaryCamera) {
    }

    public BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera _next) {
        return null;
    }

    public void cameraFound(DeviceDescription _dd) {
    }

    public void cameraFailedToConnect() {
    }

    public void connected() {
    }

    public void disconnected(BaseCamera _camera, BaseCamera.EnumCameraError _errorCode) {
    }

    public void startEventNotificationSucceeded(BaseCamera _camera) {
    }

    public void startEventNotificationFailed(BaseCamera.EnumCameraError _errorCode) {
    }

    public void authenticationSucceeded() {
    }

    public void authenticationFailed(BaseCamera _camera, BaseCamera.EnumCameraError _errorCode) {
    }

    public void getVersionSucceeded() {
    }

    public void getVersionFailed(BaseCamera _camera, BaseCamera.EnumCameraError _errorCode) {
    }

    public ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager _next) {
        // Detaches from the current manager and records that, so destroy does not detach a second
        // time; null means no switch result is offered.
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    /**
     * True only when at least one camera is in mProperties and every one of them can get the
     * property; two cameras answering true and false give false, and no cameras give false.
     */
    public synchronized boolean canGetValue(EnumCameraProperty _prop) {
        boolean result = false;
        if (this.mDestroyed) {
            return false;
        } else {
            if (!this.mProperties.isEmpty()) {
                result = true;
                Iterator iterator = this.mProperties.values().iterator();

                while(iterator.hasNext()) {
                    CameraProperty prop = (CameraProperty)iterator.next();
                    // Once result is false, the && skips asking the remaining cameras.
                    result = result && prop.getProperty(_prop).canGetValue();
                }
            }

            StringsKt__AppendableKt.trace$1();
            return result;
        }
    }

    /**
     * Same rule as canGetValue, applied to writing.
     */
    public synchronized boolean canSetValue(EnumCameraProperty _prop) {
        boolean result = false;
        if (this.mDestroyed) {
            return false;
        } else {
            if (!this.mProperties.isEmpty()) {
                result = true;
                Iterator iterator = this.mProperties.values().iterator();

                while(iterator.hasNext()) {
                    CameraProperty prop = (CameraProperty)iterator.next();
                    result = result && prop.getProperty(_prop).canSetValue();
                }
            }

            StringsKt__AppendableKt.trace$1();
            return result;
        }
    }

    /**
     * Completes from the cache when both value and candidates are cached, defers when a get for
     * the same property is running, and otherwise queries every camera in mProperties; _cb gets
     * the outcome once, while _callback hears each camera's reply. When the group cannot get the
     * property, _cb.moreThanOneGetValueFailed is called at once.
     */
    public synchronized void getValue(final EnumCameraProperty _prop, final IPropertyKeyCallback _callback, final ICameraPropertyAggregatorCallback _cb) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            boolean canGetValue = this.canGetValue(_prop);
            Objects.toString(_prop);
            if (AdbAssert.isTrue(canGetValue)) {
                // A cache hit calls only _cb; _callback receives nothing in that case.
                if (this.mCurrentValues.containsKey(_prop) && this.mValueCandidate.containsKey(_prop)) {
                    _cb.getValueCompletelySucceeded(_prop, this.mCurrentValues.get(_prop), this.mValueCandidate.get(_prop));
                    return;
                }

                if (this.mAggregatedGetValueCallbacks.containsKey(_prop)) {
                    // Another request for this property is running; try again later.
                    Runnable retry = new Runnable() {
                        public void run() {
                            if (!mDestroyed) {
                                getValue(_prop, _callback, _cb);
                            }

                        }
                    };
                    // The retry rechecks everything, including the cache, so it may be answered
                    // from the result of the request it waited for.
                    ThreadUtil.postDelayedOnUiThread(retry, 300);
                    return;
                }

                // Pending entries are recorded before any camera is asked, since replies for a
                // property or camera with no pending entry are ignored.
                this.prepareForGetValue(_prop, _callback, _cb);
                Iterator iterator = this.mProperties.values().iterator();

                while(iterator.hasNext()) {
                    CameraProperty cameraProperty = (CameraProperty)iterator.next();
                    cameraProperty.getProperty(_prop).getValue(this);
                }

                return;
            }

            _cb.moreThanOneGetValueFailed(_prop);
        }

    }

    /**
     * Writes _value to every camera in mProperties; there is no cache shortcut, and a set already
     * running for the property defers this one by 300 ms. When not every camera can set the
     * property, _cb reports failure at once.
     */
    public synchronized void setValue(final EnumCameraProperty _prop, final IPropertyKeyCallback _callback, final IPropertyValue _value, final ICameraPropertyAggregatorCallback _cb) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            boolean canSetValue = this.canSetValue(_prop);
            Objects.toString(_prop);
            if (AdbAssert.isTrue(canSetValue)) {
                if (this.mAggregatedSetValueCallbacks.containsKey(_prop)) {
                    // Another request for this property is running; try again later.
                    Runnable retry = new Runnable() {
                        public void run() {
                            synchronized(CameraPropertyAggregator.this) {
                                if (!mDestroyed) {
                                    setValue(_prop, _callback, _value, _cb);
                                }

                            }
                        }
                    };
                    ThreadUtil.postDelayedOnUiThread(retry, 300);
                    return;
                }

                // Pending entries are recorded before the cameras are asked, for the same reason
                // as in getValue.
                this.prepareForSetValue(_prop, _callback, _cb);
                Iterator iterator = this.mProperties.values().iterator();

                while(iterator.hasNext()) {
                    CameraProperty prop = (CameraProperty)iterator.next();
                    prop.getProperty(_prop).setValue(this, _value);
                }

                return;
            }

            _cb.moreThanOneSetValueFailed();
        }

    }

    /**
     * Handles one camera's reply: forwards it to that camera's caller callback, merges value and
     * candidates into the caches, and completes the aggregated request once no camera is still
     * pending. Replies for an unknown property or camera are dropped.
     */
    public synchronized void getValueSucceeded(BaseCamera _camera, IPropertyKey _property, IPropertyValue _value, IPropertyValue[] _candidates) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mGetValueCallbacks.containsKey(_property);
            Objects.toString(_property);
            if (AdbAssert.isTrue(containsKey)) {
                HashMap callbacks = (HashMap)this.mGetValueCallbacks.get(_property);
                boolean containsCamera = callbacks.containsKey(_camera);
                Objects.toString(_camera);
                if (AdbAssert.isTrue(containsCamera)) {
                    containsKey = this.mAggregatedGetValueResults.containsKey(_property);
                    Objects.toString(_property);
                    if (AdbAssert.isTrue(containsKey)) {
                        ObjectUtil.toString(_candidates);
                        StringsKt__AppendableKt.trace$1();
                        if (callbacks.get(_camera) != null) {
                            ((IPropertyKeyCallback)callbacks.get(_camera)).getValueSucceeded(_camera, _property, _value, _candidates);
                        }

                        // Removing the camera before the emptiness check means the last reply,
                        // from whichever camera, triggers completion exactly once.
                        callbacks.remove(_camera);
                        // Merging runs on every reply, so with three cameras the cached value is
                        // the fold of all three by the time completion runs.
                        this.aggregateCurrentValue(_property, _value);
                        this.aggregateValueCandidate(_property, _candidates);
                        if (callbacks.isEmpty()) {
                            this.doAggregatedGetValueCallback(_property);
                        }

                    }
                }
            }
        }

    }

    /**
     * Like getValueSucceeded but merges nothing and marks the request failed, while still waiting
     * for the other cameras. Example: three cameras, one fails and two succeed; after all three
     * replied, _cb receives moreThanOneGetValueFailed.
     */
    public synchronized void getValueFailed(BaseCamera _camera, IPropertyKey _property, EnumErrorCode _errorCode) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mGetValueCallbacks.containsKey(_property);
            Objects.toString(_property);
            if (AdbAssert.isTrue(containsKey)) {
                HashMap callbacks = (HashMap)this.mGetValueCallbacks.get(_property);
                boolean containsCamera = callbacks.containsKey(_camera);
                Objects.toString(_camera);
                if (AdbAssert.isTrue(containsCamera)) {
                    containsKey = this.mAggregatedGetValueResults.containsKey(_property);
                    Objects.toString(_property);
                    if (AdbAssert.isTrue(containsKey)) {
                        StringsKt__AppendableKt.trace$1();
                        if (callbacks.get(_camera) != null) {
                            ((IPropertyKeyCallback)callbacks.get(_camera)).getValueFailed(_camera, _property, _errorCode);
                        }

                        callbacks.remove(_camera);
                        this.mAggregatedGetValueResults.get(_property).getAndSet(false);
                        if (callbacks.isEmpty()) {
                            this.doAggregatedGetValueCallback(_property);
                        }

                    }
                }
            }
        }

    }

    /**
     * Counts down pending cameras for a set; the written value is not cached, because
     * doAggregatedSetValueCallback empties the caches anyway.
     */
    public synchronized void setValueSucceeded(BaseCamera _camera, IPropertyKey _property, IPropertyValue _value) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mSetValueCallbacks.containsKey(_property);
            Objects.toString(_property);
            if (AdbAssert.isTrue(containsKey)) {
                HashMap callbacks = (HashMap)this.mSetValueCallbacks.get(_property);
                boolean containsCamera = callbacks.containsKey(_camera);
                Objects.toString(_camera);
                if (AdbAssert.isTrue(containsCamera)) {
                    containsKey = this.mAggregatedSetValueResults.containsKey(_property);
                    Objects.toString(_property);
                    if (AdbAssert.isTrue(containsKey)) {
                        StringsKt__AppendableKt.trace$1();
                        if (callbacks.get(_camera) != null) {
                            ((IPropertyKeyCallback)callbacks.get(_camera)).setValueSucceeded(_camera, _property, _value);
                        }

                        callbacks.remove(_camera);
                        if (callbacks.isEmpty()) {
                            this.doAggregatedSetValueCallback(_property);
                        }

                    }
                }
            }
        }

    }

    /**
     * Marks the set as failed so the final callback reports failure after the remaining cameras
     * answer.
     */
    public synchronized void setValueFailed(BaseCamera _camera, IPropertyKey _property, EnumErrorCode _errorCode) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mSetValueCallbacks.containsKey(_property);
            Objects.toString(_property);
            if (AdbAssert.isTrue(containsKey)) {
                HashMap callbacks = (HashMap)this.mSetValueCallbacks.get(_property);
                boolean containsCamera = callbacks.containsKey(_camera);
                Objects.toString(_camera);
                if (AdbAssert.isTrue(containsCamera)) {
                    containsKey = this.mAggregatedSetValueResults.containsKey(_property);
                    Objects.toString(_property);
                    if (AdbAssert.isTrue(containsKey)) {
                        StringsKt__AppendableKt.trace$1();
                        if (callbacks.get(_camera) != null) {
                            ((IPropertyKeyCallback)callbacks.get(_camera)).setValueFailed(_camera, _property, _errorCode);
                        }

                        callbacks.remove(_camera);
                        this.mAggregatedSetValueResults.get(_property).getAndSet(false);
                        if (callbacks.isEmpty()) {
                            this.doAggregatedSetValueCallback(_property);
                        }

                    }
                }
            }
        }

    }

    /**
     * Ignores properties without aggregated listeners; otherwise cancels any pending updater for
     * the property and posts it again, so a burst of changes leads to one re-read on the UI
     * thread.
     */
    public synchronized void onStateChanged(BaseCamera _camera, IPropertyKey _property) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            boolean containsKey = this.mListeners.containsKey(_property);
            Objects.toString(_property);
            if (AdbAssert.isTrue(containsKey)) {
                if (!this.mPropertyUpdaters.containsKey(_property)) {
                    this.mPropertyUpdaters.put(_property, new CameraPropertyAggregator.PropertyUpdater(_property));
                }

                ThreadUtil.removeCallbacksOnUiThread((Runnable)this.mPropertyUpdaters.get(_property));
                ThreadUtil.postToUiThread((Runnable)this.mPropertyUpdaters.get(_property));
            }

        }
    }

    /**
     * Only ExposureCompensation can be unavailable, when its merged value is cached as null
     * because the cameras reported values that are not isEqual. Other properties, and
     * ExposureCompensation not yet cached, count as available; a destroyed aggregator returns
     * false.
     */
    public synchronized boolean isAvailable(EnumCameraProperty _prop) {
        boolean isAvailable = true;
        if (this.mDestroyed) {
            return false;
        } else {
            if (_prop == EnumCameraProperty.ExposureCompensation) {
                if (this.mCurrentValues.containsKey(_prop) && this.mCurrentValues.get(_prop) == null) {
                    isAvailable = false;
                }
            } else {
                isAvailable = true;
            }

            StringsKt__AppendableKt.trace$1();
            return isAvailable;
        }
    }

    /**
     * Sets the flag first so later replies and retries do nothing, then detaches from the manager
     * unless a topology switch already did, from every listened property and every camera in
     * mProperties, and drops all state. The reserved notifications are cleared under their own
     * lock, so a batch already posted finds nothing to deliver.
     */
    public synchronized void destroy() {
        StringsKt__AppendableKt.trace$1();
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }

        Iterator iterator = this.mListeners.keySet().iterator();

        while(iterator.hasNext()) {
            EnumCameraProperty prop = (EnumCameraProperty)iterator.next();
            Iterator propertyIterator = this.mProperties.values().iterator();

            while(propertyIterator.hasNext()) {
                CameraProperty cameraProperty = (CameraProperty)propertyIterator.next();
                cameraProperty.getProperty(prop).removeListener(this);
            }
        }

        iterator = this.mProperties.keySet().iterator();

        while(iterator.hasNext()) {
            BaseCamera camera = (BaseCamera)iterator.next();
            camera.removeListener(this);
        }

        this.mProperties.clear();
        this.mAggregatedGetValueCallbacks.clear();
        this.mAggregatedSetValueCallbacks.clear();
        this.mAggregatedGetValueResults.clear();
        this.mAggregatedGetValueResults.clear();
        this.mGetValueCallbacks.clear();
        this.mSetValueCallbacks.clear();
        this.mSetValues.clear();
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        this.mPreviousCurrentValues.clear();
        this.mPreviousValueCandidate.clear();
        this.mListeners.clear();
        this.mCanGetValues.clear();
        this.mCanSetValues.clear();
        this.mIsAvailables.clear();
        ReservedNotifyStateChanged reserved = this.mReservedNotifyStateChanged;
        synchronized(reserved) {
            reserved.listenerAndEvents.clear();
            reserved.mDestroyed = true;
        }
    }

    /**
     * Opens a get for _prop: the result flag starts true, _cb becomes the single aggregated
     * callback, and every camera in mProperties is recorded as pending with the same _callback.
     * getValue calls this only after canGetValue returned true, so at least one camera is recorded
     * and completion can happen.
     */
    public final void prepareForGetValue(EnumCameraProperty _prop, IPropertyKeyCallback _callback, ICameraPropertyAggregatorCallback _cb) {
        StringsKt__AppendableKt.trace$1();
        this.mAggregatedGetValueResults.put(_prop, new AtomicBoolean(true));
        this.mAggregatedGetValueCallbacks.put(_prop, _cb);
        if (!this.mGetValueCallbacks.containsKey(_prop)) {
            this.mGetValueCallbacks.put(_prop, new HashMap());
        }

        for(Iterator iterator = this.mProperties.keySet().iterator(); iterator.hasNext(); ) {
            BaseCamera camera = (BaseCamera)iterator.next();
            this.mGetValueCallbacks.get(_prop).put(camera, _callback);
        }

    }

    /**
     * Same setup for a set request, using the set maps.
     */
    public final void prepareForSetValue(EnumCameraProperty _prop, IPropertyKeyCallback _callback, ICameraPropertyAggregatorCallback _cb) {
        StringsKt__AppendableKt.trace$1();
        this.mAggregatedSetValueResults.put(_prop, new AtomicBoolean(true));
        this.mAggregatedSetValueCallbacks.put(_prop, _cb);
        if (!this.mSetValueCallbacks.containsKey(_prop)) {
            this.mSetValueCallbacks.put(_prop, new HashMap());
        }

        for(Iterator iterator = this.mProperties.keySet().iterator(); iterator.hasNext(); ) {
            BaseCamera camera = (BaseCamera)iterator.next();
            this.mSetValueCallbacks.get(_prop).put(camera, _callback);
        }

    }

    /**
     * Batches events per listener: the property is added to the listener's reserved set, and a
     * UI-thread delivery is posted only when that add is new. Example: the same property changed
     * twice before the post runs gives one post and one onMoreThanOneStateChanged; two different
     * properties give two posts, where the first delivers both and the second finds nothing.
     */
    public final void notifyStateChanged(IPropertyKey _prop) {
        boolean containsKey = this.mListeners.containsKey(_prop);
        StringsKt__AppendableKt.trace$1();
        if (containsKey) {
            Iterator iterator = ((HashSet)this.mListeners.get(_prop)).iterator();

            while(iterator.hasNext()) {
                IPropertyStateAggregatedListener listener = (IPropertyStateAggregatedListener)iterator.next();
                final ReservedNotifyStateChanged reserved = this.mReservedNotifyStateChanged;
                synchronized(reserved) {
                    if (!reserved.listenerAndEvents.containsKey(listener)) {
                        reserved.listenerAndEvents.put(listener, new HashSet<>());
                    }

                    // Events already reserved for this listener are delivered by the pending post.
                    if ((reserved.listenerAndEvents.get(listener)).add(_prop)) {
                        ThreadUtil.postToUiThread(new Runnable() {
                            public void run() {
                                // Listeners are called while holding the reserved lock, so a
                                // notifyStateChanged from another thread waits until the batch is
                                // delivered and cleared.
                                synchronized(reserved) {
                                    Iterator listenerIterator = reserved.listenerAndEvents.keySet().iterator();

                                    while(listenerIterator.hasNext()) {
                                        IPropertyStateAggregatedListener stateListener = (IPropertyStateAggregatedListener)listenerIterator.next();
                                        Iterator eventIterator = ((HashSet)reserved.listenerAndEvents.get(stateListener)).iterator();

                                        while(eventIterator.hasNext()) {
                                            IPropertyKey prop = (IPropertyKey)eventIterator.next();
                                            stateListener.onMoreThanOneStateChanged(prop);
                                        }
                                    }

                                    reserved.listenerAndEvents.clear();
                                }
                            }
                        });
                    }
                }
            }

        }
    }

    /**
     * Finishes a get: on success the merged value and candidates go to the aggregated callback,
     * and listeners are told only if they differ from the snapshot updateValue saved; on failure
     * the callback reports failure and listeners are always told. The pending entries are removed
     * afterwards so the next getValue for the property is not deferred.
     */
    public final void doAggregatedGetValueCallback(IPropertyKey _prop) {
        HashMap<IPropertyKey, IPropertyValue> previousValues = this.mPreviousCurrentValues;
        StringsKt__AppendableKt.trace$1();
        boolean containsKey = this.mAggregatedGetValueCallbacks.containsKey(_prop);
        Objects.toString(_prop);
        if (AdbAssert.isTrue(containsKey)) {
            boolean result = this.mAggregatedGetValueResults.get(_prop).get();
            completed: {
                if (result) {
                    this.mAggregatedGetValueCallbacks.get(_prop).getValueCompletelySucceeded(_prop, this.mCurrentValues.get(_prop), this.mValueCandidate.get(_prop));

                    changed: {
                        currentUnchanged: {
                            try {
                                // Both null counts as unchanged, exactly one null counts as
                                // changed, and two non-null values are compared below.
                                if (previousValues.get(_prop) == null && this.mCurrentValues.get(_prop) == null) {
                                    break currentUnchanged;
                                }

                                if ((previousValues.get(_prop) == null || this.mCurrentValues.get(_prop) != null) && (previousValues.get(_prop) != null || this.mCurrentValues.get(_prop) == null)) {
                                    // ColorTemperature and ExposureCompensation compare only their
                                    // numeric current setting at this step. Example: 5500 before
                                    // and 5500 now is treated as unchanged and moves on to the
                                    // second check.
                                    if (_prop == EnumCameraProperty.ColorTemperature) {
                                        int previousValue = ((ColorTemperature)previousValues.get(EnumCameraProperty.ColorTemperature)).mCurrentColorTemperature;
                                        int currentValue = ((ColorTemperature)this.mCurrentValues.get(EnumCameraProperty.ColorTemperature)).mCurrentColorTemperature;
                                        StringsKt__AppendableKt.trace$1();
                                        if (previousValue == currentValue) {
                                            break currentUnchanged;
                                        }
                                    } else if (_prop == EnumCameraProperty.ExposureCompensation) {
                                        int previousValue = ((ExposureCompensation)previousValues.get(EnumCameraProperty.ExposureCompensation)).mCurrentExposureCompensation;
                                        int currentValue = ((ExposureCompensation)this.mCurrentValues.get(EnumCameraProperty.ExposureCompensation)).mCurrentExposureCompensation;
                                        StringsKt__AppendableKt.trace$1();
                                        if (previousValue == currentValue) {
                                            break currentUnchanged;
                                        }
                                    } else {
                                        previousValues.get(_prop);
                                        this.mCurrentValues.get(_prop);
                                        StringsKt__AppendableKt.trace$1();
                                        if (previousValues.get(_prop).isEqual(this.mCurrentValues.get(_prop))) {
                                            break currentUnchanged;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                StringsKt__AppendableKt.trace$1();
                                throw e;
                            }

                            // Reached when exactly one side is null or the values differ; jumps
                            // straight to notification.
                            StringsKt__AppendableKt.trace$1();
                            break changed;
                        }

                        StringsKt__AppendableKt.trace$1();
                        candidateChanged: {
                            try {
                                // ColorTemperature has no candidates, so this step compares the
                                // whole previous and current values with isEqual instead; a change
                                // of mode or range then still notifies.
                                if (_prop == EnumCameraProperty.ColorTemperature) {
                                    if ((previousValues.get(_prop) != null || this.mCurrentValues.get(_prop) != null) && (previousValues.get(_prop) != null && this.mCurrentValues.get(_prop) == null || previousValues.get(_prop) == null && this.mCurrentValues.get(_prop) != null || !previousValues.get(_prop).isEqual(this.mCurrentValues.get(_prop)))) {
                                        break candidateChanged;
                                    }
                                } else if (this.mPreviousValueCandidate.get(_prop) != null || this.mValueCandidate.get(_prop) != null) {
                                    if (this.mPreviousValueCandidate.get(_prop) != null && this.mValueCandidate.get(_prop) == null || this.mPreviousValueCandidate.get(_prop) == null && this.mValueCandidate.get(_prop) != null) {
                                        break candidateChanged;
                                    }

                                    IPropertyValue[] previousCandidates = this.mPreviousValueCandidate.get(_prop);
                                    IPropertyValue[] currentCandidates = this.mValueCandidate.get(_prop);
                                    if (previousCandidates.length != currentCandidates.length) {
                                        break candidateChanged;
                                    }

                                    for(int i = 0; i < previousCandidates.length; ++i) {
                                        if (!previousCandidates[i].isEqual(currentCandidates[i])) {
                                            break candidateChanged;
                                        }
                                    }
                                }
                            } finally {
                                StringsKt__AppendableKt.trace$1();
                            }

                            // Neither the current value nor the candidates changed.
                            break completed;
                        }
                    }

                    // Reached by any break out of the changed or candidateChanged blocks, that is,
                    // whenever something differed.
                    this.notifyStateChanged(_prop);
                } else {
                    this.mAggregatedGetValueCallbacks.get(_prop).moreThanOneGetValueFailed(_prop);
                    this.notifyStateChanged(_prop);
                }
            }

            this.mAggregatedGetValueCallbacks.remove(_prop);
            this.mAggregatedGetValueResults.remove(_prop);
            // Only ExposureCompensation feeds isAvailable, so availability flags are rechecked
            // right after it is re-read, and each flag that flipped is stored and announced.
            if (_prop == EnumCameraProperty.ExposureCompensation) {
                StringsKt__AppendableKt.trace$1();
                Iterator iterator = this.mIsAvailables.keySet().iterator();

                while(iterator.hasNext()) {
                    EnumCameraProperty prop = (EnumCameraProperty)iterator.next();
                    boolean beforePropAvailable = this.mIsAvailables.get(prop).get();
                    boolean currentPropAvailable = this.isAvailable(prop);
                    if (beforePropAvailable != currentPropAvailable) {
                        this.mIsAvailables.put(prop, new AtomicBoolean(currentPropAvailable));
                        this.notifyStateChanged(prop);
                    }
                }
            }

        }
    }

    /**
     * Finishes a set: the cache is emptied for every property, not just _prop, so the next
     * getValue asks the cameras instead of serving values the write may have changed; then the
     * aggregated callback gets one success or failure.
     */
    public final void doAggregatedSetValueCallback(IPropertyKey _prop) {
        StringsKt__AppendableKt.trace$1();
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        boolean containsKey = this.mAggregatedSetValueCallbacks.containsKey(_prop);
        Objects.toString(_prop);
        if (AdbAssert.isTrue(containsKey)) {
            boolean result = this.mAggregatedSetValueResults.get(_prop).get();
            if (result) {
                this.mAggregatedSetValueCallbacks.get(_prop).setValueCompletelySucceeded(_prop);
            } else {
                this.mAggregatedSetValueCallbacks.get(_prop).moreThanOneSetValueFailed();
            }

            this.mAggregatedSetValueCallbacks.remove(_prop);
            this.mAggregatedSetValueResults.remove(_prop);
        }
    }

    /**
     * Folds one camera's value into the merge: the first reply is stored as is, a null merge stays
     * null, and a value that is not isEqual to the merge turns it into null. When the values are
     * isEqual, ColorTemperature and ExposureCompensation still compare their numeric current
     * setting.
     */
    public final void aggregateCurrentValue(IPropertyKey _key, IPropertyValue _value) {
        StringsKt__AppendableKt.trace$1();
        if (!this.mCurrentValues.containsKey(_key)) {
            this.mCurrentValues.put(_key, _value);
        } else if (this.mCurrentValues.get(_key) != null) {
            if (!this.mCurrentValues.get(_key).isEqual(_value)) {
                this.mCurrentValues.put(_key, null);
            } else if (_key == EnumCameraProperty.ColorTemperature) {
                ColorTemperature currentValue = (ColorTemperature)this.mCurrentValues.get(_key);
                ColorTemperature newValue = (ColorTemperature)_value;
                StringsKt__AppendableKt.trace$1();
                // Example: merged 5500 and new 6500 give a value with -1 as temperature and the
                // first camera's mode, maximum, minimum and step.
                if (currentValue.mCurrentColorTemperature != newValue.mCurrentColorTemperature) {
                    // The cameras disagree on the temperature: keep the range but drop the current value.
                    EnumWhiteBalanceMode whiteBalanceMode = currentValue.mWhiteBalanceMode;
                    int maxColorTemperature = currentValue.mMaxColorTemperature;
                    int minColorTemperature = currentValue.mMinColorTemperature;
                    int stepSizeOfColorTemperature = currentValue.mStepSizeOfColorTemperature;
                    String whiteBalanceModeString = whiteBalanceMode.mString;
                    currentValue = new ColorTemperature(whiteBalanceModeString, -1, maxColorTemperature, minColorTemperature, stepSizeOfColorTemperature);
                }

                this.mCurrentValues.put(_key, currentValue);
            } else if (_key == EnumCameraProperty.ExposureCompensation) {
                ExposureCompensation currentValue = (ExposureCompensation)this.mCurrentValues.get(_key);
                ExposureCompensation newValue = (ExposureCompensation)_value;
                StringsKt__AppendableKt.trace$1();
                ExposureCompensation exp;
                // Same for exposure, with Integer.MIN_VALUE in place of the current setting; the
                // result is not null, so isAvailable still reports ExposureCompensation available.
                if (currentValue.mCurrentExposureCompensation != newValue.mCurrentExposureCompensation) {
                    int maxExposureCompensation = currentValue.mMaxExposureCompensation;
                    int minExposureCompensation = currentValue.mMinExposureCompensation;
                    int stepIndexOfExposureCompensation = currentValue.mStepIndexOfExposureCompensation;
                    exp = new ExposureCompensation(Integer.MIN_VALUE, maxExposureCompensation, minExposureCompensation, stepIndexOfExposureCompensation);
                } else {
                    exp = currentValue;
                }

                this.mCurrentValues.put(_key, exp);
            }
        }

        this.mCurrentValues.get(_key);
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * ColorTemperature and ExposureCompensation keep null candidates, since their ranges travel in
     * the value itself. For other properties the first reply is stored, and later replies keep
     * only entries the stored list also has.
     */
    public final void aggregateValueCandidate(IPropertyKey _key, IPropertyValue[] _values) {
        if (_key != EnumCameraProperty.ColorTemperature && _key != EnumCameraProperty.ExposureCompensation) {
            if (!this.mValueCandidate.containsKey(_key)) {
                this.mValueCandidate.put(_key, _values);
            } else {
                // Keep only the candidates every camera offers.
                IPropertyValue[] currentCandidate = this.mValueCandidate.get(_key);
                ArrayList temp = new ArrayList();
                IPropertyValue[] criteriaValues = _values;
                int criteriaLength = _values.length;

                // The result follows the order of the newest reply, and an entry matching two
                // stored entries is added twice. Example: stored [A, B, C] and new [C, A, D] give
                // [C, A].
                for(int i = 0; i < criteriaLength; ++i) {
                    IPropertyValue criteriaValue = criteriaValues[i];
                    IPropertyValue[] candidates = currentCandidate;
                    int candidateLength = currentCandidate.length;

                    for(int j = 0; j < candidateLength; ++j) {
                        IPropertyValue dupValue = candidates[j];
                        if (criteriaValue.isEqual(dupValue)) {
                            temp.add(criteriaValue);
                        }
                    }
                }

                this.mValueCandidate.put(_key, (IPropertyValue[])temp.toArray(new IPropertyValue[temp.size()]));
            }

            ObjectUtil.toString(_values);
            ObjectUtil.toString(this.mValueCandidate.get(_key));
            StringsKt__AppendableKt.trace$1();
        } else {
            this.mValueCandidate.put(_key, null);
            StringsKt__AppendableKt.trace$1();
        }

    }

    /**
     * Moves the cached value and candidates of _prop into the previous snapshots and removes them,
     * so the following getValue must query the cameras and its completion compares against the
     * snapshot. For WhiteBalance the ColorTemperature cache entries are removed too, so the next
     * ColorTemperature read also goes to the cameras.
     */
    public final void updateValue(IPropertyKey _prop) {
        this.mCurrentValues.get(_prop);
        StringsKt__AppendableKt.trace$1();
        if (this.mCurrentValues.containsKey(_prop)) {
            this.mPreviousCurrentValues.put(_prop, this.mCurrentValues.get(_prop));
            this.mCurrentValues.remove(_prop);
        }

        if (this.mValueCandidate.containsKey(_prop)) {
            this.mPreviousValueCandidate.put(_prop, this.mValueCandidate.get(_prop));
            this.mValueCandidate.remove(_prop);
        }

        if (_prop == EnumCameraProperty.WhiteBalance) {
            EnumCameraProperty wb = EnumCameraProperty.ColorTemperature;
            if (this.mCurrentValues.containsKey(wb)) {
                this.mPreviousCurrentValues.put(wb, this.mCurrentValues.get(_prop));
                this.mCurrentValues.remove(wb);
            }

            if (this.mValueCandidate.containsKey(wb)) {
                this.mPreviousValueCandidate.put(wb, this.mValueCandidate.get(_prop));
                this.mValueCandidate.remove(wb);
            }
        }

        // The null callbacks mean the re-read only refreshes the cache and drives notification; if
        // a get for _prop is running, getValue retries after 300 ms.
        this.getValue((EnumCameraProperty)_prop, this.mNullPropertyKeyCallback, this.mNullCameraPropertyAggregatorCallback);
    }

    /**
     * Recomputes canGetValue for each tracked property, storing and announcing only those that
     * flipped.
     */
    public final void updateCanGetValues() {
        StringsKt__AppendableKt.trace$1();
        Iterator iterator = this.mCanGetValues.keySet().iterator();

        while(iterator.hasNext()) {
            EnumCameraProperty prop = (EnumCameraProperty)iterator.next();
            boolean beforeCanGet = this.mCanGetValues.get(prop).get();
            boolean currentCanGet = this.canGetValue(prop);
            if (beforeCanGet != currentCanGet) {
                // Putting an existing key does not change the map's structure, so the keySet
                // iterator stays valid.
                this.mCanGetValues.put(prop, new AtomicBoolean(currentCanGet));
                this.notifyStateChanged(prop);
            }
        }

    }

    /**
     * Same as updateCanGetValues, for writing.
     */
    public final void updateCanSetValues() {
        StringsKt__AppendableKt.trace$1();
        Iterator iterator = this.mCanSetValues.keySet().iterator();

        while(iterator.hasNext()) {
            EnumCameraProperty prop = (EnumCameraProperty)iterator.next();
            boolean beforeCanSet = this.mCanSetValues.get(prop).get();
            boolean currentCanSet = this.canSetValue(prop);
            if (beforeCanSet != currentCanSet) {
                this.mCanSetValues.put(prop, new AtomicBoolean(currentCanSet));
                this.notifyStateChanged(prop);
            }
        }

    }

    /**
     * Re-reads one property after a state change, refreshing the can-get and can-set flags first;
     * it takes the aggregator's lock because it runs on the UI thread and the methods it calls are
     * not synchronized themselves.
     */
    public final class PropertyUpdater implements Runnable {
        public final IPropertyKey mProperty;

        public PropertyUpdater(IPropertyKey _prop) {
            this.mProperty = _prop;
        }

        public void run() {
            synchronized(CameraPropertyAggregator.this) {
                CameraPropertyAggregator.this.updateCanGetValues();
                CameraPropertyAggregator.this.updateCanSetValues();
                CameraPropertyAggregator.this.updateValue(this.mProperty);
            }
        }
    }
}
