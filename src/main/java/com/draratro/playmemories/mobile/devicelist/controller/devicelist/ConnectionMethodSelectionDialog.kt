/*
 * Supplies the connection-method picker shown from WiFiActivity. It holds helpers for the QR
 * reader, the QR description dialog, the manual-connect caution dialog and one Dialog bound to the
 * activity. ConnectionMethodSelectionItemClickListener reads these fields and dismisses mDialog
 * after handling a choice. The nested adapter draws each EnumCameraConnectMode row label.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.connect.EnumCameraConnectMode
import com.draratro.playmemories.mobile.connect.ManualConnectCautionDialog
import com.draratro.playmemories.mobile.devicelist.WiFiActivity
import com.draratro.playmemories.mobile.devicelist.controller.QrReaderActivityStarter
import java.util.ArrayList

class ConnectionMethodSelectionDialog(val mActivity: WiFiActivity) {
    val mQrReaderActivityStarter: QrReaderActivityStarter = QrReaderActivityStarter()
    val mQrDescriptionDialog: QrDescriptionDialog = QrDescriptionDialog()
    val mManualConnectCautionDialog: ManualConnectCautionDialog = ManualConnectCautionDialog(mActivity)
    /**
     * A var so it can be replaced. The click listener dismisses whatever instance is here when a
     * row is handled.
     */
    var mDialog: Dialog = Dialog(mActivity)

    /**
     * Resource id 0 is passed because getView inflates its own row layout rather than relying on
     * ArrayAdapter's default.
     */
    class PasswordSettingAdapter(context: Context?, list: ArrayList<EnumCameraConnectMode?>) : ArrayAdapter<EnumCameraConnectMode?>(context, 0, list) {
        val mInflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            // A recycled row is reused. Inflation happens only when none is given, and it uses
            // attachToRoot false so the ListView attaches the row itself.
            if (convertView == null) convertView = mInflater.inflate(R.layout.password_setting_list_row, parent, false)
            val item = getItem(position)
            val textView = convertView!!.findViewById<View>(R.id.setting_mode_name) as TextView
            // Labels are chosen by ordinal, so reordering EnumCameraConnectMode changes which text
            // each row shows. A null item gives a null ordinal and falls to the else branch.
            when (item?.ordinal) {
                // QR code connection
                0 -> textView.setText(R.string.STRID_qr_connect_to_camera)
                // NFC connection
                1 -> textView.setText(R.string.STRID_nfc_connect_to_camera1)
                // password input
                2 -> textView.setText(R.string.STRID_password_input)
                else -> AdbAssert.shouldNeverReachHere()
            }
            return convertView
        }
    }
}
