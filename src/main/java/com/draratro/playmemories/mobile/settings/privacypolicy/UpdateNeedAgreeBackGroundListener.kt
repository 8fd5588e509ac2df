/*
 * Stores the server's need-to-agree flag after a background policy check. It refreshes the local
 * agreement copy only when the server's agreed date is newer than the stored one.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class UpdateNeedAgreeBackGroundListener :
        GetPrivacyPolicyListener() {
    override fun onPrivacyPolicyResponse(status: WebRequestManager.ResponseStatus?, result: GetPrivacyPolicyResult?) {
        if (status == WebRequestManager.ResponseStatus.SUCCEEDED && result != null) {
            val isUpdateNeeded = result.isUpdateNeeded
            val agreedDate = result.agreedDate
            try {
                // The 'Z' is matched as a literal, so both dates are read as device-local time in
                // the same way.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                val agreedDateResult = simpleDateFormat.parse(agreedDate)
                val lastAgreedDate = SharedPreferenceReaderWriter.getInstance(App.mInstance).getString(
                                "defaultSharedPreference", EnumSharedPreference.agreedPpDate.toString(), "")?.takeIf { it.isNotEmpty() }?.let { simpleDateFormat.parse(it) }
                // The server date must be strictly newer: one second after the stored date updates
                // the copy, while an equal date leaves it as it is.
                if (agreedDateResult != null && (lastAgreedDate == null || lastAgreedDate.before(agreedDateResult))) {
                    PrivacyPolicyRequestUtil.updateLocalPpAgreedStatus(result);
                }
            } catch (e: ParseException) {
                // A date that does not parse skips the local update, but the flag below is still
                // written.
                e.message.let { shouldNeverReachHere() }
            }
            "isUpdateNeeded is $isUpdateNeeded".trace()
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.isNeedAgreePp, isUpdateNeeded)
        } else
            status.toString().let { shouldNeverReachHere() }
    }
}
