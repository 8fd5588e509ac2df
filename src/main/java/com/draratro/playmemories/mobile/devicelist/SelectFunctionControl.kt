/*
 * Opens SelectFunctionActivity from the Wi-Fi activity, with an extra marking where it came from,
 * unless a HomeActivity is already among the contexts held by ContextManager.
 */
package com.draratro.playmemories.mobile.devicelist

import android.content.Intent

import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.selectfunction.SelectFunctionActivity

class SelectFunctionControl(activity: WiFiActivity?, manager: DialogManager?) :
    AbstractCameraFunction(activity, manager) {
    override fun run(camera: BaseCamera) {
        // If HomeActivity is already on the stack, we do not have to startActivity.
        for (context in ContextManager.sInstance.mContexts) {
            // The loop returns at the first HomeActivity it finds; an empty context list falls
            // through to the launch.
            if (context is HomeActivity) {
                return
            }
        }
        val intent = Intent(mActivity, SelectFunctionActivity::class.java)
        intent.putExtra("FROM_WIFI_ACTIVITY", true)
        // The non-null assertion means an activity passed as null to the constructor throws
        // NullPointerException here.
        mActivity!!.startActivity(intent)
    }
}
