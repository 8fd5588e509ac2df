/*
 * Starts a copy of the MTP items selected in the grid when a dialog button is pressed.
 */
package com.draratro.playmemories.mobile.cameralist

import android.content.DialogInterface
import com.draratro.playmemories.mobile.common.ObjectUtil
import com.draratro.playmemories.mobile.transfer.mtp.EnumMtpTransferEventRooter
import com.draratro.playmemories.mobile.transfer.mtp.MtpTransferEventRooter
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpGridViewController

// MTPサムネイル一覧画面のダイアログでコピーが選択された際の処理
class MtpGridCopyClickListener(private val mMtpGridViewController: MtpGridViewController) : DialogInterface.OnClickListener {
    /**
     * The dialog and which are ignored; the selected list is converted to an int array and sent as
     * a COPY event with the controller's activity.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // MTPグリッドのコピー
        MtpTransferEventRooter.notifyEvent(EnumMtpTransferEventRooter.COPY, mMtpGridViewController.activity, ObjectUtil.toInts(mMtpGridViewController.selectedContentList.toArray()))
    }

}
