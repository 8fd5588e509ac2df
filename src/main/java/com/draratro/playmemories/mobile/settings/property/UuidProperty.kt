/*
 * Settings row that shows the UUID from DataShareLibraryUtil, reports itself as disabled, and
 * ignores taps.
 */
package com.draratro.playmemories.mobile.settings.property

import android.app.Activity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil

class UuidProperty(activity: Activity) : AbstractSettingsProperty(activity) {
    override val key: String
        get() = getString(R.string.STRID_uuid)

    override fun onItemClick() { /* do nothing */
    }

    /**
     * Fetched on every read; this row keeps no copy.
     */
    override val value: String
        get() = DataShareLibraryUtil.getUuid()

    /**
     * Constant false, so any code checking isEnabled treats this row as disabled.
     */
    override val isEnabled: Boolean
        get() = false
}
