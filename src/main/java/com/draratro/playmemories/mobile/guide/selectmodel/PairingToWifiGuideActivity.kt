/*
 * Lists the camera models of the guide images; tapping one opens that model's Wi-Fi connection
 * guide, and this screen closes when the guide returns unless the guide reports its pattern as
 * unsupported. The other-model button asks to switch to the Wi-Fi top screen instead.
 */
package com.draratro.playmemories.mobile.guide.selectmodel

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.guide.connect.ConnectGuideWifiActivity
import com.draratro.playmemories.mobile.devicelist.WiFiActivity
import com.draratro.playmemories.mobile.home.TopScreenStarter

import kotlin.text.StringsKt__AppendableKt

class PairingToWifiGuideActivity : AbstractSelectModelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringsKt__AppendableKt.trace()
        setContentView(R.layout.select_model_activity_layout)
        // The adapter must exist before bindView, which attaches it to the list. An empty model
        // list still shows the screen, with a notice over it.
        modelListAdapter = ModelListAdapter(this)
        bindView()
        if (modelListAdapter.modelList.size == 0) {
            showEmptyModelListDialog()
        }
    }

    override fun bindView() {
        super.bindView()
        var toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        var actionBar: ActionBar? = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_close)
            setDisplayShowTitleEnabled(true)
            setTitle(com.draratro.playmemories.mobile.R.string.STRID_screen_title_camera_selection_1)
            setDisplayShowHomeEnabled(true)
        }
        var modelListView: ListView = findViewById(R.id.model_list)
        modelListView.adapter = modelListAdapter
        modelListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            StringsKt__AppendableKt.trace1()
            var intent: Intent = Intent(this, ConnectGuideWifiActivity::class.java)
            // The row position itself is sent as the model ordinal, so the guide screen relies on
            // the adapter's row order.
            intent.putExtra("com.draratro.playmemories.mobile.intent.extra.CONNECT_GUIDE_MODEL_NAME_ORDINAL", position);
            // Request code 17 is checked in onActivityResult to close this screen.
            startActivityForResult(intent, 17)
        }

        var ohterModelButton: TextView = findViewById(R.id.other_model_button)
        ohterModelButton.setOnClickListener {
            // After OK, WiFiActivity opens, any HomeActivity finishes, and this screen finishes
            // too.
            TopScreenStarter(this, WiFiActivity::class.java).showDialog(true)
        }
        findViewById<View>(R.id.wifi_already_connected_button).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringsKt__AppendableKt.trace()
        // With no result data this stays null and does not return early. The result code is never
        // checked, so backing out of the guide also closes this screen.
        var isGuidePatternNotSupported: Boolean? = data?.getBooleanExtra("com.draratro.playmemories.mobile.intent.extra.EXTRA_GUIDE_PATTERN_NOT_SUPPORTED", false)
        if (isGuidePatternNotSupported != null && isGuidePatternNotSupported) {
            return
        }
        if (requestCode == 17) {
            finish()
        }
    }

    /**
     * The same layout is inflated again and rebound, but the existing adapter is reused. The model
     * list is not reloaded, and the empty-list notice is not shown again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StringsKt__AppendableKt.trace()
        setContentView(R.layout.select_model_activity_layout)
        bindView()
    }
}
