/*
 * Realm module that limits a schema to the registered camera and lens info object classes.
 */
package com.draratro.playmemories.mobile.database

import com.draratro.playmemories.mobile.database.realm.LensInfoObject
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject

import io.realm.annotations.RealmModule

@RealmModule(classes = [RegisteredCameraObject::class, LensInfoObject::class])
class CameraDbModule
