package com.draratro.playmemories.mobile.home.dialog

import android.content.DialogInterface
import com.draratro.playmemories.mobile.analytics.connectlog.EnumErrorInfo
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

/** Not send of the connection error log dialog: dismiss, and still record the default error info. */
class CommunicationFailedLogDialogNotSendListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AdbLog.trace()
        dialog.dismiss()
        WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.Default)
    }
}
