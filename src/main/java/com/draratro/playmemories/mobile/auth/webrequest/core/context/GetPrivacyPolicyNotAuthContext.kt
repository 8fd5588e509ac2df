/*
 * Holds the setting-mode flag and the application instance used to read stored agreement
 * preferences.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.context

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext

class GetPrivacyPolicyNotAuthContext(@JvmField val isSettingMode: Boolean) : WebRequestContext() {
    /**
     * Set at construction, which throws if App.mInstance is null.
     */
    @JvmField
    val context: App = App.mInstance!!
}
