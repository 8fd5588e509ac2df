/*
 * Location info menu entry. A selection opens a location-specific choice dialog with the current
 * value and candidates held by the base class, and a view click can open the same dialog. It is
 * settable only when LocationInfoSettingProperty reports the location setting available. It never
 * shows a processing dialog and closes its dialog on destroy. Unlike the app-event properties it
 * subscribes to no events, so destroy only sets the flag and dismisses.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.LocationInfoSettingChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.location.LocationInfoSettingProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSetting extends AbstractAggregatedProperty implements View.OnClickListener {
    /**
     * Created once in the constructor and reused for each open, whether from onSelected or
     * onClick.
     */
    public final LocationInfoSettingChoiceEnumItemDialog mChoiceEnumItemDialog;

    public LocationInfoSetting(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
        this.mChoiceEnumItemDialog = new LocationInfoSettingChoiceEnumItemDialog(activity);
    }

    @Override
    public final boolean canSetValue() {
        // Decided by a static check on the location setting, not by the state of the cameras in
        // this group.
        return LocationInfoSettingProperty.isLocationSettingPropertyAvailable();
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        // Dismissing here keeps the dialog from staying on screen after the property is destroyed.
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        // Always false; the dialog opened on selection is the only UI this entry shows.
        return false;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AdbAssert.isNotNull(null)) {
            IPropertyValue iPropertyValue = this.mCurrentValue;
            IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
            LocationInfoSettingChoiceEnumItemDialog locationInfoSettingChoiceEnumItemDialog = this.mChoiceEnumItemDialog;
            locationInfoSettingChoiceEnumItemDialog.open(R.layout.postview_location_info_caption, this.mKey, iPropertyValue, iPropertyValueArr, null, this, this);
        }
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        // Uses the same caption layout as the click path, but here the menu callback is passed
        // through to the dialog. This instance fills the dialog's last two parameters.
        this.mChoiceEnumItemDialog.open(R.layout.postview_location_info_caption, this.mKey, iPropertyValue, iPropertyValueArr, iAggregatedPropertyCallback, this, this);
    }
}
