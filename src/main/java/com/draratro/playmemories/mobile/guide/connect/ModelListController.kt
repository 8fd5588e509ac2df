/*
 * Builds the model-select screen's controls for one entry case and routes the user's choices to
 * the next screen. The constructor creates a ModelListAdapter, wires views through bindView, then
 * warns when the list is empty. In four cases the adapter feeds a clickable ListView whose item
 * clicks call selectModel with the row position and whose other-model button calls
 * selectOtherModel. In HOME_TO_PAIRING and NEW_RETRY the names are printed as text, and two
 * buttons get click listeners built with this controller. Each choice either starts an activity,
 * some for a result, or goes through TopScreenStarter.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.EnumTopScreenMovedMode
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.connect.CameraConnectActivity
import com.draratro.playmemories.mobile.connect.pairing.PairingActivity
import com.draratro.playmemories.mobile.databinding.HowtoModelNameDialogBinding
import com.draratro.playmemories.mobile.devicelist.WiFiActivity
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.home.TopScreenStarter

import unnamed.ModelSelectClickListenerA
import unnamed.ModelSelectClickListenerB

/**
 * Binds the model-select screen for one case: a clickable list for NEW, BT, WIFI and WIFI_RETRY,
 * or a plain text list with two buttons for HOME_TO_PAIRING and NEW_RETRY.
 */
