package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

/**
 * NFCタッチ開始時（解除時）用ダイアログ。
 *
 */
class NfcTouchDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
