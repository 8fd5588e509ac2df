package com.draratro.playmemories.mobile.settings.property

import android.app.Activity

/**
 * One row of a settings list: its title (key), its current value, and what a tap does. The list
 * screen drops rows that are not available and disables rows that are not enabled.
 */
abstract class AbstractSettingsProperty(@JvmField val mActivity: Activity) {
    abstract val key: String

    open val value: String
        get() = ""

    open val isAvailable: Boolean
        get() = true

    open val isEnabled: Boolean
        get() = true

    abstract fun onItemClick()

    /** Called when the row leaves the list; rows holding a dialog or a listener release it here. */
    open fun destroy() {
    }

    /** Rows holding a dialog lay it out again here. */
    open fun onConfigurationChanged() {
    }

    fun getString(resId: Int): String = mActivity.getString(resId)
}
