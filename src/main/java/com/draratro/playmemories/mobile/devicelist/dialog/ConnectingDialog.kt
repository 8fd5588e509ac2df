package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * The spinner shown while the phone joins the camera's Wi-Fi. Its cancel listener holds it.
 */
class ConnectingDialog(activity: Activity?, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
