/*
 * Realm record linking a model name and sub-name to pairing and Wi-Fi guide pattern numbers, with
 * an ordinal.
 */
package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject

open class CameraGuideImageObject : RealmObject() {
    var modelName: String
    var modelNameSub: String
    open var pairingGuidePattern: Int = 0
    open var wifiGuidePattern: Int = 0
    open var ordinal: Int = 0

    init {
        this.modelName = ""
        this.modelNameSub = ""
    }
}
