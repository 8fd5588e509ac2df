/*
 * Handles a click on one short video length option. It closes the option dialog, clears the cached
 * length, saves the chosen length as a string preference and closes the property's setting dialog.
 * It then rebuilds the settings screen's properties so the list shows the new value.
 */
package com.draratro.playmemories.mobile.common.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.setting.EnumTransferShortVideoLength
import com.draratro.playmemories.mobile.settings.property.ShortVideoLengthProperty
import com.draratro.playmemories.mobile.transfer.mtp.setting.MtpSettingViewActivity
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

/**
 * ShortVideo長さ設定ダイアログのリスナー
 */
internal class ShortVideoLengthClickListener(

    /** ダイアログ. */
    private val dialog: AlertDialog,
    /** プロパティ. */
    private val property: ShortVideoLengthProperty,
    /** ShortVideoの長さ. */
    private val length: EnumTransferShortVideoLength
):View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        // キャッシュの破棄
        EnumTransferShortVideoLength.shortVideoLength = null
        // 設定を保存
        SharedPreferenceReaderWriter.getInstance(App.mInstance)
            .putString(
                EnumSharedPreference.Transfer_ShortVideoLength,
                length.toString()
            )
        // ダイアログを閉じる
        property.shortVideoLengthSettingDialog?.dismiss()
        // 画面の更新
        val activity = property.mActivity as MtpSettingViewActivity
        // mActivity must be an MtpSettingViewActivity or the cast above throws; the properties are
        // recreated before notifyDataSetChanged so the adapter redraws from fresh objects.
        activity.destroyProperties()
        activity.createProperties()
        activity.adapter?.notifyDataSetChanged()
    }
}
