/*
 * Fetches the privacy-policy configuration JSON from Consts.PP_CONFIG_FILE_URL, picks the policy
 * URL for the device language, and reports the URL and version through an
 * IPrivacyPolicyInfoCallback. getPrivacyPolicy starts a JsonLoader whose callbacks parse the
 * result. Every failure path, including cancel, goes through failureGetPrivacyPolicy, which
 * chooses the error type. On success the fetched version is first pushed into the shared DataShare
 * store through PPVersionAccessor, and only then does the caller's success method run.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import android.text.TextUtils

import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil

import org.json.JSONException
import org.json.JSONObject

object PrivacyPolicyFromOnline {
    val TAG = PrivacyPolicyFromOnline::class.java.simpleName

    // ネットワークエラー
    // その他
    enum class EnumPPErrorType {
        NOT_CONNECT_NETWORK,
        OTHER_ERROR
    }

    interface IPrivacyPolicyInfoCallback {
        // 失敗
        fun failureGetPrivacyPolicy(errorType: EnumPPErrorType)

        /**
         * 成功したら以下の処理を行う
         * @param url プライバシーポリシー取得URL(HTTP?)
         * @param version プライバシーポリシーバージョン（数値）
         */
        fun successGetPrivacyPolicy(url: String, version: Int)
    }

    /**
     * The error type depends only on the NetworkUtil.mIsInternetConnected flag at the moment of
     * failure, not on the real cause, so while that flag says connected every failure is reported
     * as OTHER_ERROR.
     */
    fun failureGetPrivacyPolicy(callback: IPrivacyPolicyInfoCallback) {
        if (NetworkUtil.mIsInternetConnected) {
            callback.failureGetPrivacyPolicy(EnumPPErrorType.OTHER_ERROR)
        } else {
            callback.failureGetPrivacyPolicy(EnumPPErrorType.NOT_CONNECT_NETWORK)
        }
    }

    /**
     * プライバシーポリシー情報(URLと更新情報)を取得する
     */
    fun getPrivacyPolicy(callback: IPrivacyPolicyInfoCallback) {
        // The lock on this object covers building the loader and calling execute.
        synchronized(this) {
            val jsonLoader = JsonLoader(object : JsonLoader.JsonLoaderCallback {
                override fun cancel() {
                    DeviceUtil.trace(TAG, "cancel")
                    failureGetPrivacyPolicy(callback)
                }

                override fun postExecute(result: JSONObject?) {
                    DeviceUtil.trace(TAG, "postExecute")

                    // 失敗
                    if (result == null) {
                        DeviceUtil.trace(TAG, "result is null")
                        failureGetPrivacyPolicy(callback)
                        return
                    }
                    try {
                        // プライバシーポリシー取得Url
                        val urlJson = result.getJSONObject("url")

                        // Urlの言語名配列
                        val local = urlJson.names()
                        // names() gives null when the "url" object has no keys, and that is
                        // treated as a failure.
                        if (local == null) {
                            failureGetPrivacyPolicy(callback)
                            return
                        }

                        // Urlの言語名を判断
                        var language: String = "en"
                        val systemLanguage = NewsBadgeSettingUtil.getLanguageCode()
                        val length = local.length()
                        for (i in 0 until length) {
                            // Falls back to "en" when no key equals the system language code. For
                            // example, keys ["en","ja"] with code "ja" pick "ja", and with code
                            // "fr" they pick "en". If "en" is also missing, getString below throws
                            // JSONException and the catch reports a failure.
                            if (systemLanguage == local[i]) {
                                language = local[i].toString()
                                break
                            }
                        }

                        // プライバシーポリシー取得Urlの読み込み
                        val strUrl = urlJson.getString(language)
                        // Urlが取得できなかったら失敗
                        if (TextUtils.isEmpty(strUrl)) {
                            failureGetPrivacyPolicy(callback)
                            return
                        }

                        // バージョン取得
                        val version = result.getInt("version")

                        // DataShareにバージョンを通知する
                        run updateLatestPPVersion@ {
                            // nullなら終了
                            if (!NewsBadgeSettingUtil.isNotNull(
                                    DataShareLibraryUtil.sLibrary,
                                    "DataShareLibraryUtil",
                                    "sLibrary"
                                )
                            ) {
                                // Without the shared library or its app info the version is not
                                // shared, but success is still reported below.
                                return@updateLatestPPVersion
                            }
                            val library = DataShareLibraryUtil.sLibrary
                            val appInfo = library.mAppInfo ?: return@updateLatestPPVersion
                            val accessor = library.mPpVersionAccessor
                            // 最新PPバージョンを取得
                            val pp = accessor.getLatestPPInfo(appInfo)

                            // 最新のPPバージョンが更新されている場合は
                            if (pp.latestPPVersion < version) {
                                pp.latestPPVersion = version
                                accessor.updatePPInfo(appInfo, pp) // ContentProviderに通知
                            }
                        }

                        // バージョン、Urlを通知
                        DeviceUtil.trace(TAG, "ver.=$version, url=$strUrl")
                        // Reached only after both the URL and the version have parsed.
                        callback.successGetPrivacyPolicy(strUrl, version)
                    } catch (e: JSONException) {
                        e.stackTrace
                        failureGetPrivacyPolicy(callback)
                    }
                }

                override fun preExecute() {
                    DeviceUtil.trace(TAG, "preExecute")
                }
            })
            jsonLoader.execute(Consts.PP_CONFIG_FILE_URL)
        }
    }
}
