/*
 * Realm record of one lens connection: model number, firmware, name, the camera's Bluetooth MAC
 * address and an optional connection date.
 */
package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import java.util.Date

open class LensInfoObject : RealmObject() {
    var lensModelNumber: String
    var lensFwVersion: String
    var lensModelName: String
    var btMacAddress: String
    open var connectedDate: Date? = null

    init {
        lensModelNumber = ""
        lensFwVersion = ""
        lensModelName = ""
        btMacAddress = ""
    }
}
