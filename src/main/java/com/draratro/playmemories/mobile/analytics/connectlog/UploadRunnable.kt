/*
 * Uploads the saved Wi-Fi connection error log to a server in one pass on whatever thread runs it.
 * It reads the log JSON from shared preferences, opens an internet connection through NetworkUtil,
 * and passes that connection to WiFiConnectErrorLogUploader in a fixed order: prepareConnection,
 * then writeRequest, then readResponse. Afterwards it clears the stored log and disconnects. If
 * NetworkUtil was destroyed before the run, it is initialized for the run and destroyed again at
 * the end.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlin.text.Charsets
import kotlin.text.StringsKt__AppendableKt
import org.json.JSONArray
import org.json.JSONException

class UploadRunnable : Runnable {
    override fun run() {
        StringsKt__AppendableKt.anonymousTrace("Runnable")
        val dhcpInfo = WiFiConnectErrorLogUtil.dhcpInfo
        val instance = SharedPreferenceReaderWriter.getInstance(App.mInstance)
        val logJson: String = instance.getString("defaultSharedPreference", EnumSharedPreference.CameraConnectErrorLog.key, "")
        // Read once so that the finally block destroys NetworkUtil only when this run initialized
        // it.
        val mIsDestroyed: Boolean = NetworkUtil.mIsDestroyed
        var openConnection: HttpURLConnection? = null
        try {
            if (mIsDestroyed) {
                NetworkUtil.initialize(App.mInstance!!)
            }
            openConnection = NetworkUtil.openConnection(EnumNetwork.Internet, URL(App.mInstance!!.getString(R.string.wifi_connect_error_log_upload_url))) as HttpURLConnection?
            openConnection?.also {
                // Parsed only to count the entries for LOGCOUNT, and the raw string is what gets
                // sent as LOGDATA.
                val jsonArray = JSONArray(logJson)
                WiFiConnectErrorLogUploader.prepareConnection(it)
                val bufferedWriter = BufferedWriter(OutputStreamWriter(it.getOutputStream(), Charsets.UTF_8))
                // use closes the writer, and with it the request stream, before readResponse asks
                // for the reply.
                bufferedWriter.use { writer ->
                    WiFiConnectErrorLogUploader.writeRequest(writer, jsonArray.length(), logJson)
                }
                WiFiConnectErrorLogUploader.readResponse(it)
            } ?: StringsKt__AppendableKt.debug()
        } catch (e: IOException) {
            AdbAssert.`shouldNeverReachHere$1`()
        } catch (e: JSONException) {
            AdbAssert.`shouldNeverReachHere$1`()
        } finally {
            // Runs after success and after every caught IOException or JSONException, so the
            // stored log is removed even when it was not delivered.
            WiFiConnectErrorLogUtil.clearLog()
            openConnection?.disconnect()
            if (mIsDestroyed) {
                NetworkUtil.destroy()
            }
        }
    }

}
