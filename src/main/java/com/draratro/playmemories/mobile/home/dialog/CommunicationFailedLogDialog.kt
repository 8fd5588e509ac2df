/*
 * Builds an alert dialog that shows the Wi-Fi connection error log and asks whether to send it.
 * The constructor makes both button listeners once, and create() may be called repeatedly, each
 * call building a new dialog. Before showing, create() writes the post-connection log and then
 * reads the log content into the body view. Send dismisses and calls addSaveLog, while Not send
 * dismisses and writes EnumErrorInfo.Default. A tap outside the dialog does not close it.
 */
package com.draratro.playmemories.mobile.home.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.connectlog.EnumErrorInfo
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.databinding.ConnectionErrorLogDialogBinding

class CommunicationFailedLogDialog(activity: Activity) {

    val activity: Activity
    val okClickListener: DialogInterface.OnClickListener
    val noClickListener: DialogInterface.OnClickListener

    init {
        this.activity = activity
        this.okClickListener = DialogInterface.OnClickListener { dialog, _ ->
            AdbLog.trace()
            dialog.dismiss()
            WiFiConnectErrorLogUtil.addSaveLog()
        }
        this.noClickListener = DialogInterface.OnClickListener { dialog, _ ->
            AdbLog.trace()
            dialog.dismiss()
            WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.Default)
        }
    }

    fun create(): AlertDialog {
        AdbLog.trace()
        // Runs before getConnectLogContent below, so anything this call writes can show up in the
        // text the dialog displays.
        WiFiConnectErrorLogUtil.writeLogAfterWiFiConnection()

        val layoutInflater = LayoutInflater.from(this.activity)
        // The title is inflated with no parent, and setCustomTitle attaches it to the dialog.
        val titleView = layoutInflater.inflate(R.layout.connection_error_log_dialog_title, null)
        val errorLog = ConnectionErrorLogDialogBinding.inflate(layoutInflater)
        errorLog.run {
            this.connectErrorLogView.text = WiFiConnectErrorLogUtil.getConnectLogContent()
        }

        val dialog = AlertDialog.Builder(this.activity).run {
            this.setCustomTitle(titleView)
            this.setView(errorLog.root)
            this.setNegativeButton(R.string.STRID_not_send, noClickListener)
            this.setPositiveButton(R.string.STRID_send, okClickListener)
            return@run this.create()
        }
        dialog.run {
            // setCanceledOnTouchOutside returns Unit, so this block only sets the flag and the
            // same dialog object is returned below.
            return@run this.setCanceledOnTouchOutside(false)
        }

        return dialog
    }
}
