/*
 * Uploads the stored privacy policy agreement once a token is at hand. On success, it submits a
 * GetPrivacyPolicyUpdateRequest for the signed-in user on a new pool, and
 * PutPpDataResponseListener relays the outcome to the UpdatePpDataListener. Without a token, the
 * listener is told of failure and no request is made.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyUpdateContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyUpdateListener
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetPrivacyPolicyUpdateRequest
import com.draratro.playmemories.mobile.common.dataShare.AuthUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

class PpUpdateAuthTokenCallback(
    private val util: AuthUtil,
    private val listener: PrivacyPolicyRequestUtil.UpdatePpDataListener
) : AuthUtil.GetAuthTokenCallback {
    override fun onFinish(accessToken: String?, isSucceeded: Boolean) {
        if (isSucceeded) {
            // Privacy Policyの同意データの更新
            val executor = Executors.newFixedThreadPool(3) as ThreadPoolExecutor?
            if (executor == null)
                throw IllegalStateException("mRequestExecutor == null")
            else {
                // A missing user id is sent as an empty string rather than stopping the request.
                val userId = util.mAuthInfo.userId ?: ""
                val putPpDataResponseListener: GetPrivacyPolicyUpdateListener =
                    PutPpDataResponseListener(listener)
                "".trace()
                val getPrivacyPolicyUpdateContext =
                    GetPrivacyPolicyUpdateContext(userId)
                val getPrivacyPolicyUpdateRequest =
                    GetPrivacyPolicyUpdateRequest(accessToken!!, getPrivacyPolicyUpdateContext, putPpDataResponseListener, true)
                try {
                    executor.submit(getPrivacyPolicyUpdateRequest)
                } catch (e: Exception) {
                    shouldNeverReachHere()
                } finally {
                    // The pool accepts no more work after this, but the submitted request still
                    // runs.
                    executor.shutdown()
                }
            }
        } else {
            "".trace()
            listener.failed()
        }
    }

}
