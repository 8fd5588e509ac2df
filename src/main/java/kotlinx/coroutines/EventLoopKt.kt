/*
 * Counts cameras across two Realm stores, encodes the current local time with its UTC offset as a
 * length-prefixed UTF-16LE byte string, and reads little-endian unsigned 32-bit integers from byte
 * buffers. As an ObjectParser it builds a Crashlytics file payload from JSON. As zzek it returns
 * the zzp() of the zzly taken from zzlv.zza.
 */
package kotlinx.coroutines

import android.util.Base64
import android.util.JsonReader

import androidx.core.os.LocaleListCompat

import com.google.android.gms.internal.measurement.zzlv
import com.google.android.gms.internal.measurement.zzly
import com.google.android.gms.measurement.internal.zzat
import com.google.android.gms.measurement.internal.zzdq
import com.google.android.gms.measurement.internal.zzek
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class EventLoopKt() : zzek, CrashlyticsReportJsonTransform.ObjectParser {

    companion object {

        @JvmField
        val zza = EventLoopKt()

        @JvmField
        val instance = EventLoopKt()

        /**
         * Adds MyCameraUtil's cameras, where a null list counts as zero, to zzdq's registered
         * cameras; use closes each non-null Realm instance once its count is added.
         */
        @JvmStatic
        fun countTotalCameraList(): Int {
            var totalDeviceCount = 0
            AdbLog.trace()
            (MyCameraUtil.mClientDb?.getRealmInstance()).use { realm -> totalDeviceCount += MyCameraUtil.getAllMyCameras(realm)?.size ?: 0 }
            AdbLog.trace()
            zzdq.cameraDb.getRealmInstance().use { realm -> totalDeviceCount += zzdq.getAllRegisteredCameras(realm).size }
            AdbLog.trace2()
            return totalDeviceCount
        }

        @JvmStatic
        fun getCurrentDateTimeByte(): ByteArray {
            val locale = LocaleListCompat.getDefault().get(0)
            com.draratro.playmemories.mobile.common.log.AdbLog.trace2()
            // The pattern gives 8 date digits, T, 6 time digits, a dot and the seconds field again
            // (letter s), so 17 characters when seconds are below 10 and 18 otherwise.
            val datetime = SimpleDateFormat("yyyyMMdd'T'HHmmss.s", locale).format(
                Date()
            )

            // 17文字を超える場合は末尾の1文字を取り除く
            var mtpDatetime =
                if (datetime.length > 17) datetime.substring(0, datetime.length - 1) else datetime
            mtpDatetime +=
                getTimezoneDigitString(TimeZone.getDefault())
            val datetimeByteArray = mtpDatetime!!.toByteArray(Charset.forName("UTF-16LE"))
            // Layout is one byte holding the character count, the UTF-16LE bytes, then two zero
            // bytes: with a five-character offset such as +0900 the string has 22 characters, so 1
            // + 44 + 2 = 47 bytes.
            val data = ByteArray(datetimeByteArray.size + 3)
            // The loop stops before the last index, so data[size - 1] keeps the array's default
            // zero and, with data[size - 2], ends the string.
            for (i in 0 until data.size - 1) {
                // 最初の1byte
                if (i == 0) {
                    data[i] =
                        (mtpDatetime!!.length and 255).toByte()
                    // 末尾の終端
                } else if (data.size - 2 <= i) {
                    data[i] = 0.toByte()
                    // それ以外
                } else {
                    // 先頭の長さ1byte分ずらす
                    data[i] =
                        datetimeByteArray[i - 1]
                }
            }
            return data
        }

        /**
         * Builds a sign and zero-padded HHMM from the zone's offset, adding DST savings only if
         * daylight time is in effect now; a raw offset of -12600000 ms becomes -210 minutes, then
         * 3 h 30 min, giving -0330.
         */
        private fun getTimezoneDigitString(timezone: TimeZone): String {
            val sb = StringBuilder(9)
            var offset = timezone.rawOffset
            if (timezone.inDaylightTime(Date())) {
                offset += timezone.dstSavings
            }
            offset /= 60000
            var sign = '+'
            if (offset < 0) {
                sign = '-'
                offset = -offset
            }
            sb.append(sign)
            val h = Integer.toString(offset / 60)
            for (i in 0 until 2 - h.length) {
                sb.append('0')
            }
            sb.append(h)
            val m = Integer.toString(offset % 60)
            for (i in 0 until 2 - m.length) {
                sb.append('0')
            }
            sb.append(m)
            return sb.toString()
        }

        @JvmStatic
        fun getUINT32(idx: Int, data: ByteArray): Long {
            return ((data[idx].toLong() and 0xFFL)) or (((data[idx + 1].toLong() and 0xFFL) shl 8) or ((data[idx + 2].toLong() and 0xFFL) shl 16)) or ((data[idx + 3].toLong() and 0xFFL) shl 24)
        }
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun parse(jsonReader: JsonReader): Any {
        val INSTANCE = CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER
        var filename: String? = null
        var contents: ByteArray? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val nextName = jsonReader.nextName()
            val switchKey = nextName
            when (switchKey) {
                "contents" -> {
                    // Flag 2 is Base64.NO_WRAP; malformed input makes decode throw
                    // IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2)
                    contents ?: throw NullPointerException("Null contents")
                }
                "filename" -> {
                    filename = jsonReader.nextString()
                    filename ?: throw NullPointerException("Null filename")
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        var str = ""
        // Each absent field appends its name, so with both missing the message is "Missing
        // required properties: filename contents".
        filename ?: StringBuilder().append(str).append(" filename").toString().also { str = it }
        contents ?: StringBuilder().append(str).append(" contents").toString().also { str = it }
        if (str.isEmpty()) {
            return AutoValue_CrashlyticsReport_FilesPayload_File(filename!!, contents!!)
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    override fun zza(): Any {
        val zzcu = zzat.zzcu
        // Throws ClassCastException if zzlv.zza.zza() is not a zzly.
        return (zzlv.zza.zza() as zzly).zzp()
    }
}
