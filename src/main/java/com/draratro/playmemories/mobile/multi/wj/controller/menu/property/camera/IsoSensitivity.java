/*
 * Aggregated menu property for ISO sensitivity. It builds its display text from the parsed ISO
 * value, adding localized prefixes for two flag values, and on selection it raises a
 * RequestToShowIso event for its camera group.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class IsoSensitivity extends AbstractAggregatedProperty {
    public IsoSensitivity(Activity activity, IMultipleCameraManager multipleCameraManager, IPropertyKey property,
            EnumCameraGroup cameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, property, cameraGroup, tabLayoutActionMode);
    }

    @Override
    public final String getCurrentValueAsString() {
        String currentValue;
        if (mCurrentValue == null) {
            currentValue = "";
        } else {
            // The current value is parsed from its string form, so the label depends on
            // EnumISOSensitivity.parse accepting that text.
            EnumISOSensitivity isoSensitivity = EnumISOSensitivity.parse(mCurrentValue.toString());
            boolean isExtended = isoSensitivity.isExtended();
            // 16777216 and 33554432 are 0x01000000 and 0x02000000, so the mask isolates bits 24 to
            // 27 and compares them with 1 or 2; extended values skip both cases. For example, with
            // that field at 1 and getISOValue() giving 800, the text is the STRID_AMC_STR_05168
            // string followed by " ISO800".
            if (!isExtended && (isoSensitivity.mValue & 0xf000000L) == 16777216L) {
                currentValue = "" + mActivity.getString(R.string.STRID_AMC_STR_05168) + " ISO" + isoSensitivity.getISOValue();
            } else {
                // A field value of 2 inserts the STRID_cmd_iso_high string between the prefix and
                // " ISO". Any other value shows mCurrentValue.toString() unchanged.
                currentValue = (!isExtended && (isoSensitivity.mValue & 0xf000000L) == 33554432L) ? "" + mActivity.getString(R.string.STRID_AMC_STR_05168) +
                        mActivity.getString(R.string.STRID_cmd_iso_high) + " ISO" + isoSensitivity.getISOValue() : mCurrentValue.toString();
            }
        }
        return currentValue;
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Raised through the shared EventRooter instance with mGroup as the group this entry
        // belongs to.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowIso, null, true, mGroup);
    }
}
