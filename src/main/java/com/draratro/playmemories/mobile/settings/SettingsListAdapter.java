/*
 * Draws the settings activity's property list using two row layouts: a section header showing only
 * the key, and a setting row showing the key, the current value and a divider. It also acts as the
 * list's click listener, passing each click to the tapped property. As a checked-change listener,
 * it routes any toggle to the first ApMultiSettingProperty in the list. It keeps the activity's
 * list by reference, so it shows a rebuilt list once notifyDataSetChanged is called.
 */
package com.draratro.playmemories.mobile.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.property.AbstractSettingsProperty;
import com.draratro.playmemories.mobile.settings.property.ApMultiSettingProperty;
import com.draratro.playmemories.mobile.settings.property.SectionTitleProperty;

import java.util.ArrayList;
import java.util.List;

public final class SettingsListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    public final LayoutInflater mLayoutInflater;
    public final List<AbstractSettingsProperty> mProperties;

    public SettingsListAdapter(SettingsActivity context, ArrayList arrayList) {
        this.mLayoutInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied; the activity rebuilds it in place.
        this.mProperties = arrayList;
    }

    @Override
    public final int getCount() {
        return this.mProperties.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.mProperties.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is used as the row id, so ids are not stable across rebuilds.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; each call inflates a fresh row.
        View inflate;
        final AbstractSettingsProperty abstractSettingsProperty = this.mProperties.get(position);
        if (abstractSettingsProperty instanceof SectionTitleProperty) {
            inflate = this.mLayoutInflater.inflate(R.layout.settings_section_title, parent, false);
            ((TextView) inflate.findViewById(R.id.settings_menu_text)).setText(abstractSettingsProperty.getKey());
        } else {
            inflate = this.mLayoutInflater.inflate(R.layout.settings_setting, parent, false);
            inflate.findViewById(R.id.title_sub_layout).setVisibility(View.VISIBLE);
            ((TextView) inflate.findViewById(R.id.settings_menu_current_value)).setText(abstractSettingsProperty.getValue());
            ((TextView) inflate.findViewById(R.id.settings_menu_text)).setText(abstractSettingsProperty.getKey());
            // Example: for [title0, item1, item2, title3], item2 sees a title at index 3 and hides
            // its divider, while item1 keeps its own. The last row of the list fails the size
            // check and keeps its divider.
            int i = position + 1;
            if (i < this.mProperties.size()) {
                // No divider directly above a section title
                if (this.mProperties.get(i) instanceof SectionTitleProperty) {
                    // The divider's space is removed as well.
                    inflate.findViewById(R.id.settings_menu_divider).setVisibility(View.GONE);
                }
            }
        }
        return inflate;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Each property decides whether its row can be clicked, so ListView skips clicks on rows
        // reporting disabled.
        return this.mProperties.get(position).isEnabled();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The source button and the new checked state are ignored. The first
        // ApMultiSettingProperty handles the toggle as if clicked, and if none is listed, nothing
        // happens.
        for (AbstractSettingsProperty abstractSettingsProperty : this.mProperties) {
            if (abstractSettingsProperty instanceof ApMultiSettingProperty) {
                abstractSettingsProperty.onItemClick();
                return;
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The property at the clicked position handles the click itself.
        this.mProperties.get(position).onItemClick();
    }
}
