/*
 * Base for callers of both privacy policy fetch requests: subclasses receive the status and the
 * parsed result through onPrivacyPolicyResponse.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult

abstract class GetPrivacyPolicyListener : WebRequestListener {
    abstract fun onPrivacyPolicyResponse(status: WebRequestManager.ResponseStatus?, data: GetPrivacyPolicyResult?)

    /**
     * Begin and end hooks are final no-ops, so subclasses cannot react to them.
     */
    public final override fun onBeginRequest() {
    }

    public final override fun onEndRequest() {
    }
}
