/*
 * Settings row, labelled with the hashtag-setting string, whose tap opens HashTagActivity from the
 * hosting activity.
 */
package com.draratro.playmemories.mobile.settings.property

import android.app.Activity
import android.content.Intent
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.settings.hashtag.HashTagActivity

class HashTagProperty(activity: Activity) : AbstractSettingsProperty(activity) {
    override val key: String
        get() = getString(R.string.STRID_menu_hashtag_setting)

    override fun onItemClick() {
        // Explicit intent with no extras, so HashTagActivity gets no context about where it was
        // opened from.
        mActivity.startActivity(Intent(mActivity, HashTagActivity::class.java))
    }
}
