/*
 * Offers the saving-location setting as a choice dialog with a title and a guide text. The click
 * handler and onSelected read the current value and candidates from the AbstractProperty base and
 * open the same dialog, which the constructor creates once for the key. onSelected passes the
 * caller's callback, while onClick passes null in that slot. destroy and dismiss both close that
 * dialog, and isProcessingDialogVisible returns false.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.LocationInfoSettingChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSetting extends AbstractProperty implements View.OnClickListener {
    /**
     * Bound to the key in the constructor and shared by onClick and onSelected, so both open the
     * same instance.
     */
    public final LocationInfoSettingChoiceEnumItemDialog mChoiceEnumItemDialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        String title;
        String guideText;
        IPropertyValue currentValue;
        IPropertyValue[] valueCandidate;
        LocationInfoSettingChoiceEnumItemDialog choiceEnumItemDialog;
        IPropertyKey key;
        if (!AdbAssert.isNotNull(null)) {
            return;
        }
        title = this.getString(R.string.STRID_review_saving_location);
        guideText = this.getString(R.string.STRID_guide_review_saving_location_2);
        currentValue = this.mCurrentValue;
        valueCandidate = this.mValueCandidate;
        choiceEnumItemDialog = mChoiceEnumItemDialog;
        key = this.mKey;
        // A click has no caller callback, so null goes in the callback slot. onSelected passes a
        // real one instead.
        choiceEnumItemDialog.open(title, guideText, key, currentValue, valueCandidate, null, this, this);
    }

    public final void onSelected(final IPropertyCallback callback) {
        String title;
        String guideText;
        IPropertyValue currentValue;
        IPropertyValue[] valueCandidate;
        LocationInfoSettingChoiceEnumItemDialog choiceEnumItemDialog;
        IPropertyKey key;
        StringsKt__AppendableKt.trace();
        title = this.getString(R.string.STRID_review_saving_location);
        guideText = this.getString(R.string.STRID_guide_review_saving_location_2);
        currentValue = this.mCurrentValue;
        valueCandidate = this.mValueCandidate;
        choiceEnumItemDialog = this.mChoiceEnumItemDialog;
        key = this.mKey;
        // Same title, guide text and values as onClick. Only the callback argument differs, so a
        // change to the strings must be made in both places.
        choiceEnumItemDialog.open(title, guideText, key, currentValue, valueCandidate, callback, this, this);
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }

    /**
     * Unlike destroy, this closes the dialog without calling trace first.
     */
    public final void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    /**
     * The dialog is given the same key as the base class, so the values it shows and the key it
     * reports match this property.
     */
    public LocationInfoSetting(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        mChoiceEnumItemDialog = new LocationInfoSettingChoiceEnumItemDialog(activity, key);
    }
}
