/*
 * Shows and edits the news region and the news notification switch. The region label is read from
 * the saved region at start and again after each pick in a single-choice dialog. That dialog lists
 * the available country codes by localized name. Each toggle of the switch writes the same value
 * to both the badge and the timer setting.
 */
package com.draratro.playmemories.mobile.settings.news

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.locale.CountryCodeUtil
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil
import com.draratro.playmemories.mobile.info.setting.NewsTimerSettingUtil
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil

/**
 * The news settings: the region the news is chosen for, and whether new news is announced by a
 * notification (the daily news timer runs only while it is on).
 */
class NewsSettingActivity : CommonActivity() {

    /**
     * Held only so onDestroy can dismiss a dialog that is still showing.
     */
    var regionDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        trace()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_news)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.STRID_news_setting_menu)
        }
        showRegion()
        findViewById<TextView>(R.id.news_setting_region_value).setOnClickListener { selectRegion() }
        findViewById<SwitchCompat>(R.id.news_setting_notification_switch).apply {
            // Only the badge setting is read to set the switch; the timer setting is not
            // consulted.
            isChecked = NewsBadgeSettingUtil.isNotificationEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                NewsBadgeSettingUtil.setEnabled(isChecked)
                NewsTimerSettingUtil.setEnabled(isChecked)
            }
        }
    }

    private fun showRegion() {
        findViewById<TextView>(R.id.news_setting_region_value).text = CountryCodeUtil.getLocalizedCountryName(UserProfileUtil.loadRegion())
    }

    private fun selectRegion() {
        // codes and names share indexes, so the dialog's which maps straight back to a code.
        val codes = CountryCodeUtil.getAvailableCountryCodes()
        val names = codes.map { CountryCodeUtil.getLocalizedCountryName(it) }.toTypedArray()
        // indexOf gives -1 when the saved region is not among the codes, and then no item is
        // preselected.
        regionDialog = AlertDialog.Builder(this)
            .setTitle(R.string.STRID_news_setting_region)
            .setSingleChoiceItems(names, codes.indexOf(UserProfileUtil.loadRegion())) { dialog, which ->
                UserProfileUtil.saveRegion(codes[which])
                // The region is saved before showRegion runs, so the label shows the new value.
                dialog.dismiss()
                showRegion()
            }
            .show()
    }

    override fun onDestroy() {
        // A dialog still showing is dismissed so its window does not outlive the activity; it is
        // null if the dialog was never opened.
        regionDialog?.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
