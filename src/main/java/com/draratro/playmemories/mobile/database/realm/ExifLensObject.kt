/*
 * Realm record of a camera and lens pairing, keyed by an id string, with a modified date and an
 * optional recorded date.
 */
package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ExifLensObject : RealmObject() {
    /**
     * `cameraModel`,`lensModel`,`lensMake` はひとつのインスタンスを特定する。
     */
    @PrimaryKey
    var id: String
    var cameraModel: String
    var lensModel: String
    var lensMake: String
    var modifiedDate: Date
    
    open var recordedDate: Date? = null
    
    init {
        id = ""
        cameraModel = ""
        lensModel = ""
        lensMake = ""
        modifiedDate = Date()
    }
    
    /**
     * Equality ignores id and both dates, so two records with the same camera, lens and make
     * compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        return other is ExifLensObject && cameraModel == other.cameraModel && lensModel == other.lensModel && lensMake == other.lensMake
    }
    
    final override fun hashCode(): Int {
        // hashCode combines the same three fields as equals, which keeps the two consistent.
        return (cameraModel.hashCode() * 31 + lensModel.hashCode()) * 31 + lensMake.hashCode()
    }
}
