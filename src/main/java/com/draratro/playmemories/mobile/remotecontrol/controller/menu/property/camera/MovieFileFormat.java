/*
 * Lets the user pick this camera property's value from string choices. onSelected passes the
 * inherited key, current value and candidate list to a ChoiceStringItemDialog that uses a caption
 * layout. getCurrentValueAsString uses the value's toString(), and dismiss and destroy both close
 * the dialog made in the constructor.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class MovieFileFormat
extends AbstractProperty {
    /**
     * Created once for this property's key and shared by onSelected, dismiss and destroy.
     */
    public final ChoiceStringItemDialog mChoiceStringItemDialog;

    public MovieFileFormat(Activity activity, BaseCamera baseCamera, IPropertyKey key) {
        super(activity, baseCamera, key);
        this.mChoiceStringItemDialog = new ChoiceStringItemDialog(activity, key);
    }

    @Override
    public final void destroy() {
        // Differs from dismiss only in calling trace() before the dialog is closed.
        StringsKt__AppendableKt.trace();
        this.mChoiceStringItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceStringItemDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // Requires mCurrentValue to be set first, because toString() on null throws a
        // NullPointerException.
        return this.mCurrentValue.toString();
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Snapshot taken when the item is tapped, so the dialog opens with the base class's
        // current value and candidates.
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidates = this.mValueCandidate;
        this.mChoiceStringItemDialog.open(R.layout.movie_file_format_caption, this.mKey, currentValue, valueCandidates, callback, this, this);
    }
}
