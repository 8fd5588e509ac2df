package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import java.util.Date

open class LensInfoObject : RealmObject() {
    open var lensModelNumber: String
    open var lensFwVersion: String
    open var lensModelName: String
    /**
     * Matched against RegisteredCameraObject.btMacAddress to find the lenses seen on that camera.
     */
    open var btMacAddress: String
    /**
     * Null until a connection is recorded.
     */
    open var connectedDate: Date? = null

    init {
        lensModelNumber = ""
        lensFwVersion = ""
        lensModelName = ""
        btMacAddress = ""
    }
}
