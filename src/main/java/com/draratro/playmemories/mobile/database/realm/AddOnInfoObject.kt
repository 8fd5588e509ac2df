/*
 * Realm-persisted record describing one add-on, keyed by a scheme or package string, that holds
 * text, several URLs and two image byte arrays.
 */
package com.draratro.playmemories.mobile.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AddOnInfoObject: RealmObject() {
    @PrimaryKey
    var schemeOrPackage: String
    var title: String
    var description: String
    var contentUrl: String
    var storeUrl: String
    var imageUrl: String
    var addOnImageUrl: String
    var imageBitmap: ByteArray
    var addOnImageBitmap: ByteArray

    init {
        this.schemeOrPackage = ""
        this.title = ""
        this.description = ""
        this.contentUrl = ""
        this.storeUrl = ""
        this.imageUrl = ""
        this.addOnImageUrl = ""
        // Both byte arrays start empty rather than null, so readers can check their size instead
        // of handling null.
        this.imageBitmap = ByteArray(0)
        this.addOnImageBitmap = ByteArray(0)
    }
}
