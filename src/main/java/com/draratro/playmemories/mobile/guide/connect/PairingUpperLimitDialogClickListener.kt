/*
 * Closes the controller's activity whichever dialog button is pressed, ignoring the button index.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.content.DialogInterface

class PairingUpperLimitDialogClickListener(
        private val controller: ModelListController
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        controller.activity.finish()
    }
}
