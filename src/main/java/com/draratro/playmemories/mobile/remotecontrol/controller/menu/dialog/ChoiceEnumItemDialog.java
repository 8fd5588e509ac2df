/*
 * Shows a single-choice list for an enumerated property and applies the picked entry. open fills
 * the inherited mSettingList with labels and mSelectedValue with the index of the current value.
 * It then hands an item listener and a Close handler to showSettingDetailDlg. Clicking a value
 * different from the property's current one sets it through the callback and dismisses the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public class ChoiceEnumItemDialog extends SettingDetailDialog {
    public ChoiceEnumItemDialog(Context context, IPropertyKey iPropertyKey) {
        super(context, iPropertyKey);
    }

    /**
     * iPropertyValue must be non-null because its toString is compared with each entry, and the
     * iPropertyKey argument is not read.
     */
    public final void open(int titleLayoutId, final IPropertyKey iPropertyKey, final IPropertyValue iPropertyValue, final IPropertyValue[] iPropertyValueArr, final AbstractProperty.IPropertyCallback iPropertyCallback, final DialogInterface.OnKeyListener onKeyListener, final AbstractProperty abstractProperty) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingList = new String[iPropertyValueArr.length];
        // Stays -1 when no entry's text matches the current value.
        this.mSelectedValue = -1;
        int index = 0;
        while (index < iPropertyValueArr.length) {
            int resId = ResIdTable.getResId(iPropertyValueArr[index]);
            // ResIdTable.getResId returns -1 when it has no resource for a value. Only a found id
            // is looked up through mContext.getText.
            if (AdbAssert.isTrueThrow(resId != -1)) {
                this.mSettingList[index] = this.mContext.getText(resId).toString();
            } else {
                // No string resource for this value: show its raw text
                this.mSettingList[index] = iPropertyValueArr[index].toString();
            }
            // Matching uses toString text, not identity. With duplicates the last match wins:
            // entries A, B, A with current A give index 2.
            if (iPropertyValueArr[index].toString().equals(iPropertyValue.toString())) {
                this.mSelectedValue = index;
            }
            index++;
        }
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                abstractProperty.getClass();
                StringsKt__AppendableKt.trace$1();
                IPropertyValue iPropertyValue = abstractProperty.mCurrentValue;
                IPropertyValue iPropertyValue2 = iPropertyValueArr[which];
                // Identity check against the property's mCurrentValue. Tapping the entry already
                // set sends nothing and leaves the dialog open.
                if (iPropertyValue != iPropertyValue2) {
                    abstractProperty.setValue(iPropertyValue2, iPropertyCallback);
                    ((MenuListViewController) iPropertyCallback).getClass();
                    StringsKt__AppendableKt.trace();
                    ChoiceEnumItemDialog.this.dismiss();
                }
            }
        };
        ChoiceEnumItemDialog$2 closeListener = new ChoiceEnumItemDialog$2(iPropertyCallback);
        showSettingDetailDlg(titleLayoutId, onClickListener, R.string.STRID_close, closeListener, -1, null, iPropertyCallback, onKeyListener);
    }
}
