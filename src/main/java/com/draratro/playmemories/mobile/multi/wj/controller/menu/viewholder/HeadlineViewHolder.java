/*
 * Section-title row of the menu list that shows only the bound property's title.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class HeadlineViewHolder extends AbstractViewHolder {
    public final TextView mTitle;

    public HeadlineViewHolder(View view, AbstractAggregatedProperty abstractAggregatedProperty, BaseAdapter baseAdapter) {
        // mTitle is still null while the superclass constructor runs update.
        super(abstractAggregatedProperty, baseAdapter);
        StringsKt__AppendableKt.trace$1();
        this.mTitle = (TextView) view.findViewById(R.id.settings_menu_text);
    }

    /**
     * State changes are ignored, so the title is redrawn only through the updateView that a
     * rebinding schedules.
     */
    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.AbstractViewHolder, com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener
    public final void onMoreThanOneStateChanged(IPropertyKey iPropertyKey) {
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.AbstractViewHolder
    @CallSuper
    @UiThread
    public final void updateView() {
        // Reads the title from whichever property is bound at the time the scheduled redraw runs.
        StringsKt__AppendableKt.trace$1();
        String title = this.mAggregatedProperty.getTitle();
        this.mTitle.setText(title);
    }
}
