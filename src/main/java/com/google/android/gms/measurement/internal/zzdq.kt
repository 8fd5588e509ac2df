/*
 * Exposes RegisteredCameraUtil's camera database, target camera and registered-camera query as
 * members of a Kotlin object.
 */
package com.google.android.gms.measurement.internal

import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.database.CameraDb
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject
import io.realm.Realm
import io.realm.RealmResults

/**
 * The app's RegisteredCameraUtil under a name an optimizer gave it.
 */
object zzdq {
    /**
     * Has no backing field, so each read goes to RegisteredCameraUtil.cameraDb.
     */
    val cameraDb: CameraDb
        get() = RegisteredCameraUtil.cameraDb

    fun getTargetCamera(): RegisteredCameraObject? = RegisteredCameraUtil.getTargetCamera()

    /**
     * The results come from the Realm instance the caller passes in.
     */
    fun getAllRegisteredCameras(realm: Realm): RealmResults<RegisteredCameraObject> = RegisteredCameraUtil.getAllRegisteredCameras(realm)
}
