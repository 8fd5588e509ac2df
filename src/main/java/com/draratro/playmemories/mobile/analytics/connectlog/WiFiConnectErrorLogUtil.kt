/*
 * Records a diagnostic snapshot of one Wi-Fi connection attempt and keeps the most recent
 * snapshots as a JSON array string in shared preferences. writeLogBeforeWiFiConnection starts a
 * new connectLogData with the target network and the pre-connection Wi-Fi and DHCP state.
 * writeLogAfterWiFiConnection adds device, post-connection, tethering, location and SIM details to
 * that same record. writeErrorInfo stores an error code, and addSaveLog serializes the whole
 * record, appends it to the stored array and then resets only errorInfo. All methods share the
 * single mutable connectLogData and connectType, so they must be called in that order for one
 * attempt.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.DateFormat

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.common.locale.LocaleUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wificonnection.connection.WifiSettings
import com.draratro.playmemories.mobile.wificonnection.WifiUtil

import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

object WiFiConnectErrorLogUtil {

    /**
     * Assigned once in init, when this object is first used. The before and after write
     * methods ask WifiManager again for the current values instead of reading this instance.
     */
    @JvmField
    val dhcpInfo: DhcpInfo

    // ログに必要な変数
    var connectLogData = ConnectLogData()

    /**
     * Copied into the record only by writeLogAfterWiFiConnection and never reset here, so it keeps
     * its last value across attempts until a caller changes it.
     */
    @JvmField
    var connectType = EnumConnectType.Default

    /**
     * 接続ログを保存します.
     */
    fun addSaveLog() {
        AdbLog.trace()

        // Serializes every field of the shared record under keys equal to the field names, so the
        // saved JSON reflects whatever the before, after and error writers last set.
        val i = connectLogData
        var log = JSONObject()
        log.put("guid", i.guid)
        log.put("date", i.date)
        log.put("region", i.region)
        log.put("lang", i.lang)
        log.put("model", i.model)
        log.put("os", i.os)
        log.put("build", i.build)
        log.put("isMobile", i.isMobile)
        log.put("appName", i.appName)
        log.put("appVersion", i.appVersion)
        log.put("buildScheme", i.buildScheme)
        log.put("logVersion", i.logVersion)
        log.put("networkInterface", i.networkInterface)
        log.put("beforeSsid", i.beforeSsid)
        log.put("beforeBssid", i.beforeBssid)
        log.put("beforeChannel", i.beforeChannel)
        log.put("beforeMacAddress", i.beforeMacAddress)
        log.put("beforeLinkSpeed", i.beforeLinkSpeed)
        log.put("beforeRssi", i.beforeRssi)
        log.put("afterSsid", i.afterSsid)
        log.put("afterBssid", i.afterBssid)
        log.put("afterChannel", i.afterChannel)
        log.put("afterMacAddress", i.afterMacAddress)
        log.put("afterLinkSpeed", i.afterLinkSpeed)
        log.put("afterRssi", i.afterRssi)
        log.put("beforeIpAddress", i.beforeIpAddress)
        log.put("beforeNetmask", i.beforeNetmask)
        log.put("beforeGateway", i.beforeGateway)
        log.put("beforeDns1", i.beforeDns1)
        log.put("beforeDns2", i.beforeDns2)
        log.put("afterIpAddress", i.afterIpAddress)
        log.put("afterNetmask", i.afterNetmask)
        log.put("afterGateway", i.afterGateway)
        log.put("afterDns1", i.afterDns1)
        log.put("afterDns2", i.afterDns2)
        log.put("connectToSsid", i.connectToSsid)
        log.put("connectToBssid", i.connectToBssid)
        log.put("connectType", i.connectType)
        log.put("errorInfo", i.errorInfo)
        log.put("isApMultiEnabled", i.isApMultiEnabled)
        log.put("isWifiTethering", i.isWifiTethering)
        log.put("isLocationEnabled", i.isLocationEnabled)
        log.put("simCarrierName1", i.simCarrierName1)
        log.put("simMccMnc1", i.simMccMnc1)
        log.put("simCarrierName2", i.simCarrierName2)
        log.put("simMccMnc2", i.simMccMnc2)
        log.put("simCarrierName3", i.simCarrierName3)
        log.put("simMccMnc3", i.simMccMnc3)
        log.put("mobileDataState", i.mobileDataState)

        // An empty string is the default and is also what clearLog writes, so both a first save
        // and a save after clearing start a fresh array.
        var loadLogStr = SharedPreferenceReaderWriter.getInstance(App.getInstance())
            .getString(EnumSharedPreference.CameraConnectErrorLog, "")
        var newLogs = JSONArray()
        if (!TextUtils.isEmpty(loadLogStr)) {
            var array = JSONArray(loadLogStr)

            // 既存のデータを最新５件までに抑制
            val arrayLength = array.length()
            // Removes only the oldest entry before the new one is appended, so a history holding 5
            // entries becomes 4 old plus 1 new, which is 5 again.
            if (arrayLength >= 5) {
                array.remove(0)
            }
            // つめかえ
            for (i in 0 until array.length()) {
                newLogs.put(array.getJSONObject(i))
            }
            AdbLog.debug(array.toString())
        }

        newLogs.put(log)

        // The whole array is rewritten as one string on each save, replacing the previous value.
        SharedPreferenceReaderWriter.getInstance(App.getInstance()).putString(
            EnumSharedPreference.CameraConnectErrorLog,
            newLogs.toString()
        )

        AdbLog.trace1()
        // After saving, only errorInfo goes back to Default, so isConnectError reports false until
        // the next writeErrorInfo, while every other field stays until
        // writeLogBeforeWiFiConnection replaces the record.
        AdbLog.debug(newLogs.toString())

        // ログ情報格納用データをリセットする
        writeErrorInfo(
            EnumErrorInfo.Default
        )
    }

    /**
     * SavedLogをクリアします.
     */
    fun clearLog() {
        // Writes an empty string rather than removing the key; addSaveLog treats that the same as
        // no history. The in-memory record is left untouched.
        SharedPreferenceReaderWriter.getInstance(App.getInstance()).putString(EnumSharedPreference.CameraConnectErrorLog, "")
    }

    /**
     * Renders the current in-memory record, not the saved history, as one "key : value" line per
     * field. The before and after keys use underscores here, unlike the camelCase JSON keys
     * written by addSaveLog.
     */
    fun getConnectLogContent(): String{
        var data = connectLogData
        return StringBuilder().apply {
            append("guid : ${data.guid}\n")
            append("date : ${data.date}\n")
            append("region : ${data.region}\n")
            append("lang : ${data.lang}\n")
            append("model : ${data.model}\n")
            append("os : ${data.os}\n")
            append("build : ${data.build}\n")
            append("isMobile : ${data.isMobile}\n")
            append("appName : ${data.appName}\n")
            append("appVersion : ${data.appVersion}\n")
            append("buildScheme : ${data.buildScheme}\n")
            append("logVersion : ${data.logVersion}\n")
            append("networkInterface : ${data.networkInterface}\n")
            append("before_ssid : ${data.beforeSsid}\n")
            append("before_bssid : ${data.beforeBssid}\n")
            append("before_channel : ${data.beforeChannel}\n")
            append("before_macAddress : ${data.beforeMacAddress}\n")
            append("before_linkSpeed : ${data.beforeLinkSpeed}\n")
            append("before_rssi : ${data.beforeRssi}\n")
            append("after_ssid : ${data.afterSsid}\n")
            append("after_bssid : ${data.afterBssid}\n")
            append("after_channel : ${data.afterChannel}\n")
            append("after_macAddress : ${data.afterMacAddress}\n")
            append("after_linkSpeed : ${data.afterLinkSpeed}\n")
            append("after_rssi : ${data.afterRssi}\n")
            append("before_ipAddress : ${data.beforeIpAddress}\n")
            append("before_netmask : ${data.beforeNetmask}\n")
            append("before_gateway : ${data.beforeGateway}\n")
            append("before_dns1 : ${data.beforeDns1}\n")
            append("before_dns2 : ${data.beforeDns2}\n")
            append("after_ipAddress : ${data.afterIpAddress}\n")
            append("after_netmask : ${data.afterNetmask}\n")
            append("after_gateway : ${data.afterGateway}\n")
            append("after_dns1 : ${data.afterDns1}\n")
            append("after_dns2 : ${data.afterDns2}\n")
            append("connectToSsid : ${data.connectToSsid}\n")
            append("connectToBssid : ${data.connectToBssid}\n")
            append("connectType : ${data.connectType}\n")
            append("errorInfo : ${data.errorInfo}\n")
            append("isApMultiEnabled : ${data.isApMultiEnabled}\n")
            append("isWifiTethering : ${data.isWifiTethering}\n")
            append("isLocationEnabled : ${data.isLocationEnabled}\n")
            append("simCarrierName1 : ${data.simCarrierName1}\n")
            append("simMccMnc1 : ${data.simMccMnc1}\n")
            append("simCarrierName2 : ${data.simCarrierName2}\n")
            append("simMccMnc2 : ${data.simMccMnc2}\n")
            append("simCarrierName3 : ${data.simCarrierName3}\n")
            append("simMccMnc3 : ${data.simMccMnc3}\n")
            append("mobileDataState : ${data.mobileDataState}\n")
        }.toString()
    }

    /**
     * Int型をIP表示用に変換
     *
     * @param address address
     * @return 変換後の文字列
     */
    fun intToIp(address: Int): String {
        // android.text.format.Formatter.formatIpAddressの移植版
        return (address and 0xFF).toString() + "." +
                (address shr 8 and 0xFF) + "." +
                (address shr 16 and 0xFF) + "." +
                (address shr 24 and 0xFF)
    }

    /**
     * ログ保存用にConnectて取得したエラー情報を格納
     * @param errorInfo エラーを格納
     */
    fun writeErrorInfo(errorInfo: EnumErrorInfo){
        AdbLog.trace1()
        val data = connectLogData
        // Overwrites any earlier value, so the last error written before addSaveLog is the one
        // that gets saved.
        data.errorInfo = errorInfo
    }

    /**
     * 接続エラーがあるかどうか確認します。
     * すでにwriteErrorInfoが実行済みでErrorあり → true
     * @ return ConnectErrorがあるかどうか
     */
    fun isConnectError(): Boolean {
        val data = connectLogData
        // Any value other than Default counts as an error, whether or not it has been saved yet.
        if (data.errorInfo != EnumErrorInfo.Default){
            return true
        }
        return false
    }

    /**
     * SSID、BSSID、接続方法、および端末情報をセットします
     */
    fun writeLogAfterWiFiConnection() {
        // Fills the record created by writeLogBeforeWiFiConnection rather than starting a new one,
        // so the before fields from that call end up in the same entry.
        AdbLog.trace()

        // SSID、BSSID以外の情報をセットします
        val i = connectLogData
        // "<null>" replaces null results so every string field holds text in both the JSON and the
        // text dump.
        i.guid = DataShareLibraryUtil.getUuid() ?: "<null>"
        // Uses the default Calendar, so the time and the trailing zone name come from the device's
        // current time zone.
        i.date = DateFormat.format("yyyy/MM/dd HH:mm:ss z", Calendar.getInstance()).toString()
        i.region = UserProfileUtil.loadRegion()
        i.lang = LocaleUtil.getCurrentLangInfo() ?: "<null>"
        i.model = Build.MODEL ?: "<null>"
        i.os = DeviceUtil.getOsInfo() ?: "<null>"
        i.build = Build.ID ?: "<null>"
        i.isMobile = getNetworkIsMobile()
        i.logVersion = "1.1"

        // データ通信のインターフェースの種類確認と取得
        var networkInterfaceList = arrayListOf<String>()
        // If enumerating the interfaces throws, the names collected so far are still used, which
        // can give a partial list or "[]"; a normal result looks like "[wlan0, lo]".
        var networkInterfaceString = try {
            Collections.list(
                NetworkInterface.getNetworkInterfaces()
            ).forEach { networkInterfaceList.add(it.name) }
            networkInterfaceList.toString()
        } catch (e: Exception) {
            AdbLog.debug(e.message)
            networkInterfaceList.toString()
        }
        i.networkInterface = networkInterfaceString

        i.afterSsid = WifiUtil.getCurrentlyConnectedSsid(false) ?: "<null>"
        i.afterBssid = WifiUtil.getBssid() ?: "<null>"
        // Channel is stored as an empty string, not "<null>", in both the before and after fields.
        i.afterChannel = "" // アプリでは未使用
        i.afterMacAddress = WifiUtil.getMacAddress()
        i.afterLinkSpeed = WifiUtil.getlinkSpeed().toString()
        i.afterRssi = WifiUtil.getRssi().toString()

        // 接続後のIpアドレス、ネットマスク、ゲートウェイ、DNS1、DNS2情報をセットします
        val dhcpI = currentDhcpInfo()
        i.afterIpAddress = intToIp(dhcpI.ipAddress)
        i.afterNetmask = intToIp(dhcpI.netmask)
        i.afterGateway = intToIp(dhcpI.gateway)
        i.afterDns1 = intToIp(dhcpI.dns1)
        i.afterDns2 = intToIp(dhcpI.dns2)

        // 接続種別をセットします
        i.connectType = connectType

        // Reads the stored preference and falls back to false when it has never been set.
        i.isApMultiEnabled = SharedPreferenceReaderWriter.getInstance(App.getInstance()).getBoolean(
            EnumSharedPreference.ApMultiEnabled, false
        )

        // テザリング中かどうかを格納
        i.isWifiTethering = WifiSettings.isTetheringEnabled()

        // Locationがオンかどうかを格納
        val loactionManager: LocationManager =
            App.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        i.isLocationEnabled = loactionManager.isLocationEnabled

        val telephonyManager: TelephonyManager =
            App.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only one operator is read from the default TelephonyManager; slots 2 and 3 are always
        // filled with "<null>".
        i.simCarrierName1 = telephonyManager.networkOperatorName
        i.simMccMnc1 = telephonyManager.networkOperator
        i.simCarrierName2 = "<null>"
        i.simMccMnc2 = "<null>"
        i.simCarrierName3 = "<null>"
        i.simMccMnc3 = "<null>"
        // Stores the raw int data state from TelephonyManager rather than a name.
        i.mobileDataState = telephonyManager.dataState

        AdbLog.debug(i.toString())
    }

    /**
     * Checks the active network: on Android 10 or later it tests its capabilities for the cellular
     * transport, and on earlier versions it compares the NetworkInfo type with TYPE_MOBILE.
     */
    private fun getNetworkIsMobile(): Boolean{
        var isMobile = false
        val cm = App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network : Network? = cm.activeNetwork
        isMobile = if (BuildImage.isAndroid10OrLater()) {
            // A null capabilities result, for example when there is no active network, gives
            // false.
            cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        }else{
            cm.getNetworkInfo(network)?.type == ConnectivityManager.TYPE_MOBILE
        }
        return isMobile
    }

    /**
     * Wi-Fi接続処理前のログ情報をセットします
     */
    fun writeLogBeforeWiFiConnection(ssid: String, bssid: String?) {
        AdbLog.trace()

        // 接続前の情報をセットします
        connectLogData = ConnectLogData()
        // Works on the fresh instance just assigned, so no values from the previous attempt,
        // including its error, carry over into this record.
        val i = connectLogData
        i.connectToSsid = ssid
        // A missing target BSSID is stored as "<null>", the same placeholder used for the other
        // unavailable values.
        i.connectToBssid = bssid ?: "<null>"

        // Captures the network the device is on before it switches, for comparison with the after
        // fields.
        i.beforeSsid = WifiUtil.getCurrentlyConnectedSsid(false) ?: "<null>"
        i.beforeBssid = WifiUtil.getBssid() ?: "<null>"
        i.beforeChannel = "" // アプリでは未使用
        i.beforeMacAddress = WifiUtil.getMacAddress()
        i.beforeLinkSpeed = WifiUtil.getlinkSpeed().toString()
        i.beforeRssi = WifiUtil.getRssi().toString()

        // 接続前のIPアドレス、ネットマスク、ゲートウェイ、DNS1、DNS2情報をセットします
        val dhcpI = currentDhcpInfo()
        i.beforeIpAddress = intToIp(dhcpI.ipAddress)
        i.beforeNetmask = intToIp(dhcpI.netmask)
        i.beforeGateway = intToIp(dhcpI.gateway)
        i.beforeDns1 = intToIp(dhcpI.dns1)
        i.beforeDns2 = intToIp(dhcpI.dns2)

        AdbLog.debug(connectLogData.toString())
    }

    /**
     * Looks up WifiManager through the application context on each call, so each caller gets the
     * DHCP values current at that moment.
     */
    private fun currentDhcpInfo(): DhcpInfo =
        (App.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo

    init {
        // Runs once when the object is first accessed, so dhcpInfo holds the DHCP state from that
        // moment only.
        dhcpInfo = currentDhcpInfo()
    }
}
