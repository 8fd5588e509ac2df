/*
 * Sits between a token-bearing policy request and the caller's listener. A successful result is
 * forwarded unchanged, after the local agreement may have been updated. A failure triggers the
 * tokenless request instead, passing the caller's listener so that it gets that answer directly.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.common.log.AdbLog

class SendPpResponseListener(
    private val isJustAfterSignIn: Boolean,
    private val listener: GetPrivacyPolicyListener,
    private val webRequestManager: WebRequestManager,
    private val isSettingMode: Boolean
) : GetPrivacyPolicyListener() {
    override fun onPrivacyPolicyResponse(status: WebRequestManager.ResponseStatus?, result: GetPrivacyPolicyResult?) {
        if (status == WebRequestManager.ResponseStatus.SUCCEEDED && result != null) {
            val regionGroup = result.regionGroup
            val lastAgreedRegionGroup = result.lastAgreedRegionGroup
            // Kotlin's == compares the strings by value and treats two nulls as equal. Just after
            // sign-in, the local copy is never written here.
            if (!isJustAfterSignIn && lastAgreedRegionGroup == regionGroup) {
                run { "RegionGroup:$regionGroup, LastAgreedRegionGroup:$lastAgreedRegionGroup" }.trace()
                PrivacyPolicyRequestUtil.updateLocalPpAgreedStatus(result)
            }
            listener.onPrivacyPolicyResponse(status, result)
        } else {
            "".trace()
            webRequestManager.getPrivacyPolicyAgreedState(isSettingMode, listener)
        }
    }

}