class ModelListController(

        val activity: Activity,
        val case: SelectModelActivity.EnumCase

) {

    /**
     * Assigned in init only when the list is empty in a list-based case; otherwise it stays null.
     */
    var emptyModelListDialog: AlertDialog? = null

    /**
     * Replaced by a new dialog on each tap of the model-name guide button; null until the first
     * tap.
     */
    var howtoModelNameDialog: AlertDialog? = null

    val modelListAdapter: ModelListAdapter

    var pairingUpperLimitDialog: AlertDialog? = null

    init {

        DeviceUtil.debug("Case is " + case)

        // Must be assigned before bindView, which reads modelListAdapter; calling bindView first
        // would see the field still unset.
        modelListAdapter = ModelListAdapter(activity)
        bindView()

        // Only the list-based cases warn about an empty list; HOME_TO_PAIRING and NEW_RETRY just show
        // empty text.
        if (modelListAdapter.getCount() == 0) {

            when (case) {
                SelectModelActivity.EnumCase.NEW,
                SelectModelActivity.EnumCase.BT,
                SelectModelActivity.EnumCase.WIFI,
                SelectModelActivity.EnumCase.WIFI_RETRY -> {

                    // Uses the common error message; OK has no listener, so it only closes the
                    // dialog and the screen stays open.
                    emptyModelListDialog = AlertDialog.Builder(activity).setPositiveButton(R.string.ok, null).setMessage(R.string.STRID_err_common_other).create()

                    emptyModelListDialog?.show()
                }
                else -> {
                    DeviceUtil.trace("SelectModelActivity.EnumCase is not expected value")
                }
            }
        }
    }

    /**
     * Called from item clicks with the row position i; only BT, WIFI and WIFI_RETRY forward i, as
     * the CONNECT_GUIDE_MODEL_NAME_ORDINAL extra, and the other cases ignore it.
     */
    fun selectModel(i: Int) {

        DeviceUtil.trace(case, i)

        when (case) {
            SelectModelActivity.EnumCase.NEW -> TopScreenStarter(activity, HomeActivity::class.java).startActivityInternal(EnumTopScreenMovedMode.Manual)
            SelectModelActivity.EnumCase.BT -> {

                val intent = Intent(activity, ConnectGuideBtActivity::class.java)
                intent.putExtra("com.draratro.playmemories.mobile.intent.extra.CONNECT_GUIDE_MODEL_NAME_ORDINAL", i)
                // BT uses request code 16 while WIFI and WIFI_RETRY both use 17, so a returned
                // result cannot tell the two Wi-Fi cases apart by request code alone.
                activity.startActivityForResult(intent, 16)
            }
            SelectModelActivity.EnumCase.WIFI -> {

                val intent2 = Intent(activity, ConnectGuideWifiActivity::class.java)
                intent2.putExtra("com.draratro.playmemories.mobile.intent.extra.CONNECT_GUIDE_MODEL_NAME_ORDINAL", i)
                activity.startActivityForResult(intent2, 17)
            }
            SelectModelActivity.EnumCase.WIFI_RETRY -> {

                val intent3 = Intent(activity, ConnectGuideWifiActivity::class.java)
                intent3.putExtra("com.draratro.playmemories.mobile.intent.extra.CONNECT_GUIDE_MODEL_NAME_ORDINAL", i)
                activity.startActivityForResult(intent3, 17)
            }
            SelectModelActivity.EnumCase.HOME_TO_PAIRING -> activity.startActivity(Intent(activity, PairingActivity::class.java))
            // NEW_RETRY goes through showDialog(true) rather than starting HomeActivity directly
            // as NEW does.
            SelectModelActivity.EnumCase.NEW_RETRY -> TopScreenStarter(activity, HomeActivity::class.java).showDialog(true)
            else -> {
                return
            }
        }
    }

    /**
     * Handles the other-model button. NEW and NEW_RETRY navigate directly, while WIFI, WIFI_RETRY,
     * HOME_TO_PAIRING and BT all call showDialog(true) toward WiFiActivity.
     */
    fun selectOtherModel() {

        when (case) {
            SelectModelActivity.EnumCase.NEW -> TopScreenStarter(activity, WiFiActivity::class.java).startActivityInternal(EnumTopScreenMovedMode.Manual)
            SelectModelActivity.EnumCase.NEW_RETRY -> {

                val intent = Intent(activity, CameraConnectActivity::class.java)
                // Request code 15 marks results from the CameraConnectActivity started here.
                activity.startActivityForResult(intent, 15)
            }
            SelectModelActivity.EnumCase.WIFI_RETRY -> TopScreenStarter(activity, WiFiActivity::class.java).showDialog(true)
            SelectModelActivity.EnumCase.WIFI -> TopScreenStarter(activity, WiFiActivity::class.java).showDialog(true)
            SelectModelActivity.EnumCase.HOME_TO_PAIRING -> TopScreenStarter(activity, WiFiActivity::class.java).showDialog(true)
            SelectModelActivity.EnumCase.BT -> TopScreenStarter(activity, WiFiActivity::class.java).showDialog(true)
            else -> {
                return
            }
        }
    }

    fun bindView() {

        // 機種名を確認する方法
        activity.findViewById<View>(R.id.model_name_check_guide_button).setOnClickListener(object : View.OnClickListener {

            // Bound in every case; each tap inflates a fresh binding and dialog, replacing the
            // previous howtoModelNameDialog reference.
            override fun onClick(view: View?) {

                val view2 = HowtoModelNameDialogBinding.inflate(LayoutInflater.from(activity))
                view2.howtoModelListLink.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        DeviceUtil.trace()

                        // Opens the support page in another app as a new task, then finishes this
                        // screen so it is removed from the back stack.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse("https://support.vendor.example/www/cscs/pmm/"))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                })

                // The OK button has a null listener, so it only dismisses the dialog.
                howtoModelNameDialog = AlertDialog.Builder(activity).setView(view2.root).setPositiveButton(R.string.ok, null).create()
                howtoModelNameDialog?.show()
            }
        })

        // buttons and list
        when (case) {
            // HOME_TO_PAIRING and NEW_RETRY mirror each other: the visibility of the two
            // change_top_page views, the two button labels and the listener class are all swapped.
            SelectModelActivity.EnumCase.HOME_TO_PAIRING -> {

                // In these two cases the layout's model_list must be a TextView, since the lookup
                // would fail on the ListView used by the other cases.
                val TextView = activity.findViewById<TextView>(R.id.model_list)
                TextView.setText(modelListAdapter.getModelListText())

                activity.findViewById<View>(R.id.change_top_page_old_to_new).setVisibility(View.GONE)
                activity.findViewById<View>(R.id.change_top_page_new_to_old).setVisibility(View.VISIBLE)

                // The new-UI button gets index 0 and the old-UI button index 1; each listener also
                // holds this controller.
                activity.findViewById<View>(R.id.model_select_button_new_ui).setOnClickListener(ModelSelectClickListenerB(0, this))

                val TextView2 = activity.findViewById<TextView>(R.id.model_select_text_new_ui)
                TextView2.setText(activity.getString(R.string.STRID_button_camera_selection_transition_2))

                activity.findViewById<View>(R.id.model_select_button_old_ui).setOnClickListener(ModelSelectClickListenerB( 1, this))

                val TextView3 = activity.findViewById<TextView>(R.id.model_select_text_old_ui)
                TextView3.setText(activity.getString(R.string.STRID_button_camera_selection_transition_1))
            }
            SelectModelActivity.EnumCase.NEW_RETRY -> {

                val TextView = activity.findViewById<TextView>(R.id.model_list) as TextView
                TextView.setText(modelListAdapter.getModelListText())

                activity.findViewById<View>(R.id.change_top_page_old_to_new).setVisibility(View.VISIBLE)
                activity.findViewById<View>(R.id.change_top_page_new_to_old).setVisibility(View.GONE)

                // Same 0 and 1 indices as HOME_TO_PAIRING, but with ModelSelectClickListenerA, and
                // the labels below are reversed.
                activity.findViewById<View>(R.id.model_select_button_new_ui).setOnClickListener(ModelSelectClickListenerA( 0, this))

                val TextView2 = activity.findViewById<TextView>(R.id.model_select_text_new_ui)
                TextView2.setText(activity.getString(R.string.STRID_button_camera_selection_transition_1))

                activity.findViewById<View>(R.id.model_select_button_old_ui).setOnClickListener(ModelSelectClickListenerA(1, this))

                val TextView3 = activity.findViewById<TextView>(R.id.model_select_text_old_ui)
                TextView3.setText(activity.getString(R.string.STRID_button_camera_selection_transition_2))
            }
            // The four list-based cases bind identically: the adapter fills the ListView, a row
            // tap passes its position to selectModel, and the other-model button calls
            // selectOtherModel, where the case decides the destination.
            SelectModelActivity.EnumCase.WIFI -> {

                val view: ListView = activity.findViewById<ListView>(R.id.model_list)
                view.setAdapter(modelListAdapter)
                view.setOnItemClickListener(object : AdapterView.OnItemClickListener {

                    // j is the item id, always 0 from this adapter, so only the position i is
                    // used.
                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {

                        selectModel(i)
                    }
                })

                val TextView = activity.findViewById<TextView>(R.id.other_model_button)
                TextView.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        selectOtherModel()
                    }
                })
            }
            // WIFI_RETRY starts the same guide activity with the same request code as WIFI.
            SelectModelActivity.EnumCase.WIFI_RETRY -> {

                val view: ListView = activity.findViewById<ListView>(R.id.model_list)
                view.setAdapter(modelListAdapter)
                view.setOnItemClickListener(object : AdapterView.OnItemClickListener {

                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {

                        selectModel(i)
                    }
                })

                val TextView = activity.findViewById<TextView>(R.id.other_model_button)
                TextView.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        selectOtherModel()
                    }
                })
            }
            // NEW ignores the tapped position: selectModel opens HomeActivity in Manual mode for
            // every row.
            SelectModelActivity.EnumCase.NEW -> {

                val view: ListView = activity.findViewById<ListView>(R.id.model_list)
                view.setAdapter(modelListAdapter)
                view.setOnItemClickListener(object : AdapterView.OnItemClickListener {

                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {

                        selectModel(i)
                    }
                })

                val TextView = activity.findViewById<TextView>(R.id.other_model_button)
                TextView.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        selectOtherModel()
                    }
                })
            }
            SelectModelActivity.EnumCase.BT -> {

                val view: ListView = activity.findViewById<ListView>(R.id.model_list)
                view.setAdapter(modelListAdapter)
                view.setOnItemClickListener(object : AdapterView.OnItemClickListener {

                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {

                        selectModel(i)
                    }
                })

                val TextView = activity.findViewById<TextView>(R.id.other_model_button)
                TextView.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View?) {

                        selectOtherModel()
                    }
                })
            }
        }
    }
}
