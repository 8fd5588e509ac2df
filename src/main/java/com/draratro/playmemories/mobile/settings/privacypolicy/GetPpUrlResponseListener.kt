/*
 * Adapts the privacy policy response for a GetPpUrlListener. With a SUCCEEDED status and a result,
 * it records whether the user must agree again and then reports success; any other status or a
 * null result is reported as failure, and nothing is stored.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

class GetPpUrlResponseListener(private val listener: PrivacyPolicyRequestUtil.GetPpUrlListener) : GetPrivacyPolicyListener() {
    override fun onPrivacyPolicyResponse(status: WebRequestManager.ResponseStatus?, result: GetPrivacyPolicyResult?) {
        if (status == WebRequestManager.ResponseStatus.SUCCEEDED && result != null) {
            run { "result :$result" }.trace()
            // Written before succeed, so the listener already finds the new flag in preferences.
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.isNeedAgreePp, result.isUpdateNeeded)
            listener.succeed(result)
        } else {
            listener.failed()
        }
    }

}
