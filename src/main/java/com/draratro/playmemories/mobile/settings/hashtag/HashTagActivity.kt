/*
 * Edits the HashTagGrant preference through one switch. The switch starts from the stored value,
 * and each toggle writes the new value immediately, so there is no separate save step.
 */
package com.draratro.playmemories.mobile.settings.hashtag

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

/**
 * Whether shared pictures carry the app's hashtags: the HashTagGrant preference that
 * HashTagUtil.share reads, on by default.
 */
class HashTagActivity : CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        trace()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_hashtag)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.STRID_menu_hashtag_setting)
        }
        val preferences = SharedPreferenceReaderWriter.getInstance(this)
        val grant = EnumSharedPreference.HashTagGrant
        findViewById<SwitchCompat>(R.id.hashtag_setting_switch).apply {
            // Defaults to true, so before the first toggle the switch shows on.
            isChecked = preferences.getBoolean("defaultSharedPreference", grant.key, true)
            // The listener is set after isChecked, so showing the stored value writes nothing
            // back.
            setOnCheckedChangeListener { _, isChecked -> preferences.putBoolean(grant, isChecked) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
