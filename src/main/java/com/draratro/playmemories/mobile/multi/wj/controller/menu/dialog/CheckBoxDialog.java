/*
 * Shows a one-checkbox setting dialog for a camera property and writes the chosen value back
 * through the owning property. open fills the inherited one-entry title and checked arrays, then
 * hands two listeners, the callback and the key listener to showSettingDetailDlg. Ticking or
 * unticking the box applies checkedValue or uncheckedValue, tells the callback the dialog closed,
 * and dismisses right away.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public final class CheckBoxDialog extends SettingDetailDialog
{
    public CheckBoxDialog(final Context context)
    {
        super(context);
    }

    public final void open(final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue checkedValue, final IPropertyValue uncheckedValue, final String checkBoxTitle, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback, final DialogInterface.OnKeyListener onKeyListener, final AbstractAggregatedProperty property)
    {
        AdbLog.trace(key, currentValue);

        // The inherited arrays are rebuilt on every open, so a reused instance shows exactly one
        // entry titled checkBoxTitle.
        mSettingList = new String[1];
        mSettingList[0] = checkBoxTitle;

        mCheckedList = new boolean[1];
        // This is an identity comparison: the box starts ticked only when currentValue is the same
        // object as checkedValue.
        mCheckedList[0] = currentValue == checkedValue;

        this.showSettingDetailDlg(R.layout.saving_destination_setting, null, new DialogInterface.OnMultiChoiceClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialog, final int which, final boolean isChecked)
            {
                // which is always 0 because there is one entry, so isChecked alone picks the value
                // sent.
                property.setValue(isChecked ? checkedValue : uncheckedValue, callback);
                callback.onClose();
                CheckBoxDialog.this.dismiss();
            }
        }, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialog, final int which)
            {
                // This listener only reports the close and sets no value.
                callback.onClose();
            }
        }, callback, onKeyListener);
    }
}
