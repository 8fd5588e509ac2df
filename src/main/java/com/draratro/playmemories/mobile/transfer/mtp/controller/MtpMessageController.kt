package com.draratro.playmemories.mobile.transfer.mtp.controller

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController

/**
 * The messages of the MTP screens: one dialog at a time, shown on the UI thread, with an OK button
 * that closes it and tells the listener. Extra text (the names of files that could not be saved)
 * follows the message.
 */
class MtpMessageController(activity: Activity, camera: BaseCamera) : AbstractController(activity, camera, EnumCameraGroup.All) {

    interface IMtpMessageControllerListener {
        fun onClicked()
    }

    private var dialog: AlertDialog? = null

    fun show(messageId: EnumMessageId, listener: IMtpMessageControllerListener?) {
        show(messageId, listener, "")
    }

    fun show(messageId: EnumMessageId, listener: IMtpMessageControllerListener?, extraText: String) {
        ThreadUtil.runOnUiThread {
            if (mDestroyed || mActivity.isFinishing) {
                return@runOnUiThread
            }
            dialog?.dismiss()
            val builder = AlertDialog.Builder(mActivity)
            val title = messageId.title
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title)
            }
            val message = messageId.message
            builder.setMessage(if (TextUtils.isEmpty(extraText)) message else message + "\n" + extraText)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                dialog = null
                listener?.onClicked()
            }
            builder.setCancelable(false)
            dialog = builder.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }
}
