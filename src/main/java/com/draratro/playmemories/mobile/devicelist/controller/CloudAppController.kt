/*
 * Decides once, when it is constructed, whether to show the cloud induction card, and wires its
 * click behaviour. A Realm is opened only for the add-on lookup and is closed right after. On
 * click, a stored do-not-show-again preference sends the user straight to the portal app, or to
 * the store if it cannot be launched. Otherwise a non-cancelable dialog is shown. Its checkbox and
 * its detail and launch buttons share one AtomicBoolean, and its cancel button dismisses it.
 */
package com.draratro.playmemories.mobile.devicelist.controller

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject
import com.draratro.playmemories.mobile.devicelist.WiFiActivity
import com.draratro.playmemories.mobile.info.cloud.CloudInductionHelper
import com.draratro.playmemories.mobile.info.cloud.DetailAboutUxpClickListener
import com.draratro.playmemories.mobile.info.cloud.DoNotShowAgainCheckedChangeListener
import com.draratro.playmemories.mobile.info.cloud.LaunchUxpClickListener
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents

import io.realm.Realm

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The cloud induction card is shown only when local contents exist and an add-on entry matches
 * "jp.co.draratro.ips.portalapp".
 */
class CloudAppController(
    val activity: WiFiActivity
) {
    /**
     * Code here only ever sets this card to VISIBLE; when the conditions fail, it keeps whatever
     * visibility the layout gives it.
     */
    val cloudLayout: View

    init {
        cloudLayout = activity.findViewById<View>(R.id.cloud_induction_layout)
        // Local contents are checked first, so no Realm is opened when the list is empty.
        if (!LocalContents.getInstance(activity).data.isEmpty()) {
            val realm: Realm = Realm.getInstance(
                ClientDb.getInstance(activity).mConfig)
            // use closes the Realm after the lookup, even if it throws; any stops at the first
            // match and gives false for an empty list.
            val hasUXP: Boolean = realm.use {
                val addOnList = ClientDb.getAddOnList(realm)
                // Entries that are not AddOnInfoObject, or whose schemeOrPackage is null or
                // different, count as no match.
                addOnList.any { (it as? AddOnInfoObject)?.schemeOrPackage == "jp.co.draratro.ips.portalapp" }
            }
            if (hasUXP) {
                cloudLayout.visibility = View.VISIBLE
                cloudLayout.setOnClickListener(object : CustomOnClickListener(activity) {
                    override fun doOnClickAction() {
                        val activity = this@CloudAppController.activity
                        // The preference defaults to false, so the dialog is skipped only when the
                        // stored value is true.
                        if (SharedPreferenceReaderWriter.getInstance(App.mInstance)
                                .getBoolean(
                                    EnumSharedPreference.DoNotShowAgain_CloudInduction, false)) {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launch activity, and that case falls back to the
                            // store helper.
                            val intent =
                                activity.packageManager.getLaunchIntentForPackage("jp.co.draratro.ips.portalapp")
                            if (intent != null) {
                                // The launch intent from the package manager already carries
                                // FLAG_ACTIVITY_NEW_TASK, which CLEAR_TASK needs in order to clear
                                // the target's existing task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.putExtra("IEM_REQUEST", "SHOW_IEM_STORAGE")
                                activity.startActivity(intent)
                            } else {
                                CloudInductionHelper.startGoogleStore(activity)
                            }
                            return
                        }
                        // No dialog is built for a finishing activity, because showing a window on
                        // it can fail.
                        if (activity.isFinishing) {
                            return
                        }
                        // dialog is lateinit so the cancel lambda can refer to it before create;
                        // the lambda can only run after show, and by then the dialog has been
                        // assigned.
                        lateinit var dialog: AlertDialog
                        // This single flag is shared by the checkbox listener and both button
                        // listeners, so each of them sees the current checkbox state.
                        val doNotShowAgain = AtomicBoolean(false)
                        // Inflate the XML layout for the dialog
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.induction_to_uxp_dialog, null, false)
                        // Every view of the layout must exist before the listeners are registered
                        val missingView = { id: Int ->
                            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                        }
                        // The result is discarded; the lookup only checks that the view exists,
                        // and throws a NullPointerException naming the resource when it does not.
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_content)
                            ?: throw missingView(R.id.bottom_content)
                        val cancelButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_cancel)
                            ?: throw missingView(R.id.btn_cancel)
                        val detailButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_detail_about_uxp)
                            ?: throw missingView(R.id.btn_detail_about_uxp)
                        val launchButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_launch_uxp)
                            ?: throw missingView(R.id.btn_launch_uxp)
                        val doNotShowAgainCheckBox =
                            ViewBindings.findChildViewById<CheckBox>(view, R.id.checkbox_do_not_show_again)
                                ?: throw missingView(R.id.checkbox_do_not_show_again)
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.middle_content)
                            ?: throw missingView(R.id.middle_content)
                        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.top_content)
                            ?: throw missingView(R.id.top_content)
                        // The inflated root must be a ScrollView, or this cast throws
                        // ClassCastException.
                        val rootView = view as ScrollView
                        // checkbox for "don't show again"
                        doNotShowAgainCheckBox
                            // register event listener
                            .setOnCheckedChangeListener(
                                DoNotShowAgainCheckedChangeListener(
                                    doNotShowAgain
                                )
                            )
                        // button: Detail about UXP
                        detailButton
                            // register event listener
                            .setOnClickListener(
                                DetailAboutUxpClickListener(doNotShowAgain, activity)
                            )
                        // button: Launch UXP
                        launchButton
                            // register event listener
                            .setOnClickListener(
                                LaunchUxpClickListener(doNotShowAgain, activity)
                            )
                        // button: cancel
                        cancelButton
                            // register event listener
                            .setOnClickListener { dialog.dismiss() }
                        // show alert dialog
                        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                        builder.setView(rootView)
                        dialog = builder.create()
                        // Back presses and outside taps do not close the dialog; of the handlers
                        // set here, only the cancel button calls dismiss.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                })
            }
        }
    }
}
