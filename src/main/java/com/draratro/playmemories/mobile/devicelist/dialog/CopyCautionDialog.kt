/*
 * Copy-caution dialog with no members beyond AbstractDialog's.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity

class CopyCautionDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager)
