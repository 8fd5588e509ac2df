package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MyCameraObject : RealmObject() {
    @PrimaryKey
    open var macAddress: String
    open var ssid: String
    open var password: String
    open var friendlyName: String
    open var modelName: String
    open var category: String
    open var firmwareVersion: String
    open var lastConnectedDate: Date
    open var bssid: String

    /**
     * Text fields start empty rather than null, matching their non-null types.
     */
    init {
        this.macAddress = ""
        this.ssid = ""
        this.password = ""
        this.friendlyName = ""
        this.modelName = ""
        this.category = ""
        this.firmwareVersion = ""
        // Set to construction time, so a new record reads as just connected unless it is
        // overwritten.
        this.lastConnectedDate = Date()
        this.bssid = ""
    }
}
