package com.draratro.playmemories.mobile.home.dialog

import android.content.DialogInterface
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

/** Send of the connection error log dialog, as CommunicationFailedLogDialog's OK: dismiss, then record the log for saving. */
class CommunicationFailedLogDialogSendListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AdbLog.trace()
        dialog.dismiss()
        WiFiConnectErrorLogUtil.addSaveLog()
    }
}
