/*
 * Menu entry for the location-information setting, shown as a choice dialog of candidate values.
 * Unlike the event-driven entries, it does not subscribe to EventRooter. It can be set only when
 * LocationInfoSettingProperty reports the setting as available. The same dialog opens from
 * onSelected, with the menu callback, and from a view click, without one; dismiss and destroy
 * close it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.LocationInfoSettingChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.remotecontrol.property.location.LocationInfoSettingProperty;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSetting extends AbstractAggregatedProperty implements View.OnClickListener {
    /**
     * Built once in the constructor and reused for every open, whether it comes from a click or
     * from a selection.
     */
    public final LocationInfoSettingChoiceEnumItemDialog mChoiceEnumItemDialog;

    public LocationInfoSetting(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
        this.mChoiceEnumItemDialog = new LocationInfoSettingChoiceEnumItemDialog(activity);
    }

    @Override
    public final boolean canSetValue() {
        return LocationInfoSettingProperty.isLocationSettingPropertyAvailable();
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onClick(View view) {
        // XOR with false leaves the value unchanged, so the dialog opens only when
        // AdbAssert.isNotNull(null) returns true.
        if (false ^ AdbAssert.isNotNull(null)) {
            IPropertyValue iPropertyValue = this.mCurrentValue;
            IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
            // Opened with a null callback, so a click-opened dialog has no menu callback to report
            // to; onSelected passes its callback instead.
            this.mChoiceEnumItemDialog.open(R.layout.postview_location_info_caption, this.mKey, iPropertyValue, iPropertyValueArr, null, this, this);
        }
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        // Shows the cached current value and candidates as they stand at the moment of selection.
        this.mChoiceEnumItemDialog.open(R.layout.postview_location_info_caption, this.mKey, iPropertyValue, iPropertyValueArr, iAggregatedPropertyCallback, this, this);
    }
}
