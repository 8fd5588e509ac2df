/*
 * Shows a paged, step-by-step pairing guide for the camera model whose ordinal arrives in the
 * launching intent, or asks the user to update the app when that model's guide pattern is not 1.
 * onCreate reads the pattern from the client database. For pattern 1 it builds the pager, tabs,
 * toolbar and back/next buttons through bindDefaultView, and updateView then keeps the buttons in
 * step with the adapter's currentPage. The adapter is created once, so rotations rebuild only the
 * views around it. System back, the done button and the dialog's cancel button finish the activity
 * with RESULT_OK.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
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
import com.draratro.playmemories.mobile.guideimage.GuideImageWarehouse
import com.draratro.playmemories.mobile.nfc.NfcUtil

import kotlin.text.StringsKt__AppendableKt

class ConnectGuideBtActivity : CommonActivity() {
    lateinit var viewPager: ViewPager
    lateinit var nextButton: Button
    lateinit var backButton: Button
    lateinit var pagerAdapter: ConnectGuideBtAdapter
    /**
     * Holds -1 when no guide object exists for the model. Only 1 builds the pager, so for any
     * other value the lateinit views and adapter stay unset, and every method that touches them
     * first checks for 1.
     */
    var guidePattern: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringsKt__AppendableKt.trace()

        // A missing extra gives -1, which is passed to the database lookup unchanged.
        val modelNameOrdinal: Int = intent.getIntExtra(
            "com.draratro.playmemories.mobile.intent.extra.CONNECT_GUIDE_MODEL_NAME_ORDINAL",
            -1
        )

        val guideImageWarehouse: GuideImageWarehouse = GuideImageClient.guideImageWarehouse
        StringsKt__AppendableKt.`trace$1`()
        val guideImageObject: CameraGuideImageObject? =
            ClientDb.getInstance(guideImageWarehouse.context).getCameraGuideImageObject(
                modelNameOrdinal
            )
        // A null guide object or null pattern becomes -1, which leads to the update dialog below.
        guidePattern = guideImageObject?.pairingGuidePattern ?: -1

        if (guidePattern == 1) {
            setContentView(
                R.layout.connect_guide_activity_layout
            )
            // The adapter is created only here and never in onConfigurationChanged, so it outlives
            // layout rebuilds and keeps its currentPage.
            pagerAdapter = ConnectGuideBtAdapter(this, guidePattern)
            bindDefaultView(guidePattern)
        } else {
            // if we do not support guide pattern, we ask user to update app
            if (!isFinishing) {
                // The dialog is built only while the activity is not already finishing.
                val listener: ConfirmDialog.IConfirmDialogListener = object : ConfirmDialog.IConfirmDialogListener {
                    override fun onOkClicked() {
                        // Positive button
                        val intent = Intent("android.intent.action.VIEW")
                        // Opens this app's own store listing through a VIEW intent limited to the
                        // store package; the activity itself stays open.
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + this@ConnectGuideBtActivity.getPackageName())
                        val target = "com.android.vending"
                        intent.setPackage(target)
                        this@ConnectGuideBtActivity.startActivity(intent)
                    }

                    override fun onCancelClicked() {
                        // Negative button
                        val intent: Intent = Intent()
                        // The caller gets RESULT_OK together with this flag set to true, which
                        // sets this case apart from a finished guide that returns RESULT_OK with
                        // no extras.
                        intent.putExtra("com.draratro.playmemories.mobile.intent.extra.EXTRA_GUIDE_PATTERN_NOT_SUPPORTED", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.STRID_dialog_guide_update)
                // With both cancel paths turned off, the only way out of the dialog is one of its
                // two buttons.
                builder.setCancelable(false)
                builder.setPositiveButton(
                    R.string.ok
                ) { _, _ -> listener.onOkClicked() }
                builder.setNegativeButton(
                    R.string.btn_cancel
                ) { _, _ -> listener.onCancelClicked() }
                val dialog: AlertDialog = builder.create()
                dialog.ownerActivity = this
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // The message view is looked up after show, once the dialog's content exists.
                GUIUtil.setLineSpacing(dialog.findViewById<TextView>(android.R.id.message))
            }
        }
        // This has no effect unless the pattern is 1.
        updateView(guidePattern)

        // System back always returns RESULT_OK and finishes, whatever page is showing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StringsKt__AppendableKt.verbose()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        StringsKt__AppendableKt.`trace$1`()
        if (intent != null) {
            val action: String? = intent.action
            if (action != null) {
                // Only NFC NDEF discoveries are handled, with a toast that depends on the camera
                // multi-mode flag; every other action is ignored.
                if (action.equals("android.nfc.action.NDEF_DISCOVERED")) {
                    val isMulti = CameraManagerUtil.isMultiMode()
                    NfcUtil.showNfcToast(this, isMulti)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar close icon finishes without setting a result, unlike system back and the
        // done button.
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StringsKt__AppendableKt.`trace$1`()
        // Re-inflates the layout for the new configuration, then rebinds it to the same adapter so
        // the page the user was on comes back.
        if (guidePattern == 1) {
            setContentView(
                R.layout.connect_guide_activity_layout
            )
            bindDefaultView(guidePattern)
        }
        updateView(guidePattern)
    }

    fun bindDefaultView(guidePattern: Int) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = getSupportActionBar()
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.btn_close)
        actionBar?.setTitle(R.string.STRID_button_regist_camera)
        actionBar?.setDisplayShowHomeEnabled(true)

        viewPager = findViewById(R.id.connect_guide_contents)
        viewPager.setAdapter(pagerAdapter)
        // Restores the adapter's remembered page, which matters after a configuration change.
        viewPager.setCurrentItem(pagerAdapter.currentPage)

        // Tab to show position in the page.
        val tabLayout = findViewById<TabLayout>(R.id.connect_guide_tab_dots)
        // Passing false means the tabs are not rebuilt when adapter data changes; the page count
        // is fixed at three anyway.
        tabLayout.setupWithViewPager(viewPager, false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                StringsKt__AppendableKt.trace()
                if (tab != null) {
                    // A tap on a tab dot writes currentPage directly, so the buttons update right
                    // away.
                    pagerAdapter.currentPage = tab.getPosition()
                    updateView(guidePattern)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                StringsKt__AppendableKt.trace()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                StringsKt__AppendableKt.trace()
            }
        })

        backButton = findViewById(R.id.connect_guide_back_btn)
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Does nothing on the first page; updateView also hides and disables this button
                // there.
                if (pagerAdapter.currentPage == 0) {
                    return
                }
                viewPager.setCurrentItem(pagerAdapter.currentPage - 1)
                updateView(guidePattern)
            }
        })

        nextButton = findViewById(R.id.connect_guide_next_btn)
        nextButton.setText(R.string.STRID_CMN_NEXT2)
        nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With three steps, lastIndex is 2, so on page 2 this button, labelled done by
                // updateView, returns RESULT_OK and closes; on pages 0 and 1 it moves one page
                // ahead.
                if (pagerAdapter.currentPage == pagerAdapter.stepDescBodyResIdList.lastIndex) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    viewPager.setCurrentItem(pagerAdapter.currentPage + 1)
                    updateView(guidePattern)
                }
            }
        })
    }

    /***
     * Function to manage guide pattern view in viewpager
     *
     * */
    fun updateView(guidePattern: Int) {
        StringsKt__AppendableKt.trace()
        /**
         *  if guide pattern is pattern 1 the show back & next button
         *  we will use it as default one
         * */
        if (guidePattern == 1) {
            // For example, page 0 hides the back button, while pages 1 and 2 show and enable it.
            if (pagerAdapter.currentPage == 0) { // first page show navigation button only next
                backButton.setVisibility(View.INVISIBLE)
                backButton.setEnabled(false)
            } else {
                backButton.setVisibility(View.VISIBLE)
                backButton.setEnabled(true)
            }

            // The last page relabels next as done, and any earlier page restores the next label.
            if (pagerAdapter.currentPage == pagerAdapter.stepDescBodyResIdList.lastIndex) {
                nextButton.setText(R.string.STRID_guide_transition_done)
            } else {
                nextButton.setText(R.string.STRID_CMN_NEXT2)
            }
        }
    }
}
