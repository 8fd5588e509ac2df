/*
 * Fetches the signed-in user's privacy policy status with a GET on a per-user path. The user id
 * comes from the shared auth info, not from the context, which supplies only the setting-mode
 * flag. Unlike the not-signed-in request, it sends no earlier agreement details. Its response is
 * parsed and delivered the same way, to a GetPrivacyPolicyListener.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request

import android.net.Uri

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.util.Locale

class GetPrivacyPolicyRequest(
    name: String?,
    context: WebRequestContext?,
    listener: WebRequestListener?,
    shouldRetry: Boolean
) : WebRequestTask<WebRequestContext, WebRequestListener, Any>(name, context, listener, shouldRetry) {
    @Throws(InterruptedException::class)
    public override fun request(): HttpWebRequest.HttpResponseStatus {
        // Throws ClassCastException unless the task was built with a GetPrivacyPolicyContext.
        val context = mContext as GetPrivacyPolicyContext
        val userId = DataShareLibraryUtil.getAuthInfo().mAuthInfo.userId
        // A null user id leaves the segment empty, e.g.
        // /api/v1/users//apps/iemobile/privacy_policy_status.
        val format =
            String.format("/api/v1/users/%1\$s/apps/%2\$s/privacy_policy_status",
                          userId ?: "", "iemobile")
        val apiUrl = Consts.WEB_API_URL + format

        AdbLog.trace()

        val builder = Uri.Builder()

        // 表示国情報
        val showCountry = DataShareLibraryUtil.getUserSelectedRegion()
        builder.appendQueryParameter("country", showCountry)

        // 表示言語情報
        val showLanguage = Locale.getDefault().stripExtensions().toLanguageTag()
        builder.appendQueryParameter("lang", showLanguage)

        // 設定から遷移したか否か
        val settingMode = context.isSettingMode.toString()
        builder.appendQueryParameter("is_setting_mode", settingMode)

        // 先頭の'?'を除いたクエリ文字列
        val query = builder.toString().substring(1)
        return mHttpWebRequest.sendRequest("GET", apiUrl, query)
    }

    override fun onResponse(context: WebRequestContext, status: WebRequestManager.ResponseStatus?, resultData: Any?) {
        val result = resultData as GetPrivacyPolicyResult?
        AdbLog.trace()
        (mListener as GetPrivacyPolicyListener).onPrivacyPolicyResponse(status, result)
    }

    /**
     * Every exception, JSON errors included, goes to shouldNeverReachHere and yields a null result
     * for the listener.
     */
    override fun result(): Any? {
        try {
            return GetPrivacyPolicyResult(mHttpWebRequest.getBodyJson())
        } catch (ignored: Exception) {
            shouldNeverReachHere()
        }

        return null
    }
}
