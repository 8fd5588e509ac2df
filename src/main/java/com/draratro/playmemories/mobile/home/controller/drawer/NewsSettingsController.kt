/*
 * Opens the news settings screen from a navigation drawer item. When clicked, onItemClick checks
 * the item fetched by the base class and, only if it exists and is visible, starts
 * NewsSettingActivity and returns true.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.draratro.playmemories.mobile.settings.news.NewsSettingActivity
import kotlin.text.StringsKt__AppendableKt

class NewsSettingsController(activity: AppCompatActivity, mFragmentMenuId: Int) : AbstractMenuController(activity, mFragmentMenuId) {
    override fun onItemClick(): Boolean {
        val item = this.getItem()
        // A missing item and a hidden item are handled in separate branches, but both return false
        // and leave the click unhandled.
        return when {
            item == null -> {
                false
            }
            !item.isVisible -> {
                false
            }
            else -> {
                val context = activity
                StringsKt__AppendableKt.`trace$1`()
                val intent = Intent(context, NewsSettingActivity::class.java)
                StringsKt__AppendableKt.trace()
                context.startActivity(intent)
                true
            }
        }
    }
}
