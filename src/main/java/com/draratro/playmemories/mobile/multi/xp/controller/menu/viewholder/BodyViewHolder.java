/*
 * Row holder for a settings entry that shows a title, the property's current value as text, and a
 * progress bar while that value is fetched. updateView shows the title, makes the bar visible and
 * asks the property for its value with this holder as callback; getValueCompletelySucceeded or
 * moreThanOneGetValueFailed then hides the bar. On success, any open selection screen is dismissed
 * if the current value or candidate list changed, and a controller waiting in mCallback is handed
 * to the property's onSelected once the value is known.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

/**
 * ViewHolderのパターンの一つで、Bodyに対応した種類です。
 */
public final class BodyViewHolder extends AbstractViewHolder implements ICameraPropertyAggregatorCallback {

    public BodyViewHolder(final View convertView, final AbstractAggregatedProperty property, final BaseAdapter adapter) {
        super(property, adapter);
        this.mTitle = (TextView)convertView.findViewById(R.id.settings_menu_text);
        this.mCurrentValue = (TextView)convertView.findViewById(R.id.settings_menu_current_value);
        this.mProgressBar = (ProgressBar)convertView.findViewById(R.id.settings_menu_progressbar);
    }

    @Override
    public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidates) {
        StringsKt__AppendableKt.trace$1();
        if (this.mAggregatedProperty.mKey == key) {
            this.mProgressBar.setVisibility(View.INVISIBLE);
            final AbstractAggregatedProperty property = this.mAggregatedProperty;

            // 現在値が変化していれば表示中の選択画面を閉じる
            StringsKt__AppendableKt.trace$1();
            final boolean currentValueChanged;
            // Values are compared by their toString text: both null means unchanged and exactly
            // one null means changed, so a previous null followed by a new value dismisses the
            // open screen.
            if (currentValue == null && property.mCurrentValue == null) {
                currentValueChanged = false;
            } else if (currentValue == null || property.mCurrentValue == null) {
                currentValueChanged = true;
            } else {
                currentValueChanged = !property.mCurrentValue.toString().equals(currentValue.toString());
            }
            if (currentValueChanged) {
                property.dismiss();
            }
            property.mCurrentValue = currentValue;

            // 候補値が変化していれば表示中の選択画面を閉じる
            StringsKt__AppendableKt.trace$1();
            boolean candidatesChanged = false;
            // Candidates count as changed when exactly one array is null, the lengths differ (3
            // old versus 4 new), or any same-index pair has different text; two null arrays leave
            // it false.
            if (valueCandidates != null || property.mValueCandidate != null) {
                if (valueCandidates == null || property.mValueCandidate == null
                        || valueCandidates.length != property.mValueCandidate.length) {
                    candidatesChanged = true;
                } else {
                    for (int i = 0; i < valueCandidates.length; i++) {
                        if (!valueCandidates[i].toString().equals(property.mValueCandidate[i].toString())) {
                            candidatesChanged = true;
                            break;
                        }
                    }
                }
            }
            if (candidatesChanged) {
                property.dismiss();
            }
            property.mValueCandidate = valueCandidates;

            this.mGetValueCompleted = true;
            String entryText = this.mAggregatedProperty.getCurrentValueAsString();
            this.mCurrentValue.setText(entryText);
            // A controller stored in mCallback while the fetch was pending is passed on now that
            // the value is stored, and cleared so it is used once.
            if (this.mCallback != null) {
                this.mAggregatedProperty.onSelected((AbstractAggregatedProperty.IAggregatedPropertyCallback) this.mCallback);
                this.mCallback = null;
            }
        }
    }

    @Override
    public void moreThanOneGetValueFailed(final IPropertyKey key) {
        if (this.mAggregatedProperty.mKey == key) {
            StringsKt__AppendableKt.trace$1();
            this.mProgressBar.setVisibility(View.INVISIBLE);
            // On failure the stored values are left unchanged and the adapter is asked to redraw
            // its rows.
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void moreThanOneSetValueFailed() {
        AdbAssert.notImplemented();
    }

    @Override
    public void setValueCompletelySucceeded(final IPropertyKey key) {
        AdbAssert.notImplemented();
    }

    @UiThread
    @Override
    public boolean update(final AbstractAggregatedProperty newProperty) {
        // Only when the base class actually switched property are the completion flag and pending
        // callback reset; an equal property keeps both.
        if (super.update(newProperty)) {
            this.mGetValueCompleted = false;
            this.mCallback = null;
            return true;
        }
        return false;
    }

    public final TextView mTitle;
    public final ProgressBar mProgressBar;
    public final TextView mCurrentValue;
    /**
     * Controller waiting to be passed to onSelected after the next successful fetch; cleared on
     * use and when the property changes.
     */
    public AbstractAggregatedController mCallback;
    /**
     * True once a fetch for the current property has succeeded; reset to false by update when the
     * property changes.
     */
    public boolean mGetValueCompleted;

    /**
     * {@inheritDoc}
     */
    @Override
    @UiThread
    public void updateView() {
        StringsKt__AppendableKt.trace$1();
        final String title = this.mAggregatedProperty.getTitle();
        this.mTitle.setText(title);
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mAggregatedProperty.getValue(this);
    }
}
