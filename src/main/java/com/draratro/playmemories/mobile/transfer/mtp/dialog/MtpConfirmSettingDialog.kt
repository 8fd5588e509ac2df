/*
 * Builds a confirmation AlertDialog that lists the current transfer settings before an action goes
 * ahead. The init block collects title and value pairs into SettingData rows and shows them in the
 * layout's ListView through SettingDataAdapter. The image size row is always added, and the short
 * video length row is added only when the primary camera supports it. A link in the layout opens
 * MtpSettingViewActivity and dismisses the dialog, while OK and Cancel go to the listeners passed
 * in. Construction only creates alertDialog, so the caller must show it.
 */
package com.draratro.playmemories.mobile.transfer.mtp.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize
import com.draratro.playmemories.mobile.common.setting.EnumTransferShortVideoLength
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.transfer.mtp.setting.MtpSettingViewActivity

import kotlin.text.StringsKt__AppendableKt

class MtpConfirmSettingDialog(
    activity: CommonActivity,
    positiveListener: DialogInterface.OnClickListener?,
    negativeListener: DialogInterface.OnClickListener?
) {
    val activity: Activity
    /**
     * Assigned at the end of init. The settings link dismisses through it, and a click can only
     * arrive after create has run.
     */
    var alertDialog: AlertDialog? = null

    /**
     * One list row holding a localized setting name and its current localized value. A null in
     * either field leaves that TextView empty.
     */
    data class SettingData(val settingTitle: String?, val settingValue: String?)

    /**
     * Passes resource id 0 to ArrayAdapter because getView inflates its own row layout instead of
     * the default one.
     */
    class SettingDataAdapter(context: CommonActivity, settingDataList: ArrayList<SettingData>) :
        ArrayAdapter<SettingData>(context, 0, settingDataList) {
        private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * Reuses a recycled convertView when the list supplies one and otherwise inflates a new
         * row without attaching it to parent. Both TextViews are filled on every call, so a
         * recycled row never shows stale values.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val settingData = getItem(position)
            val view = convertView
                ?: inflater.inflate(
                    R.layout.mtp_confirm_setting_dialog_listview_item,
                    parent,
                    false
                )
            val settingName = view.findViewById<TextView>(R.id.confirm_setting_title)
            settingName.text = settingData?.settingTitle
            val settingValue = view.findViewById<TextView>(R.id.confirm_setting_value)
            settingValue.text = settingData?.settingValue
            return view
        }

        /**
         * Reports every row as disabled, so the list is display-only and rows ignore taps.
         */
        override fun isEnabled(position: Int): Boolean {
            return false
        }
    }

    init {
        StringsKt__AppendableKt.trace()
        this.activity = activity
        val inflater = LayoutInflater.from(activity)
        val view: View =
            inflater.inflate(R.layout.mtp_confirm_setting_dialog_layout, null as ViewGroup?)
        val settingDataList = ArrayList<SettingData>()
        val imageSizeName: String = activity.getString(R.string.STRID_copy_image_size)
        val imageSizeValue: String = EnumTransferImageSize.getLocalizedString(
            EnumTransferImageSize.readImageSize()
        )
        settingDataList.add(SettingData(imageSizeName, imageSizeValue))
        // The list ends up with one row, or two when the camera reports support for
        // ShortVideoLengthSetting.
        if (CameraManagerUtil.getInstance().primaryCamera.devicePropertyOperation
                .isSupported(EnumDevicePropCode.ShortVideoLengthSetting)
        ) {
            val shortVideoLengthName: String =
                activity.getString(R.string.STRID_menu_cut_movie_with_shotmark)
            val shortVideoLengthValue: String = EnumTransferShortVideoLength.getLocalizedString(
                EnumTransferShortVideoLength.readShortVideoLength()
            )
            settingDataList.add(
                SettingData(shortVideoLengthName, shortVideoLengthValue)
            )
        }
        val settingDataAdapter = SettingDataAdapter(activity, settingDataList)
        val settingDataListView = view.findViewById<ListView>(R.id.setting_Data_List)
        settingDataListView.adapter = settingDataAdapter
        val activityLink = view.findViewById<TextView>(R.id.setting_activity_link)
        activityLink.setOnClickListener {
            val intent = Intent(
                activity,
                MtpSettingViewActivity::class.java
            )
            activity.startActivity(intent)
            // Neither the positive nor the negative listener runs on this path.
            alertDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        builder.setPositiveButton(R.string.ok, positiveListener)
        builder.setNegativeButton(R.string.btn_cancel, negativeListener)
        // Back presses and outside touches cannot close the dialog. Only OK, Cancel or the
        // settings link close it.
        builder.setCancelable(false)
        alertDialog = builder.create()
    }
}
