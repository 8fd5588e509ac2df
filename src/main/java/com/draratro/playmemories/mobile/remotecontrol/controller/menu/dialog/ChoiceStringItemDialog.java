/*
 * Shows a single-choice list of string property values and applies the picked one. Unlike the enum
 * dialog, each label is the value's own toString text, with no resource lookup. open marks the
 * entry matching the current value, then passes an item listener and a Close handler to
 * showSettingDetailDlg. Choosing a different value sets it through the callback and dismisses.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public class ChoiceStringItemDialog extends SettingDetailDialog {
    public ChoiceStringItemDialog(Context context, IPropertyKey iPropertyKey) {
        super(context, iPropertyKey);
    }

    /**
     * A null iPropertyValue is accepted and leaves mSelectedValue untouched, since the field is
     * not reset before the loop.
     */
    public final void open(int titleLayoutId, IPropertyKey iPropertyKey, final IPropertyValue iPropertyValue, final IPropertyValue[] iPropertyValueArr, final AbstractProperty.IPropertyCallback iPropertyCallback, final DialogInterface.OnKeyListener onKeyListener, final AbstractProperty abstractProperty) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingList = new String[iPropertyValueArr.length];
        for (int index = 0; index < iPropertyValueArr.length; index++) {
            this.mSettingList[index] = iPropertyValueArr[index].toString();
            // Text equality picks the row. With duplicate texts the last matching index is kept.
            if (iPropertyValue != null && iPropertyValueArr[index].toString().equals(iPropertyValue.toString())) {
                this.mSelectedValue = index;
            }
        }
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                StringsKt__AppendableKt.trace$1();
                IPropertyValue iPropertyValue = abstractProperty.mCurrentValue;
                IPropertyValue iPropertyValue2 = iPropertyValueArr[which];
                // Compared by reference with mCurrentValue, so picking the value already set makes
                // no setValue call and keeps the list open.
                if (iPropertyValue != iPropertyValue2) {
                    abstractProperty.setValue(iPropertyValue2, iPropertyCallback);
                    ((MenuListViewController) iPropertyCallback).getClass();
                    StringsKt__AppendableKt.trace();
                    ChoiceStringItemDialog.this.dismiss();
                }
            }
        };
        ChoiceStringItemDialog$2 closeListener = new ChoiceStringItemDialog$2(iPropertyCallback);
        showSettingDetailDlg(titleLayoutId, onClickListener, R.string.STRID_close, closeListener, -1, null, iPropertyCallback, onKeyListener);
    }
}
