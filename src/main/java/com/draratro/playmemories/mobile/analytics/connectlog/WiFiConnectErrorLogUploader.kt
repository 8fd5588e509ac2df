/*
 * Builds and sends a multipart/form-data POST that carries the error log together with device and
 * app details, then reads the reply to its end. Callers use the static helpers on one
 * HttpURLConnection in this order: prepareConnection before the output stream is opened,
 * writeRequest to write every form part and the closing delimiter, and readResponse after that.
 * writeFormData writes a single part. Its delimiter text must stay in step with the boundary
 * declared in the Content-Type header. An instance holds only an UploadRunnable, which runs this
 * sequence.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

import android.os.Build
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.common.locale.LocaleUtil
import com.draratro.playmemories.mobile.info.AppDeviceInformation
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.ProtocolException
import kotlin.text.StringsKt__AppendableKt

class WiFiConnectErrorLogUploader {
    @JvmField
    val mUpload: UploadRunnable = UploadRunnable()

    companion object {
        @JvmStatic
        @Throws(ProtocolException::class)
        fun prepareConnection(connection: HttpURLConnection) {
            // These settings must be in place before getOutputStream or getResponseCode is called,
            // because either call commits the connection.
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty(
                "Content-Type",
                "multipart/form-data; boundary=---------------------------sd9897uikjxr09bg06zwc"
            )
            connection.setRequestProperty("Connection", "close")
            // Both timeouts are in milliseconds, so the connect and each read can wait up to 30
            // seconds.
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readResponse(connection: HttpURLConnection) {
            // This call sends the request and waits for the status line, but the code it returns
            // is ignored. For error statuses, getInputStream throws an IOException to the caller.
            connection.getResponseCode()
            StringsKt__AppendableKt.information()
            BufferedReader(InputStreamReader(BufferedInputStream(connection.getInputStream()))).use {
                // Drain the response body; its content is not used.
                while (it.readLine() != null) {
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFormData(bufferedWriter: BufferedWriter, name: String, value: String?) {
            StringsKt__AppendableKt.information()
            // Each part starts with this delimiter line. If its text drifts from the boundary in
            // prepareConnection, the server cannot split the parts.
            bufferedWriter.write("-----------------------------sd9897uikjxr09bg06zwc\r\n")
            StringsKt__AppendableKt.information()
            bufferedWriter.write("Content-Disposition: form-data; name=\"" + name + "\"\r\n")
            bufferedWriter.write("\r\n")
            StringsKt__AppendableKt.information()
            // Because of string concatenation, a null value is sent as the text "null".
            bufferedWriter.write(value + "\r\n")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeRequest(bufferedWriter: BufferedWriter, logCount: Int, logData: String) {
            StringsKt__AppendableKt.`trace$1`()
            writeFormData(bufferedWriter, "GUID", DataShareLibraryUtil.getUuid())
            writeFormData(bufferedWriter, "REGION", UserProfileUtil.loadRegionOrOsRegion())
            writeFormData(bufferedWriter, "LANG", LocaleUtil.getCurrentLangInfo())
            writeFormData(bufferedWriter, "OSVERSION", DeviceUtil.getOsInfo())
            writeFormData(bufferedWriter, "MODEL", Build.MODEL)
            writeFormData(bufferedWriter, "LOGVERSION", "1.0")
            writeFormData(bufferedWriter, "CLIENTVERSION", AppDeviceInformation.sAppVersion)
            // The caller supplies this count, taken from the length of the parsed JSON array.
            writeFormData(bufferedWriter, "LOGCOUNT", logCount.toString())
            writeFormData(bufferedWriter, "LOGDATA", logData)
            StringsKt__AppendableKt.information()
            // The closing delimiter ends in "--" to mark the last part. flush pushes any buffered
            // bytes out before the caller closes the stream.
            bufferedWriter.write("-----------------------------sd9897uikjxr09bg06zwc--\r\n")
            bufferedWriter.flush()
        }
    }
}
