/*
 * Binds the settings screen's property list to a ListView. Each row shows a property's key, plus
 * its value for ordinary settings, and tapping a row calls that property's onItemClick. Rows are
 * inflated fresh on every getView call, and section titles use a layout of their own.
 */
package com.draratro.playmemories.mobile.transfer.mtp.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.settings.property.AbstractSettingsProperty
import com.draratro.playmemories.mobile.settings.property.SectionTitleProperty

import java.util.ArrayList

import kotlin.text.StringsKt__AppendableKt

class MtpSettingViewAdapter(activity: MtpSettingViewActivity?, properties: ArrayList<AbstractSettingsProperty>) : BaseAdapter(), AdapterView.OnItemClickListener {
    /**
     * Same list object the activity fills and clears, so getCount always reads its current size.
     */
    @JvmField
    val properties: List<AbstractSettingsProperty>
    @JvmField
    val inflater: LayoutInflater

    override fun getCount(): Int {
        return properties.size
    }

    override fun getItem(position: Int): Any {
        return properties.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so a row's id changes if the list order changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        StringsKt__AppendableKt.`trace$1`()
        val property: AbstractSettingsProperty = properties.get(position)
        val convertView2: View
        // Section titles use their own layout; other properties show a title and a detail line
        if (property is SectionTitleProperty) {
            // convertView is never reused, so every call inflates a new row; attachToRoot is false
            // because the ListView adds the row itself.
            val mtp_mtp_activity_settings_section_title: View = inflater.inflate(R.layout.mtp_activity_settings_section_title, parent, false)

            val mtp_settings_menu_text_section_title: TextView = mtp_mtp_activity_settings_section_title.findViewById(R.id.mtp_settings_menu_text)
            mtp_settings_menu_text_section_title.setText(properties.get(position).key)
            convertView2 = mtp_mtp_activity_settings_section_title
        } else {
            val mtp_activity_settings_setting: View = inflater.inflate(R.layout.mtp_activity_settings_setting, parent, false)
            // The sub-layout holding the detail line is made visible for every non-title row.
            mtp_activity_settings_setting.findViewById<View>(R.id.mtp_title_sub_layout).setVisibility(View.VISIBLE)
            val settingMenuTitle: TextView = mtp_activity_settings_setting.findViewById(R.id.mtp_settings_menu_title)
            settingMenuTitle.setText(properties.get(position).key)
            val settingMenuDetail: TextView = mtp_activity_settings_setting.findViewById(R.id.mtp_settings_menu_detail)
            settingMenuDetail.setText(properties.get(position).value)
            convertView2 = mtp_activity_settings_setting
        }
        return convertView2
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Taps on section-title rows are forwarded as well, to that property's own onItemClick.
        properties.get(position).onItemClick()
    }

    init {
        this.properties = properties
        // Built once from the activity and reused for every row.
        inflater = LayoutInflater.from(activity)
    }
}
