package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * This adds no state beyond AbstractDialog. Its click listener reads mActivity when classId is 0.
 */
class NfcTouchedBtPowerOnCameraDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
