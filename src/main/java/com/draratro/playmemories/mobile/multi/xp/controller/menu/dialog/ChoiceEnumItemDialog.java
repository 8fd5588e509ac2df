/*
 * Shows an enum-type setting's candidates as a single-choice list and applies the value the user
 * taps. open() builds labels from ResIdTable string resources, falling back to each value's
 * toString(). It marks the candidate whose text equals the current value as preselected. It then
 * passes an item listener, a cancel listener and the callback to the parent's
 * showSettingDetailDlg. Tapping the value the property already holds does nothing. Tapping another
 * value sets it, calls onClose() and dismisses the dialog; cancel calls only onClose().
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public class ChoiceEnumItemDialog extends SettingDetailDialog {
    public ChoiceEnumItemDialog(final Context context) {
        super(context);
    }

    public final void open(final int layoutId, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback, final DialogInterface.OnKeyListener listener, final AbstractAggregatedProperty property) {
        StringsKt__AppendableKt.trace$1();
        // -1 means no preselection and remains when value is null or nothing matches.
        mSelectedValue = -1;
        mSettingList = new String[candidates.length];

        for (int i = 0; i < candidates.length; i++) {
            final int resId = ResIdTable.getResId(candidates[i]);
            // A lookup result of -1, or a failed check, shows the raw toString() text instead of a
            // resource string.
            if (!AdbAssert.isTrueThrow(resId != -1)) {
                mSettingList[i] = candidates[i].toString();
            } else {
                mSettingList[i] = mContext.getText(resId).toString();
            }
            // Matching is by string text rather than identity, so an equal value from another
            // instance still preselects; if several candidates match, the last one wins.
            if (value != null && candidates[i].toString().equals(value.toString())) {
                mSelectedValue = i;
            }
        }

        // The listener argument is cast to AbstractAggregatedProperty, so the caller must pass
        // one.
        showSettingDetailDlg(layoutId,
            // Item selection listener
            new DialogInterface.OnClickListener() {
                @Override public void onClick(final DialogInterface in_dialog, final int in_selectedIndex) {
                    StringsKt__AppendableKt.trace$1();
                    // Identity comparison: re-tapping the current value leaves the dialog open and
                    // does not call onClose().
                    if (property.mCurrentValue == candidates[in_selectedIndex]) {
                        return;
                    }
                    // The callback is passed to setValue and also closed right after, before the
                    // dialog is dismissed.
                    property.setValue(candidates[in_selectedIndex], callback);
                    callback.onClose();
                    dismiss();
                }
            },
            // cancel button
            new DialogInterface.OnClickListener() {
                @Override public void onClick(final DialogInterface arg0, final int arg1) {
                    callback.onClose();
                }
            },
            callback, (AbstractAggregatedProperty) listener);
    }
}
