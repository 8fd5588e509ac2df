package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * The connection-failed notice. Its click listener reads mDialogManager.
 */
class ConnectionFailedDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
