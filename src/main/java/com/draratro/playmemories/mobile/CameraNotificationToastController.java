/*
 * Shows toasts when cameras join or leave a multi-camera session, and keeps a map from each known
 * camera to its numbered friendly name. On a removal the name is read from that map, which was
 * filled before the event, and the map is rebuilt from the camera manager after every add and
 * remove. While the manager switches topology the controller takes itself off the listener list
 * for all camera groups and adds itself back when the switch completes. Toasts are built on the
 * calling thread and posted to the UI thread; in single-camera mode none are shown.
 */
package com.draratro.playmemories.mobile;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ToastRunnable;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraNotificationToastController implements ICameraManager.ICameraManagerListener {
    /**
     * Null until updateCameraNames first runs; after that it is replaced as a whole on each
     * refresh rather than edited.
     */
    public HashMap<BaseCamera, String> mCameraNames;

    public final void cameraAdded(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        // With a single camera the connect message is skipped, but the name map is still refreshed
        // below.
        boolean singleMode = CameraManagerUtil.isSingleMode();
        if (!singleMode) {
            Object[] formatArgs = new Object[1];
            formatArgs[0] = CameraManagerUtil.getNumberedFriendlyName(camera);

            // The numbered friendly name fills the one format argument of the string resource.
            ToastRunnable toast = new ToastRunnable(App.mInstance.getString(R.string.STRID_connected_multi_cam, formatArgs));
            DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(toast);
        }
        updateCameraNames();
    }

    public final void cameraFailedToConnect() {
    }

    /** The listener's form of the call; the managers that make it are AbstractCameraManagers. */
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager manager) {
        // The cast throws ClassCastException for any manager that is not an AbstractCameraManager.
        return topologySwitchStarted((AbstractCameraManager) manager);
    }

    public final void cameraFound(DeviceDescription deviceDescription) {
    }

    public final void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        // Removal reasons 7, 8 and 9 get an extra explanation line in the toast
        int ordinal = reason.ordinal();
        if (ordinal != 7 && ordinal != 8 && ordinal != 9) {
            StringsKt__AppendableKt.trace$1();

            // The toast needs a cached name, so a camera that updateCameraNames never recorded
            // gets no message.
            if (!CameraManagerUtil.isSingleMode() && this.mCameraNames.containsKey(camera)) {
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.mCameraNames.get(camera);

                ToastRunnable toast = new ToastRunnable(App.mInstance.getString(R.string.STRID_disconnected_multi_cam, formatArgs));
                DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(toast);
            }
        } else {
            StringsKt__AppendableKt.trace$1();

            boolean singleMode = CameraManagerUtil.isSingleMode();
            if (!singleMode && this.mCameraNames.containsKey(camera)) {
                // The disconnected line and a newline come first; the reason text is appended
                // after the switch.
                StringBuilder append = new StringBuilder().append(App.mInstance.getString(R.string.STRID_disconnected_multi_cam, this.mCameraNames.get(camera))).append("\n");
                int messageId;
                int reasonOrdinal = reason.ordinal();
                switch (reasonOrdinal) {
                    case 7:
                        messageId = R.string.unsupported_device;
                        break;
                    case 8:
                        messageId = R.string.STRID_suggest_confirming_update;
                        break;
                    default:
                        messageId = R.string.STRID_failure_to_communicate;
                        // The outer branch lets in only ordinals 7, 8 and 9, so reaching default
                        // with anything other than 9 trips the assertion.
                        if (reasonOrdinal != 9) {
                            AdbAssert.shouldNeverReachHereThrow();
                        }
                        break;
                }

                String strMessage = append.append(App.mInstance.getResources().getString(messageId)).toString();

                ToastRunnable toast = new ToastRunnable(strMessage);
                DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(toast);
            }
        }
        // Refreshing only after the toast keeps the removed camera's cached name readable above.
        updateCameraNames();
    }

    public final void primaryCameraChanged(final BaseCamera camera) {
    }

    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final AbstractCameraManager topologySwitchCameraManager) {
        StringsKt__AppendableKt.trace$1();
        // Listening stops for the whole switch; the returned result registers this controller
        // again once completed is called.
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        return new ICameraManager.ITopologySwitchResult() {
            public final void completed(AbstractCameraManager combinedCameraManager) {
                StringsKt__AppendableKt.anonymousTrace("ITopologySwitchResult");
                CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, CameraNotificationToastController.this);
            }
        };
    }

    public final void updateCameraNames() {
        if (this.mCameraNames != null) {
            this.mCameraNames.clear();
            this.mCameraNames = null;
        }
        // Builds a new map from the cameras of all groups; if there is no manager the map stays
        // empty, so later removals show no toast until the next refresh.
        this.mCameraNames = new HashMap<>();

        ICameraManager cameraManager = CameraManagerUtil.getInstance();
        if (cameraManager != null) {
            for (BaseCamera camera : cameraManager.getCameras(EnumCameraGroup.All).values()) {
                this.mCameraNames.put(camera, CameraManagerUtil.getNumberedFriendlyName(camera));
            }
        }
    }
}
