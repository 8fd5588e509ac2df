/*
 * Builds the about screen: it sets the layout and title, then fills the version field from the
 * installed package's version name.
 */
package com.draratro.playmemories.mobile.home

import android.os.Bundle
import android.widget.TextView
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.PackageInfoUtility

/** The drawer's "About this app" screen: the app's name and version. */
class AboutAppActivity : CommonActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_app_activity_layout)
        title = getString(R.string.STRID_setting_title_about_app)
        // A null package info leaves the version field blank instead of failing.
        findViewById<TextView>(R.id.about_app_version).text = PackageInfoUtility().mPackageInfo?.versionName
    }
}
