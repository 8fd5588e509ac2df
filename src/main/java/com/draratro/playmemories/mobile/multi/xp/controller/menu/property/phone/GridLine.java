/*
 * Grid line menu entry for a camera group. Through the base class it subscribes to
 * DisplayOffButtonDown and GridLineSettingChanged, and it re-broadcasts accepted events as a state
 * change to its listeners. On selection it opens a choice dialog built from the current value and
 * candidates held by the base class. It can be set only while the multi-camera screen is in
 * GridView mode. The dialog is created once and closed by both dismiss and destroy.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class GridLine extends AbstractAggregatedAppProperty {
    public final Activity mActivity;
    /**
     * One dialog instance is reused for every selection and lives as long as this property.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public GridLine(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        // Only these two events are subscribed; notifyEvent treats any other event as unexpected.
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.GridLineSettingChanged), tabLayoutActionMode);
        this.mActivity = activity;
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public final boolean canSetValue() {
        // Settable only in GridView; in any other screen mode this returns false.
        return EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.GridView;
    }

    @Override
    public final void destroy() {
        // Unsubscribes and sets the destroyed flag first, then closes any open dialog so it does
        // not outlive the property.
        super.destroy();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Events arriving after destroy are refused with false, and no listener is told.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        int ordinal = enumEventRooter.ordinal();
        // Accepts only ordinals 6 and 42. Any other ordinal hits the never-reach assertion and
        // returns false. The check depends on EnumEventRooter's declaration order, so reordering
        // that enum changes which events are handled.
        if (ordinal != 6 && ordinal != 42) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        // Both accepted events lead to the same action, a state-change notification carrying this
        // property's key.
        notifyStateChanged();
        return true;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        // Opens the dialog with the gridline_title layout, the key, the current value, the
        // candidates and the menu callback. This instance is passed for both of the dialog's last
        // two parameters.
        this.mChoiceEnumItemDialog.open(R.layout.gridline_title, this.mKey, iPropertyValue, iPropertyValueArr, iAggregatedPropertyCallback, this, this);
    }
}
