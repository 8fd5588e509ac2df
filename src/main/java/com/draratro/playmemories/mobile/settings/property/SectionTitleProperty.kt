/*
 * Non-interactive header row whose label is the title passed in at construction.
 */
package com.draratro.playmemories.mobile.settings.property

import com.draratro.playmemories.mobile.CommonActivity

class SectionTitleProperty(activity: CommonActivity, val title: String) : AbstractSettingsProperty(activity) {
    override val key: String
        get() = title

    override fun onItemClick() { /* do nothing */
    }
}
