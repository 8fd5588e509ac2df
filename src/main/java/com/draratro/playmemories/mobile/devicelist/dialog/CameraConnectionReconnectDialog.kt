package com.draratro.playmemories.mobile.devicelist.dialog

/**
 * This adds no state beyond AbstractDialog. Its support-link listener reads mActivity.
 */
class CameraConnectionReconnectDialog(activity: Any?, dialogManager: Any?) : AbstractDialog(activity, dialogManager)
