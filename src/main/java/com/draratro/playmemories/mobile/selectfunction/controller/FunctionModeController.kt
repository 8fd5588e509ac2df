/*
 * Moves the camera into the function mode a button asks for, then opens the matching screen.
 * select records the request in requestedMode and shows the processing dialog. If the camera is
 * already in that mode it proceeds at once; otherwise it asks the camera to switch, and the PTP or
 * MTP initialization callback resumes the pending request. Remote control opens its activity
 * directly. Contents transfer first initializes the MTP root with this object as the browse
 * listener, and that listener either opens the list or only drops the dialog. requestedMode goes
 * back to UNDEFINED when a screen opens or browsing fails.
 */
package com.draratro.playmemories.mobile.selectfunction.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.mtp.browse.EnumObjectBrowserErrorCode
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController
import com.draratro.playmemories.mobile.transfer.mtp.list.MtpListViewActivity
import com.draratro.playmemories.mobile.wifi.sync.Content
import java.util.EnumMap
import java.util.EnumSet
import kotlin.text.StringsKt__AppendableKt

/**
 * The select-function screen's function buttons. Remote shooting switches the camera to remote
 * control mode and opens the PTP-IP remote screen; import switches it to contents transfer mode,
 * opens browsing with the phone choosing the pictures (selectType), and opens the MTP list. Each
 * screen opens once the session reports it is ready in that mode.
 */
open class FunctionModeController(activity: Activity, camera: BaseCamera, val processingController: ProcessingController) :
    AbstractController(activity, camera, EnumCameraGroup.All), MtpObjectBrowser.IListener {
    /**
     * UNDEFINED means nothing is pending. The init callbacks act only when it matches their mode,
     * so an initialization nobody asked for opens no screen.
     */
    var requestedMode = EnumFunctionMode.UNDEFINED
    /**
     * Passed to mtpRoot.initialize; ContentsPushController overrides it so the camera chooses the
     * pictures.
     */
    open val selectType = EnumContentsSelectType.REMOTE_DEVICE
    /** The copy caution and log dialogs go through the home screen's dialog manager, which only HomeActivity has. */
    val dialogManager: Content
        get() = (mActivity as HomeActivity).dialogManager

    override fun onCreate() {
        super.onCreate()
        // Subclasses replace the button set by overriding bindButtons; ContentsPushController
        // binds only its push button.
        bindButtons()
    }

    open fun bindButtons() {
        // findViewById gives null when the layout has no such button, and ?. then skips the
        // listener.
        mActivity.findViewById<View>(R.id.select_function_remote_button)?.setOnClickListener { select(EnumFunctionMode.REMOTE_CONTROL_MODE) }
        mActivity.findViewById<View>(R.id.select_function_import_button)?.setOnClickListener { select(EnumFunctionMode.CONTENTS_TRANSFER_MODE) }
    }

    fun select(mode: EnumFunctionMode) {
        StringsKt__AppendableKt.trace()
        // Stored before the switch is requested, since the init callback that follows the switch
        // checks it.
        requestedMode = mode
        // The dialog stays up until open or onBrowseUnavailable dismisses it.
        processingController.show()
        // Already in this mode, no switch happens and so no init callback would come; the flow
        // continues directly.
        if (mCamera.mPtpFunctionMode == mode) {
            ready(mode)
        } else {
            mCamera.switchFunctionMode(mode)
        }
    }

    override fun onPtpInitialized(ptpIpDeviceInfo: PtpIpDeviceInfo?, deviceInfoDataset: SDIExtDeviceInfoDataset?, datasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        super.onPtpInitialized(ptpIpDeviceInfo, deviceInfoDataset, datasets)
        // Only a pending remote-control request reacts here; super runs on every call.
        if (requestedMode == EnumFunctionMode.REMOTE_CONTROL_MODE) {
            ready(EnumFunctionMode.REMOTE_CONTROL_MODE)
        }
    }

    override fun onMtpInitialized(ptpIpDeviceInfo: PtpIpDeviceInfo?, deviceInfoDataset: SDIExtDeviceInfoDataset?, supportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?, objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?) {
        super.onMtpInitialized(ptpIpDeviceInfo, deviceInfoDataset, supportedObjectProps, objectPropDescDatasets)
        // Only a pending contents-transfer request reacts here, e.g. a PTP init while this is
        // pending is ignored.
        if (requestedMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
            ready(EnumFunctionMode.CONTENTS_TRANSFER_MODE)
        }
    }

    /**
     * In remote control mode the remote screen opens now; in contents transfer mode browsing is
     * opened first and the list follows in onBrowseAvailable.
     */
    private fun ready(mode: EnumFunctionMode) {
        if (mode == EnumFunctionMode.REMOTE_CONTROL_MODE) {
            // Cleared before opening, so a later PTP init callback does not open the screen a
            // second time.
            requestedMode = EnumFunctionMode.UNDEFINED
            open(RemoteControlActivity::class.java)
        } else {
            // requestedMode stays set here; onBrowseAvailable or onBrowseUnavailable clears it.
            mCamera.mtpRoot.initialize(selectType, this)
        }
    }

    override fun onBrowseAvailable() {
        requestedMode = EnumFunctionMode.UNDEFINED
        open(MtpListViewActivity::class.java)
    }

    override fun onBrowseUnavailable(error: EnumObjectBrowserErrorCode) {
        StringsKt__AppendableKt.trace()
        requestedMode = EnumFunctionMode.UNDEFINED
        // No screen opens on failure; the dialog is only dismissed, on the UI thread like the
        // dismiss in open.
        ThreadUtil.runOnUiThread { processingController.dismiss() }
    }

    private fun open(screen: Class<*>) {
        // Dismiss and start run in one UI-thread task, so the dialog is gone as the new screen
        // starts.
        ThreadUtil.runOnUiThread {
            processingController.dismiss()
            mActivity.startActivity(Intent(mActivity, screen))
        }
    }
}
