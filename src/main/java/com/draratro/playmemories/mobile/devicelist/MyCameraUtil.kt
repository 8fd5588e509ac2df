/*
 * Maintains the Realm list of known cameras, keyed by MAC address, for the device list. Every
 * method needs mClientDb to be set and otherwise returns early or does nothing. Each method opens
 * its own Realm instance and closes it before returning. Records are read as detached copies,
 * edited outside Realm and written back by copyToRealmOrUpdate. addMyCamera creates a minimal
 * record for a new camera and then relies on updateMyCamera to fill in the rest. The init method
 * seeds the list once from the saved connection history when the Realm list is empty.
 */
package com.draratro.playmemories.mobile.devicelist

import android.text.TextUtils

import com.google.android.gms.internal.vision.zzhx
import com.draratro.playmemories.mobile.common.KeyStoreManager
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.MyCameraObject
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.SingleDeviceListController2
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.WifiUtil

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.ArrayList
import java.util.Date

object MyCameraUtil {

  /**
   * Database whose mConfig each method uses to open Realm; while it is null the methods below skip
   * their work.
   */
  @JvmField
  var mClientDb: ClientDb? = null
  @JvmField
  var mAddListener : SingleDeviceListController2? = null

  /**
   * Returns null when the Realm or mClientDb is null; otherwise the most recently connected camera
   * comes first.
   */
  @JvmStatic
  fun getAllMyCameras(realm: Realm?): RealmResults<*>? {
    realm?.let {
      if (mClientDb == null) {
        return null
      }
      // 接続先カメラを最終接続日時の降順でソートします
      return it.where(MyCameraObject::class.java).findAll().sort("lastConnectedDate", Sort.DESCENDING)
    }
    return null
  }

  // delete cameraInfo by macaddress
  @JvmStatic
  fun deleteMyCamera(macaddress: String?) {
    macaddress.let {
      if(mClientDb == null) {
        return
      }

      val realm = Realm.getInstance(mClientDb!!.mConfig)
      realm!!.let {
        try {
          // Commits only when a matching record was deleted, and otherwise cancels, so an unknown
          // MAC writes nothing; the Realm is closed in every case.
          it.beginTransaction()

          // MACアドレスが一致するレコードを取得
          val query = realm.where(MyCameraObject::class.java)
          query.equalTo("macAddress", macaddress)
          val camera = query.findFirst()

          // データの削除と更新
          if (camera != null) {
            camera.deleteFromRealm()
            realm.commitTransaction()
          } else {
            realm.cancelTransaction()
          }
        } finally {
          realm.close()
        }
      }
    }
  }

  @JvmStatic
  fun deleteOldestMyCamera() {
    val mac = run {
      if (mClientDb == null) {
        null
      } else {
        val realm = Realm.getInstance(mClientDb!!.mConfig)
        realm!!.let { it0 ->
          try {
            // lastConnectedDateの昇順（古いもの順）でtopレコードを取得する
            it0.where(MyCameraObject::class.java)
                    .findAll()
                    .sort("lastConnectedDate", Sort.ASCENDING)
                    .first()?.let {
              // Copied before the Realm closes so that macAddress can still be read after close.
              realm.copyFromRealm(it)
            }?.macAddress
          } finally {
            realm.close()
          }
        }
      }
    }

    // Removes the oldest camera from Realm and also removes the same MAC from the saved connection
    // info and lens storage lists.
    if (mac != null) {
        deleteMyCamera(mac)

      val macAddresses = ArrayList<String>()
      macAddresses.add(mac)
      ConnectionInfo.deserialize().delete(macAddresses)
      CameraConnectionLensStorage.deserialize().delete(macAddresses)
    }
  }

