/*
 * Tracks the primary camera reported by the camera manager and notifies an activity whenever it
 * changes. The constructor seeds primaryCamera from the manager and registers for all camera
 * groups. cameraAdded, cameraRemoved and primaryCameraChanged update that field and then post
 * onCameraWifiConnectionChanged to the UI thread. During a topology switch the observer
 * unregisters itself and re-registers only when the returned result runs.
 */
package com.draratro.playmemories.mobile.wifi

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.Camera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.ICameraManager
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.device.DeviceDescription

import kotlin.text.StringsKt__AppendableKt

class CameraWifiConnectionObserver(listener: Listener): ICameraManager.ICameraManagerListener {
    var primaryCamera: BaseCamera? = null
    /**
     * Held as a CommonActivity, but each notification casts it back to Listener, so the object
     * passed in must be both.
     */
    var listener: CommonActivity? = null;

    interface Listener {
        fun onCameraWifiConnectionChanged()
    }

    override fun topologySwitchStarted(manager: ICameraManager?): ICameraManager.ITopologySwitchResult {
        StringsKt__AppendableKt.`trace$1`();
        // Removed from the listeners for the duration of the switch; the returned result re-adds
        // it when invoked.
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
        return ICameraManager.ITopologySwitchResult {
            StringsKt__AppendableKt.anonymousTrace("ITopologySwitchResult");
            CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
        };
    }

    override fun cameraFailedToConnect() {
        StringsKt__AppendableKt.trace();
    }

    override fun cameraFound(description: DeviceDescription?) {
        StringsKt__AppendableKt.`trace$1`();
    }

    override fun cameraAdded(primaryCamera: BaseCamera?) {
        StringsKt__AppendableKt.`trace$1`();
        this.primaryCamera = primaryCamera;
        ThreadUtil.runOnUiThread(Runnable {
            listener?.run { this as CameraWifiConnectionObserver.Listener
            this.onCameraWifiConnectionChanged()

            }
        })
    }

    override fun cameraRemoved(camera: BaseCamera?, reason: ICameraManager.EnumRemovalReason?) {
        StringsKt__AppendableKt.`trace$1`();
        // Removal of any camera other than the tracked primary one is ignored and sends no
        // notification.
        if (camera != primaryCamera) {
            return
        }
        // Replaced with a fresh Camera object rather than null, so isWifiConnected then depends on
        // that object's description fields.
        primaryCamera = Camera()
        ThreadUtil.runOnUiThread(Runnable {
            listener?.run { this as CameraWifiConnectionObserver.Listener
                this.onCameraWifiConnectionChanged()
            }
        })
    }

    override fun primaryCameraChanged(primaryCamera: BaseCamera?) {
        StringsKt__AppendableKt.`trace$1`();
        this.primaryCamera = primaryCamera;
        ThreadUtil.runOnUiThread(Runnable {
            listener?.run { this as CameraWifiConnectionObserver.Listener
                this.onCameraWifiConnectionChanged()
            }
        })
    }

    fun isWifiConnected(): Boolean {
       // True only when primaryCamera, mDdXml and mDidXml are all present and the last reports
       // WiFi power control capability; any null link gives false.
       primaryCamera?.let { camera ->
           camera.mDdXml?.let { ddXml ->
               ddXml.mDidXml?.let { didXml ->
                   if (didXml.isWifiPowerControlCapable()) {
                       return true
                   }
               }
           }
       }
        return false
    }

    init {
        // The cast throws unless the listener is a CommonActivity.
        this.listener = listener as CommonActivity
        this.primaryCamera = CameraManagerUtil.getInstance().primaryCamera
        CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this)
    }
}
