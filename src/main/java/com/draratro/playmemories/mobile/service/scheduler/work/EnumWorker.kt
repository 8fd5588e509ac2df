package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The background works. Each runs at most once a calendar day: setExecuted stores today's date
 * under the work's name in the RunOnceADay store, as the older jobs (AbstractJob) do, and
 * isExecuted is true while that date is today.
 */
enum class EnumWorker {
    ADOBE_LOG_UPLOAD,
    CAMERA_LOG_UPLOAD,
    GUIDE_IMAGE_DOWNLOAD,
    ONE_OFF_LOG_UPLOAD,
    ONE_OFF_NEWS_DOWNLOAD,
    PERIODIC_NEWS_DOWNLOAD,
    PRIVACY_POLICY_UPDATE,
    WIFI_CONNECT_ERROR_LOG_UPLOAD;

    fun isExecuted(context: Context): Boolean =
        today() == SharedPreferenceReaderWriter.getInstance(context).getString(EnumSharedPreference.RunOnceADay.toString(), name, null)

    fun setExecuted(context: Context) {
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.RunOnceADay.toString(), name, today())
    }

    private fun today(): String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(GregorianCalendar().time)
}
