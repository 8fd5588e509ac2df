/*
 * Setting row in the menu list that shows a property's title and current value, with a spinner
 * while the value is fetched. updateView shows the spinner and asks the bound property for its
 * value. A state change for the bound key hides the spinner and fetches again. A failed set on the
 * matching property hides the spinner and asks the adapter to redraw. Each successful get stores
 * the value and candidates back on the property and writes the value text. If a pending callback
 * is held and the text is empty, the get also opens the property's selection with that callback,
 * once.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyAggregatorCallback;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class BodyViewHolder extends AbstractViewHolder implements IDevicePropertyAggregatorCallback {
    /**
     * Pending selection callback. It is consumed and cleared the first time a get for the bound
     * key yields an empty value string, and it is also cleared on rebinding.
     */
    public AbstractAggregatedController mCallback;
    public final TextView mCurrentValue;
    /**
     * True once a get for the bound key has succeeded since the last rebinding.
     */
    public boolean mGetValueCompleted;
    public final ProgressBar mProgressBar;
    public final TextView mTitle;

    public BodyViewHolder(View view, AbstractAggregatedProperty abstractAggregatedProperty, BaseAdapter baseAdapter) {
        // The superclass constructor binds the property before the view fields below are assigned.
        super(abstractAggregatedProperty, baseAdapter);
        this.mTitle = (TextView) view.findViewById(R.id.settings_menu_text);
        this.mCurrentValue = (TextView) view.findViewById(R.id.settings_menu_current_value);
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.settings_menu_progressbar);
    }

    @Override // com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyAggregatorCallback
    public final void moreThanOneSetValueFailed(EnumDevicePropCode enumDevicePropCode) {
        AbstractAggregatedProperty abstractAggregatedProperty = this.mAggregatedProperty;
        StringsKt__AppendableKt.trace$1();
        // The row reacts only when the failed property code is the same object as the bound
        // property's current value. Otherwise the failure belongs to another row.
        if (abstractAggregatedProperty.mCurrentValue.objectValue() != enumDevicePropCode) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // It hides the spinner but keeps its layout space.
        this.mProgressBar.setVisibility(View.INVISIBLE);
        // Asks the list to redraw its rows after the spinner change.
        this.mAdapter.notifyDataSetChanged();
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener
    public final void onMoreThanOneStateChanged(IPropertyKey iPropertyKey) {
        StringsKt__AppendableKt.trace$1();
        // This compares against the bound key by reference. The spinner is hidden before the
        // refetch, unlike updateView, which shows it.
        if (this.mAggregatedProperty.mKey == iPropertyKey) {
            this.mProgressBar.setVisibility(View.INVISIBLE);
            this.mAggregatedProperty.getValue(new IPtpIpCameraPropertyAggregatorCallback() {
                @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback
                public final void getValueCompletelySucceeded(IPropertyKey iPropertyKey2, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                    BodyViewHolder bodyViewHolder = BodyViewHolder.this;
                    AbstractAggregatedProperty abstractAggregatedProperty = bodyViewHolder.mAggregatedProperty;
                    StringsKt__AppendableKt.trace$1();
                    // Unlike the updateView path, a result whose value object is the one already
                    // stored is skipped. Nothing is rewritten and the pending callback is not
                    // consumed.
                    if (abstractAggregatedProperty.mKey == iPropertyKey2 && abstractAggregatedProperty.mCurrentValue != iPropertyValue) {
                        bodyViewHolder.mAggregatedProperty.setCurrentValue(iPropertyValue);
                        BodyViewHolder.this.mAggregatedProperty.setValueCandidate(iPropertyValueArr);
                        BodyViewHolder.this.mGetValueCompleted = true;
                        String currentValueAsString = BodyViewHolder.this.mAggregatedProperty.getCurrentValueAsString();
                        BodyViewHolder.this.mCurrentValue.setText(currentValueAsString);
                        if (BodyViewHolder.this.mCallback == null) {
                            return;
                        }
                        // Only an empty, non-null text hands the pending callback to onSelected.
                        // The callback is then cleared, so the selection opens once.
                        if (currentValueAsString != null && currentValueAsString.equals("")) {
                            BodyViewHolder bodyViewHolder2 = BodyViewHolder.this;
                            bodyViewHolder2.mAggregatedProperty.onSelected((AbstractAggregatedProperty.IAggregatedPropertyCallback) bodyViewHolder2.mCallback);
                            BodyViewHolder.this.mCallback = null;
                        }
                    }
                }

                @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback
                public final void moreThanOneSetValueFailed() {
                    // Only the get result is used from this callback; the set notifications
                    // assert.
                    AdbAssert.notImplemented();
                }

                @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback
                public final void setValueCompletelySucceeded() {
                    AdbAssert.notImplemented();
                }
            });
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyAggregatorCallback
    public final void setValueCompletelySucceeded(EnumDevicePropCode enumDevicePropCode) {
        // Set success is not handled by this row.
        AdbAssert.notImplemented();
    }

    @Override
    public final boolean update(AbstractAggregatedProperty abstractAggregatedProperty) {
        if (!super.update(abstractAggregatedProperty)) {
            return false;
        }
        // A new binding starts with no completed get and no pending callback.
        this.mGetValueCompleted = false;
        this.mCallback = null;
        return true;
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.viewholder.AbstractViewHolder
    @UiThread
    public final void updateView() {
        StringsKt__AppendableKt.trace$1();
        String title = this.mAggregatedProperty.getTitle();
        this.mTitle.setText(title);
        // The spinner stays visible until the matching get completes.
        this.mProgressBar.setVisibility(View.VISIBLE);
        // Each call starts a new get, and replies are matched by key, not by request.
        this.mAggregatedProperty.getValue(new IPtpIpCameraPropertyAggregatorCallback() {
            @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback
            public final void getValueCompletelySucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                StringsKt__AppendableKt.trace$1();
                BodyViewHolder bodyViewHolder = BodyViewHolder.this;
                // A reply for a key that is no longer bound, after the row was recycled, is
                // dropped. The spinner then stays as the new binding left it.
                if (bodyViewHolder.mAggregatedProperty.mKey == iPropertyKey) {
                    bodyViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
                    BodyViewHolder.this.mAggregatedProperty.setCurrentValue(iPropertyValue);
                    BodyViewHolder.this.mAggregatedProperty.setValueCandidate(iPropertyValueArr);
                    BodyViewHolder.this.mGetValueCompleted = true;
                    String currentValueAsString = BodyViewHolder.this.mAggregatedProperty.getCurrentValueAsString();
                    BodyViewHolder.this.mCurrentValue.setText(currentValueAsString);
                    if (BodyViewHolder.this.mCallback == null) {
                        return;
                    }
                    // Example: a null text or any non-empty text returns here and keeps the
                    // callback pending. The text "" falls through and opens the selection.
                    if (currentValueAsString == null || !currentValueAsString.equals("")) {
                        return;
                    }
                    BodyViewHolder bodyViewHolder2 = BodyViewHolder.this;
                    bodyViewHolder2.mAggregatedProperty.onSelected((AbstractAggregatedProperty.IAggregatedPropertyCallback) bodyViewHolder2.mCallback);
                    BodyViewHolder.this.mCallback = null;
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback
            public final void moreThanOneSetValueFailed() {
                AdbAssert.notImplemented();
            }

            @Override // com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback
            public final void setValueCompletelySucceeded() {
                AdbAssert.notImplemented();
            }
        });
    }
}
