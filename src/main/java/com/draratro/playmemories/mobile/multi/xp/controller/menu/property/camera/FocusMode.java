/*
 * Focus mode entry that edits its value through a ChoiceStringItemDialog owned by this object.
 * Selecting the entry opens that dialog with the key, current value and candidate list held by the
 * base class. Both dismiss and destroy close the dialog, and destroy also sets the inherited
 * destroyed flag.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusMode extends AbstractAggregatedProperty {
    /**
     * Created once in the constructor from the activity and reused for every selection. It is
     * closed by dismiss and by destroy.
     */
    public final ChoiceStringItemDialog mChoiceStringItemDialog;

    public FocusMode(Activity activity, IMultipleCameraManager cameraManager, EnumCameraProperty property, EnumCameraGroup group, TabLayoutActionMode mode) {
        super(activity, cameraManager, property, group, mode);
        mChoiceStringItemDialog = new ChoiceStringItemDialog(activity);
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Sets the flag inherited from the base class before the dialog is closed.
        mDestroyed = true;
        mChoiceStringItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void dismiss() {
        // Closes only the dialog and leaves the entry itself usable.
        // AvailableAggregatedPropertyObserver calls this when focus mode stops being usable.
        mChoiceStringItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // This object is passed as both of the last two arguments, so it fills both roles the
        // dialog asks for. The key, value and candidates are read as they stand at the moment of
        // selection.
        mChoiceStringItemDialog.open(R.layout.focus_mode_title, mKey, mCurrentValue, mValueCandidate, callback, this, this);
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final String getCurrentValueAsString() {
        // A null current value shows as an empty string rather than the text "null".
        if (mCurrentValue == null) {
            return "";
        }
        return mCurrentValue.toString();
    }
}
