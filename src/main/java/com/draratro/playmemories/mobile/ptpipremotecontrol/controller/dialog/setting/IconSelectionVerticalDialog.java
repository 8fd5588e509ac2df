/*
 * Vertical icon-selection dialog. Its mCallback, mIconList and mView fields are public and are not
 * set by the constructor. IconDismissListener and IconItemClickListener read mCallback and
 * mIconList from it, and IconOkClickListener dismisses its mAlertDialog. setEnabled reads mView,
 * so mView must be assigned before it is called.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.DriveModeSettingController;

import java.util.ArrayList;

public final class IconSelectionVerticalDialog extends AbstractSelectionDialog {
    public DriveModeSettingController mCallback;
    public ArrayList<Integer> mIconList;
    public View mView;

    public IconSelectionVerticalDialog(final Activity activity) {
        super(activity);
    }

    /**
     * Enables or disables every child of the flexbox in mView.
     */
    @Override
    public void setEnabled(final boolean enable) {
        final ViewGroup dialogFlexbox = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < dialogFlexbox.getChildCount(); i++) {
            dialogFlexbox.getChildAt(i).setEnabled(enable);
        }
    }
}
