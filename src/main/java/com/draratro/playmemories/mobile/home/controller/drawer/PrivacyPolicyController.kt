/*
 * Opens the privacy policy screen from a navigation drawer item. Only when the item exists and is
 * visible does onItemClick start PrivacyPolicyActivity with a boolean extra, and it then returns
 * true.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyActivity
import kotlin.text.StringsKt__AppendableKt

class PrivacyPolicyController(activity: AppCompatActivity, mFragmentMenuId: Int) : AbstractMenuController(activity, mFragmentMenuId) {
    override fun onItemClick(): Boolean {
        val item = getItem()
        if (item == null || !item.isVisible) {
            return false
        } else {
            val context = activity
            StringsKt__AppendableKt.`trace$1`()
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            StringsKt__AppendableKt.`trace$1`()
            // The extra is added after the intent is built and before startActivity, so
            // PrivacyPolicyActivity receives it with the is_setting key set to true.
            intent.putExtra("com.draratro.playmemories.mobile.intent.extra.is_setting", true)
            StringsKt__AppendableKt.trace()
            context.startActivity(intent)
            return true
        }
    }
}
