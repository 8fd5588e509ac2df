/*
 * Read-only settings row showing the user's saved region as a localized country name.
 */
package com.draratro.playmemories.mobile.settings.property

import android.app.Activity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.locale.CountryCodeUtil
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil

class RegionSettingProperty(activity: Activity) : AbstractSettingsProperty(activity) {
    override val key: String
        get() = getString(R.string.STRID_news_setting_region)

    /**
     * The region is only displayed here, never changed from this row.
     */
    override fun onItemClick() { /* do nothing */
    }

    override val value: String
        get() {
            // Looked up on every read, so a region saved elsewhere shows the next time the list
            // reads this value.
            val region = UserProfileUtil.loadRegion()
            return CountryCodeUtil.getLocalizedCountryName(region)
        }

}
