/*
 * Keeps camera-manager listeners for each camera group, plus a list of camera-presence listeners,
 * and fans camera events out to them. Each notify method runs under this object's lock. It picks
 * the groups an event concerns, copies each group's listener set and posts a runnable to the
 * worker thread that calls those listeners, so the callbacks run later and off the caller's
 * thread. Group membership is decided by the camera's MAC address, and the All group is always
 * included. Presence listeners are instead called directly on the caller's thread when the total
 * camera count reaches one or zero.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraManagerListener {
    /**
     * Every group returned by EnumCameraGroup.values() must map to a non-null set before any
     * method runs, since each method uses get(group) without a null check.
     */
    public HashMap<EnumCameraGroup, Set<ICameraManager.ICameraManagerListener>> mListeners;
    /**
     * Called synchronously from notifyCameraAdded and notifyCameraRemoved, unlike the group
     * listeners.
     */
    public ArrayList mCameraPresenceListener;

    /**
     * Adding a listener that is already present is reported through AdbAssert.isFalse, and the add
     * is gated on that call's result; a HashSet add of an existing element changes nothing anyway.
     */
    public final synchronized void addListener(EnumCameraGroup group, ICameraManager.ICameraManagerListener listener) {
        StringsKt__AppendableKt.trace$1();
        boolean contains = this.mListeners.get(group).contains(listener);
        Objects.toString(listener);
        if (AdbAssert.isFalse(contains)) {
            this.mListeners.get(group).add(listener);
        }
    }

    /**
     * Returns true only when every group's set is empty; each listener found is reported as an
     * assertion failure and makes the result false.
     */
    public final synchronized boolean isEmpty() {
        boolean empty;
        empty = true;
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            for (ICameraManager.ICameraManagerListener iCameraManagerListener : this.mListeners.get(enumCameraGroup)) {
                Objects.toString(iCameraManagerListener);
                AdbAssert.shouldNeverReachHere();
                empty = false;
            }
        }
        StringsKt__AppendableKt.trace$1();
        return empty;
    }

    public final synchronized void notifyCameraAdded(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            // The All group skips the membership test, so its listeners hear about every camera.
            if (enumCameraGroup != EnumCameraGroup.All) {
                CameraGroup group = CameraGroup.getGroup(enumCameraGroup);
                boolean contains;
                // Membership is read while holding the group's own monitor, in addition to this
                // object's lock.
                synchronized (group) {
                    contains = group.contains(camera.mDdXml.getMacAddress());
                }
                if (!contains) {
                    continue;
                }
            }
            // The copy gives the worker thread a snapshot, so listeners added or removed after
            // this point don't change the pending callbacks, and the live set is only touched
            // under this object's lock.
            final HashSet<ICameraManager.ICameraManagerListener> hashSet = new HashSet<>(this.mListeners.get(enumCameraGroup));
            Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    for (ICameraManager.ICameraManagerListener cameraAdded : hashSet) {
                        cameraAdded.cameraAdded(camera);
                    }
                }
            });
        }
        // Reads the manager's current camera map, so the first-camera callback fires only when the
        // camera being added is already counted and is the only one, for example a size of 1 after
        // the first add.
        if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 1) {
            ArrayList<ApMultiCameraManager.ICameraPresenceListener> arrayList = this.mCameraPresenceListener;
            if (arrayList.size() > 0) {
                for (ApMultiCameraManager.ICameraPresenceListener onFirstCameraConnected : arrayList) {
                    onFirstCameraConnected.onFirstCameraConnected();
                }
            }
        }
    }

    public final synchronized void notifyCameraFound(final DeviceDescription deviceDescription) {
        StringsKt__AppendableKt.trace$1();
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            // Only the All group is notified; found devices are not filtered by group.
            if (enumCameraGroup == EnumCameraGroup.All) {
                final HashSet<ICameraManager.ICameraManagerListener> hashSet = new HashSet<>(this.mListeners.get(enumCameraGroup));
                Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.postToWorkerThread(new Runnable() {
                    public final void run() {
                        for (ICameraManager.ICameraManagerListener cameraFound : hashSet) {
                            cameraFound.cameraFound(deviceDescription);
                        }
                    }
                });
            }
        }
    }

    public final synchronized void notifyCameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason enumRemovalReason) {
        StringsKt__AppendableKt.trace$1();
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            if (enumCameraGroup != EnumCameraGroup.All) {
                CameraGroup group = CameraGroup.getGroup(enumCameraGroup);
                boolean contains;
                synchronized (group) {
                    contains = group.contains(camera.mDdXml.getMacAddress());
                }
                if (!contains) {
                    continue;
                }
            }
            final HashSet<ICameraManager.ICameraManagerListener> hashSet = new HashSet<>(this.mListeners.get(enumCameraGroup));
            Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    for (ICameraManager.ICameraManagerListener cameraRemoved : hashSet) {
                        cameraRemoved.cameraRemoved(camera, enumRemovalReason);
                    }
                }
            });
        }
        // Fires when the manager's All map is empty at the time of this call, so it depends on the
        // camera having been taken out of that map before this notification.
        if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty()) {
            ArrayList<ApMultiCameraManager.ICameraPresenceListener> arrayList = this.mCameraPresenceListener;
            if (arrayList.size() > 0) {
                for (ApMultiCameraManager.ICameraPresenceListener onAllCameraDisConnected : arrayList) {
                    onAllCameraDisConnected.onAllCameraDisConnected();
                }
            }
        }
    }

    public final synchronized void notifyPrimaryCameraChanged(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Every group, All included, is notified with no membership test, so a listener registered
        // under several groups gets one callback per group.
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            final HashSet<ICameraManager.ICameraManagerListener> hashSet = new HashSet<>(this.mListeners.get(enumCameraGroup));
            Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    for (ICameraManager.ICameraManagerListener primaryCameraChanged : hashSet) {
                        primaryCameraChanged.primaryCameraChanged(camera);
                    }
                }
            });
        }
    }

    /**
     * Mirror of addListener: removing an absent listener is reported through AdbAssert.isTrue, and
     * the removal is gated on that call's result.
     */
    public final synchronized void removeListener(EnumCameraGroup enumCameraGroup, ICameraManager.ICameraManagerListener iCameraManagerListener) {
        StringsKt__AppendableKt.trace$1();
        boolean contains = this.mListeners.get(enumCameraGroup).contains(iCameraManagerListener);
        Objects.toString(iCameraManagerListener);
        if (AdbAssert.isTrue(contains)) {
            this.mListeners.get(enumCameraGroup).remove(iCameraManagerListener);
        }
    }
}
