/*
 * Base for callers of the policy update request, which reports success and failure through
 * separate callbacks that both carry only the status.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener

abstract class GetPrivacyPolicyUpdateListener : WebRequestListener {
    abstract fun onUpdateSucceed(status: WebRequestManager.ResponseStatus?)

    abstract fun onUpdateFailed(status: WebRequestManager.ResponseStatus?)

    /**
     * Both request hooks are final and do nothing, so subclasses cannot override them.
     */
    public final override fun onBeginRequest() {
    }

    public final override fun onEndRequest() {
    }
}
