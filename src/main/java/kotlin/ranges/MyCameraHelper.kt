/*
 * Keeps the stored list of known cameras in a Realm database in step with live connections, and
 * also supplies a per-priority send schedule through the factory method. Every camera routine
 * opens its own Realm from the shared mClientDb configuration and skips its database work while
 * that field is null, so it must be set first. Records are read as unmanaged copies, edited
 * outside any transaction, then written back in a short transaction. Deleting the oldest record
 * also removes that MAC address from the serialized connection and lens stores. The factory method
 * does not touch the camera code.
 */
package kotlin.ranges

import android.text.TextUtils

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.internal.clearcut.zzbd
import com.draratro.playmemories.mobile.common.KeyStoreManager
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.MyCameraObject
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.SingleDeviceListController2
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.WifiUtil

import dagger.internal.Factory

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet

class MyCameraHelper : Factory<Any> {
    companion object {
        /**
         * Shared database handle whose configuration opens each Realm below; while it is null
         * every database step in these routines is skipped.
         */
        @JvmField
        var mClientDb: ClientDb? = null
        @JvmField
        var mAddListener: SingleDeviceListController2? = null

        /**
         * Returns all camera records with the most recently connected first, or null when either
         * the passed Realm or mClientDb is null; the results stay live only while the caller keeps
         * that Realm open.
         */
        @JvmStatic
        fun getAllMyCameras(realm: Realm?): RealmResults<MyCameraObject>? {
            val results: RealmResults<MyCameraObject>? = if (realm == null || mClientDb == null) {
                null
            } else realm.where(MyCameraObject::class.java).findAll().sort("lastConnectedDate", Sort.DESCENDING)
            return results
        }

        /**
         * Removes the record whose macAddress matches, inside its own transaction; when none
         * matches the transaction is cancelled rather than committed, so an unknown address leaves
         * the database untouched.
         */
        @JvmStatic
        fun deleteMyCamera(macAddress: String) {
            if (mClientDb != null) {
                val realm = Realm.getInstance(mClientDb!!.mConfig)
                realm.use { realm ->
                    realm.beginTransaction()
                    val myCamera = realm.where(MyCameraObject::class.java)
                            .equalTo("macAddress", macAddress)
                            .findFirst()
                    if (myCamera != null) {
                        myCamera.deleteFromRealm()
                        realm.commitTransaction()
                    } else {
                        realm.cancelTransaction()
                    }
                }
            }
        }

        @JvmStatic
        fun deleteOldestMyCamera() {
            var macAddress: String? = null
            // Returning here when mClientDb is null skips both the database delete and the cleanup
            // of the serialized stores.
            val realm = Realm.getInstance(mClientDb?.mConfig ?: return)
            // The ascending sort puts the earliest lastConnectedDate first, and only its MAC
            // address is kept, so the value is still usable after this Realm closes.
            realm.use { realm ->
                val oldestData = realm.where(MyCameraObject::class.java)
                        .findAll()
                        .sort("lastConnectedDate", Sort.ASCENDING)
                        .first()
                        ?.let { realm.copyFromRealm(it) }
                macAddress = oldestData?.macAddress
            }
            // Deletion runs after the first Realm is closed, because deleteMyCamera opens a fresh
            // instance. The same address is then removed from the connection and lens stores,
            // which take a list, so a one-element list is built.
            if (macAddress != null) {
                deleteMyCamera(macAddress!!)

                val tmpMacAddresses = ArrayList<String>().also {
                    it.add(macAddress!!)
                }
                // ConnectionInfo から削除
                ConnectionInfo.deserialize().delete(tmpMacAddresses)
                // Lens情報 から削除
                CameraConnectionLensStorage.deserialize().delete(tmpMacAddresses)
            }
        }

        /**
         * Refreshes an existing record from a new connection: the stored record is copied out, its
         * fields are overwritten from the device description and the current Wi-Fi state, and the
         * whole object is written back. Cameras not yet stored are never created here; they hit
         * the assertion and the method returns.
         */
        @JvmStatic
        fun updateMyCamera(ssid: String, description: DeviceDescription, bssid: String) {
            var saveMyCameraObject: MyCameraObject? = null
            var myCamera: MyCameraObject? = null
            if (mClientDb != null) {
                val macAddress = description.macAddress
                val realm = Realm.getInstance(mClientDb!!.mConfig)
                realm.use { realm ->
                    val myCameraObj = realm.where(MyCameraObject::class.java)
                            .equalTo("macAddress", macAddress)
                            .findFirst()

                    // copyFromRealm detaches the object, so it can be edited after this Realm
                    // closes and without an open transaction.
                    if (myCameraObj != null) {
                        // 既に存在する場合のみ、MyCameraの情報を更新する
                        saveMyCameraObject = realm.copyFromRealm(myCameraObj)
                    }
                }
                myCamera = saveMyCameraObject
            }

            val keyStore = KeyStoreManager.mKeyStore
            if (myCamera == null || TextUtils.isEmpty(myCamera.macAddress)) {
                AdbAssert.shouldNeverReachHere(description.macAddress)
                return
            }

            // DID情報からの取得
            val didModelName = description.mDidXml.mDeviceInfo.mModelName

            // A changed SSID means the stored password no longer applies. It is replaced by the
            // current connection's encrypted password, or cleared when there is none, and the
            // model name falls back to the friendly name when the DID name is empty.
            if (ssid != myCamera.ssid) {
                // SSIDが異なる場合
                myCamera.ssid = ssid
                if (WifiControlUtil.getInstance().mConnectingCameraInfo != null) {
                    myCamera.password = KeyStoreManager.encryptString(WifiControlUtil.getInstance().mConnectingCameraInfo.password)
                } else {
                    myCamera.password = ""
                }
                if (!TextUtils.isEmpty(didModelName)) {
                    myCamera.modelName = didModelName
                } else {
                    myCamera.modelName = description.mFriendlyName
                }
            } else {
                // SSIDが同じ場合
                val ccinfo = WifiControlUtil.getInstance().mConnectingCameraInfo
                // With the same SSID, stored values are kept unless a non-empty replacement
                // exists: an empty password or an empty DID model name leaves the old value in
                // place.
                if (ccinfo != null) {
                    val password = ccinfo.password
                    if (!TextUtils.isEmpty(password)) {
                        myCamera.password =  KeyStoreManager.encryptString(password)
                    }
                }

                if (!TextUtils.isEmpty(didModelName)) {
                    myCamera.modelName = didModelName
                }
            }

            // An invalid BSSID keeps the previously stored one.
            if (WifiUtil.isValidBssid(bssid)) {
                myCamera.bssid = bssid
            }

            // カメラのフレンドリー名は毎回更新
            myCamera.friendlyName = description.mFriendlyName

            // Only a null DID category keeps the stored category; an empty string still overwrites
            // it.
            var category: String? = description.mDidXml.mDeviceInfo.mCategory
            if (category == null) {
                category = myCamera.category
            }
            myCamera.category = category

            var firmwareVer: String? = description.mDidXml.mDeviceInfo.mFirmwareVersion
            // Firmware is overwritten only by a non-empty version.
            if (firmwareVer != null && firmwareVer.length > 0) {
                myCamera.firmwareVersion = firmwareVer
            }

            // 接続日の更新（毎回更新）
            myCamera.lastConnectedDate =  Date()

            // DB更新
            if (mClientDb != null) {
                val realm = Realm.getInstance(mClientDb!!.mConfig)
                realm.use {
                    realm.beginTransaction()
                    // copyToRealmOrUpdate replaces the stored record that has the same primary
                    // key, so every field edited above is persisted in one transaction.
                    realm.copyToRealmOrUpdate(myCamera)
                    realm.commitTransaction()
                }
            }
        }

        /**
         * Seeds the database once from the serialized connection history. Duplicates are removed
         * from that history first, and rows are imported only when the database holds no cameras.
         * When mClientDb is null the Realm is null and getAllMyCameras returns null, so nothing is
         * imported, but the duplicate cleanup still runs.
         */
        @JvmStatic
        fun initMyCamerasFromConnectionInfo() {
            val realm = if (mClientDb != null) Realm.getInstance(mClientDb!!.mConfig) else null
            realm.use { realms ->
                val allMyCameras = Companion.getAllMyCameras(realms)

                // 重複削除して
                ConnectionInfo.deserialize().deleteDuplicateData()
                // 再度データを取得
                val serialData = ConnectionInfo.deserialize().get()

                // DBにデータが入っていない場合
                if (allMyCameras != null && allMyCameras.isEmpty() && !serialData.isEmpty() && mClientDb != null) {
                    for (i in serialData.indices) {
                        val data = serialData[i]

                        // UKP等の未サポートなデバイスは登録しない
                        if (EnumDeviceType.getDeviceTypeFromSsid(data.getSSID()) == EnumDeviceType.UNSUPPORTED) {
                            continue
                        }

                        //PC Remoteは登録しない
                        if (EnumDeviceType.getDeviceTypeFromSsid(data.getSSID()) == EnumDeviceType.PC_REMOTE) {
                            continue
                        }

                        val myCamera = MyCameraObject()
                        myCamera.macAddress = data.getMacAddress()
                        myCamera.ssid = data.getSSID()
                        val ssid = data.getSSID()
                        // The friendly name is the SSID text after its first colon: "AB:Cam1"
                        // gives "Cam1", "A:B:C" gives "B:C", and an SSID with no colon gives an
                        // empty name.
                        var pos: Int = ssid.indexOf(":", 0)
                        var friendlyName = ""
                        if (pos >= 0) {
                            friendlyName = ssid.substring(pos + 1)
                        }
                        myCamera.friendlyName = friendlyName
                        myCamera.modelName = data.getModelName()

                        var category: String?
                        category = data.getCategory()
                        // A missing category is stored as an empty string.
                        if (category == null) {
                            category = "";
                        }
                        myCamera.category = category

                        myCamera.firmwareVersion = data.getFwVersion();
                        myCamera.lastConnectedDate =  data.getLatestDate().getTime();

                        // Each row is added through mClientDb, not through the Realm opened above.
                        mClientDb?.addMyCamera(myCamera);
                    }
                }
            }
        }
    }

