/*
 * Shows a caution alert that offers to open the system Wi-Fi settings screen. Each call to show()
 * builds a new dialog unless the activity is finishing or destroyed, or the last dialog is still
 * on screen. In single mode, the positive button first counts the move in the analytics tracker
 * and then starts the settings activity. The negative button only closes the alert.
 */
package com.draratro.playmemories.mobile.connect

import android.content.DialogInterface
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.camera.CameraManagerUtil

import kotlin.text.StringsKt__AppendableKt

class ManualConnectCautionDialog(private val mActivity: CommonActivity) {
    
    /**
     * Holds the last dialog built, so that a later show() can tell whether it is still visible.
     */
    private var mDialog: AlertDialog? = null

    fun show() {
        // Showing on a destroyed or finishing activity would need a window that is going away, and
        // the visibility check stops a second alert from stacking on the first.
        if (mActivity.isDestroyed || mActivity.isFinishing || (mDialog != null && mDialog!!.isShowing)) {
            return
        }

        mDialog = AlertDialog.Builder(mActivity)
            .setMessage(R.string.STRID_wifi_settings_android)
            .setPositiveButton(R.string.menusetting, DialogInterface.OnClickListener { _, _ ->
                if (CameraManagerUtil.isSingleMode()) {
                    StringsKt__AppendableKt.trace()
                    val sInstance = Tracker.Holder.sInstance
                    sInstance.count(EnumVariable.DevTotalNumberOfMovedToOsWiFiSetting)
                }
                // This platform action opens the operating system's Wi-Fi settings screen.
                val intent = Intent("android.settings.WIFI_SETTINGS")
                // The flag starts the settings screen in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mActivity.startActivity(intent)
            })
            .setNegativeButton(R.string.btn_cancel, null)
            .create()

        if (mDialog != null) {
            // Taps outside do not close the alert, so the user has to pick a button or press back.
            mDialog!!.setCanceledOnTouchOutside(false)
            mDialog!!.show()
        }
    }
}
