/*
 * Shows the privacy-policy screen on a given activity, entirely from its constructor. It inflates
 * and binds the layout, makes it the activity's content, shows the toolbar, and then passes the
 * activity and listener to a PrivacyPolicyController marked FROM_START_UP.
 */
package com.draratro.playmemories.mobile.splash

import android.app.Activity
import android.view.View
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.databinding.PrivacyPolicyBinding
import com.draratro.playmemories.mobile.settings.privacypolicy.EnumPrivacyPolicyPattern
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyController

class PrivacyPolicyScreenController(activity: Activity, listener: PrivacyPolicyController.ppResult) {
    val controller: PrivacyPolicyController
    val binding: PrivacyPolicyBinding

    init {
        val rootView = View.inflate(activity, R.layout.privacy_policy, null)
        binding = PrivacyPolicyBinding.bind(rootView)

        activity.setContentView(binding.root)
        // Asks for window insets to be dispatched again now that the content view has been
        // replaced.
        activity.findViewById<View>(android.R.id.content).requestApplyInsets()

        binding.toolbar.visibility = View.VISIBLE

        // The controller is created last, once the layout is the activity's content.
        controller = PrivacyPolicyController(activity, EnumPrivacyPolicyPattern.FROM_START_UP, listener)
    }
}
