/*
 * Keeps one combined view of the WebApi event state of every camera in one camera group. The
 * constructor registers with the camera manager and treats each camera already in the group as
 * added. From then on, cameraAdded and cameraRemoved keep the per-camera status, shoot-mode and
 * super-slow rec timing maps in step with the group, and notifyEvent updates those maps as cameras
 * report changes. Controllers subscribe to event types through addListener, and every subscription
 * change re-registers the aggregator on each camera's WebApiEvent with the current union of types.
 * Public methods share this state under the instance lock, and destroy sets a flag after which
 * most calls do nothing or return Unknown or false.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class WebApiEventAggregator implements ICameraManager.ICameraManagerListener, IWebApiEventListener {
    /**
     * Supplies the cameras of mGroup and is listened to until destroy, unless
     * topologySwitchStarted has already unregistered.
     */
    public final IMultipleCameraManager mCameraManager;
    /**
     * Set only by destroy and checked by most methods and by queued UI runnables, so work that
     * arrives after teardown is dropped.
     */
    public boolean mDestroyed;
    public final EnumCameraGroup mGroup;
    /**
     * Records that topologySwitchStarted already removed this listener from mCameraManager, so
     * destroy does not remove it a second time.
     */
    public boolean mIsTopologySwitched;
    /**
     * Holds one entry per camera in the group, and its key set is the membership that the other
     * per-camera maps follow.
     */
    public final HashMap<BaseCamera, WebApiEvent> mWebApiEvents = new HashMap<>();
    public final HashSet<IWebApiEventAggregatedListener> mAggregatedListeners = new HashSet<>();
    /**
     * Maps each event type to its subscribed controllers; a key stays only while its list is
     * non-empty, so getListeningEvents can take the key set as it is.
     */
    public final HashMap<EnumWebApiEvent, List<IWebApiEventAggregatedListener>> mEventAndListeners = new HashMap<>();
    /**
     * Latest values per camera, seeded in cameraAdded from the camera's WebApiEvent and
     * overwritten in notifyEvent.
     */
    public final HashMap<BaseCamera, EnumCameraStatus> mCameraStatuses = new HashMap<>();
    public final HashMap<BaseCamera, EnumShootMode> mShootModes = new HashMap<>();
    public final HashMap<BaseCamera, EnumSuperSlowRecTiming> mSuperSlowRecTimings = new HashMap<>();
    /**
     * Marks cameras whose setup outcome was already handled, true for success and false for
     * failure; the presence of a key alone stops a second report.
     */
    public final HashMap<BaseCamera, Boolean> mSetups = new HashMap<>();
    public final ReservedNotifyEvents mReservedNotifyEvents;

    public WebApiEventAggregator(IMultipleCameraManager cameraManager, EnumCameraGroup group) {
        this.mReservedNotifyEvents = new ReservedNotifyEvents();
        this.mReservedNotifyEvents.listenerAndEvents = new HashMap<>();
        StringsKt__AppendableKt.trace$1();
        this.mCameraManager = cameraManager;
        this.mGroup = group;
        // The containsKey guard in cameraAdded records a camera only once, even if the manager
        // reports it and this loop also finds it.
        this.mCameraManager.addListener(this.mGroup, this);
        for (BaseCamera camera : this.mCameraManager.getCameras(this.mGroup).values()) {
            cameraAdded(camera);
        }
    }

    /**
     * A controller that is already registered takes the assertion branch and nothing changes, so
     * changing its event set needs removeListener first. Example: A with {ShootMode} and B with
     * {ShootMode, X} give ShootMode→[A, B] and X→[B].
     */
    public synchronized void addListener(AbstractAggregatedController listener, EnumSet<EnumWebApiEvent> webApiEvents) {
        if (this.mDestroyed) {
            return;
        }
        if (AdbAssert.isFalse(this.mAggregatedListeners.contains(listener))) {
            StringsKt__AppendableKt.trace$1();
            Iterator it = webApiEvents.iterator();
            while (it.hasNext()) {
                EnumWebApiEvent webApiEvent = (EnumWebApiEvent) it.next();
                if (!this.mEventAndListeners.containsKey(webApiEvent)) {
                    this.mEventAndListeners.put(webApiEvent, new ArrayList());
                }
                this.mEventAndListeners.get(webApiEvent).add(listener);
            }
            this.mAggregatedListeners.add(listener);
            // Re-registers on each camera so that newly requested event types start to reach
            // notifyEvent.
            addWebApiEventListeners();
        }
    }

    public synchronized void removeListener(AbstractAggregatedController listener) {
        if (this.mDestroyed) {
            return;
        }
        if (AdbAssert.isTrue(this.mAggregatedListeners.contains(listener))) {
            StringsKt__AppendableKt.trace$1();
            this.mAggregatedListeners.remove(listener);
            // Keys to drop are collected first and removed after the loop, because removing from
            // mEventAndListeners while iterating its keySet would throw
            // ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            for (EnumWebApiEvent webApiEvent : this.mEventAndListeners.keySet()) {
                // An event type is dropped only when this removal emptied its list. Example:
                // removing B above leaves X→[] to be dropped, while ShootMode→[A] stays.
                if (this.mEventAndListeners.get(webApiEvent).remove(listener) && this.mEventAndListeners.get(webApiEvent).isEmpty()) {
                    arrayList.add(webApiEvent);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                this.mEventAndListeners.remove((EnumWebApiEvent) it.next());
            }
            // Re-registers with the narrowed set; getListeningEvents still adds the three tracked
            // types.
            addWebApiEventListeners();
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public synchronized void cameraAdded(BaseCamera camera) {
        if (this.mDestroyed) {
            return;
        }
        Objects.toString(camera);
        if (AdbAssert.isFalse(this.mWebApiEvents.containsKey(camera))) {
            StringsKt__AppendableKt.trace$1();
            this.mWebApiEvents.put(camera, camera.getWebApiEvent());
            this.mWebApiEvents.get(camera).addListener(this, getListeningEvents());
            this.mCameraStatuses.put(camera, camera.getWebApiEvent().getCameraStatus());
            this.mShootModes.put(camera, camera.getWebApiEvent().mShootMode.mCurrentShootMode);
            this.mSuperSlowRecTimings.put(camera, camera.getWebApiEvent().mSuperSlowRecTiming);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public synchronized void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason reason) {
        Objects.toString(camera);
        if (AdbAssert.isTrue(this.mWebApiEvents.containsKey(camera))) {
            StringsKt__AppendableKt.trace$1();
            // Unsubscribes before the entry is dropped, since mWebApiEvents is the only reference
            // to this camera's WebApiEvent.
            this.mWebApiEvents.get(camera).removeListener(this);
            this.mWebApiEvents.remove(camera);
            this.mCameraStatuses.remove(camera);
            this.mShootModes.remove(camera);
            this.mSuperSlowRecTimings.remove(camera);
            // Clearing the setup mark lets a camera that rejoins report its setup again.
            this.mSetups.remove(camera);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public void cameraFailedToConnect() {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public void cameraFound(DeviceDescription camera) {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public void errorOccurred(Camera camera, EnumErrorCode code) {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public void primaryCameraChanged(BaseCamera camera) {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public void setupFailed(Camera camera, EnumErrorCode code) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (!this.mSetups.containsKey(camera)) {
            Iterator<IWebApiEventAggregatedListener> it = this.mAggregatedListeners.iterator();
            while (it.hasNext()) {
                final IWebApiEventAggregatedListener listener = it.next();
                Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        if (WebApiEventAggregator.this.mDestroyed) {
                            return;
                        }
                    }
                });
            }
            // The false mark also blocks a later setupSucceeded for the same camera, because both
            // methods test only containsKey.
            this.mSetups.put(camera, false);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public synchronized void setupSucceeded(Camera camera) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (!this.mSetups.containsKey(camera)) {
            Iterator<IWebApiEventAggregatedListener> it = this.mAggregatedListeners.iterator();
            while (it.hasNext()) {
                // Captured as final so that the anonymous Runnable can use it after this loop has
                // moved on.
                final IWebApiEventAggregatedListener listener = it.next();
                Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // Checked again on the UI thread because destroy may run between posting
                        // and execution.
                        if (WebApiEventAggregator.this.mDestroyed) {
                            return;
                        }
                        listener.moreThanOneSetupSucceeded();
                    }
                });
            }
            this.mSetups.put(camera, true);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager newCameraManager) {
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    public synchronized void destroy() {
        StringsKt__AppendableKt.trace$1();
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        // Each camera is unsubscribed before the maps are cleared, because mWebApiEvents is the
        // only record of which WebApiEvent objects hold this listener.
        for (BaseCamera camera : this.mWebApiEvents.keySet()) {
            this.mWebApiEvents.get(camera).removeListener(this);
        }
        this.mWebApiEvents.clear();
        this.mCameraStatuses.clear();
        this.mShootModes.clear();
        this.mSuperSlowRecTimings.clear();
        this.mSetups.clear();
        ReservedNotifyEvents reservedNotifyEvents = this.mReservedNotifyEvents;
        // The pending entries are cleared and the object marked destroyed under that object's own
        // monitor, separate from this instance's lock.
        synchronized (reservedNotifyEvents) {
            reservedNotifyEvents.listenerAndEvents.clear();
            reservedNotifyEvents.mDestroyed = true;
        }
    }

    /**
     * Returns the status that all cameras share. It returns Unknown when they differ, when no
     * camera is known, or after destroy. Example: A, A gives A; A, B gives Unknown as soon as B is
     * seen.
     */
    public synchronized EnumCameraStatus getAggregatedCameraStatus() {
        EnumCameraStatus result;
        result = null;
        if (!this.mDestroyed) {
            for (EnumCameraStatus status : this.mCameraStatuses.values()) {
                if (result == null) {
                    result = status;
                } else if (result != status) {
                    result = EnumCameraStatus.Unknown;
                    break;
                }
            }
            if (result == null) {
                result = EnumCameraStatus.Unknown;
            }
            StringsKt__AppendableKt.trace$1();
        } else {
            result = EnumCameraStatus.Unknown;
        }
        return result;
    }

    /**
     * True when at least one camera currently reports status; an empty group or a destroyed
     * aggregator gives false. Identity comparison suffices for enum constants.
     */
    public synchronized boolean includeOneOrMore(EnumCameraStatus status) {
        boolean result;
        if (this.mDestroyed) {
            return false;
        }
        Iterator<EnumCameraStatus> it = this.mCameraStatuses.values().iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next() == status) {
                    result = true;
                    break;
                }
            } else {
                result = false;
                break;
            }
        }
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Uses the same agreement rule as getAggregatedCameraStatus: one shared timing, otherwise
     * Unknown, including for an empty group.
     */
    public synchronized EnumSuperSlowRecTiming getAggregatedSuperSlowRecTiming() {
        EnumSuperSlowRecTiming result;
        result = null;
        if (!this.mDestroyed) {
            for (EnumSuperSlowRecTiming recTiming : this.mSuperSlowRecTimings.values()) {
                if (result == null) {
                    result = recTiming;
                } else if (result != recTiming) {
                    result = EnumSuperSlowRecTiming.Unknown;
                    break;
                }
            }
            if (result == null) {
                result = EnumSuperSlowRecTiming.Unknown;
            }
            StringsKt__AppendableKt.trace$1();
        } else {
            result = EnumSuperSlowRecTiming.Unknown;
        }
        return result;
    }

    /**
     * True only when every camera's mAvailableApiList contains api. An empty group gives false
     * rather than a vacuous true, and the loop stops at the first camera that lacks api.
     */
    public synchronized boolean isCompletelyAvailable(EnumWebApi api) {
        boolean result;
        if (!this.mDestroyed) {
            boolean available = true;
            if (!this.mWebApiEvents.isEmpty()) {
                Iterator<WebApiEvent> it = this.mWebApiEvents.values().iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (!it.next().mAvailableApiList.contains(api)) {
                            available = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                result = available;
            } else {
                result = false;
            }
            StringsKt__AppendableKt.trace$1();
            return result;
        }
        return false;
    }

    /**
     * True as soon as any camera lists api; an empty group or a destroyed aggregator gives false.
     */
    public synchronized boolean isPartlyAvailable(EnumWebApi api) {
        boolean result;
        if (!this.mDestroyed) {
            boolean available = false;
            if (!this.mWebApiEvents.isEmpty()) {
                Iterator<WebApiEvent> it = this.mWebApiEvents.values().iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().mAvailableApiList.contains(api)) {
                            available = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                result = available;
            } else {
                result = false;
            }
            StringsKt__AppendableKt.trace$1();
            return result;
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public synchronized void notifyEvent(final BaseCamera sender, final EnumWebApiEvent event, final Object object) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (this.mEventAndListeners.containsKey(event)) {
                Iterator<IWebApiEventAggregatedListener> it = this.mEventAndListeners.get(event).iterator();
                while (it.hasNext()) {
                    this.mReservedNotifyEvents.addAndNotify(it.next(), event);
                }
            }
            switch (event) {
            case CameraStatus:
                // The payload is cast according to the event type, so a payload of another class
                // would throw ClassCastException here.
                this.mCameraStatuses.put(sender, ((CameraStatus) object).mCurrentStatus);
                return;
            case SuperSlowRecTiming:
                this.mSuperSlowRecTimings.put(sender, ((SuperSlowRecTiming) object).mCurrentSuperSlowRecTiming);
                return;
            case ShootMode:
                this.mShootModes.put(sender, ((ShootMode) object).mCurrentShootMode);
                return;
            }
        }
    }

    /**
     * Removing before adding replaces each camera's subscription with the current set instead of
     * merging it with the old one.
     */
    public void addWebApiEventListeners() {
        EnumSet<EnumWebApiEvent> webApiEvents = getListeningEvents();
        for (WebApiEvent event : this.mWebApiEvents.values()) {
            event.removeListener(this);
            event.addListener(this, webApiEvents);
        }
    }

    /**
     * The three tracked types are always included so the aggregate maps stay current with no
     * controllers subscribed. Example: subscriptions {X} yield {X, CameraStatus, ShootMode,
     * SuperSlowRecTiming}.
     */
    public EnumSet<EnumWebApiEvent> getListeningEvents() {
        EnumSet<EnumWebApiEvent> events = EnumSet.noneOf(EnumWebApiEvent.class);
        for (EnumWebApiEvent event : this.mEventAndListeners.keySet()) {
            events.add(event);
        }
        events.add(EnumWebApiEvent.CameraStatus);
        events.add(EnumWebApiEvent.ShootMode);
        events.add(EnumWebApiEvent.SuperSlowRecTiming);
        return events;
    }
}
