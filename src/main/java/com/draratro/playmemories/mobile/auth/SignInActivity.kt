/*
 * Shows the sign-in web page and hands its views, dialogs and web clients to a SignInController.
 * onCreate builds the controller, turns on JavaScript, multiple windows and cookies for the
 * WebView, and restores any saved page state. It then either shows a network error or asks the
 * auth service whether sign-in is available. The pause, resume and save-state callbacks are passed
 * on to the WebView, and onDestroy dismisses the dialogs and tears the WebView down. Back presses
 * step back through the web history before the screen is closed.
 */
package com.draratro.playmemories.mobile.auth

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.dialog.SimpleProgressDialog
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert as SetsKt
import kotlin.text.StringsKt__AppendableKt

class SignInActivity : CommonActivity() {
    /**
     * This is set at the end of onCreate. The back callback, onPause, onResume,
     * onSaveInstanceState and onDestroy all read it, so they depend on onCreate having run to
     * completion.
     */
    lateinit var mSignInController: SignInController

    /**
     * Called when sign-in completes. If the EULA for the selected region has been agreed,
     * finishAffinity closes this activity along with the activities below it that share its
     * affinity. Otherwise only this screen closes, and earlier screens stay in place.
     */
    fun finishBySignInSucceeded() {
        if (LicenceAgreementAndPrivacyPolicySettingUtil.isSelectedRegionEulaAgreed()) {
            ActivityCompat.finishAffinity(this)
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.signin_activity)
        val signInController = SignInController()
        signInController.mErrorOccurredInWebView = false
        signInController.mActivity = this
        signInController.mBaseLayout = findViewById(R.id.sign_in_base_layout) as RelativeLayout
        signInController.mLoadingProgress = findViewById(R.id.web_view_progress_bar) as ProgressBar
        signInController.mWebView = findViewById(R.id.web_view_sign_in) as WebView
        signInController.mSplashBaseLayout = findViewById(R.id.splash_base_layout) as RelativeLayout
        signInController.mProgressDialog = SimpleProgressDialog(this)
        try {
            // The controller reports sign-in completion back through this activity, which is why
            // finishBySignInSucceeded is reachable.
            signInController.mSignInCompleteListener = this
        } catch (e: ClassCastException) {
            SetsKt.`shouldNeverReachHere$1`()
        }
        signInController.mWebView!!.settings.javaScriptEnabled = true
        signInController.mWebView!!.settings.setSupportMultipleWindows(true)
        signInController.mWebView!!.setScrollBarStyle(0)
        // The cache is cleared on every creation, so no cached pages are reused.
        signInController.mWebView!!.clearCache(true)
        CookieManager.getInstance().setAcceptCookie(true)
        // A non-null bundle means the activity is being recreated, so the history that
        // onSaveInstanceState stored is loaded back into the WebView.
        if (savedInstanceState != null) {
            signInController.mWebView!!.restoreState(savedInstanceState)
        }
        signInController.mWebView!!.setWebViewClient(signInController.AccessWebViewClient())
        signInController.mWebView!!.setWebChromeClient(signInController.AccessWebViewChromeClient())
        // With no internet, the service check is skipped and an error dialog is shown instead.
        // Otherwise the controller receives the result of checkServiceAvailable.
        if (!NetworkUtil.mIsInternetConnected) {
            signInController.showErrorDialog(R.string.STRID_err_common_network_off)
        } else {
            DataShareLibraryUtil.getAuthInfo().checkServiceAvailable(signInController)
        }
        this.mSignInController = signInController
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StringsKt__AppendableKt.verbose()
                // With other screens still open, only navigate back inside the web view.
                if (ContextManager.sInstance.mContexts.size > 1) {
                    // For example, with two contexts open and no web history, the press is
                    // consumed and nothing happens.
                    if (mSignInController.mWebView != null) {
                        if (mSignInController.mWebView!!.canGoBack()) {
                            mSignInController.mWebView!!.goBack()
                            return
                        }
                        return
                    }
                    return
                }
                // When this is the only context, a press goes back in the web history if it can,
                // and otherwise closes the activity.
                if (mSignInController.mWebView != null) {
                    if (mSignInController.mWebView!!.canGoBack()) {
                        mSignInController.mWebView!!.goBack()
                        return
                    }
                    finish()
                    return
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        val signInController = this.mSignInController
        // Only a dialog that is still showing is dismissed and cleared. A hidden one keeps its
        // reference.
        signInController.mAlertDialog?.apply {
            if (isShowing) {
                dismiss()
                signInController.mAlertDialog = null
            }
        }
        signInController.mProgressDialog.dismiss()
        signInController.mBaseLayout?.removeAllViews()
        // Loading stops and both clients are detached before destroy. The field is then set to
        // null, so the later null checks in this class find no WebView.
        signInController.mWebView?.apply {
            stopLoading()
            clearCache(true)
            webChromeClient = null
            webViewClient = null
            removeAllViews()
            destroy()
            signInController.mWebView = null
        }

    }

    override fun onPause() {
        super.onPause()
        this.mSignInController.mWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.mSignInController.mWebView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.mSignInController.mWebView?.saveState(outState)
    }
}
