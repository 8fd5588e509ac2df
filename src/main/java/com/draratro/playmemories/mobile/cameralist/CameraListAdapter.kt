/*
 * Binds registered-camera records from a Realm result to list rows, inflating each row once and
 * caching its views in a ViewHolder stored on the row's tag. Each bind sets the camera's friendly
 * name. Depending on isModeEdit, it then shows either a delete button or a marker for the current
 * target camera. Pressing delete opens a non-cancelable confirmation dialog. Confirming removes
 * the camera by Bluetooth MAC address, then shows a second notice that can open the system
 * Bluetooth settings and finish the activity.
 */
package com.draratro.playmemories.mobile.cameralist

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.database.realm.RealmBaseAdapter
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject
import io.realm.RealmResults

class CameraListAdapter(
        val activity: CameraListActivity,
        realmResult: RealmResults<RegisteredCameraObject>)
    : RealmBaseAdapter<RegisteredCameraObject>(realmResult) {

    /**
     * Assigned once in init from the hosting activity and used by getView to inflate new rows.
     */
    val layoutInflater: LayoutInflater
    /**
     * Read on every bind, so a change only shows once rows are bound again through getView.
     */
    var isModeEdit = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        var view: View

        // A non-null convertView is assumed to come from this adapter, since its tag is cast
        // straight to ViewHolder.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.camera_list_row, parent, false)

            val rowIcon: ImageView = view.findViewById(R.id.camera_list_row_icon)
            val friendlyNameTv: TextView = view.findViewById(R.id.camera_list_friendly_name)

            val deleteButton: Button = view.findViewById(R.id.camera_list_delete_button)
            holder = ViewHolder(
                    deleteButton = deleteButton,
                    friendlyName = friendlyNameTv,
                    targetCameraIcon = rowIcon)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // 再利用された行でも現在の位置のカメラを削除対象にする
        holder.deleteButton.setOnClickListener {
            // Inside run, this is the activity, so the dialog builder and getString use its
            // context.
            activity.run {
                val camera = getItem(position)?.also {
                    @Suppress("NAME_SHADOWING") val camera = it
                    // 削除確認ダイアログ
                    val deleteConfirmationDialog = AlertDialog.Builder(this).run {
                        setMessage(getString(R.string.STRID_dialog_title_confirm_delete_paired_camera_1))
                        // Confirming deletes only this camera, keyed by its btMacAddress, and then
                        // chains to the notice dialog; cancel does nothing.
                        setPositiveButton(R.string.ok
                        ) { _, _ ->
                            // IDの削除
                            RegisteredCameraUtil.deleteRegisteredCameras(listOf(camera.btMacAddress))
                            // 削除完了とペアリング解除の注意文言準備
                            val messages = mutableListOf<String>(
                                    getString(R.string.STRID_delete_done),
                                    getString(R.string.STRID_dialog_body_confirm_delete_paired_camera_1),
                                    getString(R.string.STRID_dialog_body_confirm_delete_paired_camera_2_1),
                                    getString(R.string.STRID_dialog_body_confirm_delete_paired_camera_3_1)
                            )
                            // 削除完了とペアリング解除の注意ダイアログ
                            val deleteDialog = AlertDialog.Builder(activity).run {
                                setMessage(messages.joinToString("\n\n"))
                                setPositiveButton(R.string.ok, null)
                                // The negative slot carries the settings action: Bluetooth
                                // settings start in a new task and this activity finishes right
                                // after.
                                setNegativeButton(R.string.menusetting) { _, _ ->
                                    // 設定ボタンが押されたらBT設定へ移動する
                                    Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS).apply {
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }.also {
                                        startActivity(it)
                                        finish()
                                    }
                                }
                                create()
                            }
                            deleteDialog.apply {
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                            }.also {
                                it.show()
                            }
                        }
                        setNegativeButton(R.string.btn_cancel, null)
                        create()
                    }
                    deleteConfirmationDialog.apply {
                        // Both dialogs are non-cancelable, so they close only through their
                        // buttons.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }.also {
                        it.show()
                    }
                } ?: run {
                    // A missing item at a bound position is treated as impossible: nothing is
                    // deleted and no dialog opens.
                    AdbAssert.shouldNeverReachHere()
                }
            }
        }

        holder.also {
            // A missing item shows an empty name rather than failing.
            val friendlyName: String = getItem(position)?.run { this.friendlyName } ?: ""
            it.friendlyName.text = friendlyName

            if (isModeEdit) {
                it.deleteButton.visibility = View.VISIBLE
                it.targetCameraIcon.visibility = View.GONE
            } else {
                it.deleteButton.visibility = View.GONE
                // Fetched again on every bind, so the marker follows whichever camera is the
                // target at bind time.
                val target = RegisteredCameraUtil.getTargetCamera()
                // Matched by Bluetooth MAC address; if both the target and the item are null, null
                // equals null and the marker still shows.
                if (target?.btMacAddress == getItem(position)?.btMacAddress) {
                    it.targetCameraIcon.visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the marker but keeps its space in the row, unlike GONE in
                    // edit mode.
                    it.targetCameraIcon.visibility = View.INVISIBLE
                }
            }
        }

        return view
    }

    init {
        layoutInflater = LayoutInflater.from(activity)
    }

    /**
     * Kept in the row's tag so a recycled row skips the findViewById lookups.
     */
    data class ViewHolder(
            val deleteButton: Button,
            val friendlyName: TextView,
            val targetCameraIcon: ImageView
    )
}
