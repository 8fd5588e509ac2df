package com.draratro.playmemories.mobile.devicelist

import com.draratro.playmemories.mobile.analytics.connectlog.EnumErrorInfo
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.devicelist.dialog.CommunicationFailedRunnable
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType

import java.util.TimerTask

import kotlin.text.StringsKt__AppendableKt

/**
 * Fires when the camera has not answered while the initiating-communication overlay was up: the
 * overlay goes and the communication-failed notice is shown.
 */
class CommunicationFailedTimerTask(private val activity: WiFiActivity) : TimerTask() {
    override fun run() {
        StringsKt__AppendableKt.trace()
        WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.FunctionStartTimeout)
        activity.mDialogManager.dismiss(EnumDialogType.InitiatingCommunication, "CommunicationFailedTimerTask")
        ThreadUtil.runOnUiThread(CommunicationFailedRunnable(activity.mDialogManager, false))
    }
}
