/*
 * Runs the privacy-policy agreement flow on a screen that holds a WebView and a progress bar. The
 * constructor reads stored agreement state, installs its own WebView clients and, by pattern,
 * shows an update dialog, loads the policy at once or reports a result. loadPrivacyPolicyUrl
 * fetches the policy result, keeps it in tmpResult and loads its page. When that page redirects to
 * the success address, PpWebViewClient checks the redirect against tmpResult, saves the agreement
 * and opt-in choices to shared preferences and reports through the callback. Failures go through
 * showErrorDialog, which either offers a retry or passes the result on.
 */
package com.draratro.playmemories.mobile.settings.privacypolicy

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.google.android.gms.internal.clearcut.zzcs
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetPrivacyPolicyResult
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.dataShare.AuthUtil
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.dialog.SimpleProgressDialog
import com.draratro.playmemories.mobile.guideimage.GuideImageClient
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * The caller gets outcomes only through callback; building an instance starts the flow at once,
 * and some paths, such as a dismissed dialog or an unmatched pattern, never call it.
 */
public class PrivacyPolicyController {

    val activity: Activity
    /**
     * Set only just before the policy page is loaded, and read when the success redirect arrives.
     * Its version, region group and date are what get stored as agreed, not values from the
     * redirect.
     */
    var tmpResult: GetPrivacyPolicyResult? = null
    /**
     * Read once in the constructor from the stored agreed region group, so preferences written
     * later by this instance do not change it.
     */
    val isAgreedMinimumVersion: Boolean
    /**
     * A snapshot of the stored isNeedAgreePp flag, false when unset. The redirect handler clears
     * the preference but not this field.
     */
    val isNeedAgreeFromLocal: Boolean
    val loadingProgress: ProgressBar
    /**
     * One-based: the enum constructor stores ordinal + 1, so the first constant becomes 1 and the
     * third becomes 3.
     */
    val pattern: Int
    /**
     * Shown while the policy result is fetched and while the agreement is sent. Each listener
     * branch that finishes those requests dismisses it.
     */
    @JvmField
    val progressDialog: SimpleProgressDialog
    val webView: WebView
    val callback: ppResult

    /**
     * Results passed to callback. Only the three error values have messages in showErrorDialog.
     */
    enum class EnumResult {
        AGREED, WONT_NEED_AGREE, CHACK_LATER, SKIP_FAILED_UPDATE, RETRY_NOT_CONNECT_NETWORK, ERROR_NOT_CONNECT_NETWORK, ERROR_OTHER }

    /**
     * Receives the single outcome of one path through the flow.
     */
    interface ppResult {
        fun onResult(result: PrivacyPolicyController.EnumResult)
    }

    /**
     * Keeps the progress bar in step with page loads and decides which URLs leave the WebView.
     */
    inner class PpWebViewClient : WebViewClient() {

        public override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            val webViewPpProgressBar = this@PrivacyPolicyController.loadingProgress
            // Hidden when a page finishes, so the bar shows only during a load.
            webViewPpProgressBar.visibility = View.GONE
        }

