/*
 * Shows a single-choice dialog for an enumerated camera property and applies the user's pick. open
 * turns each candidate value into a label in mSettingList, marks the candidate whose text matches
 * the current value as mSelectedValue, builds a caption view with a title and up to two
 * descriptions, and passes everything to showSettingDetailDlg from SettingDetailDialog. Tapping a
 * different item sets the property through its callback and dismisses the dialog. The shorter open
 * overloads fill in null descriptions and dialogOption 0.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;

import kotlin.text.StringsKt__AppendableKt;

public class ChoiceEnumItemDialog extends SettingDetailDialog {
    public final void open(String title, IPropertyKey key, IPropertyValue currentValue, IPropertyValue[] valueCandidates, AbstractProperty.IPropertyCallback callback, DialogInterface.OnKeyListener keyListener, AbstractProperty property) {
        open(title, null, null, key, currentValue, valueCandidates, callback, keyListener, property, 0);
    }

    public final void open(String title, String description1, IPropertyKey key, IPropertyValue currentValue, IPropertyValue[] valueCandidates, AbstractProperty.IPropertyCallback callback, DialogInterface.OnKeyListener keyListener, AbstractProperty property) {
        open(title, description1, null, key, currentValue, valueCandidates, callback, keyListener, property, 0);
    }

    public ChoiceEnumItemDialog(Context context, IPropertyKey key) {
        super(context, key);
    }

    public final void open(String title, String description1, String description2, IPropertyKey key, IPropertyValue currentValue, IPropertyValue[] valueCandidates, AbstractProperty.IPropertyCallback callback, DialogInterface.OnKeyListener keyListener, AbstractProperty property, int dialogOption) {
        StringsKt__AppendableKt.trace$1();
        // mSettingList indexes line up with valueCandidates, so the click index which picks the
        // matching value; mSelectedValue stays -1 if no candidate matches.
        this.mSettingList = new String[valueCandidates.length];
        this.mSelectedValue = -1;
        int index = 0;
        while (index < valueCandidates.length) {
            String string;
            // Properties with a display-string list type are labelled from the camera's display
            // string list by integer value. All others use ResIdTable.
            if (property.getDisplayStringListType() != null) {
                string = property.getDisplayString(valueCandidates[index].integerValue());
            } else {
                string = ResIdTable.getString(valueCandidates[index]);
            }
            // When isTrueThrow returns false, the candidate's own toString becomes its label.
            if (!AdbAssert.isTrueThrow(string != "")) {
                this.mSettingList[index] = valueCandidates[index].toString();
            } else {
                this.mSettingList[index] = string;
            }
            // Matched by toString, not identity, and later matches overwrite earlier ones.
            // Example: candidates whose texts are a, b, a with a current value whose text is a
            // give mSelectedValue 2.
            if (valueCandidates[index].toString().equals(currentValue.toString())) {
                this.mSelectedValue = index;
            }
            index++;
        }
        Context context = this.mContext;
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.ptpip_remote_control_setting_dialog_caption, null);
        TextView textView = (TextView) inflate.findViewById(R.id.setting_dialog_caption_title);
        textView.setText(title);
        if (description1 != null) {
            TextView textView2 = (TextView) inflate.findViewById(R.id.setting_dialog_caption_description1);
            // The second description is only considered when the first is present.
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(description1);
            if (description2 != null) {
                TextView textView3 = (TextView) inflate.findViewById(R.id.setting_dialog_caption_description2);
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(description2);
                // Only for PositionKeySetting on devices whose smallest width is under 360 dp,
                // where the texts shrink to 16 and 12 dp.
                if (360 > App.mInstance.getResources().getConfiguration().smallestScreenWidthDp && property.mKey.getDevicePropCode() == EnumDevicePropCode.PositionKeySetting) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                }
            }
        }
        // Arguments are the caption view, dialogOption, the item listener below, a second listener
        // that only calls callback.onClose, the callback and the key listener.
        showSettingDetailDlg(inflate, dialogOption, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                IPropertyValue selectedValue = valueCandidates[which];
                StringsKt__AppendableKt.trace$1();
                // Identity check against the property's current value: tapping the value already
                // in effect returns early, leaving the dialog open and the callback untouched.
                if (property.mCurrentValue == selectedValue) {
                    return;
                }
                // The value is requested first, then the callback gets onClose, then this dialog
                // is dismissed.
                property.setValue(selectedValue, callback);
                callback.onClose();
                ChoiceEnumItemDialog.this.dismiss();
            }
        }, new ChoiceEnumItemDialog$2(callback), callback, keyListener);
    }
}