  // カメラ接続情報を書き換える
  @JvmStatic
  fun updateMyCamera(ssid: String, description: DeviceDescription, bssid: String?) {
    // MACアドレスからRealmオブジェクト(MyCameraObject)を取得
    val existingAmc = description.macAddress.let { macaddress ->
      if (mClientDb == null) {
        // The record is null when there is no database or no camera has this MAC address.
        null
      } else {
        val realm = Realm.getInstance(mClientDb!!.mConfig)
        realm!!.let { it ->
          try {
            val query = it.where(MyCameraObject::class.java)
            query.equalTo("macAddress", macaddress)
            // 取得したレコードをコピーし、realm.close後も参照できるようにする
            query.findFirst()?.let {
              it0 -> realm.copyFromRealm(it0)
            }
          } finally {
            realm.close()
          }
        }
      }
    }
    // 暗号化ユーティリティ取得
    val keyStore = KeyStoreManager.mKeyStore
    // Only a found record with a non-empty MAC is edited; any other case falls through to the
    // branch after this block.
    existingAmc?.takeIf { !TextUtils.isEmpty(it.macAddress) }?.let { it->
      // 機種名取得
      val modelName = description.mDidXml.mDeviceInfo.mModelName

      // 保存済のSSIDと異なる場合
      if(!ssid.equals(it.ssid)) {
        // A new SSID replaces the stored password with the connecting camera's password,
        // encrypted, or with an empty string when no camera is connecting. The model name is used
        // when present, with the friendly name as fallback.
        it.ssid = ssid
        if(WifiControlUtil.getInstance().mConnectingCameraInfo != null) {
          it.password = KeyStoreManager.encryptString(WifiControlUtil.getInstance().mConnectingCameraInfo!!.password)
        } else {
          it.password = ""
        }
        // 機種名を優先して設定
        if (TextUtils.isEmpty(modelName)) {
          it.modelName = description.mFriendlyName
        } else {
          it.modelName = modelName
        }
      } else {
        // 同一SSIDの場合、接続中カメラのパスワードがあれば更新します。
        val connectingCameraInfo = WifiControlUtil.getInstance().mConnectingCameraInfo
        connectingCameraInfo?.password?.let {connectedPassword ->
          // パスワードが空の場合は更新しない
          if (!TextUtils.isEmpty(connectedPassword)) {
            // On the same SSID, the password and model name change only when non-empty values are
            // available.
            it.password = KeyStoreManager.encryptString(connectedPassword)
          }
        }
        // 機種名が取得できた場合は更新する
        if(!TextUtils.isEmpty(modelName)) {
          it.modelName = modelName
        }
      }
      // 有効なBSSIDの場合のみ更新する
      if(WifiUtil.isValidBssid(bssid)) {
        it.bssid = bssid!!
      }
      it.friendlyName = description.mFriendlyName
      // A null category keeps the stored one, and an empty firmware version keeps the stored
      // version.
      it.category = description.mDidXml.mDeviceInfo.mCategory ?: it.category
      val version = description.mDidXml.mDeviceInfo.mFirmwareVersion
      if (version != null && version.length > 0) {
        it.firmwareVersion = version
      }
      // The fresh timestamp puts this camera first in getAllMyCameras.
      it.lastConnectedDate = Date()

      // データの更新
      mClientDb?. let { db ->
        val realm = Realm.getInstance(db.mConfig)
        realm!!.let { r ->
          try {
            // Writes the edited detached copy back over the stored row, matched by its primary
            // key.
            r.beginTransaction()
                    // REALMにデータを挿入。
            r.copyToRealmOrUpdate(it)
            r.commitTransaction()
          } finally {
            realm.close()
          }
        }
      }
      return
    }
    // Reached only when no usable record was found.
    description.macAddress.let {
      zzhx.shouldNeverReachHere()
    }
  }

  // Keeps the camera just connected in the camera list: a new camera gets its record first, then
  // the record is brought up to date from its description.
  @JvmStatic
  fun addMyCamera(description: DeviceDescription) {
    val ssid = WifiUtil.getCurrentlyConnectedSsid(true) ?: ""
    // The check is null when mClientDb is null, so a record is created only when the lookup
    // actually ran and found nothing.
    val isKnown = mClientDb?.let { db ->
      Realm.getInstance(db.mConfig).use { it!!.where(MyCameraObject::class.java).equalTo("macAddress", description.macAddress).findFirst() != null }
    }
    if (isKnown == false) {
      MyCameraObject().let {
        it.macAddress = description.macAddress
        it.ssid = ssid
        it.friendlyName = description.mFriendlyName
        mClientDb?.addMyCamera(it)
      }
    }
    // It runs for both new and known cameras; for a new camera it finds the record just added and
    // fills in the password, model, BSSID, category, firmware and date.
    updateMyCamera(ssid, description, WifiUtil.getBssid())
  }

  @JvmStatic
  fun initMyCamerasFromConnectionInfo() {
    // The Realm is null when there is no database, so getAllMyCameras returns null and seeding is
    // skipped.
    val realm = if (mClientDb != null) Realm.getInstance(mClientDb!!.mConfig) else null

    realm.use {
      // おにかめらデータ取得
      val cameraList = getAllMyCameras(it);
      // 重複データの削除
      ConnectionInfo.deserialize().deleteDuplicateData();
      // 保存リスト取得
      val savedConnectionInfoList = ConnectionInfo.deserialize().get();

      // --- 初回おにかめら登録用 ---
      if(cameraList != null && cameraList.isEmpty() && !savedConnectionInfoList.isEmpty() && mClientDb != null) {
        // ApModeデータ取得ループ
        for (camData in savedConnectionInfoList) {
          // Entries whose SSID maps to an unsupported device or to PC remote are not added.
          if(EnumDeviceType.getDeviceTypeFromSsid(camData.ssid) == EnumDeviceType.UNSUPPORTED
                  || EnumDeviceType.getDeviceTypeFromSsid(camData.ssid) == EnumDeviceType.PC_REMOTE) {
            continue
          }
          // おにかめらデータ作成
          MyCameraObject().let {
            it.macAddress = camData.macAddress
            it.ssid = camData.ssid
            val name = camData.ssid
            // The friendly name is the SSID text after the first colon, for example
            // "DIRECT-xY:Cam" gives "Cam", and an SSID without a colon gives an empty name.
            val index = name.indexOf(":")
            val measuredName : String
            measuredName = if (index >= 0) {
              name.substring(index + 1)
            } else {
              ""
            }
            it.friendlyName = measuredName
            it.modelName = camData.modelName
            it.category = camData.category ?: ""
            it.firmwareVersion = camData.fwVersion
            it.lastConnectedDate = camData.latestDate.time
            // おにかめらにデータ保存
            mClientDb?.addMyCamera(it)
          }
        }
      }
    }
  }
}
