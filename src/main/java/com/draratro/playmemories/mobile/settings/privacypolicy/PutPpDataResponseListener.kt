/*
 * Relays the outcome of the agreement upload to an UpdatePpDataListener, clearing the first
 * sign-in flag only when the upload succeeds.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyUpdateListener
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

class PutPpDataResponseListener(private val listener: PrivacyPolicyRequestUtil.UpdatePpDataListener) : GetPrivacyPolicyUpdateListener() {
    override fun onUpdateSucceed(status: WebRequestManager.ResponseStatus?) {
        "".trace()
        // Cleared before succeed, so the listener already finds it false; the status is not
        // checked.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.isFirstSignIn, false)
        listener.succeed()
    }

    override fun onUpdateFailed(status: WebRequestManager.ResponseStatus?) {
        run { "Server agreed data update failed. satus: $status" }.trace()
        // On failure, the first sign-in flag keeps its value.
        listener.failed()
    }
}
