/*
 * Movie quality entry that edits its value through its own ChoiceStringItemDialog. Selecting the
 * entry opens the dialog with the quality title layout and the base class's key, current value and
 * candidate list. Both dismiss and destroy close the dialog, and destroy also sets the inherited
 * destroyed flag. The displayed text is the current value's string form, or empty when unset.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class MovieQuality extends AbstractAggregatedProperty {
    /**
     * Created once in the constructor from the activity and reused across selections. It is closed
     * by dismiss and by destroy.
     */
    public final ChoiceStringItemDialog mChoiceStringItemDialog;

    public MovieQuality(Activity activity, IMultipleCameraManager cameraManager, IPropertyKey property, EnumCameraGroup group, TabLayoutActionMode mode) {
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
        // Closes only the dialog. The observer calls this after reporting that movie quality is no
        // longer usable.
        mChoiceStringItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The values passed in are whatever the base class holds at selection time, and this
        // object fills both of the final two roles.
        mChoiceStringItemDialog.open(R.layout.movie_quality_title, mKey, mCurrentValue, mValueCandidate, callback, this, this);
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
