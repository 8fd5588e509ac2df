/*
 * Uploads the stored Wi-Fi connection error log as a one-time WorkManager job: it reads the
 * CameraConnectErrorLog entry from the default shared preferences and hands the uploader's task to
 * the thread pool only when that entry is non-empty.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import android.net.DhcpInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUploader
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

class WifiConnectErrorLogUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        @JvmField
        val NAME = WifiConnectErrorLogUploadWorker::class.simpleName ?: ""
    }

    override fun doWork(): Result {
        trace()
        val worker = EnumWorker.WIFI_CONNECT_ERROR_LOG_UPLOAD
        if (worker.isExecuted(applicationContext)) {
            return Result.failure()
        }
        val uploader = WiFiConnectErrorLogUploader()
        val dhcpInfo: DhcpInfo? = WiFiConnectErrorLogUtil.dhcpInfo
        val log = SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("defaultSharedPreference", EnumSharedPreference.CameraConnectErrorLog.key, "")
        // Comparing lengths with "" tests for an empty log; the !! throws if the reader returns
        // null, so the job then ends before being marked executed.
        if ("".length == log!!.length) {
            debug()
        } else {
            GUIUtil.DO_NOTHING_TOUCH_LISTENER
            ThreadUtil.runOnThreadPool(uploader.mUpload)
        }
        // An empty log still marks the job executed, so a later run of this worker returns failure
        // even if a log has been written since.
        worker.setExecuted(applicationContext)
        return Result.success()
    }
}
