package com.draratro.playmemories.mobile.transfer.mtp.controller

import android.view.Menu
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import kotlin.text.StringsKt__AppendableKt

/**
 * What the MTP screens share: the connected camera, the processing and message dialogs, and the
 * destroyed flag late callbacks check.
 */
abstract class AbstractMtpViewController(@JvmField val activity: CommonActivity) {
    @JvmField
    val camera: BaseCamera = CameraManagerUtil.getInstance().primaryCamera
    @JvmField
    val processor = MtpProcessingController(activity, camera)
    @JvmField
    val messenger = MtpMessageController(activity, camera)
    @JvmField
    var destroyed = false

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
