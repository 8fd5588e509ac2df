/*
 * Shows a single-choice dialog over a property's enum candidates. open builds one label per
 * candidate, records which candidate matches the current value, and passes both to
 * showSettingDetailDlg with two click listeners. Picking a different value sets it on the
 * property, reports the close and dismisses the dialog; the other listener only reports the close.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;

import kotlin.text.StringsKt__AppendableKt;

public class ChoiceEnumItemDialog extends SettingDetailDialog {
    public ChoiceEnumItemDialog(final Context context) {
		super(context);
	}

    public final void open(final int resLayoutId, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidates,
    					final AbstractAggregatedProperty.IAggregatedPropertyCallback aggregatedPropertyCallback,
    					final DialogInterface.OnKeyListener dialogOnKeyListener,
    					final AbstractAggregatedProperty property) {
        StringsKt__AppendableKt.trace$1();
        // Stays -1 when currentValue is null or no candidate matches it.
        mSelectedValue = -1;
        mSettingList = new String[valueCandidates.length];
        for (int i = 0; i< valueCandidates.length; i++) {
            String str = ResIdTable.getString(valueCandidates[i]);
            // Falls back to the candidate's toString as the label when the ResIdTable string is
            // empty and AdbAssert.isTrueThrow returns false.
            if (!AdbAssert.isTrueThrow(!str.equals(""))) {
                mSettingList[i] = valueCandidates[i].toString();
            } else {
                mSettingList[i] = str;
            }

            // Matching is by toString, so distinct objects with the same text match; if several
            // candidates match, the last one is selected.
            if (currentValue == null || !valueCandidates[i].toString().equals(currentValue.toString())) {
            } else {
                mSelectedValue = i;
            }
        }

        showSettingDetailDlg(
        		resLayoutId,
        		new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
		                StringsKt__AppendableKt.trace$1();
		                // Tapping the value that is already current (the same object) does
		                // nothing, and the dialog stays open.
		                if (property.mCurrentValue == valueCandidates[which]) {
		                    return;
		                }
		                property.setValue(valueCandidates[which], aggregatedPropertyCallback);
		                aggregatedPropertyCallback.onClose();
		                ChoiceEnumItemDialog.this.dismiss();
					}

        },
        		new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						aggregatedPropertyCallback.onClose();
					}

				},
        		aggregatedPropertyCallback,
        		(AbstractAggregatedProperty) dialogOnKeyListener);
    }
}
