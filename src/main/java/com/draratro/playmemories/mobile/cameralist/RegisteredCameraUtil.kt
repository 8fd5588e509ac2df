/*
 * Manages the cameras registered in the Realm-backed CameraDb and the one flagged as target. Reads
 * open a Realm through getRealm, close it with use, and return unmanaged copies. Writes go through
 * cameraDb. Every change of target, whether direct, after deleting the target, or from an update
 * flagged as target, goes through changeTargetCamera, which disconnects from the old camera before
 * moving the flag. cameraDb must be assigned before any call.
 */
package com.draratro.playmemories.mobile.cameralist

import android.text.TextUtils
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.database.CameraDb
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.WifiUtil
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Arrays
import java.util.Date

public object RegisteredCameraUtil {
    /**
     * Being lateinit, any access before assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var cameraDb: CameraDb
    @JvmStatic
    public fun changeTargetCamera(btMacAddress: String) {
        // Both cameras are Realm copies, so they stay usable after their Realm closes and can be
        // edited before writing back.
        val currentTargetCamera = getTargetCamera()
        val copiedNewTargetCamera: RegisteredCameraObject? = getRealm().use { realm ->
            getAllRegisteredCameras(realm).firstOrNull { it.btMacAddress == btMacAddress }?.let { realm.copyFromRealm(it) }
        }
        AdbLog.verbose(lazy { "old target camera:${currentTargetCamera?.btMacAddress ?: ""}" })
        // An unknown MAC leaves the current target and connection untouched.
        if (copiedNewTargetCamera == null) {
            AdbLog.warning(lazy { "new target camera is not exist:$btMacAddress" })
            return
        }
        val currentMac = currentTargetCamera?.btMacAddress ?: ""
        // Re-selecting the current target changes nothing, not even timestamps.
        if (btMacAddress == currentMac) {
            return
        } else {
            if (null != currentTargetCamera) {
                // The first selection has no old camera to disconnect from.
                disconnectFromCamera()
            }
            getRealm().use {
                // The cameras are unmanaged copies; CameraDb writes the changes back.
                if (currentTargetCamera != null) {
                    currentTargetCamera.targetCamera = false
                    currentTargetCamera.lastUpdateDate = Date()
                    cameraDb.updateRegisteredCamera(currentTargetCamera)
                }
                copiedNewTargetCamera.apply {
                    targetCamera = true
                    lastUpdateDate = Date()
                }.also {
                    cameraDb.updateRegisteredCamera(it)
                }
            }
            return
        }
    }
    @JvmStatic
    public fun deleteRegisteredCameras(mac: List<String>) {
        AdbLog.trace()
        // An empty list counts as a caller error: assert and do nothing.
        if (mac.isEmpty()) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        mac.forEach {
            AdbLog.trace()
            // The target is re-read on every pass because an earlier pass may have moved it:
            // deleting [A, B] with A as target makes B the target, so B's pass must move it again.
            val switchingMac: String? = getTargetCamera()?.btMacAddress
            AdbLog.verbose(lazy { "selected camera:${switchingMac ?: ""}" })
            cameraDb.deleteRegisteredCamera(it)
            val needChange: Boolean = it == (switchingMac ?: "")
            if (needChange) {
                // The deleted record is gone, so changeTargetCamera will see no old target and
                // won't disconnect by itself.
                disconnectFromCamera()
                // The first remaining camera becomes the target; if none remain, first(null)
                // yields null and nothing is flagged.
                getRealm().use { realm ->
                    getAllRegisteredCameras(realm).first(null)?.let { camera ->
                        changeTargetCamera(camera.btMacAddress)
                    }
                }
            }
        }
    }
    @JvmStatic
    public fun getAllRegisteredCameras(realm: Realm): RealmResults<RegisteredCameraObject> {
        // The results are sorted by lastUpdateDate and then by targetCamera, both descending. They
        // are live and tied to the given realm.
        return realm.where(RegisteredCameraObject::class.java).findAll().sort("lastUpdateDate", Sort.DESCENDING).sort("targetCamera", Sort.DESCENDING)
    }
    @JvmStatic
    public fun getRealm(): Realm {
        return cameraDb.getRealmInstance()
    }
    @JvmStatic
    public fun getTargetCamera(): RegisteredCameraObject? {
        AdbLog.trace()
        // Returns null when no camera is flagged.
        return getRealm().use { realm ->
            getAllRegisteredCameras(realm).asSequence().find { it.targetCamera }?.let { realm.copyFromRealm(it) }
        }
    }
    @JvmStatic
    public fun updateRegisteredCamera(registeredCamera: RegisteredCameraObject) {
        AdbLog.trace()
        // Without a MAC there is no record to merge into.
        if (TextUtils.isEmpty(registeredCamera.btMacAddress)) {
            AdbLog.debug()
            return
        }
        // Blank strings and invalid BSSIDs never overwrite stored values, while both settings are
        // always overwritten.
        val cameraObject = cameraDb.getRegisteredCamera(registeredCamera.btMacAddress)
        if (!TextUtils.isEmpty(registeredCamera.firmwareVersion)) {
            cameraObject.firmwareVersion = registeredCamera.firmwareVersion
        }
        if (!TextUtils.isEmpty(registeredCamera.modelName)) {
            cameraObject.modelName = registeredCamera.modelName
        }
        if (!TextUtils.isEmpty(registeredCamera.wifiUuid)) {
            cameraObject.wifiUuid = registeredCamera.wifiUuid
        }
        if (WifiUtil.isValidBssid(registeredCamera.bssid)) {
            cameraObject.bssid = registeredCamera.bssid
        }
        if (!TextUtils.isEmpty(registeredCamera.ssid)) {
            cameraObject.ssid = registeredCamera.ssid
        }
        if (!TextUtils.isEmpty(registeredCamera.friendlyName)) {
            cameraObject.friendlyName = registeredCamera.friendlyName
        }
        if (!TextUtils.isEmpty(registeredCamera.category)) {
            cameraObject.category = registeredCamera.category
        }
        cameraObject.lastUpdateDate = Date()
        cameraObject.locationTransferSetting = registeredCamera.locationTransferSetting
        cameraObject.transferNotificationSetting = registeredCamera.transferNotificationSetting
        // Arrays.equals compares contents and treats two nulls as equal.
        if (!Arrays.equals(cameraObject.manufacturerData, registeredCamera.manufacturerData)) {
            cameraObject.manufacturerData = registeredCamera.manufacturerData
        }
        cameraDb.updateRegisteredCamera(cameraObject)
        // The flag isn't copied directly: true goes through changeTargetCamera so the old target
        // is disconnected and cleared, and false never clears an existing target.
        if (!registeredCamera.targetCamera) {
            return
        }
        changeTargetCamera(registeredCamera.btMacAddress)
    }

    // Stops the Bluetooth connection and turns the camera's Wi-Fi off before disconnecting from it.
    private fun disconnectFromCamera() {
        BluetoothContinuousConnectionCenter.stateManager.stopAll()
        WiFiOffCommandUtil.sendWifiOffCommand(object : WiFiOffCommandUtil.IListener {
            override fun onExecuted() {
                // Only a successful Wi-Fi off command passes (true, true); failure uses the
                // default arguments.
                WifiControlUtil.getInstance().disconnectFromCamera(true, true)
            }
            override fun onExecutionFailed() {
                WifiControlUtil.getInstance().disconnectFromCamera()
            }
        })
    }
}
