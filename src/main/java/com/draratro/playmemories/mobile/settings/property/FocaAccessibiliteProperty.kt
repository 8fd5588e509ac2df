/*
 * Settings row whose label joins two localized strings and whose tap opens a fixed web page in
 * whatever installed app handles ACTION_VIEW. On a successful launch it also marks the shared
 * ContextManager so other code can tell that a help page was opened.
 */
package com.draratro.playmemories.mobile.settings.property

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog

class FocaAccessibiliteProperty(activity: Activity) : AbstractSettingsProperty(activity) {
    override val key: String
        get() = getString(R.string.STRID_app_settings_foca_accessibilite) + getString(R.string.STRID_app_settings_foca_partially_compliant)

    override fun onItemClick() {
        try {
            val uri = Uri.parse("https://support.vendor.example/accessibility/onlinecom/iemobile/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK starts the viewer in its own task instead of stacking it on this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mActivity.startActivity(intent)
            // Set only after startActivity returns, so a failed launch leaves the flag untouched;
            // the !! throws if the ContextManager instance is missing.
            ContextManager.sInstance!!.mIsShowHelpPage = true
            AdbLog.debug("$uri")
        } catch (e: ActivityNotFoundException) {
            // Reached only when no installed app can view the address.
            AdbAssert.shouldNeverReachHere()
        }
    }
}
