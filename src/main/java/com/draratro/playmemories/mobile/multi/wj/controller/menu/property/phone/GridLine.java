/*
 * Grid-line menu entry that opens a choice dialog listing the candidate values. It can be set only
 * while the multi screen is in grid view. It refreshes its aggregator listeners when EventRooter
 * delivers one of the two events it subscribes to. destroy unregisters through the base class and
 * then closes the dialog.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class GridLine extends AbstractAggregatedAppProperty {
    /**
     * One dialog, built in the constructor and reused for every onSelected; both dismiss and
     * destroy close it.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public GridLine(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        // Subscribes to DisplayOffButtonDown and GridLineSettingChanged for this property's group.
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.GridLineSettingChanged), tabLayoutActionMode);
        this.mActivity = activity;
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public final boolean canSetValue() {
        return EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.GridView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // After destroy, every event is rejected with false and no listener is notified.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        int ordinal = enumEventRooter.ordinal();
        // Only ordinals 11 and 21 fall through to notifyStateChanged and return true. Any other
        // ordinal reaches the assertion and returns false; for example, ordinal 5 yields false
        // with no notification.
        if (ordinal != 11) {
            if (ordinal != 21) {
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
        }
        notifyStateChanged();
        return true;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        // The dialog shows whatever mCurrentValue and mValueCandidate hold at this moment. It gets
        // the menu callback so it can report back, and receives this for both of its last two
        // parameters.
        this.mChoiceEnumItemDialog.open(R.layout.gridline_title, this.mKey, iPropertyValue, iPropertyValueArr, iAggregatedPropertyCallback, this, this);
    }
}
