/*
 * Merges the device-property state of every camera in one group into a single current value,
 * candidate list and get/set availability per property code, and sends each set request to every
 * camera in the group. Each camera first gets a PtpIpListener on its PtpIpClient. Once that
 * camera's PTP session is initialized, its DevicePropertyOperation joins mOperations, which is the
 * set every aggregate ranges over. State changes post per-code refresh tasks to the UI thread, and
 * those tasks recompute flags and values under this object's monitor, then queue listener
 * notifications in mReservedNotifyStateChanged. Set requests record one pending answer per camera
 * and report a combined outcome when the last camera answers or is removed. destroy unhooks every
 * listener, and afterwards most entry points return early.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertySetterCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationSetterCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationStateListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Merges the device properties of every camera in one group into a single value per property code.
 * Most state here is guarded by this object's monitor. The set-value result callbacks take it
 * too.
 */
public final class DevicePropertyAggregator implements ICameraManager.ICameraManagerListener, IDevicePropertyOperationSetterCallback, IDevicePropertyOperationStateListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener {
    /**
     * Per-camera listener that cameraAdded registers on the camera's PtpIpClient. Only PTP
     * initialization is acted on, and every other client event is ignored.
     */
    public final class PtpIpListener implements PtpIpClient.IPtpIpClientListener {
        public final BaseCamera mCamera;

        public PtpIpListener(BaseCamera camera) {
            this.mCamera = camera;
        }

        @Override
        public final void onConnectionFailed() {
        }

        @Override
        public final void onInitializationFailed(EnumReason reason) {
        }

        @Override
        public final void onMtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset operationMode, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> objectPropList,
                                           EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropertyDatasets) {
        }

