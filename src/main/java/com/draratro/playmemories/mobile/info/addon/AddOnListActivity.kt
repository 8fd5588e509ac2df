/*
 * Shows the add-on app entries stored in the Realm client database as a list under a toolbar. The
 * up button and the back key both finish the screen and, when App.mInstance was set, end all
 * function contexts through ContextManager. onCreate opens a Realm that stays open for the
 * activity's lifetime, because the RealmResults list and its adapter read through it; onDestroy
 * closes it. On tablets the list width is adjusted at creation and again on every configuration
 * change.
 */
package com.draratro.playmemories.mobile.info.addon

import android.content.Intent
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject
import com.draratro.playmemories.mobile.databinding.AddOnListBinding
import com.draratro.playmemories.mobile.nfc.NfcUtil
import com.draratro.playmemories.mobile.qr.QrUtil

import io.realm.Realm
import io.realm.RealmResults

class AddOnListActivity : CommonActivity() {

    public val mApp: App? = App.mInstance

    private lateinit var binding: AddOnListBinding

    private lateinit var mAddOnInfoList: RealmResults<AddOnInfoObject>
    private lateinit var mAdapter: AddOnListAdapter
    private lateinit var mRealm: Realm

    // view
    private fun adjustViewWidth() {
        // On a tablet held wider than tall, the list is as wide as the display is high; for
        // example, a 1920x1200 display gives a 1200-pixel list. Otherwise the layout params are
        // not touched.
        if (QrUtil.isTablet()) {
            val size = GUIUtil.getDisplaySize(this@AddOnListActivity)
            if (size.width > size.height)
                binding.addOnList.layoutParams.width = size.height
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustViewWidth()
        binding.addOnList.divider = getDrawable(R.drawable.divider_add_on_list)
        // On phones the rows are rebound so they pick up resources for the new configuration.
        if (QrUtil.isPhone()) mAdapter.notifyDataSetChanged()
    }

    // Activity Status Manage
    override fun onCreate(savedInstanceState: Bundle?) {
        trace()
        super.onCreate(savedInstanceState)
        binding = AddOnListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The empty footer lets the list draw a divider below the last real row.
        binding.addOnList.addFooterView(View(this))
        adjustViewWidth()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = resources.getString(R.string.STRID_addonapp_title)
        }
        mRealm = Realm.getInstance(ClientDb.getInstance(this@AddOnListActivity).mConfig)
        @Suppress("UNCHECKED_CAST")
        mAddOnInfoList = ClientDb.getAddOnList(mRealm) as RealmResults<AddOnInfoObject>
        mAdapter = AddOnListAdapter(this@AddOnListActivity, mAddOnInfoList)
        binding.addOnList.adapter = mAdapter

        // Passing true keeps this callback enabled, so every back press goes through it instead of
        // the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                verbose()
                if (mApp != null) ContextManager.sInstance.finishAllFunctionContexts()
                finish()
            }
        })
    }

    override fun onDestroy() {
        trace()
        super.onDestroy()
        // mAddOnInfoList and the adapter read through this Realm, so it is closed only here, as
        // the activity goes away.
        mRealm.close()
    }

    override fun onNewIntent(intent: Intent?) {
        trace()
        intent?.action?.let {
            // Only an NDEF-discovered intent shows the toast, and the camera multi-mode flag is
            // passed along; a null intent, a null action or any other action does nothing before
            // super runs.
            if (it == NfcAdapter.ACTION_NDEF_DISCOVERED) {
                NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
            }
        }
        super.onNewIntent(intent)
    }

    // option bar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                if (mApp != null) ContextManager.sInstance.finishAllFunctionContexts()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
