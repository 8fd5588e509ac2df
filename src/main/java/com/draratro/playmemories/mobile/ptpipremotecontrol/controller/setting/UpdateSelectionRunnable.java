/*
 * Rebuilds the contents of the white balance selection dialog from the camera's property data. It
 * is posted to the UI thread by WhiteBalanceSettingController.show() and by its property-change
 * handler, and it fills mValueList and a matching icon list before posting UpdateIconViewRunnable.
 * When the current mode is color temperature, it also reads that temperature and posts
 * UpdateSliderViewRunnable with the slider labels; otherwise it hides the slider.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderIconSelectionDialog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class UpdateSelectionRunnable implements Runnable {
    private final WhiteBalanceSettingController owner;

    public UpdateSelectionRunnable(final WhiteBalanceSettingController whiteBalanceSettingController) {
        this.owner = whiteBalanceSettingController;
    }

    @Override
    public final void run() {
        final EnumDevicePropCode prop = EnumDevicePropCode.WhiteBalance;
        final WhiteBalanceSettingController whiteBalanceSettingController = this.owner;
        if (!whiteBalanceSettingController.mDestroyed) {
            // If white balance cannot be set, the dialog is dismissed, but the lists below are
            // still built.
            if (!whiteBalanceSettingController.canSet(prop)) {
                whiteBalanceSettingController.dismiss();
            }
            final ArrayList<Integer> iconResIdList = new ArrayList<Integer>();
            // A new list replaces the old one, so onIconSelected only ever indexes values from
            // this rebuild.
            whiteBalanceSettingController.mValueList = new ArrayList<Long>();
            final DevicePropInfoDataset whiteBalanceDataset = whiteBalanceSettingController.getDevicePropInfoDataset(prop);
            final Set<Long> setValueSet = whiteBalanceDataset.mSetValues;
            // Values are taken in mGetSetValues order, and a value is kept only if mSetValues also
            // holds it, so icon i and mValueList entry i always refer to the same value.
            for (final Long value : whiteBalanceDataset.mGetSetValues) {
                if (setValueSet.contains(value)) {
                    iconResIdList.add(WhiteBalanceSettingController.getIconResId(EnumWhiteBalance$EnumUnboxingLocalUtility._valueOf(value.intValue())));
                    // Only the low 16 bits are stored (for example, 0x12345 becomes 0x2345);
                    // onIconSelected masks the current value the same way before comparing.
                    whiteBalanceSettingController.mValueList.add(value & 0xFFFF);
                }
            }
            ThreadUtil.runOnUiThread(new UpdateIconViewRunnable(this.owner, iconResIdList, whiteBalanceDataset.mCurrentValue));
        }
        if (this.owner.mDestroyed) {
            return;
        }
        // 15 is the value of the color temperature mode
        if (!VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.equals(EnumWhiteBalance$EnumUnboxingLocalUtility._valueOf((int)this.owner.getDevicePropInfoDataset(prop).mCurrentValue), 15)) {
            ((SliderIconSelectionDialog) this.owner.mSelectionDialog).hideSliderView();
            return;
        }
        // The reading is kept on the owner because UpdateSliderViewRunnable and onSliderSelected
        // read it later.
        this.owner.mLastColorTemperature = this.owner.getDevicePropInfoDataset(EnumDevicePropCode.ColorTemperature).mCurrentValue;
        boolean isTrue;
        boolean isTrue2;
        final ArrayList<String> candidateList = new ArrayList<String>();
        // These are the low 16 bits of the reading, which the two range checks below require to
        // lie between 2500 and 9900.
        final int lastColorTemperature = (int)this.owner.mLastColorTemperature & 0xFFFF;
        if (2500 <= lastColorTemperature) {
            isTrue = true;
        }
        else {
            isTrue = false;
        }
        SetsKt.isTrue(isTrue);
        if (lastColorTemperature <= 9900) {
            isTrue2 = true;
        }
        else {
            isTrue2 = false;
        }
        SetsKt.isTrue(isTrue2);
        // The labels run 2500K, 2600K, ... 9900K, giving 75 entries in which entry i is 2500 + 100
        // * i kelvin; onSliderSelected inverts this mapping.
        for (int i = 2500; i <= 9900; i += 100) {
            candidateList.add(new String(i + "K"));
        }
        ThreadUtil.runOnUiThread(new UpdateSliderViewRunnable(this.owner, candidateList));
    }
}
