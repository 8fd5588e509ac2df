package com.draratro.playmemories.mobile.database.realm

import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil

/**
 * The My Camera records of ClientDb, as MyCameraUtil keeps them, under the name the My Camera settings
 * screen uses.
 */
object MyCameraDatabase {
    val mClientDb: ClientDb?
        get() = MyCameraUtil.mClientDb

    fun deleteMyCamera(macAddress: String?) = MyCameraUtil.deleteMyCamera(macAddress)
}
