package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * リスト内のカメラを説明するダイアログ
 *
 */
class CameraListGuideDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
