/*
 * Shows a paged Wi-Fi connection guide when the camera model's stored guide pattern is 1; for any
 * other pattern it shows a non-cancelable dialog offering the app's store page instead. onCreate
 * reads the model ordinal from the intent and looks up the pattern in ClientDb. Only for pattern 1
 * does it set the layout, create the adapter and call bindDefaultView to wire the toolbar, tab
 * dots and back/next buttons. The adapter's currentPage is the shared state: pager and tab
 * callbacks write it, the buttons read it to move, and updateView reads it to set button state.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject
import com.draratro.playmemories.mobile.guideimage.GuideImageClient
import com.draratro.playmemories.mobile.nfc.NfcUtil
import kotlin.text.StringsKt__AppendableKt.trace
import kotlin.text.StringsKt__AppendableKt.verbose

class ConnectGuideWifiActivity : CommonActivity() {

    /**
     * Only 1 gets the paged guide; it is -1 when the database lookup returns no object.
     */
    var guidePattern = 0

    lateinit var backButton: Button

    lateinit var nextButton: Button

    lateinit var viewPager: ViewPager

    lateinit var pagerAdapter: ConnectGuideWifiAdapter

    /**
     * Needs pagerAdapter already created and connect_guide_activity_layout set as content view; it
     * is run again after each re-inflate so the fields point at the new views. The pager starts at
     * pagerAdapter.currentPage, so a re-bind keeps the page the user was on.
     */
    fun bindDefaultView(guidePattern: Int) {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.btn_close)
            this.setDisplayShowTitleEnabled(true)
            this.setTitle(R.string.STRID_button_connect_once)
            this.setDisplayShowHomeEnabled(true)
        }

        viewPager = findViewById(R.id.connect_guide_contents)
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = pagerAdapter.currentPage
        val tab: TabLayout = findViewById(R.id.connect_guide_tab_dots)
        // With false, the tabs are not rebuilt when the adapter's data changes; the page list is
        // fixed at four anyway.
        tab.setupWithViewPager(viewPager, false)
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                trace()
                tab?.run {
                    // The tab listener writes currentPage itself, so updateView sees the new page
                    // at once.
                    pagerAdapter.currentPage = this.position
                    updateView(guidePattern)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                trace()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                trace()
            }
        })

        backButton = findViewById(R.id.connect_guide_back_btn)
        backButton.setOnClickListener {
            val currentPage = pagerAdapter.currentPage
            // Nothing happens on page 0; updateView also hides and disables the button there.
            if (currentPage == 0) {
                return@setOnClickListener
            }
            viewPager.currentItem = currentPage - 1
            updateView(guidePattern)
        }

        nextButton = findViewById(R.id.connect_guide_next_btn)
        nextButton.setText(R.string.STRID_CMN_NEXT2)
        nextButton.setOnClickListener {
            val currentPage = pagerAdapter.currentPage
            // lastIndex is 3 for the four pages, so a tap on page 3 ends the guide with RESULT_OK
            // instead of moving; from page 2 the pager moves to 3.
            if (currentPage == pagerAdapter.stepDescBodyResIdList.lastIndex) {
                setResult(Activity.RESULT_OK)
                finish()
                return@setOnClickListener
            }
            viewPager.currentItem = currentPage + 1
            updateView(guidePattern)
        }
    }

    /**
     * For pattern 1 the layout is loaded again for the new configuration and rebound; the existing
     * adapter is reused, so its currentPage survives.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        trace()
        if (guidePattern == 1) {
            setContentView(R.layout.connect_guide_activity_layout)
            bindDefaultView(guidePattern)
        }
        updateView(guidePattern)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trace()
        // -1 when the extra is absent, which leads to the lookup's fallback below.
        val modelNameOrdinal = intent.getIntExtra("com.draratro.playmemories.mobile.intent.extra.CONNECT_GUIDE_MODEL_NAME_ORDINAL", -1)
        val guideImageWarehouse = GuideImageClient.guideImageWarehouse
        trace()
        val cameraGuideImageObject: CameraGuideImageObject? =
                ClientDb.getInstance(guideImageWarehouse.context).getCameraGuideImageObject(modelNameOrdinal)
        guidePattern = cameraGuideImageObject?.wifiGuidePattern ?: -1

        if (guidePattern == 1) {
            setContentView(R.layout.connect_guide_activity_layout)
            pagerAdapter = ConnectGuideWifiAdapter(this, guidePattern)
            bindDefaultView(guidePattern)
        } else {
            // OK opens this app's store page and leaves the dialog flow; Cancel returns RESULT_OK
            // with the not-supported flag so the caller can tell this outcome from a finished
            // guide.
            val listener = object : ConfirmDialog.IConfirmDialogListener {
                override fun onOkClicked() {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        setPackage("com.android.vending")
                    }
                    startActivity(intent)
                }

                override fun onCancelClicked() {
                    val intent = Intent()
                    intent.putExtra("com.draratro.playmemories.mobile.intent.extra.EXTRA_GUIDE_PATTERN_NOT_SUPPORTED", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // The dialog is only built while the activity is not finishing.
            if (!isFinishing) {
                AlertDialog.Builder(this).run {
                    setMessage(R.string.STRID_dialog_guide_update)
                    setCancelable(false)
                    setPositiveButton(R.string.ok) { _, _ -> listener.onOkClicked() }
                    setNegativeButton(R.string.btn_cancel) { _, _ -> listener.onCancelClicked() }
                    create()
                }.run {
                    setOwnerActivity(this@ConnectGuideWifiActivity)
                    setCanceledOnTouchOutside(false)
                    show()
                    // Done after show(), when the dialog's message view exists.
                    GUIUtil.setLineSpacing(findViewById<TextView>(android.R.id.message))
                }
            }
        }

        // For patterns other than 1 this returns immediately, as pagerAdapter and the buttons are
        // never set then.
        updateView(guidePattern)

        // System back always finishes with RESULT_OK from any page, unlike the on-screen back
        // button, which steps to the previous page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                verbose()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        trace()
        // An NDEF tag seen while the guide is open only shows a toast; the guide does not move.
        if (intent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        trace()
        // The close icon finishes without calling setResult, unlike system back and the last-page
        // button.
        if (android.R.id.home == item.itemId) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trace()
    }

    /**
     * Must return early for patterns other than 1, because the lateinit adapter and buttons are
     * unset then. INVISIBLE keeps the back button's space, so the layout does not shift.
     */
    fun updateView(guidePattern: Int) {
        trace()
        if (guidePattern != 1) {
            return
        }

        // Example: page 0 hides the back button; pages 1 to 3 show it.
        if (pagerAdapter.currentPage == 0) {
            backButton.visibility = View.INVISIBLE
            backButton.isEnabled = false
        } else {
            backButton.visibility = View.VISIBLE
            backButton.isEnabled = true
        }

        // For pattern 1 the next button is always shown and enabled, since on the last page it
        // finishes the guide.
        nextButton.visibility = View.VISIBLE
        nextButton.isEnabled = true
        // On the last page the button reads "done", as it finishes the guide there.
        if (pagerAdapter.currentPage == pagerAdapter.stepDescBodyResIdList.size - 1) {
            nextButton.setText(R.string.STRID_guide_transition_done)
        } else {
            nextButton.setText(R.string.STRID_CMN_NEXT2)
        }
    }
}
