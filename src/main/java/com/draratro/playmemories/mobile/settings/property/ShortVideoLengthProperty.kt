/*
 * Settings row for the short video length, offered only when the primary camera supports the
 * matching device property. A tap builds a dialog listing every EnumTransferShortVideoLength
 * constant with the current one checked. Tapping an item closes the dialog and saves that choice
 * through the private extension at the end, while the Close button only dismisses. The dialog is
 * kept in shortVideoLengthSettingDialog so repeated taps do not stack dialogs and destroy can
 * close it.
 */
package com.draratro.playmemories.mobile.settings.property

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.setting.EnumTransferShortVideoLength
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

class ShortVideoLengthProperty(activity: Activity) : AbstractSettingsProperty(activity), DialogInterface.OnClickListener {
    /**
     * Null before the first tap, after an item is chosen and after destroy; a dialog closed with
     * the Close button stays referenced but is no longer showing.
     */
    var shortVideoLengthSettingDialog: AlertDialog? = null

    override fun destroy() {
        if (shortVideoLengthSettingDialog != null) {
            shortVideoLengthSettingDialog!!.dismiss()
        }
        shortVideoLengthSettingDialog = null
    }

    override val isAvailable: Boolean
        get() {
            // Throws if no primary camera is set when this is read.
            val operation = CameraManagerUtil.getInstance().primaryCamera!!.devicePropertyOperation
            return operation.isSupported(EnumDevicePropCode.ShortVideoLengthSetting)
        }

    override val key: String
        get() {
            return getString(R.string.STRID_menu_cut_movie_with_shotmark)
        }

    override fun onItemClick() {
        if (!mActivity.isFinishing) {
            // A new dialog is built only when none exists or the previous one is no longer
            // showing, so a second tap while it is open does nothing.
            if (shortVideoLengthSettingDialog == null || !shortVideoLengthSettingDialog!!.isShowing) {
                val inflater = LayoutInflater.from(mActivity)
                val dialogView = inflater.inflate(R.layout.transfer_short_video_length_setting_content, null, false) as LinearLayout
                // Read once before the loop; an item is checked only if it equals this value, so
                // at most one item is checked.
                val current = EnumTransferShortVideoLength.readShortVideoLength()
                // Created before the items so each item's click handler can capture it and dismiss
                // it.
                val dialog = AlertDialog.Builder(mActivity).create()
                val itemListLayout = dialogView.findViewById<LinearLayout>(R.id.item_list_linearLayout)
                for (target in EnumTransferShortVideoLength.values()) {
                    val itemView = LayoutInflater.from(mActivity).inflate(R.layout.transfer_short_video_length_setting_item, null, false) as RelativeLayout
                    val isCheck = current == target
                    itemView.setOnClickListener { // ダイアログをdismissして、ダイアログのインスタンスをnullにする。
                        dialog.dismiss()
                        shortVideoLengthSettingDialog = null
                        // 設定値を更新する。
                        target.writeShortVideoLength()
                    }

                    // 文字列を設定する。現在値の場合、チェック状態にする。
                    val text = itemView.findViewById<CheckedTextView>(R.id.transfer_short_video_length_setting_text)
                    // Each row shows the same localized text that value returns for that constant.
                    text.text = EnumTransferShortVideoLength.getLocalizedString(target)
                    text.isChecked = isCheck
                    itemListLayout.addView(itemView)
                }
                dialog.setTitle(R.string.STRID_menu_cut_movie_with_shotmark)
                dialog.setView(GUIUtil.makeScrollable(dialogView, mActivity))
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.STRID_close), this)
                // Touches outside the dialog do not close it; the Close button or an item choice
                // does.
                dialog.setCanceledOnTouchOutside(false)
                shortVideoLengthSettingDialog = dialog
                dialog.show()
            }
        }
    }

    override val value: String
        get() {
            // Recomputed on each read; because the write clears the cached length, a new choice
            // shows the next time the list reads this.
            return EnumTransferShortVideoLength.getLocalizedString(EnumTransferShortVideoLength.readShortVideoLength())
        }

    /**
     * Handles only the Close button and ignores which; unlike an item choice, it keeps the dialog
     * reference.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (shortVideoLengthSettingDialog != null) {
            shortVideoLengthSettingDialog!!.dismiss()
        }
    }
}

/**
 * Stores the chosen length as ShortVideoLengthClickListener does: the cached value is dropped
 * first, so readShortVideoLength reads the new one.
 */
private fun EnumTransferShortVideoLength.writeShortVideoLength() {
    EnumTransferShortVideoLength.shortVideoLength = null
    // Stores the constant's toString() text under Transfer_ShortVideoLength, using the application
    // instance instead of an activity.
    SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.Transfer_ShortVideoLength, toString())
}