        public override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            val webViewPpProgressBar = this@PrivacyPolicyController.loadingProgress
            webViewPpProgressBar.visibility = View.VISIBLE
        }

        /**
         * Returning true stops the WebView from loading the URL itself. An empty URL returns false
         * and so takes the default handling.
         */
        public override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
            val uri = webResourceRequest.url
            val url = uri.toString()
            if (TextUtils.isEmpty(url)) {
                return false
            }
            // The page redirects here once the user has agreed; store the agreed policy and opt-in choices
            if (url.startsWith(Consts.PP_SUCCESS_REDIRECT_URL)) {
                StringBuilder().append("PP agree redirect url: ").append(uri)
                AdbLog.trace()
                val tmpResult = this@PrivacyPolicyController.tmpResult
                // With no stored result, nothing is saved and no callback fires, but the redirect
                // is still consumed.
                if (tmpResult == null) {
                    zzcs.shouldNeverReachHere()
                } else {
                    val serverDate = tmpResult.serverDate
                    val redirectServerDate = uri.getQueryParameter("server_date")
                    // The redirect's server_date must match the date of the fetched result. A
                    // missing parameter gives null, which matches only a null serverDate; on a
                    // mismatch nothing is stored.
                    if (serverDate != redirectServerDate) {
                        zzcs.shouldNeverReachHere()
                    } else {
                        StringBuilder().append("updateLocalPpAgreedInfo = ").append(tmpResult)
                        AdbLog.trace()
                        val optin = uri.getQueryParameter("optin")
                        val application = App.mInstance
                        // The version, region group and date written here come from the fetched
                        // result. Only the opt-in flags come from the redirect.
                        SharedPreferenceReaderWriter.getInstance(application).putInt(tmpResult.ppVersion, EnumSharedPreference.agreedPpVersion)
                        SharedPreferenceReaderWriter.getInstance(application).putString(EnumSharedPreference.agreedPpRegionGroup, tmpResult.regionGroup)
                        SharedPreferenceReaderWriter.getInstance(application).putString(EnumSharedPreference.agreedPpDate, tmpResult.serverDate)
                        // Without an optin parameter, the stored opt-in flags keep their old
                        // values.
                        if (optin != null) {
                            try {
                                val jSONObject = JSONObject(optin)
                                StringBuilder().append("updateLocalOptInInfo = ").append(jSONObject)
                                AdbLog.trace()
                                // getBoolean throws when a key is missing or not a boolean, and
                                // earlier writes stay. For example, if the customize key is
                                // missing, develop is stored but customize and delivery are not.
                                SharedPreferenceReaderWriter.getInstance(application).putBoolean(EnumSharedPreference.agreedDevelop, jSONObject.getBoolean("optin_service_improvement_develop"))
                                SharedPreferenceReaderWriter.getInstance(application).putBoolean(EnumSharedPreference.agreedCustomize, jSONObject.getBoolean("optin_service_improvement_customize"))
                                SharedPreferenceReaderWriter.getInstance(application).putBoolean(EnumSharedPreference.agreedDelivery, jSONObject.getBoolean("optin_notification_delivery"))
                            } catch (e: JSONException) {
                                zzcs.shouldNeverReachHere()
                            }

                        }
                        // Clearing isNeedAgreePp means a later constructor no longer takes the
                        // "needs agreement" branches.
                        SharedPreferenceReaderWriter.getInstance(this@PrivacyPolicyController.activity).putString(EnumSharedPreference.agreedPpRegion, DataShareLibraryUtil.getUserSelectedRegion())
                        SharedPreferenceReaderWriter.getInstance(this@PrivacyPolicyController.activity).putBoolean(EnumSharedPreference.isNeedAgreePp, false)
                        // Local agreement is already saved before this check. With a usable token
                        // the agreement is also sent to the server; without one the flow ends as
                        // AGREED at once.
                        DataShareLibraryUtil.getAuthInfo().isTokenAvailable(object : AuthUtil.CheckTokenAvailableCallback {
                            public override fun onFinish(isAvailable: Boolean, getAuthTokenError: GetAuthTokenResult.GetAuthTokenError?) {
                                if (isAvailable) {
                                    AdbLog.trace()
                                    this@PrivacyPolicyController.progressDialog.show()
                                    // A failed server update yields SKIP_FAILED_UPDATE instead of
                                    // AGREED, though the local preferences written above remain.
                                    DataShareLibraryUtil.getAuthInfo().getAuthToken({ token:String -> PrivacyPolicyRequestUtil.requestToUpdatePrivacyPolicyData(token, object : PrivacyPolicyRequestUtil.UpdatePpDataListener {
                                        public override fun failed() {
                                            this@PrivacyPolicyController.progressDialog.dismiss()
                                            this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.SKIP_FAILED_UPDATE)
                                        }

                                        public override fun succeed() {
                                            this@PrivacyPolicyController.progressDialog.dismiss()
                                            this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.AGREED)
                                        }
                                    }) })
                                } else {
                                    AdbLog.trace()
                                    this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.AGREED)
                                }
                            }
                        })
                    }
                }
                return true
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // Web links open outside the WebView in whatever app handles VIEW, so the policy
                // page stays loaded here.
                val intent = Intent("android.intent.action.VIEW", uri)
                this@PrivacyPolicyController.activity.startActivity(intent)
                return true
            } else if (url.startsWith("mailto:")) {
                // Without an app for mail or calls, as on a tablet, the page stays as it is.
                try {
                    // SENDTO with the mailto URI lets a mail app open a new message to that
                    // address.
                    this@PrivacyPolicyController.activity.startActivity(Intent("android.intent.action.SENDTO", uri))
                } catch (e: ActivityNotFoundException) {
                    AdbLog.trace()
                }
                return true
            } else if (url.startsWith("tel:")) {
                try {
                    // DIAL only fills in the number in a dialer; it does not place the call.
                    this@PrivacyPolicyController.activity.startActivity(Intent("android.intent.action.DIAL", uri))
                } catch (e: ActivityNotFoundException) {
                    AdbLog.trace()
                }
                return true
            } else {
                // Other schemes get the WebViewClient default.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }
        }
    }

    /**
     * Feeds the page's load progress, 0 to 100, into the same bar the page events show and hide.
     */
    inner class PpWebViewChromeClient : WebChromeClient() {

        public override fun onProgressChanged(webView: WebView, i: Int) {
            super.onProgressChanged(webView, i)
            val webViewPpProgressBar = this@PrivacyPolicyController.loadingProgress
            webViewPpProgressBar.progress = i
        }
    }

    /**
     * Lets callers pass the enum; it maps to the one-based int form used everywhere else.
     */
    constructor(activity: Activity, pattern: EnumPrivacyPolicyPattern, ppResult: ppResult) : this(activity, pattern.ordinal + 1, ppResult)

    public constructor(activity: Activity, pattern: Int, ppResult: ppResult) {
        this.activity = activity
        this.pattern = pattern
        this.callback = ppResult
        // Both views are looked up by id, so the activity's content view must already be set when
        // this runs.
        this.loadingProgress = activity.findViewById(R.id.web_view_pp_progress_bar)
        this.progressDialog = SimpleProgressDialog(activity)
        this.webView = activity.findViewById(R.id.privacyPolicyWebView) as WebView
        this.isNeedAgreeFromLocal = SharedPreferenceReaderWriter.getInstance(activity).getBoolean(EnumSharedPreference.isNeedAgreePp, false)
        val string = SharedPreferenceReaderWriter.getInstance(activity).getString(EnumSharedPreference.agreedPpRegionGroup, "")
        this.isAgreedMinimumVersion = EnumRegionGroup.isAgreedMinimumVersion(string)
        EnumPrivacyPolicyPattern.getSettingMode(pattern)
        AdbLog.trace()
        webView.getSettings().setJavaScriptEnabled(true)
        webView.setScrollBarStyle(0)
        // Passing true also clears disk files, so each controller loads the policy page fresh.
        webView.clearCache(true)
        // Both clients are installed before any loadUrl, so the first page load and its redirect
        // go through them.
        webView.setWebViewClient(PpWebViewClient())
        webView.setWebChromeClient(PpWebViewChromeClient())
        // Pattern values start at 1
        if (pattern == 0) {
            throw NullPointerException()
        }
        // Pattern 1 maps to branch 0, and patterns 2 and 3 to branch 1, 2. Any other value matches
        // no branch, so the constructor ends without loading anything or calling the callback.
        when (pattern - 1) {
            0 -> {
                DataShareLibraryUtil.getUserSelectedRegion()
                AdbLog.trace()
                // Checks run in this order: minimum version first, then the local flag. For
                // example, a stored group that meets the minimum, with isNeedAgreePp false, gives
                // WONT_NEED_AGREE with no network use.
                if (!this@PrivacyPolicyController.isAgreedMinimumVersion) {
                    PrivacyPolicyDialogUtil.showUpdateDialog(activity, false, object : PrivacyPolicyDialogUtil.PrivacyPolicyDialogCallback {
                        public override fun onClickNow() {
                            // The static connection flag is read at click time, not when the
                            // dialog opened.
                            if (!NetworkUtil.mIsInternetConnected) {
                                this@PrivacyPolicyController.showErrorDialog(PrivacyPolicyController.EnumResult.ERROR_NOT_CONNECT_NETWORK)
                                return
                            }
                            this@PrivacyPolicyController.loadPrivacyPolicyUrl()
                            // The model list is fetched only on this path, alongside the policy
                            // load.
                            GuideImageClient.fetchModelList()
                        }

                        // Choosing later here reports nothing, so the caller gets no result.
                        public override fun onClickLater() {
                        }
                    })
                } else if (this@PrivacyPolicyController.isNeedAgreeFromLocal) {
                    PrivacyPolicyDialogUtil.showUpdateDialog(activity, true, object : PrivacyPolicyDialogUtil.PrivacyPolicyDialogCallback {
                        public override fun onClickLater() {
                            this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.CHACK_LATER)
                        }

                        public override fun onClickNow() {
                            if (!NetworkUtil.mIsInternetConnected) {
                                this@PrivacyPolicyController.showErrorDialog(PrivacyPolicyController.EnumResult.RETRY_NOT_CONNECT_NETWORK)
                                return
                            }
                            this@PrivacyPolicyController.loadPrivacyPolicyUrl()
                        }
                    })
                } else {
                    ppResult.onResult(PrivacyPolicyController.EnumResult.WONT_NEED_AGREE)
                }
            }
            // For these patterns the connection is checked before anything else. Offline, the
            // error dialog's OK passes ERROR_NOT_CONNECT_NETWORK to the callback.
            1, 2 -> {
                val detectionResult = PrivacyPolicyController.EnumResult.ERROR_NOT_CONNECT_NETWORK
                DataShareLibraryUtil.getUserSelectedRegion()
                AdbLog.trace()
                val isInternetConnected = NetworkUtil.mIsInternetConnected
                if (!isInternetConnected) {
                    this@PrivacyPolicyController.showErrorDialog(detectionResult)
                } else if (this@PrivacyPolicyController.isNeedAgreeFromLocal) {
                    PrivacyPolicyDialogUtil.showUpdateDialog(activity, true, object : PrivacyPolicyDialogUtil.PrivacyPolicyDialogCallback {
                        public override fun onClickLater() {
                            this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.CHACK_LATER)
                        }

                        public override fun onClickNow() {
                            if (!NetworkUtil.mIsInternetConnected) {
                                this@PrivacyPolicyController.showErrorDialog(PrivacyPolicyController.EnumResult.RETRY_NOT_CONNECT_NETWORK)
                                return
                            }
                            this@PrivacyPolicyController.loadPrivacyPolicyUrl()
                        }
                    })
                } else if (isInternetConnected) {
                    // Connected with no pending local agreement, the policy is fetched without
                    // asking first.
                    loadPrivacyPolicyUrl()
                } else {
                    this@PrivacyPolicyController.showErrorDialog(detectionResult)
                }
            }
        }
    }

    /**
     * Shows the progress dialog, then fetches the policy result for the pattern's setting mode.
     * Both listener methods return early if the activity is finishing or destroyed, so a late
     * reply touches no dialog and reports nothing.
     */
    fun loadPrivacyPolicyUrl() {
        this.progressDialog.show()
        val settingMode = EnumPrivacyPolicyPattern.getSettingMode(this.pattern)
        PrivacyPolicyRequestUtil.getPrivacyPolicy(settingMode, false, object : PrivacyPolicyRequestUtil.GetPpUrlListener {
            public override fun failed() {
                if (!this@PrivacyPolicyController.activity.isFinishing()) {
                    if (!this@PrivacyPolicyController.activity.isDestroyed()) {
                        this@PrivacyPolicyController.progressDialog.dismiss()
                        this@PrivacyPolicyController.showErrorDialog(PrivacyPolicyController.EnumResult.ERROR_OTHER)
                    }
                }
            }

            public override fun succeed(getPrivacyPolicyResult: GetPrivacyPolicyResult) {
                if (!this@PrivacyPolicyController.activity.isFinishing()) {
                    if (!this@PrivacyPolicyController.activity.isDestroyed()) {
                        this@PrivacyPolicyController.progressDialog.dismiss()
                        // Asks first only when the server reports an update, the stored group
                        // meets the minimum and no local agreement is pending. Choosing later
                        // gives CHACK_LATER and leaves tmpResult as it was.
                        if (getPrivacyPolicyResult.isUpdateNeeded && this@PrivacyPolicyController.isAgreedMinimumVersion && !this@PrivacyPolicyController.isNeedAgreeFromLocal) {
                            PrivacyPolicyDialogUtil.showUpdateDialog(this@PrivacyPolicyController.activity, true, object : PrivacyPolicyDialogUtil.PrivacyPolicyDialogCallback {
                                public override fun onClickLater() {
                                    this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.CHACK_LATER)
                                }

                                public override fun onClickNow() {
                                    // Stored before loadUrl so the success redirect can compare
                                    // its server_date with this result.
                                    this@PrivacyPolicyController.tmpResult = getPrivacyPolicyResult
                                    this@PrivacyPolicyController.webView.loadUrl(getPrivacyPolicyResult.url)
                                }
                            })
                        } else {
                            // In every other case the page loads straight away, with no dialog.
                            this@PrivacyPolicyController.tmpResult = getPrivacyPolicyResult
                            this@PrivacyPolicyController.webView.loadUrl(getPrivacyPolicyResult.url)
                        }
                    }
                }
            }
        })
    }

    /**
     * Only the three error values have messages. Any other value shows nothing and reaches no
     * callback, and nothing shows while the activity is finishing.
     */
    fun showErrorDialog(result: EnumResult) {
        val resid = when (result) {
            EnumResult.RETRY_NOT_CONNECT_NETWORK -> R.string.STRID_err_common_network_off_2
            EnumResult.ERROR_NOT_CONNECT_NETWORK -> R.string.STRID_err_common_network_off
            EnumResult.ERROR_OTHER -> R.string.STRID_err_common_other
            else -> null
        }
        if (resid != null) {
            if (!this.activity.isFinishing()) {
                // The dialog cannot be cancelled, so OK is the only exit. For
                // RETRY_NOT_CONNECT_NETWORK, OK reopens the update dialog, and choosing now while
                // still offline brings this dialog back, until the connection returns or the user
                // picks later. Other errors go to the callback unchanged.
                AlertDialog.Builder(this.activity).setMessage(resid).setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ ->
                    if (result == EnumResult.RETRY_NOT_CONNECT_NETWORK) {
                        PrivacyPolicyDialogUtil.showUpdateDialog(this@PrivacyPolicyController.activity, true, object : PrivacyPolicyDialogUtil.PrivacyPolicyDialogCallback {
                            public override fun onClickLater() {
                                this@PrivacyPolicyController.callback.onResult(PrivacyPolicyController.EnumResult.CHACK_LATER)
                            }

                            public override fun onClickNow() {
                                if (NetworkUtil.mIsInternetConnected) {
                                    this@PrivacyPolicyController.loadPrivacyPolicyUrl()
                                } else {
                                    this@PrivacyPolicyController.showErrorDialog(PrivacyPolicyController.EnumResult.RETRY_NOT_CONNECT_NETWORK)
                                }
                            }
                        })
                    } else {
                        this@PrivacyPolicyController.callback.onResult(result)
                    }
                }).setCancelable(false).create().show()
            }
        }
    }
}