    // 優先度ごとの送信スケジュール設定を生成
    override fun get(): Any {
        val clock = zzbd()
        // The first two values per entry are 30000 ms (30 s) and 86400000 ms (one day) for
        // DEFAULT, 1000 ms (1 s) and one day for HIGHEST, and one day for both in VERY_LOW.
        val configs = HashMap<Priority, SchedulerConfig.ConfigValue>()
        val noFlags: Set<SchedulerConfig.Flag> = Collections.emptySet()
        configs[Priority.DEFAULT] = AutoValue_SchedulerConfig_ConfigValue(30000L, 86400000L, noFlags)
        configs[Priority.HIGHEST] = AutoValue_SchedulerConfig_ConfigValue(1000L, 86400000L, noFlags)
        // Only VERY_LOW carries the unmetered-network and device-idle flags; the other two share
        // the empty set.
        val idleFlags: Set<SchedulerConfig.Flag> = Collections.unmodifiableSet(
                HashSet(Arrays.asList(SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE)))
        configs[Priority.VERY_LOW] = AutoValue_SchedulerConfig_ConfigValue(86400000L, 86400000L, idleFlags)
        // Throws when Priority has more values than the keys set above, so any added Priority
        // value needs a matching entry here.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        // The clock object and the filled map are passed to the config together.
        return AutoValue_SchedulerConfig(clock, configs)
    }
}
