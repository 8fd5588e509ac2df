/*
 * Carries the user id placed in the update URL path, plus the application instance used to read
 * stored agreement values.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.context

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext

class GetPrivacyPolicyUpdateContext(@JvmField val userId: String) : WebRequestContext() {
    @JvmField
    val context: App = App.mInstance!!
}
