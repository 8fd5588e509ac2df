/*
 * Menu property for the selfie setting that opens a single-choice dialog on selection and
 * refreshes on two events. The constructor hands the base class DisplayOffButtonDown and
 * SelfieSettingChanged, and notifyEvent answers exactly those two by calling notifyStateChanged. A
 * value may be set only while the current multi screen mode is GridView. destroy runs the base
 * teardown and then dismisses the dialog; dismiss closes the dialog on its own.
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

public final class Selfie extends AbstractAggregatedAppProperty {
    public final Activity mActivity;
    /**
     * One dialog per property, shared by onSelected, dismiss and destroy.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public Selfie(final Activity activity, final IMultipleCameraManager multipleCameraManager, final IPropertyKey key, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, key, enumCameraGroup, EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.SelfieSettingChanged), tabLayoutActionMode);
        this.mActivity = activity;
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public final boolean canSetValue() {
        // Checked at each call, so leaving GridView blocks changes without any event having to
        // arrive.
        return EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.GridView;
    }

    @Override
    public final void destroy() {
        // Base teardown runs first, then the dialog this subclass owns is dismissed.
        super.destroy();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object object) {
        // After destroy every event is refused with false, so a late event does not refresh a
        // torn-down property.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        switch (enumEventRooter) {
            default: {
                // Any event other than the two passed to the constructor is rejected with false
                // after the assertion.
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            case DisplayOffButtonDown:
            case SelfieSettingChanged: {
                // Both events only trigger a refresh; the object argument is ignored.
                this.notifyStateChanged();
                return true;
            }
        }
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        final IPropertyValue currentValue = this.mCurrentValue;
        final IPropertyValue[] availableValues = this.mValueCandidate;
        // Opens the shared dialog with the selfie caption layout and the values read just above,
        // passing this property for both trailing arguments.
        this.mChoiceEnumItemDialog.open(R.layout.selfie_caption, mKey, currentValue, availableValues, iAggregatedPropertyCallback, this, this);
    }
}
