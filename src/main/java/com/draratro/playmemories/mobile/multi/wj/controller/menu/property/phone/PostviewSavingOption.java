/*
 * Phone-side menu property for the postview saving option. Selecting it opens a single-choice
 * dialog with the caption layout, the property key, the current value and its candidate values.
 * The key, current value and candidates come from the aggregated-property base class. The dialog
 * reports back through the given callback and through this object, which is passed twice.
 * Destroying the property also closes the dialog.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class PostviewSavingOption extends AbstractAggregatedProperty {
    /**
     * Created once in the constructor and reused for every selection, so destroy has to close it
     * as well as tearing down the base state.
     */
    private final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public PostviewSavingOption(final Activity activity, final IMultipleCameraManager multipleCameraManager, final IPropertyKey propertyKey, final EnumCameraGroup group, final TabLayoutActionMode currentActionMode) {
        super(activity, multipleCameraManager, propertyKey, group, currentActionMode);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Runs after the base teardown, so the dialog is closed last.
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback callback) {
        AdbLog.trace();
        this.mChoiceEnumItemDialog.open(
                R.layout.postview_saving_option_caption,
                this.mKey,
                this.mCurrentValue,
                this.mValueCandidate,
                callback,
                this,
                this);
    }

    @Override
    protected final boolean isProcessingDialogVisible() {
        // This property never reports a processing dialog as visible.
        AdbLog.trace$1b4f7664();
        return false;
    }

    @Override
    public final boolean canSetValue() {
        // Always allows setting, whatever the camera state.
        return true;
    }
}
