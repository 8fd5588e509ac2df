package com.draratro.playmemories.mobile.settings.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.auth.SignInActivity
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.SignOutListener
import com.draratro.playmemories.mobile.auth.webrequest.core.request.SignOutRequest
import com.draratro.playmemories.mobile.common.Consts
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.databinding.AccountActivityLayoutBinding
import java.util.concurrent.Executors
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder

/**
 * The account screen. The sign-in state is the token the partner apps share (the data-share
 * library's auth info): signed in, it shows the account with the my-page, unregister and sign-out
 * links; signed out, the sign-in link. Signing out revokes the token at the server and clears it.
 */
class AccountController(val activity: AccountActivity, val binding: AccountActivityLayoutBinding) : SignOutListener {
    private val executor = Executors.newSingleThreadExecutor()

    init {
        binding.signInLink.setOnClickListener { activity.startActivity(Intent(activity, SignInActivity::class.java)) }
        binding.signOutLink.setOnClickListener { signOut() }
        binding.myPageLink.setOnClickListener { open(activity.getString(R.string.web_my_page_url)) }
        binding.unregisterLink.setOnClickListener { open(Consts.ACCOUNT_UNREGISTER_URL) }
    }

    private fun authInfo(): AuthInfoHolder {
        val library = DataShareLibraryUtil.sLibrary!!
        return library.mAuthInfoAccessor.getAuthInfo(library.mAppInfo)
    }

    private fun show(info: AuthInfoHolder) {
        val signedIn = info.accessToken.isNotEmpty()
        val inView = if (signedIn) View.VISIBLE else View.GONE
        binding.notSignInLayout.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.mailAddress.visibility = inView
        binding.mailAddress.text = info.userAccount
        binding.myPageLink.visibility = inView
        binding.signOutLink.visibility = inView
        binding.unregisterLink.visibility = inView
        binding.progressBarLayout.visibility = View.GONE
    }

    private fun open(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.message.trace()
        }
    }

    private fun signOut() {
        binding.progressBarLayout.visibility = View.VISIBLE
        executor.submit(SignOutRequest(authInfo().accessToken, WebRequestContext(), this, true))
    }

    fun onResume() {
        show(authInfo())
    }

    fun onPause() {
    }

    fun onDestroy() {
        executor.shutdownNow()
    }

    override fun onBeginRequest() {
    }

    override fun onEndRequest() {
    }

    /**
     * The token is cleared once the server revoked it or no longer knows it; on other answers the
     * user stays signed in.
     */
    override fun onSignOutResponse(responseStatus: WebRequestManager.ResponseStatus?) {
        if (responseStatus == WebRequestManager.ResponseStatus.SUCCEEDED || responseStatus == WebRequestManager.ResponseStatus.TOKEN_EXPIRED) {
            val library = DataShareLibraryUtil.sLibrary!!
            val cleared = AuthInfoHolder()
            // The newest validity time, so the cleared state reaches the partner apps too.
            cleared.accessTokenLastValidityTime = System.currentTimeMillis()
            library.mAuthInfoAccessor.updateAuthInfo(library.mAppInfo, cleared)
        }
        if (!activity.isDestroyed) {
            show(authInfo())
        }
    }
}
