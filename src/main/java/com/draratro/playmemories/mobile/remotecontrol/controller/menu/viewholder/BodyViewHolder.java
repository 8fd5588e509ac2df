/*
 * Holds a settings row with a title, a value text and a progress bar, and fetches the bound
 * property's value from the camera on each refresh. updateView shows the bar and calls getValue
 * with this holder as callback. getValueSucceeded then stores the reply into the property, fills
 * in the text and hides the bar. A menu controller parked in mCallback is handed to the property's
 * onSelected once, after the next successful fetch. Replies for any key other than the bound
 * property's are ignored, so late answers after a rebind do not overwrite the row.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.CameraApplication;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class BodyViewHolder extends AbstractViewHolder implements IPropertyKeyCallback {
    /**
     * A pending selection: if set, the next matching successful fetch opens the property's
     * selector with it and then clears it.
     */
    public MenuListViewController mCallback;
    /**
     * A view, unlike the property field with the same name; it shows the value text.
     */
    public final TextView mCurrentValue;
    /**
     * Set after a successful fetch and reset on rebind.
     */
    public boolean mGetValueCompleted;
    public final ProgressBar mProgressBar;
    public final TextView mTitle;

    public BodyViewHolder(View view, AbstractProperty property, BaseAdapter adapter) {
        super(property, adapter);
        // These lookups run after super, so the first posted updateView, not the constructor's
        // update call, is the first to use them.
        this.mTitle = (TextView) view.findViewById(R.id.settings_menu_text);
        this.mCurrentValue = (TextView) view.findViewById(R.id.settings_menu_current_value);
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.settings_menu_progressbar);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    @UiThread
    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
        if (this.mDestroyed) {
            return;
        }
        // Stale failures for a previously bound property are dropped.
        if (this.mProperty.mKey == key) {
            StringsKt__AppendableKt.trace$1();
            // The bar keeps its space. On failure the previous value text stays.
            this.mProgressBar.setVisibility(View.INVISIBLE);
            // Makes the adapter redraw so the list picks up the hidden bar.
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    @UiThread
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] values) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Replies for any other key, for example one fetched before a rebind, leave the row
        // unchanged.
        if (this.mProperty.mKey == key) {
            this.mProgressBar.setVisibility(View.INVISIBLE);
            // The reply is stored into the property first, so the value text below and any pending
            // onSelected use the fresh data.
            this.mProperty.setCurrentValue(value);
            this.mProperty.setValueCandidate(values);
            this.mGetValueCompleted = true;
            AbstractProperty property = this.mProperty;
            if (property instanceof CameraApplication) {
                // For CameraApplication the first candidate's text becomes the title; with no
                // candidates the title stays unchanged, and the value text stays blank as set by
                // updateView.
                if (values.length > 0) {
                    IPropertyValue firstValue = values[0];
                    this.mTitle.setText(firstValue.toString());
                }
            } else {
                this.mCurrentValue.setText(property.getCurrentValueAsString());
            }
            MenuListViewController callback = this.mCallback;
            if (callback != null) {
                this.mProperty.onSelected(callback);
                // Cleared after use so later refreshes do not reopen the selector.
                this.mCallback = null;
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.AbstractViewHolder
    public final boolean update(AbstractProperty property) {
        // When the property did not change, the pending callback and completion flag are kept.
        if (!super.update(property)) {
            return false;
        }
        // A new property has not been fetched yet, and a pending selection meant the old one.
        this.mGetValueCompleted = false;
        this.mCallback = null;
        return true;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.viewholder.AbstractViewHolder
    @UiThread
    public final void updateView() {
        StringsKt__AppendableKt.trace$1();
        AbstractProperty property = this.mProperty;
        if (property instanceof CameraApplication) {
            // CameraApplication rows clear their value text and wait for the fetch to set the
            // title.
            this.mCurrentValue.setText("");
        } else {
            this.mTitle.setText(property.getTitle());
        }
        this.mProgressBar.setVisibility(View.VISIBLE);
        // Every refresh sends a new request. For example, a state change for this key goes through
        // onStateChanged and updateView to getValue, and the reply arrives in getValueSucceeded or
        // getValueFailed.
        this.mProperty.getValue(this);
    }
}
