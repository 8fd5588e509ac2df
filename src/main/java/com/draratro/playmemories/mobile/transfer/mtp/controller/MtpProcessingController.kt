/*
 * Tracks running processes by kind in an EnumSet so one progress dialog covers overlapping work:
 * show adds a kind and posts the dialog, dismiss removes it and posts a hide only once the set is
 * empty.
 */
package com.draratro.playmemories.mobile.transfer.mtp.controller

import android.app.Activity
import android.app.Dialog
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.AbstractSettingDialogController
import java.util.EnumSet

/**
 * The processing screen of the MTP screens: shown while at least one process (copy, loading a
 * container, ...) runs, hidden when the last one ends.
 */
class MtpProcessingController(activity: Activity, camera: BaseCamera) : AbstractController(activity, camera, EnumCameraGroup.All) {
    /**
     * A set, not a count: showing the same kind twice and dismissing it once empties it. Guarded
     * by its own lock because updates happen before the hop to the UI thread.
     */
    private val processes = EnumSet.noneOf(EnumMtpProcess::class.java)
    private val dialog: Dialog = AbstractSettingDialogController.createSettingProgressDialog(activity)

    fun show(process: EnumMtpProcess) {
        synchronized(processes) {
            processes.add(process)
        }
        ThreadUtil.runOnUiThread {
            // The isShowing check keeps repeated shows from stacking the dialog.
            if (!mDestroyed && !mActivity.isFinishing && !dialog.isShowing) {
                dialog.show()
            }
        }
    }

    fun dismiss(process: EnumMtpProcess) {
        // Example: show(A), show(B), dismiss(A) leaves {B} and the dialog stays; dismiss(B)
        // empties the set and hides it.
        val isLast = synchronized(processes) {
            processes.remove(process)
            processes.isEmpty()
        }
        if (isLast) {
            ThreadUtil.runOnUiThread {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
