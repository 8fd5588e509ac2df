/*
 * Configures an optional action bar once, at construction: it enables up navigation, sets the logo
 * and shows the given name as the title. A null bar turns every step into a no-op.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail

import androidx.appcompat.app.ActionBar
import com.draratro.playmemories.mobile.R

class MtpActionBarController(
    actionBar: ActionBar?,
    friendlyName: String
) {

    init {
        // Visible Controls
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setLogo(R.drawable.logo)

        // Set Texts
        actionBar?.title = friendlyName
    }
}
