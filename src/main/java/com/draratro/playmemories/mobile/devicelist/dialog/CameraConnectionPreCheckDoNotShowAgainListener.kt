/*
 * Copies the checkbox state into the pre-check dialog's mDoNotShowAgain flag on every change.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.widget.CompoundButton

class CameraConnectionPreCheckDoNotShowAgainListener(val dialog: CameraConnectionPreCheckDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        dialog.mDoNotShowAgain.set(isChecked)
    }

}
