/*
 * Settings row, labelled with the camera-list string, whose tap opens MyCameraActivity with one
 * boolean extra set.
 */
package com.draratro.playmemories.mobile.settings.property

import android.app.Activity
import android.content.Intent
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.settings.mycamera.MyCameraActivity

class MyCameraListProperty(activity: Activity) : AbstractSettingsProperty(activity) {
    override val key: String
        get() = getString(R.string.STRID_camera_list)

    override fun onItemClick() {
        val intent = Intent(mActivity, MyCameraActivity::class.java)
        // The key string must match the one MyCameraActivity reads; the value is always true from
        // this row.
        intent.putExtra("FROM_WIFI_ACTIVITY", true)
        mActivity.startActivity(intent)
    }
}
