/*
 * Realm record of a camera keyed by MAC address, storing the Wi-Fi SSID, BSSID and password, along
 * with naming, category, firmware and last connection time.
 */
package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MyCameraObject : RealmObject() {
    @PrimaryKey
    var macAddress: String
    var ssid: String
    var password: String
    var friendlyName: String
    var modelName: String
    var category: String
    var firmwareVersion: String
    var lastConnectedDate: Date
    var bssid: String

    init {
        this.macAddress = ""
        this.ssid = ""
        this.password = ""
        this.friendlyName = ""
        this.modelName = ""
        this.category = ""
        this.firmwareVersion = ""
        // lastConnectedDate defaults to the moment the object is constructed, not to an empty
        // value.
        this.lastConnectedDate = Date()
        this.bssid = ""
    }
}
