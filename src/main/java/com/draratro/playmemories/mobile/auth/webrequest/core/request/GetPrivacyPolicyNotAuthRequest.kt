/*
 * Fetches the privacy policy without a signed-in user by sending a GET to the app's terms
 * endpoint. request() builds the query from the selected region, the default locale and the
 * setting-mode flag. When a version was stored as agreed earlier, it also sends that version, the
 * region and the opt-in choices. result() wraps the response body JSON in a
 * GetPrivacyPolicyResult, and onResponse hands it with the status to the listener. mContext must
 * therefore be a GetPrivacyPolicyNotAuthContext and mListener a GetPrivacyPolicyListener.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request

import android.net.Uri
import android.text.TextUtils

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyNotAuthContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyRequestUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class GetPrivacyPolicyNotAuthRequest(
        name: String?,
        context: WebRequestContext?,
        listener: WebRequestListener?,
        shouldRetry: Boolean
) : WebRequestTask<WebRequestContext, WebRequestListener, Any>(name, context, listener, shouldRetry) {

    @Throws(InterruptedException::class)
    public override fun request(): HttpWebRequest.HttpResponseStatus {
        val webApiUrl = Consts.WEB_API_URL
        // The %1$s slot takes the fixed app name, giving
        // /api/v1/terms/apps/iemobile/privacy_policy.
        val format = String.format("/api/v1/terms/apps/%1\$s/privacy_policy", "iemobile")
        val apiUrl = webApiUrl + format
        AdbLog.trace()

        val builder = Uri.Builder()

        // Throws ClassCastException if the task was built with another context type.
        val context = mContext as GetPrivacyPolicyNotAuthContext
        val appContext = context.context

        // 表示国情報
        val showCountry = DataShareLibraryUtil.getUserSelectedRegion()
        builder.appendQueryParameter("country", showCountry)

        // 表示言語情報
        val showLanguage = Locale.getDefault().stripExtensions().toLanguageTag()
        builder.appendQueryParameter("lang", showLanguage)

        // 閲覧モードである
        val settingMode = context.isSettingMode.toString()
        builder.appendQueryParameter("is_setting_mode", settingMode)

        // 前回同意したバージョン
        // 前回同意した表示国情報
        var reqLastVersion: Int = SharedPreferenceReaderWriter.getInstance(appContext).getInt(
                -1, "defaultSharedPreference", EnumSharedPreference.agreedPpVersion.toString())
        var reqLastCountry: String? = SharedPreferenceReaderWriter.getInstance(appContext).getString(
                "defaultSharedPreference", EnumSharedPreference.agreedPpRegion.toString(), null)

        // A stored version of -1 is treated as no earlier agreement, and then none of the last_*
        // parameters are sent.
        if (reqLastVersion != -1) {
            builder.appendQueryParameter("last_version", "$reqLastVersion")
            builder.appendQueryParameter("last_agree_country", reqLastCountry)

            // 前回選択したOPTIN情報
            val optinJson: JSONObject = PrivacyPolicyRequestUtil.createOptInParam()
            // An empty opt-in object leaves optinStr empty, so last_optin is omitted instead of
            // sent as {}.
            var optinStr = ""
            if (optinJson.length() != 0) {
                optinStr = optinJson.toString()
            }
            if (!TextUtils.isEmpty(optinStr)) {
                builder.appendQueryParameter("last_optin", optinStr)
            }
        }

        // 先頭の'?'を除いたクエリ文字列
        val query = builder.toString().substring(1)
        return mHttpWebRequest.sendRequest("GET", apiUrl, query)
    }

    /**
     * result may be null when parsing failed, and it is passed on to the listener as it is.
     */
    override fun onResponse(context: WebRequestContext, status: WebRequestManager.ResponseStatus?, resultData: Any?) {
        val result = resultData as GetPrivacyPolicyResult?
        AdbLog.trace()
        (mListener as GetPrivacyPolicyListener).onPrivacyPolicyResponse(status, result)
    }

    /**
     * Runs after the HTTP call and builds the value that onResponse later receives as resultData.
     */
    override fun result(): Any? {
        try {
            return GetPrivacyPolicyResult(mHttpWebRequest.getBodyJson())
        } catch (e: JSONException) {
            // JSON errors are reported with their message; any exception other than JSONException
            // goes to the inherited shouldNeverReachHere.
            DeviceUtil.shouldNeverReachHere(e.toString())
        } catch (ignored: Exception) {
            shouldNeverReachHere()
        }

        // Reached only after an exception, so the listener then gets null data.
        return null
    }
}
