/*
 * Item-click handler for the TV color system choice list. It maps the clicked index to a candidate
 * value. If that value is not the property's current one, it builds a warning AlertDialog. The
 * warning's OK applies the value through $3, and its cancel only checks the callback through $4.
 * The warning is stored in the owner's mConfirmDialog so that dismiss can close it. Picking the
 * current value shows no warning and changes nothing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class TvColorSystemChoiceStringItemDialog$1 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback callback;
    public final TvColorSystemChoiceStringItemDialog dialog;
    public final TvColorSystem property;
    public final IPropertyValue[] valueCandidates;
    public final IPropertyKey key;

    public TvColorSystemChoiceStringItemDialog$1(TvColorSystemChoiceStringItemDialog tvColorSystemChoiceStringItemDialog, IPropertyKey iPropertyKey, IPropertyValue[] iPropertyValueArr, AbstractProperty.IPropertyCallback iPropertyCallback, TvColorSystem tvColorSystem) {
        this.dialog = tvColorSystemChoiceStringItemDialog;
        this.key = iPropertyKey;
        this.valueCandidates = iPropertyValueArr;
        this.callback = iPropertyCallback;
        this.property = tvColorSystem;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index is used directly, so the candidates must be in the same order as the listed
        // items; an index outside the array throws.
        IPropertyValue iPropertyValue = this.valueCandidates[i];
        // Nothing happens once the activity is finishing, so no warning is opened on a closing
        // window. This cast requires mContext to be an Activity.
        if (!((Activity) this.dialog.mContext).isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            // This is an identity comparison: a value object that is equal but distinct still
            // counts as a change and shows the warning.
            if (!(iPropertyValue == this.property.mCurrentValue)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.mContext);
                builder.setMessage((int) R.string.STRID_remote_pal_ntsc_warrning);
                // The warning cannot be cancelled, and below it is also kept open on outside
                // touches, so the user must choose OK or cancel.
                builder.setCancelable(false);
                builder.setPositiveButton((int) R.string.ok, (DialogInterface.OnClickListener) new TvColorSystemChoiceStringItemDialog$3(this.dialog, this.property, iPropertyValue, this.callback));
                builder.setNegativeButton((int) R.string.btn_cancel, (DialogInterface.OnClickListener) new TvColorSystemChoiceStringItemDialog$4(this.callback));
                TvColorSystemChoiceStringItemDialog tvColorSystemChoiceStringItemDialog = this.dialog;
                // Storing the warning in the owner lets
                // TvColorSystemChoiceStringItemDialog.dismiss close it together with the list.
                tvColorSystemChoiceStringItemDialog.mConfirmDialog = builder.create();
                tvColorSystemChoiceStringItemDialog.mConfirmDialog.setOwnerActivity((Activity) tvColorSystemChoiceStringItemDialog.mContext);
                tvColorSystemChoiceStringItemDialog.mConfirmDialog.setCanceledOnTouchOutside(false);
                tvColorSystemChoiceStringItemDialog.mConfirmDialog.show();
                return;
            }
            // When the current value is picked again, the only effect is the callback cast and
            // null check.
            MenuListViewController controller = (MenuListViewController) this.callback;
            Objects.requireNonNull(controller);
            StringsKt__AppendableKt.trace();
        }
    }
}
