package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * The spinner shown while the camera touched over NFC is searched for. Its cancel listener holds
 * it.
 */
class SearchingTouchedDeviceDialog(activity: Activity?, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
