/*
 * Row holder for a headline entry: it only shows the property's title, with no value fetch or
 * progress indicator, so updateView just copies getTitle into its single text view.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;

import kotlin.text.StringsKt__AppendableKt;

/**
 * ViewHolderのパターンの一つで、Headlineに対応した種類です。
 */
public final class HeadlineViewHolder extends AbstractViewHolder {

    public HeadlineViewHolder(final View convertView, final AbstractAggregatedProperty property, final BaseAdapter adapter) {
        super(property, adapter);
        StringsKt__AppendableKt.trace$1();
        this.mTitle = (TextView)convertView.findViewById(R.id.settings_menu_text);
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    @UiThread
    public void updateView() {
        StringsKt__AppendableKt.trace$1();
        // Called on each state change for the property's key as well as after each property
        // switch, so the title follows the property.
        final String title = this.mAggregatedProperty.getTitle();
        this.mTitle.setText(title);
    }

    public final TextView mTitle;
}
