package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The background works. Each runs at most once a calendar day: setExecuted stores today's date
 * under the work's name in the RunOnceADay store, as the older jobs (AbstractJob) do, and
 * isExecuted is true while that date is today.
 */
enum class EnumWorker(val workerClass: Class<out ListenableWorker>) {
    ADOBE_LOG_UPLOAD(AdobeLogUploadWorker::class.java),
    CAMERA_LOG_UPLOAD(CameraLogUploadWorker::class.java),
    GUIDE_IMAGE_DOWNLOAD(GuideImageDownloadWorker::class.java),
    ONE_OFF_LOG_UPLOAD(OneOffLogUploadWorker::class.java),
    ONE_OFF_NEWS_DOWNLOAD(OneOffNewsDownloadWorker::class.java),
    PERIODIC_NEWS_DOWNLOAD(PeriodicNewsDownloadWorker::class.java),
    PRIVACY_POLICY_UPDATE(PrivacyPolicyUpdateWorker::class.java),
    WIFI_CONNECT_ERROR_LOG_UPLOAD(WifiConnectErrorLogUploadWorker::class.java);

    fun isExecuted(context: Context): Boolean =
        today() == SharedPreferenceReaderWriter.getInstance(context).getString(EnumSharedPreference.RunOnceADay.toString(), name, null)

    fun setExecuted(context: Context) {
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.RunOnceADay.toString(), name, today())
    }

    private fun today(): String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(GregorianCalendar().time)

    companion object {
        /**
         * Enqueued at each start, as the older jobs were registered (OneoffLogUpload and the
         * others: 60 to 180 seconds later, on any network, replacing a pending one; the news
         * download also once a day, skipped on a day the one-off download ran). The one-off log
         * upload covers the analytics and camera log uploads, so those two are not enqueued.
         */
        @JvmStatic
        fun enqueueAll(context: Context) {
            val network = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val manager = WorkManager.getInstance(context)
            for (worker in listOf(ONE_OFF_LOG_UPLOAD, ONE_OFF_NEWS_DOWNLOAD, WIFI_CONNECT_ERROR_LOG_UPLOAD, GUIDE_IMAGE_DOWNLOAD, PRIVACY_POLICY_UPDATE)) {
                manager.enqueueUniqueWork(worker.workerClass.simpleName, ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(worker.workerClass).setInitialDelay(60, TimeUnit.SECONDS).setConstraints(network).build())
            }
            manager.enqueueUniquePeriodicWork(PERIODIC_NEWS_DOWNLOAD.workerClass.simpleName, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(PERIODIC_NEWS_DOWNLOAD.workerClass, 1, TimeUnit.DAYS).setConstraints(network).build())
        }
    }
}
