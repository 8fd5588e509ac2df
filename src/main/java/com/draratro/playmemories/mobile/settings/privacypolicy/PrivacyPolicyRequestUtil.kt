/*
 * Holds the entry points and shared helpers for privacy policy requests. The fetch functions ask
 * the shared auth info for a token and hand the outcome to PpRequestAuthTokenCallback with a
 * listener chosen per caller. The update function skips the token lookup and calls
 * PpUpdateAuthTokenCallback directly. The helpers keep the local copy of the agreement in shared
 * preferences: one writes it from a server result, and the other reads it back as JSON opt-in
 * parameters.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import android.content.Context
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import org.json.JSONException
import org.json.JSONObject

object PrivacyPolicyRequestUtil {
    /**
     * Receives the outcome of getPrivacyPolicy, after the need-to-agree flag has been stored.
     */
    interface GetPpUrlListener {
        fun succeed(result: GetPrivacyPolicyResult)

        fun failed()
    }

    /**
     * Receives the outcome of requestToUpdatePrivacyPolicyData through PpUpdateAuthTokenCallback.
     */
    interface UpdatePpDataListener {
        fun succeed()

        fun failed()
    }

    @JvmStatic
    fun updateLocalPpAgreedStatus(result: GetPrivacyPolicyResult) {
        run { "updateLocalPpAgreedInfo = $result" }.trace()
        var optInInfo: GetPrivacyPolicyResult.OptInInfo? = result.agreedOptIn
        if (optInInfo!=null && !optInInfo.isInitialized)
            optInInfo = null

        if (optInInfo == null)
            return

        run { "updateLocalOptInInfo = $optInInfo" }.trace()
        val context = App.mInstance
        SharedPreferenceReaderWriter.getInstance(context).putInt(EnumSharedPreference.agreedPpVersion, result.agreedVersion)
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.agreedPpRegionGroup, result.lastAgreedRegionGroup)
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.agreedPpDate, result.agreedDate)

        SharedPreferenceReaderWriter.getInstance(context).putBoolean(EnumSharedPreference.agreedDevelop, optInInfo.isAgreedServiceImprovementDevelop)
        SharedPreferenceReaderWriter.getInstance(context).putBoolean(EnumSharedPreference.agreedCustomize, optInInfo.isAgreedServiceImprovementCustomize)
        SharedPreferenceReaderWriter.getInstance(context).putBoolean(EnumSharedPreference.agreedDelivery, optInInfo.isAgreedNotificationDelivery)
    }

    @JvmStatic
    fun createOptInParam(): JSONObject {
        val json = JSONObject()
        try {
            val context: Context = App.mInstance!!
            if (SharedPreferenceReaderWriter.getInstance(context).contains(EnumSharedPreference.agreedDevelop)) {
                json.put("optin_service_improvement_develop",
                        SharedPreferenceReaderWriter.getInstance(context).getBoolean(
                                "defaultSharedPreference", EnumSharedPreference.agreedDevelop.toString(), false))
            }
            if (SharedPreferenceReaderWriter.getInstance(context).contains(EnumSharedPreference.agreedCustomize)) {
                json.put("optin_service_improvement_customize",
                        SharedPreferenceReaderWriter.getInstance(context).getBoolean(
                                "defaultSharedPreference", EnumSharedPreference.agreedCustomize.toString(), false))
            }
            if (SharedPreferenceReaderWriter.getInstance(context).contains(EnumSharedPreference.agreedDelivery)) {
                json.put("optin_notification_delivery",
                        SharedPreferenceReaderWriter.getInstance(context).getBoolean(
                                "defaultSharedPreference", EnumSharedPreference.agreedDelivery.toString(), false))
            }
        } catch (e: JSONException) {
            e.toString().let { shouldNeverReachHere() }
        }
        return json
    }

    /**
     * Asks the server in the background whether the user must agree to the policy again; the
     * answer is stored by UpdateNeedAgreeBackGroundListener. Signed in, the request carries the
     * token; otherwise it goes without.
     */
    @JvmStatic
    fun updateNeedAgreePrivacyPolicyForBackGround(isSettingMode: Boolean) {
        // Passes false for isJustAfterSignIn, so SendPpResponseListener may store the agreement
        // when the region groups match.
        DataShareLibraryUtil.getAuthInfo().getAuthToken(PpRequestAuthTokenCallback(isSettingMode, UpdateNeedAgreeBackGroundListener(), false))
    }

    /**
     * Fetches the policy to show: its URL, version and whether the user must agree again. Signed
     * in, the request carries the token.
     */
    @JvmStatic
    fun getPrivacyPolicy(isSettingMode: Boolean, isJustAfterSignIn: Boolean, listener: GetPpUrlListener) {
        DataShareLibraryUtil.getAuthInfo().getAuthToken(PpRequestAuthTokenCallback(isSettingMode, GetPpUrlResponseListener(listener), isJustAfterSignIn))
    }

    /**
     * Sends the locally stored agreement to the server with the given token.
     */
    @JvmStatic
    fun requestToUpdatePrivacyPolicyData(token: String, listener: UpdatePpDataListener) {
        // Calls onFinish with true directly, so no token lookup happens and the given token is
        // used as it is.
        PpUpdateAuthTokenCallback(DataShareLibraryUtil.getAuthInfo(), listener).onFinish(token, true)
    }
}
