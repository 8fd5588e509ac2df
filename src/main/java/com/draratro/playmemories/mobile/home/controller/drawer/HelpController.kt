/*
 * Opens the help guide from a navigation drawer item. When clicked, onItemClick looks up the item
 * through the base class and, only if it exists and is visible, starts HelpGuideActivity from the
 * host activity and returns true.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.draratro.playmemories.mobile.info.helpguide.HelpGuideActivity
import kotlin.text.StringsKt__AppendableKt

class HelpController(activity: AppCompatActivity, mFragmentMenuId: Int) : AbstractMenuController(activity, mFragmentMenuId) {
    override fun onItemClick(): Boolean {
        val item = getItem()
        if (item == null || !item.isVisible) {
            return false
        } else {
            val context = activity
            StringsKt__AppendableKt.`trace$1`()
            val intent = Intent(context, HelpGuideActivity::class.java)
            StringsKt__AppendableKt.trace()
            context.startActivity(intent)
            return true
        }
    }
}
