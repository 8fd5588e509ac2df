/*
 * Drives a white-balance dialog that has an icon list and a colour-temperature slider, reading and
 * writing the camera's WhiteBalance and ColorTemperature properties through a
 * DevicePropertyAggregator. show() builds a SliderIconSelectionDialog, fills it through update()
 * and subscribes to both properties. onIconSelected and onSliderSelected write values while a
 * progress dialog is shown and the selection dialog is disabled, until setValueCompletelySucceeded
 * or moreThanOneSetValueFailed restores or closes them. update() rebuilds mCandidates in the same
 * order as the icon list it hands to the dialog, and onIconSelected indexes mCandidates with the
 * dialog's icon position. Property changes arrive in onMoreThanOneStateChanged, which calls
 * update() only when a value differs from the last recorded one.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderIconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalanceSettingController extends AbstractSettingDialogController {
    /**
     * Modes in the same order as the icons last passed to the dialog. It is cleared and refilled
     * on each update(), so an icon index stays valid only until the next update().
     */
    public ArrayList mCandidates;
    /**
     * Last colour temperature read from the aggregator, or -1 when none was available. It picks
     * the selected slider entry and is compared against new values to detect a change.
     */
    public long mLastColorTemperature;
    /**
     * Last raw white-balance value. It decides whether update() shows the slider and whether a
     * change notification needs a refresh.
     */
    public long mLastWhiteBalance;

    public WhiteBalanceSettingController(Activity activity, EnumSet enumset, MessageDialog messagedialog, EnumCameraGroup enumcameragroup) {
        super(activity, enumset, messagedialog, enumcameragroup);
        mCandidates = new ArrayList();
    }

    /**
     * Picks the drawable by the enum's ordinal, reusing i for the resource id. An ordinal with no
     * case calls AdbAssert.shouldNeverReachHereThrow and, if that returns, falls back to the auto
     * icon.
     */
    public static int getIconResId(EnumWhiteBalanceMode enumwhitebalancemode)
    {
        int i = enumwhitebalancemode.ordinal();
        switch(i)
        {
        case 2:
            i = R.drawable.btn_white_balance_auto;
            break;

        // The default label's position among the cases has no effect; it only handles ordinals
        // with no case.
        default:
            AdbAssert.shouldNeverReachHereThrow();
            i = R.drawable.btn_white_balance_auto;
            break;

        case 6:
            i = R.drawable.btn_white_balance_incandescent;
            break;

        case 7:
            i = R.drawable.btn_white_balance_flash;
            break;

        case 9:
            i = R.drawable.btn_white_balance_fluorescent_cool_white;
            break;

        case 11:
            i = R.drawable.btn_white_balance_fluorescent_daylight;
            break;

        case 8:
            i = R.drawable.btn_white_balance_fluorescent_warm_white;
            break;

        case 10:
            i = R.drawable.btn_white_balance_fluorescent_day_white;
            break;

        case 4:
            i = R.drawable.btn_white_balance_daylight;
            break;

        case 12:
            i = R.drawable.btn_white_balance_cloudy;
            break;

        case 13:
            i = R.drawable.btn_white_balance_shade;
            break;

        case 14:
            i = R.drawable.btn_white_balance_color_temperature;
            break;

        case 18:
            i = R.drawable.btn_white_balance_custom;
            break;

        case 15:
            i = R.drawable.btn_white_balance_custom_1;
            break;

        case 16:
            i = R.drawable.btn_white_balance_custom_2;
            break;

        case 17:
            i = R.drawable.btn_white_balance_custom_3;
            break;

        case 19:
            i = R.drawable.btn_white_balance_underwater;
            break;
        }
        return i;
    }

    @Override
    public final void moreThanOneSetValueFailed(EnumDevicePropCode enumdevicepropcode) {
        mSelectionDialog.setEnabledRunOnUiThread(true);
        final SliderIconSelectionDialog slidericonselectiondialog = (SliderIconSelectionDialog)mSelectionDialog;
        slidericonselectiondialog.getClass();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                slidericonselectiondialog.hideSliderView();
            }
        });
        mSelectionDialog.dismiss();
        mSettingProgressDialog.dismiss();
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumeventrooter, Object obj) {
        switch(enumeventrooter.ordinal())
        {
        case 29:
            show();
            mIsRequestedFromMenu = true;
            return false;
        }
        return false;
    }

    @Override
    public final void onIconSelected(int index) {
        mSettingProgressDialog.show();
        mSelectionDialog.setEnabledRunOnUiThread(false);
        DevicePropertyOperation operation = CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation();
        EnumDevicePropCode enumdevicepropcode = EnumDevicePropCode.WhiteBalance;
        DevicePropInfoDataset dataset = operation.getDevicePropInfoDataset(enumdevicepropcode);
        mDevicePropertyAggregator.setValue(enumdevicepropcode, this, zzkj.getBytes(dataset.mDataType, EnumWhiteBalance$EnumUnboxingLocalUtility.getMValue(((EnumWhiteBalanceMode)mCandidates.get(index)).mWhiteBalance)), this);
    }

    @Override
    public final void onMoreThanOneStateChanged(EnumDevicePropCode enumdevicepropcode) {
        if(!mActivity.isFinishing() && isShowing())
        {
            EnumDevicePropCode enumdevicepropcode1 = EnumDevicePropCode.WhiteBalance;
            DevicePropertyAggregator devicepropertyaggregator = mDevicePropertyAggregator;
            if(enumdevicepropcode == enumdevicepropcode1)
            {
                Long aggregatedValue = devicepropertyaggregator.getAggregatedValue(enumdevicepropcode);
                if(aggregatedValue == null || mLastWhiteBalance != aggregatedValue.longValue())
                {
                    // After a white-balance change the slider is hidden first, because update()
                    // decides again whether the slider should appear for the new mode.
                    final SliderIconSelectionDialog slidericonselectiondialog = (SliderIconSelectionDialog)mSelectionDialog;
                    slidericonselectiondialog.getClass();
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            slidericonselectiondialog.hideSliderView();
                        }
                    });
                    update();
                }
            } else
            if(enumdevicepropcode == EnumDevicePropCode.ColorTemperature)
            {
                Long aggregatedValue = devicepropertyaggregator.getAggregatedValue(enumdevicepropcode);
                if(aggregatedValue == null || mLastColorTemperature != aggregatedValue.longValue())
                {
                    update();
                }
            }
        }
    }

    @Override
    public final void onSliderSelected(int i) {
        StringsKt__AppendableKt.trace();
        mSelectionDialog.setEnabledRunOnUiThread(false);
        mSettingProgressDialog.show();
        DevicePropertyAggregator devicepropertyaggregator = mDevicePropertyAggregator;
        DevicePropertyOperation operation = CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation();
        EnumDevicePropCode enumdevicepropcode = EnumDevicePropCode.ColorTemperature;
        DevicePropInfoDataset dataset = operation.getDevicePropInfoDataset(enumdevicepropcode);
        // Only the low 16 bits of the last temperature are checked. The sentinel -1 becomes 65535,
        // so the upper range check is given false.
        int temperature = (int)mLastColorTemperature & 0xffff;
        SetsKt.isTrue(2500 <= temperature);
        SetsKt.isTrue(temperature <= 9900);
        // Slider index maps to 2500K..9900K in 100K steps.
        devicepropertyaggregator.setValue(enumdevicepropcode, this, zzkj.getBytes(dataset.mDataType, i * 100 + 2500), this);
    }

    @Override
    public final void setValueCompletelySucceeded(EnumDevicePropCode enumdevicepropcode) {
        StringsKt__AppendableKt.trace$1();
        mSettingProgressDialog.dismiss();
        if(!isShowing())
        {
            return;
        } else
        {
            mSelectionDialog.setEnabledRunOnUiThread(true);
            return;
        }
    }

    @Override
    public final void show() {
        dismiss();
        mSelectionDialog = new SliderIconSelectionDialog(mActivity, ResIdTable.getString(EnumCameraProperty.WhiteBalance), this);
        update();
        DevicePropertyAggregator devicepropertyaggregator = mDevicePropertyAggregator;
        EnumDevicePropCode enumdevicepropcode = EnumDevicePropCode.WhiteBalance;
        if(devicepropertyaggregator.canGetValue(enumdevicepropcode))
        {
            devicepropertyaggregator.addListener(this, enumdevicepropcode);
        }
        devicepropertyaggregator = mDevicePropertyAggregator;
        enumdevicepropcode = EnumDevicePropCode.ColorTemperature;
        if(devicepropertyaggregator.canGetValue(enumdevicepropcode))
        {
            devicepropertyaggregator.addListener(this, enumdevicepropcode);
        }
        mSelectionDialog.show();
    }

    /**
     * Works in two stages: it rebuilds the candidate icons, then either hides the slider or
     * refills it with temperatures. Both stages are skipped once the controller is destroyed.
     */
    public final void update() {
        if(!mDestroyed)
        {
            // Declared final so the posted runnable can capture it; it is index-aligned with
            // mCandidates.
            final ArrayList iconResIdList = new ArrayList();
            mCandidates.clear();
            Long currentWhiteBalance = mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.WhiteBalance);
            if(currentWhiteBalance != null)
            {
                mLastWhiteBalance = currentWhiteBalance.longValue();
            }
            Long[] candidates = mDevicePropertyAggregator.getAggregatedValueCandidate(EnumDevicePropCode.WhiteBalance);
            // Null candidates leave mCandidates empty and the icon view untouched.
            if(candidates != null)
            {
                for(Long value : candidates)
                {
                    EnumWhiteBalanceMode mode = EnumWhiteBalanceMode.parse(value.intValue());
                    mCandidates.add(mode);
                    iconResIdList.add(Integer.valueOf(getIconResId(mode)));
                }
                com.draratro.playmemories.mobile.common.ThreadUtil.runOnUiThread(new Runnable() {

                    public final void run() {
                        WhiteBalanceSettingController controller = WhiteBalanceSettingController.this;
                        Long aggregatedValue = controller.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.WhiteBalance);
                        int iconResId;
                        if(aggregatedValue != null)
                        {
                            // mLastWhiteBalance is also recorded before this runnable is posted,
                            // so the slider check below reads the current value.
                            controller.mLastWhiteBalance = aggregatedValue;
                            iconResId = getIconResId(EnumWhiteBalanceMode.parse(aggregatedValue.intValue()));
                        } else
                        {
                            // -1 is passed as the selected icon when no current value is known.
                            iconResId = -1;
                        }
                        ((SliderIconSelectionDialog)controller.mSelectionDialog).updateIconView(iconResIdList, iconResId);
                    }
                });
            }
        }
        if(mDestroyed)
        {
            return;
        }
        // The slider is shown only when the helper matches the last white balance against the
        // value 15. Otherwise the slider is hidden on the calling thread, not posted, and update()
        // returns here.
        if(!VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.equals(EnumWhiteBalance$EnumUnboxingLocalUtility._valueOf((int)mLastWhiteBalance), 15))
        {
            ((SliderIconSelectionDialog)mSelectionDialog).hideSliderView();
            return;
        }
        Long colorTemperature = mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.ColorTemperature);
        if(colorTemperature == null)
        {
            // With -1 the label becomes "-1K", which is not in the list, so indexOf gives -1.
            mLastColorTemperature = -1L;
        } else
        {
            mLastColorTemperature = colorTemperature.longValue();
        }
        final ArrayList list = new ArrayList();
        int temperature = (int)mLastColorTemperature & 0xffff;
        SetsKt.isTrue(2500 <= temperature);
        SetsKt.isTrue(temperature <= 9900);
        // The loop fills 2500K to 9900K in steps of 100, which is (9900 - 2500) / 100 + 1 = 75
        // labels, whose indices match onSliderSelected's mapping.
        temperature = 2500;
        do
        {
            if(temperature > 9900)
            {
                break;
            }
            list.add(temperature + "K");
            temperature += 100;
        } while(true);
        com.draratro.playmemories.mobile.common.ThreadUtil.runOnUiThread(new Runnable() {

            public final void run()
            {
                WhiteBalanceSettingController controller = WhiteBalanceSettingController.this;
                SliderIconSelectionDialog slidericonselectiondialog = (SliderIconSelectionDialog)controller.mSelectionDialog;
                // The selection is found by matching the label text, for example 5600 gives
                // "5600K" at index 31. A value off the 100K grid, such as 5650, gives -1. The
                // field is read when the runnable runs, not when it is posted.
                String current = controller.mLastColorTemperature + "K";
                slidericonselectiondialog.updateSliderView(list, list.indexOf(current));
            }
        });
    }

}
