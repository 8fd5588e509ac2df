/*
 * Reconnect dialog with no members beyond AbstractDialog's.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

class CameraConnectionReconnectDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
