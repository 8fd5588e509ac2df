/*
 * Opens the hashtag settings screen from a navigation drawer item. When clicked, onItemClick looks
 * up the item through the base class and, only if it exists and is visible, starts HashTagActivity
 * from the host activity and returns true.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.draratro.playmemories.mobile.settings.hashtag.HashTagActivity
import kotlin.text.StringsKt__AppendableKt

class HashTagController (activity: AppCompatActivity, mFragmentMenuId: Int) : AbstractMenuController(activity, mFragmentMenuId) {
    override fun onItemClick(): Boolean {
        val item = getItem()
        if (item == null || !item.isVisible) {
            return false
        } else {
            val context = activity
            StringsKt__AppendableKt.`trace$1`()
            val intent = Intent(context, HashTagActivity::class.java)
            StringsKt__AppendableKt.trace()
            context.startActivity(intent)
            return true
        }
    }
}
