package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * Wi-Fi通信開始（NFCタッチ時）用ダイアログ。
 *
 */
class InitiatingCommunicationDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