        @Override
        public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset operationMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropertyDatasets) {
            StringsKt__AppendableKt.trace$1();
            synchronized (DevicePropertyAggregator.this) {
                // The operation is stored here rather than in cameraAdded, so a camera counts
                // towards canGetValue, canSetValue and the value folds only after its PTP session
                // is initialized. The outer monitor is taken because mOperations is a plain
                // HashMap read by every aggregating method.
                DevicePropertyAggregator.this.mOperations.put(this.mCamera, this.mCamera.getDevicePropertyOperation());
                DevicePropertyAggregator.this.mOperations.get(this.mCamera).addStateChangeListener(DevicePropertyAggregator.this);
            }
            // Removing the runnable before posting it collapses several cameras initializing close
            // together into a single pending full refresh on the UI thread.
            ThreadUtil.removeCallbacksOnUiThread(DevicePropertyAggregator.this.mUpdatePropertiesRunnable);
            ThreadUtil.postToUiThread(DevicePropertyAggregator.this.mUpdatePropertiesRunnable);
        }

        @Override
        public final void onTerminated() {
        }

        @Override
        public final void onTransportErrorOccurred() {
        }
    }

    /**
     * UI-thread task that refreshes the get/set flags and the value of one code. One instance per
     * code is cached in mPropertyUpdaters, so onStateChanged can cancel a pending post of that
     * same runnable before posting it again.
     */
    public final class PropertyUpdater implements Runnable {
        public final EnumDevicePropCode mCode;

        public PropertyUpdater(EnumDevicePropCode code) {
            this.mCode = code;
        }

        @Override
        public final void run() {
            // Runs under the outer monitor because all the maps it touches are plain HashMaps
            // shared with camera callback threads. Each of the three steps may queue a
            // notification for the code.
            synchronized (DevicePropertyAggregator.this) {
                DevicePropertyAggregator.this.updateCanGetValues();
                DevicePropertyAggregator.this.updateCanSetValues();
                DevicePropertyAggregator.this.updateValue(this.mCode);
            }
        }
    }

    /**
     * Set only by destroy and never cleared. Entry points check it so that late camera callbacks
     * and already posted runnables do nothing.
     */
    public boolean mDestroyed;
    /**
     * Set by topologySwitchStarted after it has already removed the camera-manager listener, so
     * destroy skips removing it a second time.
     */
    public boolean mIsTopologySwitched;
    public final EnumCameraGroup mGroup;
    public final IMultipleCameraManager mCameraManager;
    /**
     * Operations of cameras whose PTP session is initialized. When this map is empty, canGetValue
     * and canSetValue return false.
     */
    public final HashMap<BaseCamera, DevicePropertyOperation> mOperations = new HashMap();
    /**
     * Holds one aggregate callback per code while a set is pending. If a key is present, setValue
     * retries later instead of starting a second set for that code.
     */
    public final HashMap<EnumDevicePropCode, IDevicePropertyAggregatorCallback> mAggregatedSetValueCallbacks = new HashMap();
    /**
     * Starts true for each set. Any camera failure turns it false, and this value decides which
     * aggregate callback fires when the set completes.
     */
    public final HashMap<EnumDevicePropCode, AtomicBoolean> mAggregatedSetValueResults = new HashMap();
    /**
     * For each code, maps every camera that still owes a set answer to the caller's per-camera
     * callback. A set completes when its inner map becomes empty.
     */
    public final HashMap<EnumDevicePropCode, HashMap<BaseCamera, IDevicePropertyOperationSetterCallback>> mSetValueCallbacks = new HashMap();
    public final HashMap<BaseCamera, PtpIpListener> mPtpIpListeners = new HashMap();
    /**
     * Aggregated value per code. A null value means the cameras disagreed or one of them had no
     * enabled value; an absent key means the code is not aggregated yet. The key set also decides
     * which codes a full refresh recomputes.
     */
    public final HashMap<EnumDevicePropCode, Long> mCurrentValues = new HashMap();
    /**
     * Per code, the candidate values common to all cameras, built by aggregateValueCandidate.
     */
    public final HashMap<EnumDevicePropCode, Long[]> mValueCandidate = new HashMap();
    /**
     * Last aggregated values, compared by isCurrentValueChanged so listeners are notified only
     * when a value actually changes.
     */
    public final HashMap<EnumDevicePropCode, Long> mPreviousCurrentValues = new HashMap();
    /**
     * Candidates from before the last updateValue, the baseline that isValueCandidateChanged
     * compares against.
     */
    public final HashMap<EnumDevicePropCode, Long[]> mPreviousValueCandidate = new HashMap();
    /**
     * Listener sets per code. A code's presence here is what makes onStateChanged schedule updates
     * for it.
     */
    public final HashMap<EnumDevicePropCode, HashSet<IDevicePropertyStateAggregatedListener>> mListeners = new HashMap();
    /**
     * Cached flags per code, compared with freshly computed ones so a notification goes out only
     * when a flag flips.
     */
    public final HashMap<EnumDevicePropCode, AtomicBoolean> mCanGetValues = new HashMap();
    public final HashMap<EnumDevicePropCode, AtomicBoolean> mCanSetValues = new HashMap();
    /**
     * Pending (listener, code) notifications for StateChangedNotifier to drain. Guarded by its own
     * monitor, not this object's.
     */
    public final ReservedNotifyStateChanged mReservedNotifyStateChanged = new ReservedNotifyStateChanged();
    public final HashMap<EnumDevicePropCode, PropertyUpdater> mPropertyUpdaters = new HashMap();
    /**
     * Full refresh, used after a camera initializes and when candidates change.
     */
    public final Runnable mUpdatePropertiesRunnable = new Runnable() {
        @Override
        public final void run() {
            synchronized (DevicePropertyAggregator.this) {
                DevicePropertyAggregator.this.updateCanGetValues();
                DevicePropertyAggregator.this.updateCanSetValues();
                // Iterates over a copy of the key set because updateValue removes and re-adds keys
                // of mCurrentValues inside the loop, which would break iteration over the live
                // map.
                for (EnumDevicePropCode code : new HashMap<>(DevicePropertyAggregator.this.mCurrentValues).keySet()) {
                    DevicePropertyAggregator.this.updateValue(code);
                }
            }
        }
    };

    public DevicePropertyAggregator(IMultipleCameraManager cameraManager, EnumCameraGroup group) {
        // The reservation map must exist before anything can post a StateChangedNotifier.
        this.mReservedNotifyStateChanged.mListenerAndEvents = new HashMap<>();
        StringsKt__AppendableKt.trace$1();
        this.mCameraManager = cameraManager;
        this.mGroup = group;
        this.mCameraManager.addListener(this.mGroup, this);
        // Cameras already in the group go through cameraAdded, the same path used for cameras
        // reported later.
        for (BaseCamera camera : this.mCameraManager.getCameras(this.mGroup).values()) {
            this.cameraAdded(camera);
        }
    }

    /**
     * Registers a listener for one code. The first listener for a code subscribes this object to
     * the state changes of every current operation and seeds the cached get/set flags that later
     * updates compare against. A listener already registered for the code is not added twice.
     */
    public final synchronized void addListener(IDevicePropertyStateAggregatedListener listener, EnumDevicePropCode code) {
        if (this.mDestroyed) {
            return;
        }
        if (!this.mListeners.containsKey(code)) {
            for (DevicePropertyOperation operation : this.mOperations.values()) {
                operation.addStateChangeListener(this);
            }
            this.mListeners.put(code, new HashSet());
        }
        if (!AdbAssert.isFalse(this.mListeners.get(code).contains(listener))) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mListeners.get(code).add(listener);
        // Seeds each flag only once per code. Later changes come only from updateCanGetValues and
        // updateCanSetValues, which range over these keys.
        if (!this.mCanGetValues.containsKey(code)) {
            this.mCanGetValues.put(code, new AtomicBoolean(this.canGetValue(code)));
        }
        if (!this.mCanSetValues.containsKey(code)) {
            this.mCanSetValues.put(code, new AtomicBoolean(this.canSetValue(code)));
        }
    }

    /**
     * Folds one camera's value into mCurrentValues. The first value for a code is taken as it is,
     * a later different value turns the entry into null, and once null it stays null. Example:
     * cameras reporting 5, 5, 7 give 5, then 5, then null. The caller must hold the monitor and
     * must have removed the key first, as updateValue does, or the fold continues from a stale
     * value.
     */
    public final void aggregateCurrentValue(EnumDevicePropCode code, Long newValue) {
        StringsKt__AppendableKt.trace$1();
        if (!this.mCurrentValues.containsKey(code)) {
            this.mCurrentValues.put(code, newValue);
        } else if (this.mCurrentValues.get(code) != null && !this.mCurrentValues.get(code).equals(newValue)) {
            // Cameras disagree on the value, so no common value exists.
            this.mCurrentValues.put(code, null);
        }
        this.mCurrentValues.get(code);
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * Intersects candidate arrays across cameras. The first array for a code is stored as given.
     * Each later array keeps its own order but only the elements also found in the stored result.
     * Example: stored [1, 2, 3] and new [3, 1] give [3, 1]. An element that appears twice in the
     * stored array is added twice.
     */
    public final void aggregateValueCandidate(EnumDevicePropCode code, Long[] newCandidates) {
        if (!this.mValueCandidate.containsKey(code)) {
            this.mValueCandidate.put(code, newCandidates);
        } else {
            // Keep only the candidates every camera supports.
            Long[] previous = this.mValueCandidate.get(code);
            ArrayList<Long> common = new ArrayList();
            for (Long x : newCandidates) {
                for (Long y : previous) {
                    if (x.equals(y)) {
                        common.add(x);
                    }
                }
            }
            this.mValueCandidate.put(code, common.toArray(new Long[common.size()]));
        }
        ObjectUtil.toString(newCandidates);
        ObjectUtil.toString(this.mValueCandidate.get(code));
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * Only attaches a PtpIpListener; the camera's operation is added later in onPtpInitialized. A
     * camera that already has an operation or a listener is skipped, and so is a camera without a
     * client, which then never joins the aggregate through this path.
     */
    @Override
    public final synchronized void cameraAdded(BaseCamera camera) {
        if (!this.mDestroyed) {
            boolean hasOperation = this.mOperations.containsKey(camera);
            Objects.toString(camera);
            if (AdbAssert.isFalse(hasOperation)) {
                StringsKt__AppendableKt.trace$1();
                boolean hasListener = this.mPtpIpListeners.containsKey(camera);
                Objects.toString(camera);
                if (AdbAssert.isFalse(hasListener)) {
                    PtpIpClient client = camera.getPtpIpClient();
                    if (client != null) {
                        PtpIpListener tempListener = new PtpIpListener(camera);
                        client.addListener(tempListener);
                        this.mPtpIpListeners.put(camera, tempListener);
                    }
                }
            }
        }
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(DeviceDescription deviceDescription) {
    }

    /**
     * Drops the camera from every aggregate and treats it as having answered every pending set. If
     * it was the last camera a set was waiting on, the aggregate callback fires with whatever
     * result has collected so far. Flags and values are then recomputed without this camera.
     */
    @Override
    public final synchronized void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason reason) {
        StringsKt__AppendableKt.trace$1();
        if (this.mOperations.get(camera) != null) {
            this.mOperations.get(camera).removeStateChangeListener(this);
        }
        this.mOperations.remove(camera);
        StringsKt__AppendableKt.trace$1();
        for (EnumDevicePropCode code : this.mSetValueCallbacks.keySet()) {
            HashMap<BaseCamera, IDevicePropertyOperationSetterCallback> callbacks = this.mSetValueCallbacks.get(code);
            if (callbacks.containsKey(camera)) {
                callbacks.remove(camera);
                if (callbacks.isEmpty()) {
                    doAggregatedSetValueCallback(code);
                }
            }
        }
        // Flags and values are recomputed here with the monitor already held, instead of being
        // posted, so they reflect the removal before the next caller reads them.
        updateCanGetValues();
        updateCanSetValues();
        for (EnumDevicePropCode code2 : new HashMap<>(this.mCurrentValues).keySet()) {
            updateValue(code2);
        }
        // Detaches the per-camera PTP listener so client events for this camera stop reaching this
        // object.
        if (this.mPtpIpListeners.containsKey(camera)) {
            PtpIpClient client = camera.getPtpIpClient();
            if (client != null) {
                client.removeListener(this.mPtpIpListeners.get(camera));
            }
        }
    }

    /**
     * All-or-nothing check: true only when at least one operation exists and every operation can
     * get the code. Example: with two cameras where one cannot get it, the result is false.
     */
    public final synchronized boolean canGetValue(EnumDevicePropCode code) {
        boolean canGet = false;
        if (this.mDestroyed) {
            return false;
        }
        if (!this.mOperations.isEmpty()) {
            canGet = true;
            for (DevicePropertyOperation operation : this.mOperations.values()) {
                if (!operation.canGet(code)) {
                    canGet = false;
                    break;
                }
            }
        }
        StringsKt__AppendableKt.trace$1();
        return canGet;
    }

    /**
     * All-or-nothing check: every camera needs a dataset that is enabled and read-write. A
     * DispOnly or read-only dataset on any single camera makes the code unsettable for the whole
     * group.
     */
    public final synchronized boolean canSetValue(EnumDevicePropCode code) {
        boolean canSet = false;
        if (this.mDestroyed) {
            return false;
        }
        if (!this.mOperations.isEmpty()) {
            canSet = true;
            for (DevicePropertyOperation operation : this.mOperations.values()) {
                DevicePropInfoDataset dataSet = operation.getDevicePropInfoDataset(code);
                if (!(dataSet != null && dataSet.mIsEnable == EnumIsEnable.True && dataSet.mGetSet == EnumGetSet.GetSet)) {
                    canSet = false;
                    break;
                }
            }
        }
        StringsKt__AppendableKt.trace$1();
        return canSet;
    }

    /**
     * Marks the object destroyed first, so callbacks that arrive while teardown runs return early.
     * It then unhooks the camera manager (unless a topology switch already did), every operation
     * and every PTP client, and empties all state.
     */
    public final synchronized void destroy() {
        StringsKt__AppendableKt.trace$1();
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        for (DevicePropertyOperation operation : this.mOperations.values()) {
            operation.removeStateChangeListener(this);
        }
        for (BaseCamera camera : this.mPtpIpListeners.keySet()) {
            PtpIpClient client = camera.getPtpIpClient();
            if (client != null) {
                client.removeListener(this.mPtpIpListeners.get(camera));
            }
        }
        this.mOperations.clear();
        this.mAggregatedSetValueCallbacks.clear();
        this.mSetValueCallbacks.clear();
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        this.mPreviousCurrentValues.clear();
        this.mPreviousValueCandidate.clear();
        this.mListeners.clear();
        this.mCanGetValues.clear();
        this.mCanSetValues.clear();
        // Cleared under the reservation's own monitor, the same lock notifyStateChanged holds
        // while adding entries.
        synchronized (this.mReservedNotifyStateChanged) {
            StringsKt__AppendableKt.trace$1();
            this.mReservedNotifyStateChanged.mListenerAndEvents.clear();
            this.mReservedNotifyStateChanged.mDestroyed = true;
            StringsKt__AppendableKt.trace$1();
        }
    }

    /**
     * Completes a pending set for the code. It clears every cached value and candidate for all
     * codes, so the next reads fetch fresh data from the cameras; the previous-value maps are
     * kept, so change detection still compares against the old values. Removing the entries
     * afterwards lets a retried setValue for the code go ahead. Callers hold the monitor.
     */
    public final void doAggregatedSetValueCallback(EnumDevicePropCode code) {
        StringsKt__AppendableKt.trace$1();
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        if (AdbAssert.isTrue(this.mAggregatedSetValueCallbacks.containsKey(code))) {
            if (this.mAggregatedSetValueResults.get(code).get()) {
                this.mAggregatedSetValueCallbacks.get(code).setValueCompletelySucceeded(code);
            } else {
                this.mAggregatedSetValueCallbacks.get(code).moreThanOneSetValueFailed(code);
            }
            this.mAggregatedSetValueCallbacks.remove(code);
            this.mAggregatedSetValueResults.remove(code);
        }
    }

    /**
     * Computes the aggregated current value, notifies listeners when it differs from the previous
     * one, and returns it. It builds on whatever mCurrentValues already holds, so updateValue and
     * doAggregatedSetValueCallback clear the entry first to start the fold fresh.
     */
    public final synchronized Long getAggregatedValue(EnumDevicePropCode code) {
        if (this.mDestroyed) {
            return null;
        }
        StringsKt__AppendableKt.trace$1();
        // Unlike other codes, this one needs no camera-wide getability. It is 1 if any camera that
        // can get it reports 1 through an enabled or DispOnly dataset, and 0 otherwise, including
        // when there are no cameras. Example: cameras reporting 0 and 1 give 1.
        if (code == EnumDevicePropCode.RemoteControlRestrictionStatus) {
            // Restricted as soon as any camera reports a restriction (value 1).
            Long currentValue;
            Long aggregatedValue = Long.valueOf(0);
            if (!this.mOperations.isEmpty()) {
                for (DevicePropertyOperation operation : this.mOperations.values()) {
                    if (operation.canGet(EnumDevicePropCode.RemoteControlRestrictionStatus)) {
                        DevicePropInfoDataset dataSet = operation.getDevicePropInfoDataset(EnumDevicePropCode.RemoteControlRestrictionStatus);
                        if (dataSet == null || !(dataSet.mIsEnable == EnumIsEnable.True || dataSet.mIsEnable == EnumIsEnable.DispOnly)) {
                            currentValue = null;
                        } else {
                            currentValue = dataSet.mCurrentValue;
                        }
                        if (currentValue != null && currentValue.longValue() == 1) {
                            aggregatedValue = currentValue;
                            break;
                        }
                    }
                }
            }
            aggregateCurrentValue(EnumDevicePropCode.RemoteControlRestrictionStatus, aggregatedValue);
        } else if (AdbAssert.isTrue(canGetValue(code))) {
            for (DevicePropertyOperation operation2 : this.mOperations.values()) {
                Long currentValue2;
                DevicePropInfoDataset dataset2 = operation2.getDevicePropInfoDataset(code);
                if (dataset2 == null || !(dataset2.mIsEnable == EnumIsEnable.True || dataset2.mIsEnable == EnumIsEnable.DispOnly)) {
                    currentValue2 = null;
                } else {
                    currentValue2 = dataset2.mCurrentValue;
                }
                aggregateCurrentValue(code, currentValue2);
            }
        } else {
            return null;
        }
        if (isCurrentValueChanged(code)) {
            notifyStateChanged(code);
        }
        return this.mCurrentValues.get(code);
    }

    /**
     * Computes the candidate intersection and returns it, or null when the code is not gettable on
     * every camera.
     */
    public final synchronized Long[] getAggregatedValueCandidate(EnumDevicePropCode code) {
        if (this.mDestroyed) {
            return null;
        }
        StringsKt__AppendableKt.trace$1();
        if (!AdbAssert.isTrue(canGetValue(code))) {
            return null;
        }
        for (DevicePropertyOperation operation : this.mOperations.values()) {
            aggregateValueCandidate(code, operation.getCandidateValues(code));
        }
        // When the candidates change, a full refresh runs synchronously before listeners are
        // notified. The monitor is re-entrant, so the nested run is allowed.
        if (isValueCandidateChanged(code)) {
            this.mUpdatePropertiesRunnable.run();
            notifyStateChanged(code);
        }
        return this.mValueCandidate.get(code);
    }

    /**
     * Only ExposureCompensation can be unavailable: that happens when an aggregated entry exists
     * and is null, meaning the cameras disagree. A code not yet aggregated counts as available,
     * and every other code is always available unless the object is destroyed.
     */
    public final synchronized boolean isAvailable(EnumDevicePropCode code) {
        if (this.mDestroyed) {
            return false;
        }
        boolean available = code == EnumDevicePropCode.ExposureCompensation ? !this.mCurrentValues.containsKey(code) || this.mCurrentValues.get(code) != null : true;
        StringsKt__AppendableKt.trace$1();
        return available;
    }

    /**
     * Compares the current value with the last one seen and stores the new value when they differ.
     * Both null gives false. Both equal and non-null gives false. Any other combination gives
     * true. Example: previous 5 and current 7 give true, and the previous value becomes 7.
     */
    public final boolean isCurrentValueChanged(EnumDevicePropCode code) {
        boolean changed;
        if (this.mPreviousCurrentValues.get(code) == null && this.mCurrentValues.get(code) == null) {
            changed = false;
            AdbAssert.notImplemented();
        } else if (this.mPreviousCurrentValues.get(code) != null) {
            if (this.mCurrentValues.get(code) == null) {
                changed = true;
                this.mPreviousCurrentValues.put(code, this.mCurrentValues.get(code));
            } else {
                this.mPreviousCurrentValues.get(code);
                this.mCurrentValues.get(code);
                StringsKt__AppendableKt.trace$1();
                if (this.mPreviousCurrentValues.get(code).equals(this.mCurrentValues.get(code))) {
                    changed = false;
                } else {
                    changed = true;
                    this.mPreviousCurrentValues.put(code, this.mCurrentValues.get(code));
                }
            }
        } else {
            changed = true;
            this.mPreviousCurrentValues.put(code, this.mCurrentValues.get(code));
        }
        StringsKt__AppendableKt.trace$1();
        return changed;
    }

    /**
     * Compares element by element, so order matters: [1, 2] against [2, 1] counts as changed.
     * Unlike isCurrentValueChanged, it does not update the previous map; only updateValue does
     * that.
     */
    public final boolean isValueCandidateChanged(EnumDevicePropCode code) {
        boolean changed;
        if (this.mPreviousValueCandidate.get(code) == null && this.mValueCandidate.get(code) == null) {
            changed = false;
        } else if (this.mPreviousValueCandidate.get(code) != null) {
            if (this.mValueCandidate.get(code) == null) {
                changed = true;
            } else {
                Long[] previousValues = this.mPreviousValueCandidate.get(code);
                Long[] currentValues = this.mValueCandidate.get(code);
                if (previousValues.length != currentValues.length) {
                    changed = true;
                } else {
                    changed = false;
                    for (int i = 0; i < previousValues.length; i++) {
                        if (!previousValues[i].equals(currentValues[i])) {
                            changed = true;
                            break;
                        }
                    }
                }
            }
        } else {
            changed = true;
        }
        StringsKt__AppendableKt.trace$1();
        return changed;
    }

    /**
     * Reserves the code for each listener of that code. HashSet.add returns false for a code
     * already pending for a listener, so only one StateChangedNotifier is posted for each new
     * (listener, code) pair until the reservation is drained.
     */
    public final void notifyStateChanged(EnumDevicePropCode code) {
        boolean hasListeners = this.mListeners.containsKey(code);
        StringsKt__AppendableKt.trace$1();
        if (hasListeners) {
            for (IDevicePropertyStateAggregatedListener listener : this.mListeners.get(code)) {
                synchronized (this.mReservedNotifyStateChanged) {
                    StringsKt__AppendableKt.trace$1();
                    if (!this.mReservedNotifyStateChanged.mListenerAndEvents.containsKey(listener)) {
                        this.mReservedNotifyStateChanged.mListenerAndEvents.put(listener, new HashSet<>());
                    }
                    // Post only once per pending listener and code.
                    if (this.mReservedNotifyStateChanged.mListenerAndEvents.get(listener).add(code)) {
                        ThreadUtil.postToUiThread(new StateChangedNotifier(this.mReservedNotifyStateChanged));
                        StringsKt__AppendableKt.trace$1();
                    }
                }
            }
        }
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode responseCode) {
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
    }

    /**
     * Forwards the failure to the caller's per-camera callback, marks the whole set as failed, and
     * completes it once no camera is still pending. An answer for a code or camera that is not
     * pending is not acted on.
     */
    @Override
    public final void onSetValueFailed(BaseCamera camera, EnumDevicePropCode code, EnumResponseCode responseCode) {
        if (this.mDestroyed) {
            return;
        }
        synchronized (this) {
            if (AdbAssert.isTrue(this.mSetValueCallbacks.containsKey(code))) {
                HashMap<BaseCamera, IDevicePropertyOperationSetterCallback> callbacks = this.mSetValueCallbacks.get(code);
                boolean hasCallback = callbacks.containsKey(camera);
                Objects.toString(camera);
                if (AdbAssert.isTrue(hasCallback)) {
                    if (AdbAssert.isTrue(this.mAggregatedSetValueResults.containsKey(code))) {
                        StringsKt__AppendableKt.trace$1();
                        if (callbacks.get(camera) != null) {
                            callbacks.get(camera).onSetValueFailed(camera, code, responseCode);
                        }
                        callbacks.remove(camera);
                        // A single failing camera is enough for moreThanOneSetValueFailed to be
                        // reported, even if every other camera succeeds.
                        this.mAggregatedSetValueResults.get(code).getAndSet(false);
                        if (callbacks.isEmpty()) {
                            doAggregatedSetValueCallback(code);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the success to the caller's per-camera callback and completes the set once no
     * camera is still pending. The overall result stays whatever the earlier answers left it.
     */
    @Override
    public final void onSetValueSucceeded(BaseCamera camera, EnumDevicePropCode code) {
        if (this.mDestroyed) {
            return;
        }
        synchronized (this) {
            if (AdbAssert.isTrue(this.mSetValueCallbacks.containsKey(code))) {
                HashMap<BaseCamera, IDevicePropertyOperationSetterCallback> callbacks = this.mSetValueCallbacks.get(code);
                boolean hasCallback = callbacks.containsKey(camera);
                Objects.toString(camera);
                if (AdbAssert.isTrue(hasCallback)) {
                    if (AdbAssert.isTrue(this.mAggregatedSetValueResults.containsKey(code))) {
                        StringsKt__AppendableKt.trace$1();
                        if (callbacks.get(camera) != null) {
                            callbacks.get(camera).onSetValueSucceeded(camera, code);
                        }
                        callbacks.remove(camera);
                        if (callbacks.isEmpty()) {
                            doAggregatedSetValueCallback(code);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onStateChanged(PtpIpCamera camera, LinkedHashMap updatedDevicePropertyDatasets) {
        if (!this.mDestroyed) {
            updatedDevicePropertyDatasets.keySet();
            StringsKt__AppendableKt.trace$1();
            // Only codes that have listeners are scheduled. Removing the runnable before posting
            // it collapses repeated changes to a code into one pending update.
            for (EnumDevicePropCode code : (Set<EnumDevicePropCode>) updatedDevicePropertyDatasets.keySet()) {
                if (AdbAssert.isTrue(this.mListeners.containsKey(code))) {
                    if (!this.mPropertyUpdaters.containsKey(code)) {
                        this.mPropertyUpdaters.put(code, new PropertyUpdater(code));
                    }
                    ThreadUtil.removeCallbacksOnUiThread(this.mPropertyUpdaters.get(code));
                    ThreadUtil.postToUiThread(this.mPropertyUpdaters.get(code));
                }
            }
        }
    }

    /**
     * Arms a set. Every camera in mOperations at this moment must answer before the aggregate
     * callback fires. The per-code inner map is reused across sets, and the result starts as
     * success.
     */
    public final void prepareForSetValue(EnumDevicePropCode code, IDevicePropertyOperationSetterCallback operationSetterCallback, IDevicePropertyAggregatorCallback aggregatorCallback) {
        StringsKt__AppendableKt.trace$1();
        this.mAggregatedSetValueResults.put(code, new AtomicBoolean(true));
        this.mAggregatedSetValueCallbacks.put(code, aggregatorCallback);
        if (!this.mSetValueCallbacks.containsKey(code)) {
            this.mSetValueCallbacks.put(code, new HashMap());
        }
        for (BaseCamera camera : this.mOperations.keySet()) {
            this.mSetValueCallbacks.get(code).put(camera, operationSetterCallback);
        }
    }

    @Override
    public final void primaryCameraChanged(BaseCamera camera) {
    }

    /**
     * Sends the same encoded bytes to every camera and aggregates their answers. If the code is
     * not settable on every camera, it fails at once through the aggregate callback. If a set for
     * the code is still pending, the call repeats every 300 ms on the UI thread, re-checking
     * settability each time, until the earlier set completes or the object is destroyed.
     */
    public final synchronized void setValue(EnumDevicePropCode code, IDevicePropertyOperationSetterCallback operationSetterCallback, byte[] data, IDevicePropertyAggregatorCallback aggregatorCallback) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (AdbAssert.isTrue(canSetValue(code))) {
                if (this.mAggregatedSetValueCallbacks.containsKey(code)) {
                    // A set for this code is still running; retry later.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (!DevicePropertyAggregator.this.mDestroyed) {
                                DevicePropertyAggregator.this.setValue(code, operationSetterCallback, data, aggregatorCallback);
                            }
                        }
                    }, 300);
                } else {
                    prepareForSetValue(code, operationSetterCallback, aggregatorCallback);
                    for (DevicePropertyOperation operation : this.mOperations.values()) {
                        PtpIpClient client = operation.mPtpIpClient;
                        if (client != null) {
                            // Each request gets its own DevicePropertySetterCallback, bound to
                            // that camera's operation and to this aggregator.
                            client.setDeviceProperty(code, data, new DevicePropertySetterCallback(operation, this));
                        }
                    }
                }
            } else {
                aggregatorCallback.moreThanOneSetValueFailed(code);
            }
        }
    }

    /**
     * Stops listening to the current camera manager and records that, so a later destroy does not
     * remove the listener again. It returns no switch result.
     */
    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager from) {
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    /**
     * Covers only codes seeded by addListener. When a flag flips, the cached flag is replaced and
     * listeners are notified. Example: a camera that cannot get the code joins, true becomes
     * false, and one notification is queued. Caller holds the monitor.
     */
    public final void updateCanGetValues() {
        StringsKt__AppendableKt.trace$1();
        for (EnumDevicePropCode code : this.mCanGetValues.keySet()) {
            boolean old = this.mCanGetValues.get(code).get();
            boolean canGet = canGetValue(code);
            if (old != canGet) {
                this.mCanGetValues.put(code, new AtomicBoolean(canGet));
                notifyStateChanged(code);
            }
        }
    }

    /**
     * Same as updateCanGetValues, using the stricter set rule from canSetValue.
     */
    public final void updateCanSetValues() {
        StringsKt__AppendableKt.trace$1();
        for (EnumDevicePropCode code : this.mCanSetValues.keySet()) {
            boolean old = this.mCanSetValues.get(code).get();
            boolean canSet = canSetValue(code);
            if (old != canSet) {
                this.mCanSetValues.put(code, new AtomicBoolean(canSet));
                notifyStateChanged(code);
            }
        }
    }

    /**
     * Moves the code's current value and candidates into the previous maps, then recomputes both.
     * Change detection therefore compares old against fresh, and listeners are notified only on a
     * real difference. Caller holds the monitor.
     */
    public final void updateValue(EnumDevicePropCode code) {
        this.mCurrentValues.get(code);
        StringsKt__AppendableKt.trace$1();
        if (this.mCurrentValues.containsKey(code)) {
            this.mPreviousCurrentValues.put(code, this.mCurrentValues.get(code));
            this.mCurrentValues.remove(code);
        }
        if (this.mValueCandidate.containsKey(code)) {
            this.mPreviousValueCandidate.put(code, this.mValueCandidate.get(code));
            this.mValueCandidate.remove(code);
        }
        // A WhiteBalance change also drops the cached ColorTemperature entries, so that code is
        // recomputed from the cameras on its next read.
        if (code == EnumDevicePropCode.WhiteBalance) {
            if (this.mCurrentValues.containsKey(EnumDevicePropCode.ColorTemperature)) {
                this.mPreviousCurrentValues.put(EnumDevicePropCode.ColorTemperature, this.mCurrentValues.get(code));
                this.mCurrentValues.remove(EnumDevicePropCode.ColorTemperature);
            }
            if (this.mValueCandidate.containsKey(EnumDevicePropCode.ColorTemperature)) {
                this.mPreviousValueCandidate.put(EnumDevicePropCode.ColorTemperature, this.mValueCandidate.get(code));
                this.mValueCandidate.remove(EnumDevicePropCode.ColorTemperature);
            }
        }
        // Each call re-folds from the cameras and queues notifications on its own. The returned
        // values are not needed here.
        getAggregatedValue(code);
        getAggregatedValueCandidate(code);
    }
}
