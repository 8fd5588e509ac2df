/*
 * Turns a privacy-policy response JSON object into policy fields plus an optional record of the
 * user's earlier agreement. The constructor reads the required keys first. It reads the agreement
 * fields only when "agreed_date" is present, so a response without it keeps the defaults "", -1
 * and null. OptInInfo holds the three consent flags from "agreed_optin", and toString reports it
 * as null when it was never fully read.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestResult
import com.draratro.playmemories.mobile.common.log.AdbLog
import kotlin.collections.shouldNeverReachHere
import org.json.JSONException
import org.json.JSONObject

/**
 * プライバシーポリシー取得Web APIの実行結果情報を保持するデータモデルクラス。
 */
class GetPrivacyPolicyResult(json: JSONObject) : WebRequestResult() {
    /**
     * プライバシーポリシーの掲載先URL。
     */
    val url: String

    /**
     * リージョングループ。
     */
    val regionGroup: String

    /**
     * プライバシーポリシーの版数。
     */
    val ppVersion: Int

    /**
     * 応答日時。
     */
    val serverDate: String

    /**
     * プライバシーポリシーの同意更新要否。
     */
    val isUpdateNeeded: Boolean

    /**
     * 最後に同意したリージョングループ。
     */
    var lastAgreedRegionGroup: String = ""

    /**
     * オプトインの同意情報。
     */
    var agreedOptIn: OptInInfo? = null

    /**
     * Without "agreed_date" these stay "" and -1, and agreedVersion also stays -1 when
     * "agreed_version" is null.
     */
    var agreedDate: String = ""
    var agreedVersion: Int = -1

    /**
     * isInitialized becomes true only after all three flags have been read from "agreed_optin".
     */
    class OptInInfo {
        var isInitialized: Boolean = false
        var isAgreedServiceImprovementDevelop: Boolean = false
        var isAgreedServiceImprovementCustomize: Boolean = false
        var isAgreedNotificationDelivery: Boolean = false

        /**
         * Only the three consent flags are compared, and isInitialized is ignored, so a new
         * OptInInfo equals a parsed one whose flags are all false.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is OptInInfo) {
                return false
            }
            return other.isAgreedServiceImprovementDevelop == isAgreedServiceImprovementDevelop &&
                    other.isAgreedServiceImprovementCustomize == isAgreedServiceImprovementCustomize &&
                    other.isAgreedNotificationDelivery == isAgreedNotificationDelivery
        }

        override fun toString(): String {
            return "{ ServiceImprovementDevelop: $isAgreedServiceImprovementDevelop" +
                    ", ServiceImprovementCustomize: $isAgreedServiceImprovementCustomize" +
                    ", NotificationDelivery: $isAgreedNotificationDelivery }"
        }
    }

    init {
        json.toString(4).let {
            "Response body: $it"
        }.let {
            AdbLog.trace()
        }

        // These five keys are required, because the org.json getters throw JSONException when a
        // key is missing, which aborts construction.
        this.url = json.getString("url")
        this.regionGroup = json.getString("region_group")
        this.ppVersion = json.getInt("version")
        this.serverDate = json.getString("server_date")
        this.isUpdateNeeded = json.getBoolean("is_update_needed")

        // Inside this block "last_agreed_region_group" is required too, so an agreement without it
        // makes getString throw.
        if (json.has("agreed_date")) {
            this.agreedDate = json.getString("agreed_date")
            // isNull is true both when the key is absent and when it holds JSON null, so either
            // case keeps -1.
            if (!json.isNull("agreed_version")) {
                this.agreedVersion = json.getInt("agreed_version")
            }
            if (!json.isNull("agreed_optin")) {
                val jsonObj = json.getJSONObject("agreed_optin")
                val info = OptInInfo()
                try {
                    info.isAgreedServiceImprovementDevelop = jsonObj.getBoolean("optin_service_improvement_develop")
                    info.isAgreedServiceImprovementCustomize = jsonObj.getBoolean("optin_service_improvement_customize")
                    info.isAgreedNotificationDelivery = jsonObj.getBoolean("optin_notification_delivery")
                    // This is set last, so it stays false if any getBoolean above throws first.
                    info.isInitialized = true
                } catch (e: JSONException) {
                    e.toString()
                    shouldNeverReachHere()
                }
                this.agreedOptIn = info
            }
            this.lastAgreedRegionGroup = json.getString("last_agreed_region_group")
        }
    }

    /**
     * An OptInInfo whose isInitialized is false prints as "null", exactly like a missing
     * agreedOptIn.
     */
    override fun toString(): String {
        return "URL: " + this.url +
                ", RegionGroup: " + this.regionGroup +
                ", PP Version: " + this.ppVersion +
                ", ServerDate: " + this.serverDate +
                ", IsUpdateNeeded: " + this.isUpdateNeeded.toString() +
                ", mAgreeDate: " + this.agreedDate +
                ", mAgreedVersion: " + this.agreedVersion +
                ", LastAgreedRegionGroup" + this.lastAgreedRegionGroup +
                ", mAgreedOptIn: " + (if (this.agreedOptIn?.isInitialized == false) null else this.agreedOptIn)
    }
}
