/*
 * One button listener shared by three screens, selected by classId. With 0 it opens
 * CdsListViewActivity from a CopyCautionDialog. With 1 it handles a FunctionModeController: in a
 * PIPL region it just dismisses; otherwise it writes the connection log and shows a send or
 * not-send dialog through the controller's dialog manager. Any other id finishes the
 * LocationTransferSetupController's activity.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.databinding.ConnectionErrorLogDialogBinding
import com.draratro.playmemories.mobile.selectfunction.controller.FunctionModeController
import com.draratro.playmemories.mobile.home.dialog.CommunicationFailedLogDialogNotSendListener
import com.draratro.playmemories.mobile.home.dialog.CommunicationFailedLogDialogSendListener
import com.draratro.playmemories.mobile.setup.LocationTransferSetupController
import com.draratro.playmemories.mobile.transfer.dlna.list.CdsListViewActivity
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil
import kotlin.text.StringsKt__AppendableKt

/**
 * The target must match classId: 0 needs a CopyCautionDialog, 1 a FunctionModeController, anything
 * else a LocationTransferSetupController. A mismatch throws ClassCastException.
 */
class CopyCautionDialogClickListener(val classId : Int, val target :Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        if (classId == 0) {
            val activity = (target as CopyCautionDialog).mActivity as Activity

            // A finishing activity must not start another, so the tap is dropped.
            if (activity.isFinishing()) {
                return
            }
            StringsKt__AppendableKt.`trace$1`()

            val intent = Intent(activity, CdsListViewActivity::class.java)
            StringsKt__AppendableKt.trace()

            activity.startActivity(intent)
        }
        else if (classId == 1) {
            val controller = target as FunctionModeController
            // Only an explicit true dismisses. Any other result builds the error-log dialog.
            if (UserProfileUtil.isPiplRegion() == true) {
                dialogInterface!!.dismiss()
            } else {
                val dialogManager = controller.dialogManager
                val activity = controller.mActivity
                val communicationFailedLogDialogSendListener = CommunicationFailedLogDialogSendListener()
                val communicationFailedLogDialogNotSendListener = CommunicationFailedLogDialogNotSendListener()
                StringsKt__AppendableKt.trace()
                // Called before getConnectLogContent, so the dialog text is read after this write.
                WiFiConnectErrorLogUtil.writeLogAfterWiFiConnection()
                val from = LayoutInflater.from(activity)
                // Inflated with a null root because it becomes the dialog's custom title, not a
                // child view.
                val viewTitle = from.inflate(R.layout.connection_error_log_dialog_title, null)
                val myView = ConnectionErrorLogDialogBinding.inflate(from)
                myView.connectErrorLogView.setText(WiFiConnectErrorLogUtil.getConnectLogContent())
                val builder = AlertDialog.Builder(activity as Activity)
                builder.setCustomTitle(viewTitle)
                builder.setView(myView.rootView)
                builder.setNegativeButton(R.string.STRID_not_send, communicationFailedLogDialogNotSendListener)
                builder.setPositiveButton(R.string.STRID_send, communicationFailedLogDialogSendListener)
                val dialog = builder.create()
                // Taps outside the dialog do not close it, so it closes only through a button or
                // back.
                dialog.setCanceledOnTouchOutside(false)
                // Shown through the controller's dialog manager instead of calling show()
                // directly.
                dialogManager.showNewDialog(dialog)

            }
        }
        else {
            (target as LocationTransferSetupController).activity!!.finish()
        }

    }

}
