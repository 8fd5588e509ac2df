/*
 * Pushes a freshly built icon list into the white balance selection dialog on the UI thread,
 * together with the icon id for the camera's current value, so the list and the current choice
 * arrive in one call.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderIconSelectionDialog;

import java.util.ArrayList;

public final class UpdateIconViewRunnable implements Runnable {
    private final long currentValue;
    private final ArrayList iconList;
    private final WhiteBalanceSettingController owner;

    public UpdateIconViewRunnable(final WhiteBalanceSettingController whiteBalanceSettingController, final ArrayList list, final long currentValue) {
        this.owner = whiteBalanceSettingController;
        this.iconList = list;
        this.currentValue = currentValue;
    }

    /**
     * mSelectionDialog is cast to SliderIconSelectionDialog, which is the type show() creates; the
     * current value is first narrowed to int and passed through _valueOf before its icon is looked
     * up.
     */
    @Override
    public final void run() {
        ((SliderIconSelectionDialog) this.owner.mSelectionDialog).updateIconView(this.iconList, WhiteBalanceSettingController.getIconResId(EnumWhiteBalance$EnumUnboxingLocalUtility._valueOf((int)this.currentValue)));
    }
}
