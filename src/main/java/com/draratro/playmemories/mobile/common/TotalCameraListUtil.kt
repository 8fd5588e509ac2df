/*
 * Counts cameras across two Realm databases: the client database from MyCameraUtil and the
 * registered-camera database. Each Realm is opened only for its count and is closed through use.
 */
package com.draratro.playmemories.mobile.common

import com.draratro.playmemories.mobile.devicelist.MyCameraUtil
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import io.realm.Realm

object TotalCameraListUtil {
    fun countTotalCameraList(): Int {
        trace()
        var totalCount = 0
        // When mClientDb is null the block still runs with a null Realm and nothing is closed, and
        // a null list result adds zero.
        val clientDb = MyCameraUtil.mClientDb
        (if (clientDb != null) Realm.getInstance(clientDb.mConfig) else null).use { myCameraTable ->
            totalCount += MyCameraUtil.getAllMyCameras(myCameraTable)?.size ?: 0
        }
        trace()
        Realm.getInstance(RegisteredCameraUtil.cameraDb.mConfig).use { registeredCameraTable ->
            totalCount += RegisteredCameraUtil.getAllRegisteredCameras(registeredCameraTable).size
        }
        "total count = $totalCount".trace()
        return totalCount
    }
}
