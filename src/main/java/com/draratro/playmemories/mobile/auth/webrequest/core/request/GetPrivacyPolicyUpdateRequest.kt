/*
 * Sends the user's stored privacy policy agreement to the server with a PUT on the per-user status
 * path, named by the context's user id. request() reads the agreed region group, version and date
 * from default shared preferences. It adds the current opt-in choices and sends the whole JSON
 * object as the request body. The response body is never parsed, so the listener learns only the
 * status.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyUpdateContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyUpdateListener
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyUpdateResult
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyRequestUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import org.json.JSONException
import org.json.JSONObject

class GetPrivacyPolicyUpdateRequest(
        name: String?,
        context: WebRequestContext?,
        listener: WebRequestListener?,
        shouldRetry: Boolean
) : WebRequestTask<WebRequestContext, WebRequestListener, Any>(name, context, listener, shouldRetry) {
    @Throws(InterruptedException::class)
    public override fun request(): HttpWebRequest.HttpResponseStatus {
        // Throws ClassCastException unless the task was built with a
        // GetPrivacyPolicyUpdateContext.
        val context = mContext as GetPrivacyPolicyUpdateContext
        val format = String.format("/api/v1/users/%1\$s/apps/%2\$s/privacy_policy_status",
                                                               context.userId, "iemobile")
        val apiUrl = Consts.WEB_API_URL + format

        trace()

        val mac = context.context
        val body = JSONObject()
        try {
            // Missing values fall back to "" for region group and date and to -1 for version, and
            // the body is sent even so.
            body.put("region_group", SharedPreferenceReaderWriter.getInstance(mac).getString(
                    "defaultSharedPreference", EnumSharedPreference.agreedPpRegionGroup.toString(), ""))
                .put("version", SharedPreferenceReaderWriter.getInstance(mac).getInt(
                        -1, "defaultSharedPreference", EnumSharedPreference.agreedPpVersion.toString()))
                .put("optin", PrivacyPolicyRequestUtil.createOptInParam())
                .put("agree_date", SharedPreferenceReaderWriter.getInstance(mac).getString(
                        "defaultSharedPreference", EnumSharedPreference.agreedPpDate.toString(), ""))
        } catch (e: JSONException) {
            // Keys put before a failing put stay in body, and that partial object is still sent.
            DeviceUtil.shouldNeverReachHere(e.toString())
        }

        // The JSON text goes in the same argument that the GET requests use for their query
        // string.
        val query = body.toString()
        return mHttpWebRequest.sendRequest("PUT", apiUrl, query)
    }

    override fun onResponse(context: WebRequestContext, status: WebRequestManager.ResponseStatus?, resultData: Any?) {
        val result = resultData as GetPrivacyPolicyUpdateResult?
        trace()

        // Any other status, including null, goes to onUpdateFailed.
        if (status == WebRequestManager.ResponseStatus.SUCCEEDED) {
            (mListener as GetPrivacyPolicyUpdateListener).onUpdateSucceed(status)
        } else {
            (mListener as GetPrivacyPolicyUpdateListener).onUpdateFailed(status)
        }
    }

    /**
     * Returns an empty result object for every response, whatever the body holds.
     */
    override fun result(): Any? {
        return GetPrivacyPolicyUpdateResult()
    }
}
