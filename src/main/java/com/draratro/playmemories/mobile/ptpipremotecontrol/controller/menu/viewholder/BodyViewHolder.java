/*
 * Drives a settings row that shows a property's title and its current camera value. updateView
 * sets the title, shows the progress bar and asks the property for its value with this holder as
 * the callback; getValueSucceeded or getValueFailed later hides the bar. A tap that arrives before
 * the value is known is parked in mCallback and replayed once getValueSucceeded runs. update
 * clears both the parked tap and the completion flag whenever a different property is bound.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.transfer.mtp.controller.AbstractMtpContainerViewController$$ExternalSyntheticLambda0;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class BodyViewHolder extends AbstractViewHolder implements IPropertyKeyCallback {
    /**
     * Tap parked while the value is still loading; at most one is kept, and a later tap overwrites
     * it.
     */
    public AbstractController mCallback;
    /**
     * True once getValueSucceeded has run for the bound property; until then taps are parked
     * rather than forwarded.
     */
    public boolean mGetValueCompleted;
    public final TextView mTitle;
    public final TextView mCurrentValue;
    public final ProgressBar mProgressBar;

    public BodyViewHolder(View view, AbstractProperty property, BaseAdapter adapter, PtpIpClient ptpIpClient) {
        super(property, adapter, ptpIpClient);
        this.mTitle = (TextView) view.findViewById(R.id.settings_menu_text);
        this.mCurrentValue = (TextView) view.findViewById(R.id.settings_menu_current_value);
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.settings_menu_progressbar);
        // The views exist only from here on, so the enabled look is applied now; the updateView
        // scheduled by the superclass constructor fills in title and value.
        updateTextView();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.AbstractViewHolder
    @UiThread
    public final void updateView() {
        StringsKt__AppendableKt.trace$1();
        // The title may depend on the camera's device-property data, so it is recomputed on every
        // refresh.
        String title = this.mProperty.getTitle(this.mPtpIpClient.getAllDevicePropInfoDatasets());
        this.mTitle.setText(title);
        // Stays visible until one of the getValue callbacks reports back for this key.
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mProperty.getValue(this);
        updateTextView();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.AbstractViewHolder
    public final boolean update(AbstractProperty property) {
        // Nothing is reset when super refused the rebind, so a parked tap survives rebinding to an
        // equal property.
        if (!super.update(property)) {
            return false;
        }
        this.mGetValueCompleted = false;
        this.mCallback = null;
        return true;
    }

    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace$1();
        // Read-only properties ignore taps entirely, even while the value is loading.
        if (!this.mProperty.canSetValue()) {
            return;
        }
        if (!this.mGetValueCompleted) {
            // The cast means callers must pass an AbstractController; the parked tap is replayed
            // from getValueSucceeded.
            this.mCallback = (AbstractController) iPropertyCallback;
            return;
        }
        this.mProperty.onSelected(iPropertyCallback);
    }

    public final void updateTextView() {
        // Read-only rows are drawn at 30 percent opacity, settable ones fully opaque.
        if (this.mProperty.canSetValue()) {
            this.mTitle.setAlpha(1.0f);
            this.mCurrentValue.setAlpha(1.0f);
        } else {
            this.mTitle.setAlpha(0.3f);
            this.mCurrentValue.setAlpha(0.3f);
        }
        this.mCurrentValue.setEllipsize(this.mProperty.getEllipsizeMode());
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback
    @UiThread
    public final void getValueFailed(IPropertyKey iPropertyKey) {
        if (this.mDestroyed) {
            return;
        }
        if (this.mProperty.mKey == iPropertyKey) {
            StringsKt__AppendableKt.trace$1();
            // mGetValueCompleted and any parked tap stay as they are, so taps keep being parked
            // until a later fetch succeeds; the adapter is notified so the list redraws.
            this.mProgressBar.setVisibility(View.INVISIBLE);
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback
    @UiThread
    public final void getValueSucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (this.mProperty.mKey == iPropertyKey) {
            this.mProgressBar.setVisibility(View.INVISIBLE);
            this.mProperty.setCurrentValue(iPropertyValue);
            AbstractProperty property = this.mProperty;
            IPropertyValue[] oldCandidate = property.mValueCandidate;
            StringsKt__AppendableKt.trace$1();
            // Dismiss the selection when the candidate list has changed.
            if (iPropertyValueArr != null || oldCandidate != null) {
                // Any null side or a length mismatch counts as a change, so the loop below runs
                // only with two arrays of equal length. Example: old [A, B] and new [A, C] pass
                // the length test, differ at index 1 and dismiss, while two null arrays skip the
                // check.
                boolean changed = iPropertyValueArr == null || oldCandidate == null || iPropertyValueArr.length != oldCandidate.length;
                for (int i = 0; !changed && i < iPropertyValueArr.length; i++) {
                    // Entries are compared by their toString text, not by identity or equals.
                    changed = !iPropertyValueArr[i].toString().equals(oldCandidate[i].toString());
                }
                if (changed) {
                    property.dismiss();
                }
            }
            // Stored after the comparison so the next fetch is compared against this list.
            property.mValueCandidate = iPropertyValueArr;
            this.mGetValueCompleted = true;
            String currentValueAsString = this.mProperty.getCurrentValueAsString();
            this.mCurrentValue.setText(currentValueAsString);
            // Replay the tap parked by onSelected now that the value is known, then clear it so it
            // fires once.
            if (this.mCallback != null) {
                this.mProperty.onSelected((AbstractProperty.IPropertyCallback) this.mCallback);
                this.mCallback = null;
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback
    public final void setValueSucceeded(IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
        AdbAssert.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback
    public final void setValueFailed(BaseCamera baseCamera) {
        AdbAssert.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater.IDevicePropertyUpdaterListener
    public final synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        StringsKt__AppendableKt.trace();
        // The redraw goes through ThreadUtil.runOnUiThread because updateView touches views; a
        // device-property change refreshes title and value together.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                BodyViewHolder.this.updateView();
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater.IDisplayStringListUpdaterListener
    public final void onDisplayStringListChanged(@NonNull LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> linkedHashMap) {
        StringsKt__AppendableKt.trace();
        // Display-string changes are handed to the UI thread through the shared lambda class, with
        // this holder as its argument.
        ThreadUtil.runOnUiThread(new AbstractMtpContainerViewController$$ExternalSyntheticLambda0(1, this));
    }
}
