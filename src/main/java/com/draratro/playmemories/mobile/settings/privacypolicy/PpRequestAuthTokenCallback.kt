/*
 * Runs when a token lookup finishes and starts the privacy policy fetch. With a token, it sends a
 * GetPrivacyPolicyRequest on a new pool and passes the answer through SendPpResponseListener,
 * which may store the agreement locally and falls back to the tokenless request on failure.
 * Without a token, it makes that tokenless request at once. Either way, the given listener gets
 * the final response.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetPrivacyPolicyRequest
import com.draratro.playmemories.mobile.common.dataShare.AuthUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

class PpRequestAuthTokenCallback(
    private val isSettingMode: Boolean,
    private val listener: GetPrivacyPolicyListener,
    private val isJustAfterSignIn: Boolean
) : AuthUtil.GetAuthTokenCallback {
    override fun onFinish(accessToken: String?, isSucceeded: Boolean) {
        val manager = WebRequestManager()
        if (isSucceeded) {
            "".trace()
            val executor = Executors.newFixedThreadPool(3) as ThreadPoolExecutor?
            if (executor == null) {
                throw IllegalStateException("mRequestExecutor == null")
            } else {
                val sendPpResponseListener: GetPrivacyPolicyListener =
                    SendPpResponseListener(isJustAfterSignIn,
                        listener,
                        manager,
                        isSettingMode)
                "Request with auth. isSettingMode: $isSettingMode".trace()
                val getPrivacyPolicyContext =
                    GetPrivacyPolicyContext(isSettingMode)
                val getPrivacyPolicyRequest =
                    GetPrivacyPolicyRequest(accessToken!!,  getPrivacyPolicyContext, sendPpResponseListener, true)
                try {
                    executor.submit(getPrivacyPolicyRequest)
                } catch (e: Exception) {
                    shouldNeverReachHere()
                } finally {
                    // shutdown lets the submitted request run to its end but takes no new tasks,
                    // so the pool's threads stop once the request is done.
                    executor.shutdown()
                }
            }
        } else {
            "".trace()
            manager.getPrivacyPolicyAgreedState(isSettingMode, listener)
        }
    }

}
