/*
 * Backs the location info menu entry and can also act as a click listener on a view. Both paths
 * open a LocationInfoSettingChoiceEnumItemDialog under the postview_location_info_caption layout
 * with the key, current value and candidates. A menu selection passes its callback to the dialog,
 * while a click passes null in that slot. Unlike the other properties shown, the class is not
 * final, so it can be subclassed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.LocationInfoSettingChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSetting extends AbstractProperty implements View.OnClickListener {
    /**
     * Built once in the constructor for this key and shared by onClick and onSelected.
     */
    public final LocationInfoSettingChoiceEnumItemDialog mChoiceEnumItemDialog;

    public LocationInfoSetting(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new LocationInfoSettingChoiceEnumItemDialog(activity, key);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        // Fixed at false, regardless of the dialog state.
        return false;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        // Returns without opening anything unless AdbAssert.isNotNull(null) reports true.
        if (!AdbAssert.isNotNull(null)) {
            return;
        }
        int layoutId = R.layout.postview_location_info_caption;
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidate = this.mValueCandidate;
        // Passes null where onSelected passes its callback, so this path supplies no
        // IPropertyCallback to the dialog.
        this.mChoiceEnumItemDialog.open(layoutId, this.mKey, currentValue, valueCandidate, null, this, this);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        LocationInfoSettingChoiceEnumItemDialog choiceEnumItemDialog = this.mChoiceEnumItemDialog;
        int layoutId = R.layout.postview_location_info_caption;
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidate = this.mValueCandidate;
        // Takes the same arguments as onClick, except that the caller's callback replaces null.
        choiceEnumItemDialog.open(layoutId, this.mKey, currentValue, valueCandidate, callback, this, this);
    }
}
