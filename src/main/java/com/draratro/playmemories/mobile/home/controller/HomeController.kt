package com.draratro.playmemories.mobile.home.controller

import android.content.Intent
import android.content.res.Configuration
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.wifi.sync.Content
import kotlin.text.StringsKt__AppendableKt

/**
 * The home screen's own content: the connected camera's name, or a note that none is connected,
 * and the button that leads to choosing a camera model and pairing it.
 */
class HomeController(val mActivity: HomeActivity, var camera: BaseCamera?, val dialogManager: Content, val oneTimeConnectionController: OneTimeConnectionController) {
    fun onCreate() {
        StringsKt__AppendableKt.trace()
        bindViews()
    }

    /** HomeActivity has set the layout again; the new views are filled in. */
    fun onConfigurationChanged(newConfig: Configuration) {
        bindViews()
    }

    fun bindViews() {
        val name = camera?.mDdXml?.mFriendlyName
        mActivity.findViewById<TextView>(R.id.home_camera_name)?.text =
            name ?: mActivity.getString(R.string.STRID_home_no_camera)
        mActivity.findViewById<TextView>(R.id.home_add_camera_button)?.setOnClickListener {
            val intent = Intent(mActivity, SelectModelActivity::class.java)
            intent.putExtra("com.draratro.playmemories.mobile.intent.extra.TRANSITION_CASE", SelectModelActivity.EnumCase.HOME_TO_PAIRING)
            mActivity.startActivity(intent)
        }
    }

    fun onStart() {
    }

    fun onResume() {
        bindViews()
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }

    /** The home screen has no options menu of its own. */
    fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return false
    }

    fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    /** Back on the home screen leaves the app. */
    fun onBackPressed() {
        mActivity.finish()
    }
}
