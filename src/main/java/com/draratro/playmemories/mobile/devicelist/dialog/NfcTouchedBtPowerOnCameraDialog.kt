package com.draratro.playmemories.mobile.devicelist.dialog

/**
 * This adds no state beyond AbstractDialog. Its click listener reads mActivity when classId is 0.
 */
class NfcTouchedBtPowerOnCameraDialog(activity: Any?, dialogManager: Any?) : AbstractDialog(activity, dialogManager)
