package com.draratro.playmemories.mobile.transfer.mtp.list

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.camera.BaseCamera

class FinishConfirmDialogController(@JvmField val activity: MtpListViewActivity?, @JvmField val camera: BaseCamera) {
    /**
     * Kept so a Back press can tell whether the confirmation is already showing.
     */
    @JvmField
    var dialog: AlertDialog? = null
}
