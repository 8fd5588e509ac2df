package com.draratro.playmemories.mobile.settings.privacypolicy

import android.app.Activity
import android.app.AlertDialog
import com.draratro.playmemories.mobile.R

/**
 * The dialog telling the user that the privacy policy changed. With canLater false the user can
 * only go on to the policy.
 */
object PrivacyPolicyDialogUtil {
    interface PrivacyPolicyDialogCallback {
        fun onClickNow()

        fun onClickLater()
    }

    @JvmStatic
    fun showUpdateDialog(activity: Activity, canLater: Boolean, callback: PrivacyPolicyDialogCallback) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.STRID_title_privacy_policy)
            .setMessage(R.string.privacy_policy_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_policy_update_now) { _, _ -> callback.onClickNow() }
        if (canLater) {
            builder.setNegativeButton(R.string.privacy_policy_update_later) { _, _ -> callback.onClickLater() }
        }
        builder.show()
    }
}
