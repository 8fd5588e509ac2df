/*
 * Declares the camera connection pre-check dialog. It stores a thread-safe do-not-show-again flag,
 * written by CameraConnectionPreCheckDoNotShowAgainListener. It also stores an OK listener built
 * with id 1 and a listener for the support link.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.view.View
import com.draratro.playmemories.mobile.common.permission.PermissionControllerListener
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.SingleDeviceListControllerListener
import java.util.concurrent.atomic.AtomicBoolean

class CameraConnectionPreCheckDialog(activity: Activity, dialogManager: DialogManager, val mListener: SingleDeviceListControllerListener?) : AbstractDialog(activity, dialogManager) {
    /**
     * Starts false and only changes when the checkbox listener sets it.
     */
    val mDoNotShowAgain: AtomicBoolean = AtomicBoolean(false)
    val mOkClickListener = PermissionControllerListener(1, this)
    val mSupportLinkClickListener: View.OnClickListener = CameraConnectionPreCheckSupportLinkClickListener(this)
}
