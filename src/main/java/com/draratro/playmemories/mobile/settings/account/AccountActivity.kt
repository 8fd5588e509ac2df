/*
 * Shows the account settings screen. It inflates the layout binding, makes the toolbar the action
 * bar with an up button and title, and hands the binding to an AccountController. Pause, resume
 * and destroy are passed on to that controller, which exists only once onCreate has run. An NFC
 * tag found while this screen is open only shows a toast.
 */
package com.draratro.playmemories.mobile.settings.account

import android.content.Intent
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.databinding.AccountActivityLayoutBinding
import com.draratro.playmemories.mobile.nfc.NfcUtil

import kotlin.text.StringsKt__AppendableKt

class AccountActivity : CommonActivity() {

    lateinit var binding: AccountActivityLayoutBinding
    /**
     * Assigned at the end of onCreate. onPause, onResume and onDestroy read it, so reaching them
     * before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var mController: AccountController

    override fun onConfigurationChanged(newConfig: Configuration) {
        StringsKt__AppendableKt.trace()
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        StringsKt__AppendableKt.trace()
        super.onCreate(savedInstanceState)

        val root = AccountActivityLayoutBinding.inflate(LayoutInflater.from(this))
        this.binding = root
        this.setContentView(root.root)
        // This runs after setContentView, so the toolbar from the inflated layout becomes the
        // supportActionBar read just below.
        this.setSupportActionBar(this.binding.toolbar)

        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = this.getString(R.string.STRID_account_menu_title)
        }

        // This is built last, so the controller gets a binding whose views are attached and whose
        // toolbar is set up.
        this.mController = AccountController(this, this.binding)
    }

    override fun onDestroy() {
        StringsKt__AppendableKt.trace()
        this.mController.onDestroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        StringsKt__AppendableKt.trace()
        // Only NDEF discovery intents lead to the toast. The multi-mode flag is passed through as
        // it is.
        if (intent != null && intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate arrives as this id and just closes the screen.
            android.R.id.home -> {
                this.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        StringsKt__AppendableKt.trace()
        this.mController.onPause()
        super.onPause()
    }

    override fun onResume() {
        StringsKt__AppendableKt.trace()
        this.mController.onResume()
        super.onResume()
    }

    override fun onStart() {
        StringsKt__AppendableKt.trace()
        super.onStart()
    }

    override fun onStop() {
        StringsKt__AppendableKt.trace()
        super.onStop()
    }
}
