/*
 * Handles the user's answer to the Korean optional-access consent dialog, passing its preference
 * key and title and body strings to KoreanAccessAgreement. On the negative button it turns
 * location transfer off in four places: the shared preference, the app location setting, each
 * stored registered camera, and the current Bluetooth continuous-connection state. It then hands
 * every click, of any button, to the superclass handler.
 */
package com.draratro.playmemories.mobile.devicelist.korea

import android.content.DialogInterface
import com.google.android.gms.measurement.internal.CameraDbHolder
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting
import com.draratro.playmemories.mobile.camera.postview.LocationSettingUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import io.realm.Sort

class KoreanOptionalAccessAgreement : KoreanAccessAgreement(
    EnumSharedPreference.KoreanOptionalAccessAgreement,
    R.string.STRID_dialog2_for_kr_tittle,
    R.string.STRID_dialog2_for_kr_body
) {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AdbLog.trace()
        // -2 is DialogInterface.BUTTON_NEGATIVE, so the opt-out work runs only when the user
        // declines, and other buttons skip straight to super.onClick.
        if (which == -2) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.LocationInfoTransferSetting, false)
            val setting = EnumLocationSetting.Off
            // The shared util is created lazily here, so setLocationSetting below always has an
            // instance to work on.
            if (LocationSettingUtil.mUtil == null) {
                LocationSettingUtil.mUtil = LocationSettingUtil()
            }
            LocationSettingUtil.setLocationSetting(setting)

            AdbLog.trace()
            // Turn off location transfer on every registered camera as well
            CameraDbHolder.cameraDb.realmInstance.use { realm ->
                val registeredCameras = realm.where(RegisteredCameraObject::class.java).findAll()
                    .sort("lastUpdateDate", Sort.DESCENDING)
                    .sort("targetCamera", Sort.DESCENDING)
                for (registeredCamera in registeredCameras) {
                    // copyFromRealm returns an unmanaged copy, so the field can be set outside a
                    // write transaction before the copy is handed to updateRegisteredCamera.
                    val camera = realm.copyFromRealm(registeredCamera)
                    camera.locationTransferSetting = false
                    CameraDbHolder.cameraDb.updateRegisteredCamera(camera)
                }
            }
            val stateManager = BluetoothContinuousConnectionCenter.stateManager
            AdbLog.trace()
            // The transfer result is not needed here
            stateManager.currentState.onChangeLocationTransferSetting(false, {})
        }
        // Runs after any opt-out changes, so the base class handles the click with the new
        // settings already saved.
        super.onClick(dialog, which)
    }
}
