/*
 * Exposes a camera property as a menu entry whose value is picked from a single-choice dialog. The
 * constructor builds one ChoiceEnumItemDialog per instance. onSelected opens that dialog with the
 * current value and candidate list held by the base class. destroy sets the destroyed flag and
 * dismisses the same dialog. The property reports in every case that its value can be set and that
 * no processing dialog is visible.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class PostviewSavingOption extends AbstractAggregatedProperty {
    /**
     * Created once in the constructor and reused for every selection, which is what lets destroy
     * reach the dialog that onSelected opened.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public PostviewSavingOption(final Activity activity, final IMultipleCameraManager multipleCameraManager, final IPropertyKey key, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, key, enumCameraGroup, tabLayoutActionMode);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public final boolean canSetValue() {
        return true;
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        // The dialog is dismissed regardless of whether onSelected ever opened it.
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        final IPropertyValue currentValue = this.mCurrentValue;
        final IPropertyValue[] availableValues = this.mValueCandidate;
        // The dialog is reopened with the mCurrentValue and mValueCandidate references read just
        // above, under the caption layout specific to this setting, and this property is passed
        // for both trailing arguments.
        this.mChoiceEnumItemDialog.open(R.layout.postview_saving_option_caption, mKey, currentValue, availableValues, iAggregatedPropertyCallback, this, this);
    }
}
