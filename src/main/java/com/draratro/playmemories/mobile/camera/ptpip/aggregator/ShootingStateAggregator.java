/*
 * Merges the shooting states of every camera in one camera group into one state and pushes that
 * state to registered listeners. The constructor subscribes to the group's camera manager and
 * seeds itself by running cameraAdded for each camera already in the group. After that,
 * cameraAdded and cameraRemoved keep two maps in step, onShootingStateChanged updates the last
 * known state, and each add, remove or real change calls notifyListeners to recompute the
 * aggregate. destroy unhooks from the manager and from every ShootingState and empties all state,
 * and later cameraAdded calls then do nothing.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingStateAggregator implements ICameraManager.ICameraManagerListener,
        ShootingState.IShootingStateChangedListener {
    /**
     * The ShootingState this aggregator is subscribed to for each tracked camera; its key set
     * decides whether cameraAdded and cameraRemoved act.
     */
    public final HashMap<BaseCamera, ShootingState> mShootModeManagers = new HashMap<>();
    /**
     * Last state seen per camera; the aggregate and includeOneOrMore are computed only from these
     * values.
     */
    public final HashMap<BaseCamera, EnumShootingState> mCurrentShootingStates = new HashMap();
    /**
     * Holds IShootingStateAggregatedListener objects; it is a raw list, so notifyListeners casts
     * each element.
     */
    public final LinkedList mListeners = new LinkedList();
    public boolean mDestroyed;
    /**
     * Set by topologySwitchStarted, which already removes the manager listener, so destroy does
     * not remove it a second time.
     */
    public boolean mIsTopologySwitched;
    public final EnumCameraGroup mGroup;
    public final IMultipleCameraManager mCameraManager;

    public ShootingStateAggregator(IMultipleCameraManager iMultipleCameraManager, EnumCameraGroup enumCameraGroup) {
        StringsKt__AppendableKt.trace$1();
        this.mCameraManager = iMultipleCameraManager;
        this.mGroup = enumCameraGroup;
        iMultipleCameraManager.addListener(enumCameraGroup, this);
        // mListeners is still empty here, so the notifications from this seeding reach nobody, and
        // a listener added later must call getAggregatedShootingState to learn the current value.
        Collection<BaseCamera> values = this.mCameraManager.getCameras(enumCameraGroup).values();
        for (final BaseCamera cam : values) {
            cameraAdded(cam);
        }
    }

    public final synchronized void addListener(IShootingStateAggregatedListener listener) {
        this.mListeners.add(listener);
    }

    @Override
    public final synchronized void cameraAdded(BaseCamera cam) {
        // Ignores manager callbacks that arrive after destroy, so no new ShootingState
        // subscription outlives the aggregator.
        if (this.mDestroyed) {
            return;
        }
        boolean containsKey = this.mShootModeManagers.containsKey(cam);
        Objects.toString(cam);
        if (AdbAssert.isFalse(containsKey)) {
            StringsKt__AppendableKt.trace$1();
            ShootingState shootingState = cam.getShootingState();
            // A camera without a ShootingState is not tracked and does not count toward the
            // aggregate.
            if (shootingState != null) {
                StringsKt__AppendableKt.trace$1();
                // Subscribes so that this camera's later changes arrive in onShootingStateChanged.
                shootingState.mShootingStateChangedListeners.add(this);
                this.mShootModeManagers.put(cam, shootingState);
                HashMap<BaseCamera, EnumShootingState> hashMap = this.mCurrentShootingStates;
                StringsKt__AppendableKt.trace$1();
                // Seeds the camera's current state so the aggregate includes it before any change
                // event arrives.
                hashMap.put(cam, shootingState.mCurrentState);
                notifyListeners();
            }
        }
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(DeviceDescription deviceDescription) {
    }

    @Override
    public final synchronized void cameraRemoved(BaseCamera cam, ICameraManager.EnumRemovalReason removalReason) {
        boolean containsKey = this.mShootModeManagers.containsKey(cam);
        Objects.toString(cam);
        if (AdbAssert.isTrue(containsKey)) {
            StringsKt__AppendableKt.trace$1();
            ShootingState remove = this.mShootModeManagers.remove(cam);
            StringsKt__AppendableKt.trace$1();
            // Unsubscribes so that changes from the removed camera no longer reach the aggregator.
            remove.mShootingStateChangedListeners.remove(this);
            this.mCurrentShootingStates.remove(cam);
            notifyListeners();
        }
    }

    public final synchronized void destroy() {
        StringsKt__AppendableKt.trace$1();
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        // Detaches from every ShootingState before the map is cleared, because they cannot be
        // found once it is empty; listeners get no final notification.
        for (ShootingState shootingState : this.mShootModeManagers.values()) {
            shootingState.mShootingStateChangedListeners.remove(this);
        }
        this.mShootModeManagers.clear();
        this.mCurrentShootingStates.clear();
        this.mListeners.clear();
    }

    /**
     * Returns the common state when all cameras agree, and a fallback otherwise; for example,
     * cameras in HFRStandby and HFRSetting, with neither in movie mode, differ, so prev becomes
     * Unknown, the HFR loop finds only those two states, and the result is HFRStandby.
     */
    public final synchronized EnumShootingState getAggregatedShootingState() {
        if (this.mCurrentShootingStates.isEmpty()) {
            return EnumShootingState.Unknown;
        }
        boolean includesMovieMode = false;
        EnumShootingState prev = null;
        Iterator<EnumShootingState> it = this.mCurrentShootingStates.values().iterator();
        while (it.hasNext()) {
            EnumShootingState curr = it.next();
            if (prev == null) {
                prev = curr;
            }
            else if (!prev.equals(curr)) {
                // Once prev becomes Unknown it stays Unknown, since each later state either equals
                // Unknown or resets prev to Unknown again.
                prev = EnumShootingState.Unknown;
            }
            // Every state is compared, including those after a movie-mode state.
            if (curr.isMovieMode()) {
                includesMovieMode = true;
            }
        }
        if (prev == null) {
            prev = EnumShootingState.Unknown;
        }
        // Mixed states that include at least one movie-mode camera are reported as
        // MovieNotRecording.
        if (prev == EnumShootingState.Unknown && includesMovieMode) {
            return EnumShootingState.MovieNotRecording;
        }
        if (prev == EnumShootingState.Unknown) {
            // Returns Unknown at the first state that is neither HFRStandby nor HFRSetting, so
            // only a set made entirely of those two yields HFRStandby.
            for (EnumShootingState curr2 : this.mCurrentShootingStates.values()) {
                if (curr2 != EnumShootingState.HFRStandby && curr2 != EnumShootingState.HFRSetting) {
                    return prev;
                }
            }
            return EnumShootingState.HFRStandby;
        }

        StringsKt__AppendableKt.trace$1();

        return prev;
    }

    /**
     * True at the first camera whose current state equals the argument; with no cameras the loop
     * ends at once and the result is false.
     */
    public final synchronized boolean includeOneOrMore(EnumShootingState enumShootingState) {
        boolean included;
        Iterator<EnumShootingState> it = this.mCurrentShootingStates.values().iterator();
        do {
            if (!it.hasNext()) {
                included = false;
                break;
            }
            included = it.next().equals(enumShootingState);
        } while (!included);
        StringsKt__AppendableKt.trace$1();
        return included;
    }

    /**
     * Every listener gets the freshly computed value, even when it equals the last one sent;
     * listeners run while this object's lock is held.
     */
    public final synchronized void notifyListeners() {
        EnumShootingState aggregatedShootingState = getAggregatedShootingState();
        Iterator it = this.mListeners.iterator();
        while (it.hasNext()) {
            ((IShootingStateAggregatedListener) it.next()).onAggregatedShootingStateChanged(aggregatedShootingState);
        }
    }

    @Override
    public final synchronized void onShootingStateChanged(final PtpIpCamera cam, final EnumShootingState shootingState) {
        StringsKt__AppendableKt.trace$1();
        EnumShootingState enumShootingState = this.mCurrentShootingStates.get(cam);
        // The entry is null for a camera with no stored state; an equal state is skipped, so
        // repeated events do not notify.
        if (enumShootingState == null || !enumShootingState.equals(shootingState)) {
            this.mCurrentShootingStates.put(cam, shootingState);
            notifyListeners();
        }
    }

    @Override
    public final void primaryCameraChanged(BaseCamera baseCamera) {
    }

    public final synchronized void removeListener(IShootingStateAggregatedListener listener) {
        this.mListeners.remove(listener);
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager abstractCameraManager) {
        // Only the manager subscription is dropped here; the ShootingState subscriptions and both
        // maps stay until destroy.
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }
}
