/*
 * Menu entry for a camera setting that subscribes to two app events, redraws itself when either
 * arrives, and shows its choices in a dialog that this object owns. Selecting the entry hands the
 * dialog the key, the current value and the candidate values held by the superclass. The entry can
 * be set only while the screen is in grid view, and both destroy and dismiss close the dialog.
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

public final class Selfie extends AbstractAggregatedAppProperty {
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public Selfie(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        // The superclass receives the set of events this entry subscribes to, along with the key,
        // the camera group and the tab mode.
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.SelfieSettingChanged), tabLayoutActionMode);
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
        // After destroy, every event is declined with false and no redraw happens.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        int ordinal = enumEventRooter.ordinal();
        // Ordinals 11 and 20 both raise a state-changed notification and count as handled. Any
        // other event trips the assertion and returns false.
        if (ordinal == 11 || ordinal == 20) {
            notifyStateChanged();
            return true;
        }
        enumEventRooter.toString();
        AdbAssert.shouldNeverReachHere();
        return false;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // The dialog is filled from the current value and candidate list the superclass holds at
        // the moment of selection. This object is passed for the last two parameters, alongside
        // the caller's callback.
        this.mChoiceEnumItemDialog.open(R.layout.selfie_caption, this.mKey, this.mCurrentValue, this.mValueCandidate, iAggregatedPropertyCallback, this, this);
    }
}
