/*
 * Realm record of a camera keyed by Bluetooth MAC address, holding Wi-Fi details, settings and
 * dates, and reading its lenses from LensInfoObject rows that carry the same MAC.
 */
package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

open class RegisteredCameraObject : RealmObject() {
    @PrimaryKey
    var btMacAddress: String
    open var ssid: String? = null
    open var bssid: String? = null
    var firmwareVersion: String
    var modelName: String
    open var category: String? = null
    open var friendlyName: String? = null
    var transferNotificationSetting: Boolean
    open var locationTransferSetting: Boolean = false
    var wifiUuid: String
    var manufacturerData: ByteArray
    open var firstWifiConnectedDate: Date? = null
    open var lastWiFiConnectedDate: Date? = null
    var lastUpdateDate: Date
    open var targetCamera: Boolean = false

    // Lenses connected to this camera, newest connection first
    val connectedLensInfoList: RealmResults<LensInfoObject>
        get() {
            // The !! makes this getter throw a NullPointerException whenever realm is null.
            val where = realm!!.where(LensInfoObject::class.java)
            where.equalTo("btMacAddress", this.btMacAddress)
            // Sorting by connectedDate in descending order puts the most recent lens first, so a
            // lens connected yesterday comes before one connected last week.
            val sort = where.sort("connectedDate", Sort.DESCENDING)
            return sort.findAll()
        }

    init {
        this.btMacAddress = ""
        this.firmwareVersion = ""
        this.modelName = ""
        this.wifiUuid = ""
        this.lastUpdateDate = Date()
        // Transfer notifications default to on, while locationTransferSetting defaults to off.
        this.transferNotificationSetting = true
        this.manufacturerData = ByteArray(0)
    }
}
