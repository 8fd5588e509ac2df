/*
 * Shows a single-choice dialog on Android 10 and later for choosing where content is saved:
 * internal memory is always listed, and an SD card entry is added when the SD card path lies
 * outside internal storage. The dialog is built once and cached in mDialog until dismiss() clears
 * it, so launch() can be called repeatedly. Choosing an item stores a boolean preference, closes
 * the dialog and then refreshes local contents on the UI thread; the positive button only closes
 * the dialog.
 */
package com.draratro.playmemories.mobile.common.dialog

import android.content.Context
import android.content.DialogInterface

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents

import kotlin.text.StringsKt__AppendableKt

/** Android 10 以降の保存先設定ダイアログを表示するクラス. */
class SavingDestinationSettingDialogAndroid10OrLater : AbstractSavingDestinationSettingDialog, DialogInterface.OnClickListener, CommonSingleChoiceItemsWithMessageDialog.OnItemSelectedListener {

    /** [AbstractSavingDestinationSettingDialog] のコンストラクタ.
     *
     * @param context コンテキスト
     */
    constructor(context: Any) : super(context)

    /** ダイアログ. */
    var mDialog: CommonSingleChoiceItemsWithMessageDialog? = null

    /** ダイアログを閉じる. */
    override fun dismiss() {
        mDialog?.dismiss()
        mDialog = null
    }

    /** 保存先を変更するダイアログを表示します. */
    override fun launch() {
        // A cached dialog is reused; a new one is built only after dismiss() has cleared mDialog.
        if (mDialog == null) {
            val ctx = mContext as Context
            val dialog = CommonSingleChoiceItemsWithMessageDialog(ctx)

            val xperiaItem = ctx.getString(R.string.STRID_internal_memory_xperia)

            val selectedItems = arrayOf(xperiaItem)
            // The array is copied into a mutable list so the SD card entry can be appended.
            val selectedItemList = ArrayList(listOf(*selectedItems))

            // 内部ストレージ
            val internalPath = SavingDestinationSettingUtil.internalPath
            // SD カード
            val sdCardPath = SavingDestinationSettingUtil.sdCardPath
            StringBuilder("sdCardPath: ").append(sdCardPath).append(", internalPath: ").append(internalPath)
            StringsKt__AppendableKt.`trace$1`()
            // If sdCardPath starts with internalPath, it is treated as the same storage and only
            // the internal item is offered; internalPath must be non-null here or the !! throws.
            if (sdCardPath != null && !sdCardPath.startsWith(internalPath!!)) {
                // 内部ストレージのパスから始まらない、つまり SD カードが存在する場合
                val sdCardItem = ctx.getString(R.string.STRID_sd_card_xperia)
                selectedItemList.add(sdCardItem)
            }
            val existsSavedSdCardPathSetting =
                    SharedPreferenceReaderWriter.getInstance(ctx)
                            .getBoolean(
                                    "savingDestinationStorageSdCard",
                                    "savingDestinationStorageSdCard",
                                    false)
            dialog.setTitle(R.string.STRID_storage_path_setting_2)
            // The saved flag picks the preselected item: true selects index 1 (SD card), false
            // selects index 0 (internal memory).
            dialog.setSingleChoiceItemsWithMessage(
                    ctx.getString(R.string.STRID_notification_displayable_quickviewer_content),
                    selectedItemList.toTypedArray(),
                    (if (existsSavedSdCardPathSetting) 1 else 0),
                    this)
            dialog.setPositiveButton(this)
            dialog.setCanceledOnTouchOutside(false)
            mDialog = dialog
        }
        // The dialog is shown only when it is not already showing.
        if (mDialog?.isShowing == false) mDialog?.show()
    }

    /** The close button (setPositiveButton) closes the dialog. */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dismiss()
    }

    override fun onItemSelected(selectedIndex: Int) {
        SharedPreferenceReaderWriter.getInstance(mContext as Context)
                .putBoolean(EnumSharedPreference.SavingDestinationStorageSdCard, (selectedIndex != 0))
        dismiss()
        // The refresh is posted after the preference has been written and the dialog closed.
        ThreadUtil.runOnUiThread({ LocalContents.getInstance(mContext as Context).updateData() })
    }
}
