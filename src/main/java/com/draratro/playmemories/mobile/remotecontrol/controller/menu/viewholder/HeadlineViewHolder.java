/*
 * Holds a headline row that shows only the bound property's title. Unlike the value rows, it never
 * asks the camera for a value and has no progress state, so a refresh just resets the title text.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class HeadlineViewHolder extends AbstractViewHolder {
    public final TextView mTitle;

    public HeadlineViewHolder(View view, AbstractProperty property, BaseAdapter adapter) {
        super(property, adapter);
        StringsKt__AppendableKt.trace$1();
        // The title view is assigned after super, so the constructor's rebind posts its refresh
        // instead of using this field right away.
        this.mTitle = (TextView) view.findViewById(R.id.settings_menu_text);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.AbstractViewHolder
    @CallSuper
    @UiThread
    public final void updateView() {
        StringsKt__AppendableKt.trace$1();
        // Re-read on each refresh, so a rebind or state change for this key updates the heading.
        this.mTitle.setText(this.mProperty.getTitle());
    }
}
