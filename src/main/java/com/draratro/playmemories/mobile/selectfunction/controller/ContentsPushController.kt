package com.draratro.playmemories.mobile.selectfunction.controller

import android.app.Activity
import android.view.View
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController

/**
 * The push button: the pictures chosen on the camera are sent to the phone. It takes the import
 * path of FunctionModeController with the camera choosing the pictures.
 */
class ContentsPushController(activity: Activity, camera: BaseCamera, processingController: ProcessingController) :
    FunctionModeController(activity, camera, processingController) {
    override val selectType = EnumContentsSelectType.CAMERA

    override fun bindButtons() {
        mActivity.findViewById<View>(R.id.select_function_push_button)?.setOnClickListener { select(EnumFunctionMode.CONTENTS_TRANSFER_MODE) }
    }
}
