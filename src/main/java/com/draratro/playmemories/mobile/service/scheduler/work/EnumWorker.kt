package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The background works. Each one runs at most once a day: setExecuted stores today's date under
 * the work's name, and isExecuted is true while that date is today.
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
        today() == context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(name, null)

    fun setExecuted(context: Context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(name, today()).apply()
    }

    companion object {
        const val PREFERENCE_NAME = "EnumWorker"

        fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
    }
}
