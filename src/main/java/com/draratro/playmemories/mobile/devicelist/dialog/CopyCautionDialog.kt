package com.draratro.playmemories.mobile.devicelist.dialog

/**
 * This adds nothing to AbstractDialog. CopyCautionDialogClickListener expects it when classId is
 * 0.
 */
class CopyCautionDialog(activity: Any?, dialogManager: Any?) : AbstractDialog(activity, dialogManager)
