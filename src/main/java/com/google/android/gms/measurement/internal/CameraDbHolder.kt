package com.google.android.gms.measurement.internal

import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.database.CameraDb

/**
 * Hands out the CameraDb that App.onCreate gives RegisteredCameraUtil.
 */
object CameraDbHolder {
    val cameraDb: CameraDb
        get() = RegisteredCameraUtil.cameraDb
}
