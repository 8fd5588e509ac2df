/*
 * Runs sign-in in four steps. A positive availability answer loads the sign-in page.
 * AccessWebViewClient catches the success redirect and sends its code to the token request. The
 * token answer builds the auth info in mSignedIn and queues the user-info request. The user-info
 * answer finishes the auth info, stores it in the data-share library and closes the screen. Both
 * requests go through one single-thread executor, so they run one after the other. Every failure
 * path ends in showErrorDialog, whose OK button finishes the activity.
 */
package com.draratro.playmemories.mobile.auth

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetAuthTokenListener
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetServiceAvailabilityListener
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetUserInfoListener
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetAuthTokenRequest
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetUserInfoRequest
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetServiceAvailabilityResult
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetUserInfoResult
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.dialog.SimpleProgressDialog
import java.util.concurrent.Executors
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder

/**
 * Runs the sign-in: once the service is available, the sign-in page (string sign_in_url) opens
 * in the web view; its redirect to the success page carries a code, which is exchanged for the
 * tokens. The tokens and the account go to the data-share library, where the partner apps find
 * them, and the screen closes.
 */
class SignInController : SignInControllerBase, GetServiceAvailabilityListener, GetAuthTokenListener, GetUserInfoListener {
    var mErrorOccurredInWebView = false
    var mActivity: SignInActivity? = null
    var mBaseLayout: RelativeLayout? = null
    var mLoadingProgress: ProgressBar? = null
    var mWebView: WebView? = null
    var mSplashBaseLayout: RelativeLayout? = null
    /**
     * Must be set before a success redirect arrives, or show() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProgressDialog: SimpleProgressDialog
    var mSignInCompleteListener: SignInActivity? = null
    var mAlertDialog: AlertDialog? = null
    private val mExecutor = Executors.newSingleThreadExecutor()
    /**
     * Carries the tokens from the token answer to the user-info answer, and stays null until a
     * token request succeeds.
     */
    private var mSignedIn: AuthInfoHolder? = null

    inner class AccessWebViewClient : WebViewClient() {
        /**
         * Returns false so the web view loads every other URL itself, and true for the success
         * redirect so that page is never loaded.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            // Prefix match, so the redirect URL followed by a query such as ?code=abc matches, and
            // abc is exchanged for tokens.
            if (!url.toString().startsWith(Consts.SIGN_IN_SUCCESS_REDIRECT_URL)) {
                return false
            }
            val code = url.getQueryParameter("code")
            // A missing or empty code ends sign-in with the generic error and sends no request.
            if (code.isNullOrEmpty()) {
                showErrorDialog(R.string.STRID_err_common_other)
            } else {
                // Dismissed in onGetAuthTokenResponse on failure, or in onGetUserInfoResponse
                // otherwise.
                mProgressDialog.show()
                mExecutor.submit(GetAuthTokenRequest(GetAuthTokenContext(code), this@SignInController))
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            mLoadingProgress?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            mLoadingProgress?.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Errors on images or scripts are ignored; only a failure of the page itself ends
            // sign-in.
            if (request.isForMainFrame) {
                mErrorOccurredInWebView = true
                showErrorDialog(R.string.STRID_err_common_network_off)
            }
        }
    }

    inner class AccessWebViewChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            mLoadingProgress?.progress = newProgress
        }
    }

    /**
     * Tells the user what went wrong; closing the dialog closes the screen.
     */
    fun showErrorDialog(messageId: Int) {
        // With no activity attached, or one already closing, nothing is shown.
        val activity = mActivity ?: return
        if (activity.isFinishing) {
            return
        }
        // Closes an earlier error dialog, so two errors in a row leave one dialog on screen.
        mAlertDialog?.dismiss()
        mAlertDialog = AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { _, _ -> activity.finish() }
            .setCancelable(false)
            .show()
    }

    override fun onBeginRequest() {
    }

    override fun onEndRequest() {
    }

    override fun onGetServiceAvailabilityResponse(responseStatus: WebRequestManager.ResponseStatus?, result: GetServiceAvailabilityResult?) {
        if (responseStatus == WebRequestManager.ResponseStatus.SUCCEEDED && result != null && result.mIsAvailable) {
            // Needs mActivity set at this point. The !! throws otherwise.
            mWebView?.loadUrl(mActivity!!.getString(R.string.sign_in_url))
        } else {
            // An unavailable service, a failed request or a null result all get the same generic
            // error.
            showErrorDialog(R.string.STRID_err_common_other)
        }
    }

    override fun onGetAuthTokenResponse(context: GetAuthTokenContext?, responseStatus: WebRequestManager.ResponseStatus?, result: GetAuthTokenResult?) {
        if (responseStatus != WebRequestManager.ResponseStatus.SUCCEEDED || result == null) {
            mProgressDialog.dismiss()
            showErrorDialog(R.string.STRID_err_common_other)
            return
        }
        val holder = AuthInfoHolder()
        holder.accessToken = result.mAccessToken
        holder.accessTokenTTL = result.mAccessTokenTTL
        holder.refreshToken = result.mRefreshToken
        holder.refreshTokenTTL = result.mRefreshTokenTTL
        // Stamps the time the token arrived, in epoch milliseconds.
        holder.accessTokenLastValidityTime = System.currentTimeMillis()
        mSignedIn = holder
        mExecutor.submit(GetUserInfoRequest(result.mAccessToken, WebRequestContext(), this, true))
    }

    override fun onGetUserInfoResponse(responseStatus: WebRequestManager.ResponseStatus?, result: GetUserInfoResult?) {
        mProgressDialog.dismiss()
        // Without a token holder, the answer is dropped once the dialog is closed.
        val holder = mSignedIn ?: return
        // A failed user-info request still stores the tokens, only without user id and account.
        if (responseStatus == WebRequestManager.ResponseStatus.SUCCEEDED && result != null) {
            holder.userId = result.mUserId
            holder.userAccount = result.mEmail
        }
        // Throws if the data-share library has not been set up.
        val library = DataShareLibraryUtil.sLibrary!!
        library.mAuthInfoAccessor.updateAuthInfo(library.mAppInfo, holder)
        // With no listener set, the tokens are stored but this call leaves the screen open.
        mSignInCompleteListener?.finishBySignInSucceeded()
    }
}
