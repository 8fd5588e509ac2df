/*
 * Makes a drawer item's action view show a region label and the user's saved region as a localized
 * country name. The item is display-only, so onItemClick always returns false and clicks are never
 * handled.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.locale.CountryCodeUtil
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil

class RegionSettingController(activity: AppCompatActivity, mFragmentMenuId: Int) : AbstractMenuController(activity, mFragmentMenuId) {
    override fun onCreate() {
        update()
    }

    override fun onItemClick(): Boolean {
        return false
    }

    override fun update() {
        // After onDestroy nothing is changed. A missing item, a missing action view or a missing
        // TextView also ends the update without any change.
        if (!destroyed) {
            val item = getItem() ?: return
            val actionView = item.actionView
            if (actionView == null) {
                return
            } else {
                // Removes any earlier click listener, so tapping the row does nothing.
                actionView.setOnClickListener(null as View.OnClickListener?)
                val key = actionView.findViewById<TextView>(R.id.item_key) ?: return
                val value = actionView.findViewById<TextView>(R.id.item_value) ?: return
                key.setText(R.string.STRID_news_setting_region)
                value.text = CountryCodeUtil.getLocalizedCountryName(UserProfileUtil.loadRegion())
                return
            }
        }
    }
}
