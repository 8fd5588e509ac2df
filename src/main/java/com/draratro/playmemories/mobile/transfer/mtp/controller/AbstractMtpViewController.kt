package com.draratro.playmemories.mobile.transfer.mtp.controller

import android.view.Menu
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.PtpIpCamera
import kotlin.text.StringsKt__AppendableKt

/**
 * What the MTP screens share: the connected PTP-IP camera, the processing and message dialogs, and the
 * destroyed flag late callbacks check.
 */
abstract class AbstractMtpViewController(@JvmField val activity: CommonActivity) {
    @JvmField
    val camera: PtpIpCamera = CameraManagerUtil.getInstance().primaryCamera as PtpIpCamera
    @JvmField
    val processor = MtpProcessingController(activity, camera)
    @JvmField
    val messenger = MtpMessageController(activity, camera)
    @JvmField
    var destroyed = false
    /** Set once the screen has built the controller; the menu is refreshed only after that. */
    @JvmField
    var controllerCreated = false

    /** Called by the screen once the controller is built. */
    abstract fun onControllerCreated()

    open fun onCreateOptionsMenu(menu: Menu): Boolean = true

    open fun destroy() {
        StringsKt__AppendableKt.trace()
        destroyed = true
        processor.onDestroy()
        messenger.onDestroy()
    }
}
