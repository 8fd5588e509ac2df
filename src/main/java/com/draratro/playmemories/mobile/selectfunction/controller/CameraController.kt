/*
 * Watches the PTP-IP camera connection for the select-function screen and closes the activity when
 * the connection ends. It registers as a listener in onCreate and unregisters in onDestroy. A
 * disconnect goes to onTerminated. If the disconnectedByUser lambda reports true, the screen
 * closes silently; otherwise a Wi-Fi disconnected message is shown and clicking it finishes the
 * activity. An initialization failure shows a communication error message.
 */
package com.draratro.playmemories.mobile.selectfunction.controller

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.PtpIpCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.selectfunction.SelectFunctionActivity
import com.draratro.playmemories.mobile.transfer.mtp.controller.MtpMessageController
import kotlin.text.StringsKt__AppendableKt

class CameraController(activity: SelectFunctionActivity, camera: BaseCamera, val disconnectedByUser: () -> Boolean) :
    AbstractController(activity, camera, EnumCameraGroup.All), BaseCamera.IPtpIpCameraListener {

    private val messageController: MtpMessageController = MtpMessageController(activity, camera)

    override fun disconnected(camera: BaseCamera, enumCameraError: BaseCamera.EnumCameraError) {
        StringsKt__AppendableKt.trace()
        onTerminated()
    }

    override fun initialized(camera: PtpIpCamera) {}

    override fun onCreate() {
        super.onCreate()
        // Only a PtpIpCamera takes this listener. For any other camera the activity is finished
        // and nothing is registered.
        if (mCamera !is PtpIpCamera) {
            mActivity.finish()
        } else {
            (mCamera as PtpIpCamera).addListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCamera.removeListener(this)
    }

    override fun onInitializationFailed(enumReason: EnumReason) {
        StringsKt__AppendableKt.`trace$1`()
        messageController.show(EnumMessageId.CommunicationError, null)
    }

    override fun onTerminated() {
        super.onTerminated()
        StringsKt__AppendableKt.trace()

        // This is true once the user confirmed OK in the exit dialog, so an expected disconnect
        // closes the screen without showing the message.
        if (disconnectedByUser()) {
            mActivity.finish()
        } else {
            messageController.show(EnumMessageId.WifiDisconnected,
                object :
                    MtpMessageController.IMtpMessageControllerListener {
                    override fun onClicked() {
                        mActivity.finish()
                    }
                })
        }
    }

    override fun onTransportErrorOccurred() {
        super.onTransportErrorOccurred()
        StringsKt__AppendableKt.trace()
    }
}
