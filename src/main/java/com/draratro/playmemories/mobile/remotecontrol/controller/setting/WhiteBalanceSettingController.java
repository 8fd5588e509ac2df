/*
 * Runs the white balance dialog, a SliderIconSelectionDialog whose icons list the camera's
 * selectable white balance modes and whose slider lists colour temperatures in Kelvin. show
 * replaces any open dialog and fills the icons through a WhiteBalance read answered in
 * getValueSucceeded. It fills the slider from the cached ColorTemperature value and records the
 * exposure mode. A pick from either part disables the dialog, shows the processing indicator and
 * writes the property, and the set callbacks restore the dialog. While the dialog is showing,
 * camera events refresh the icons or the slider, or close the dialog when white balance access is
 * lost or the exposure mode changes.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderIconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryInteger;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import java.util.ArrayList;
import java.util.EnumSet;

public final class WhiteBalanceSettingController extends AbstractSettingDialogController {
    /**
     * Modes from the latest read, in the same order as the icons passed to the dialog, so an icon
     * index selects the matching mode.
     */
    public EnumWhiteBalanceMode[] mCandidates;
    /**
     * Range snapshot used to build the slider labels and to turn a slider index back into a
     * temperature.
     */
    public ColorTemperature mLastColorTemperature;
    /**
     * Exposure mode seen when the dialog was shown; any change from it closes the dialog.
     */
    public EnumExposureMode mLastExposureMode;
    /**
     * Set when the dialog is on screen during a configuration change, so the dismiss that follows
     * is not treated as the user closing it.
     */
    public boolean mOnConfigurationChanging;
    public EnumCameraProperty mWB;
    public EnumCameraProperty mCT;
    /**
     * True when the dialog was opened at the menu's request; a real dismiss then shows the menu
     * again.
     */
    public boolean mIsRequestedFromMenu = false;

    public final void updateIcons() {
        if (this.mDestroyed) {
            return;
        }
        // Without both read and write access to white balance, the dialog is dismissed.
        if (!this.mWB.canGetValue() || !this.mWB.canSetValue()) {
            dismiss();
        }
        // The result arrives in getValueSucceeded, which rebuilds the icon row.
        this.mWB.getValue(this);
    }

    public final void updateSlider() {
        if (this.mDestroyed) {
            return;
        }
        // Without read and write access to colour temperature, only the slider is hidden and the
        // icons stay.
        if (!this.mCT.canGetValue() || !this.mCT.canSetValue()) {
            ((SliderIconSelectionDialog) this.mSelectionDialog).hideSliderView();
            return;
        }
        // Uses the value already cached for the property rather than a new read.
        this.mLastColorTemperature = (ColorTemperature) EnumCameraProperty.ColorTemperature.getCurrentValue();
        // A negative current, maximum or minimum value hides the slider instead of building labels
        // from it.
        if (this.mLastColorTemperature.mCurrentColorTemperature < 0 || this.mLastColorTemperature.mMaxColorTemperature < 0 || this.mLastColorTemperature.mMinColorTemperature < 0) {
            ((SliderIconSelectionDialog) this.mSelectionDialog).hideSliderView();
            return;
        }
        // The current value is found by its label, so with min 2500 and step 100 a current 5500
        // sits at index 30; a current value that is not on this grid gives indexOf -1.
        ArrayList<String> arrayList = new ArrayList<>();
        // One label per step from min to max inclusive; for example, min 2500, max 9900 and step
        // 100 give 75 labels, from 2500K to 9900K.
        for (int i = this.mLastColorTemperature.mMinColorTemperature; i <= this.mLastColorTemperature.mMaxColorTemperature; i += this.mLastColorTemperature.mStepSizeOfColorTemperature) {
            arrayList.add(new String(i + "K"));
        }
        ((SliderIconSelectionDialog) this.mSelectionDialog).updateSliderView(arrayList, arrayList.indexOf(new String("" + this.mLastColorTemperature.mCurrentColorTemperature + "K")));
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter event, Object param) {
        switch (event) {
            // show() runs before the flag is set, so if the dismiss() that show() starts with
            // reaches onDismiss, it cannot clear the flag; false is returned for this event as for
            // all others.
            case RequestToShowWhiteBalance:
                show();
                this.mIsRequestedFromMenu = true;
            default:
                return false;
        }
    }

    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode error) {
        if (this.mDestroyed) {
            return;
        }
        // A failed read only removes the processing indicator, and the dialog stays as it was.
        this.mProcessingController.dismiss();
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value, IPropertyValue[] candidate) {
        this.mProcessingController.dismiss();
        // An empty or missing candidate list is unexpected, so it is asserted and the dialog is
        // closed.
        this.mCandidates = (EnumWhiteBalanceMode[]) candidate;
        if (this.mCandidates == null || this.mCandidates.length == 0) {
            AdbAssert.shouldNeverReachHereThrow();
            dismiss();
            return;
        }
        // Icons are built in candidate order, and the current mode is marked by its icon resource
        // id.
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (EnumWhiteBalanceMode enumWhiteBalanceMode : this.mCandidates) {
            arrayList.add(Integer.valueOf(getIconResId(enumWhiteBalanceMode)));
        }
        ((SliderIconSelectionDialog) this.mSelectionDialog).updateIconView(arrayList, getIconResId((EnumWhiteBalanceMode) value));
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        if (this.mDestroyed) {
            return;
        }
        // Events are ignored while the dialog is closed.
        if (isShowing()) {
            switch (event) {
                case AvailableApiList:
                    // If white balance is still readable and writable, both parts are refreshed;
                    // otherwise the dialog closes.
                    if (!this.mDestroyed && isShowing()) {
                        if (this.mWB.canGetValue() && this.mWB.canSetValue()) {
                            updateIcons();
                            updateSlider();
                            return;
                        }
                        dismiss();
                    }
                    return;
                case WhiteBalanceMode:
                    updateIcons();
                    return;
                case ExposureMode:
                    // The current mode is compared with the one recorded in show(), and any change
                    // closes the dialog.
                    if (((EnumExposureMode) EnumCameraProperty.ExposureMode.getCurrentValue()) != this.mLastExposureMode) {
                        dismiss();
                        return;
                    }
                    return;
                case ColorTemperature:
                    updateSlider();
                    return;
                default:
                    AdbAssert.shouldNeverReachHere();
                    return;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The flag is set only if the alert dialog is actually on screen, and before the base
        // class handles the change.
        if (this.mSelectionDialog != null && this.mSelectionDialog.mAlertDialog != null && this.mSelectionDialog.mAlertDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onDismiss() {
        // A dismiss caused by the configuration change consumes the flag and does nothing else.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
            return;
        }
        // A real close returns to the menu if the dialog was opened from it, unless the activity
        // is finishing; the flag is cleared in either case.
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    @Override
    public final void onIconSelected(int index) {
        // The dialog stays disabled and the processing indicator stays up until setValueSucceeded
        // or setValueFailed re-enables it.
        this.mSelectionDialog.setEnabled(false);
        this.mProcessingController.show();
        this.mWB.setValue(this, this.mCandidates[index]);
    }

    @Override
    public final void onSliderSelected(int index) {
        // If colour temperature became read-only after the slider was built, the dialog closes
        // instead of writing.
        if (!this.mCT.canSetValue()) {
            dismiss();
            return;
        }
        this.mSelectionDialog.setEnabled(false);
        this.mProcessingController.show();
        // Inverse of the slider labels: with min 2500 and step 100, index 30 writes 100 * 30 +
        // 2500 = 5500.
        this.mCT.setValue(this, ArbitraryInteger.create((this.mLastColorTemperature.mStepSizeOfColorTemperature * index) + this.mLastColorTemperature.mMinColorTemperature));
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode error) {
        // Restores the dialog, then closes it and the processing indicator and shows the
        // SetPropertyFailed message.
        this.mSelectionDialog.setEnabled(true);
        ((SliderIconSelectionDialog) this.mSelectionDialog).resetIconBackground();
        this.mSelectionDialog.dismiss();
        this.mProcessingController.dismiss();
        EnumMessageId enumMessageId = EnumMessageId.SetPropertyFailed;
        this.mMessageController.show(enumMessageId, null);
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {
        // The dialog stays open; no redraw happens here, and the icons or slider are refreshed
        // when notifyEvent receives WhiteBalanceMode or ColorTemperature.
        this.mSelectionDialog.setEnabled(true);
        ((SliderIconSelectionDialog) this.mSelectionDialog).resetIconBackground();
        this.mProcessingController.dismiss();
    }

    @Override
    public final void show() {
        // Any previous dialog is closed first, so a second call replaces the old dialog.
        dismiss();
        // The title comes from the resource table entry for the white balance property.
        this.mSelectionDialog = new SliderIconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(ResIdTable.getResId(this.mWB)), this);
        updateIcons();
        updateSlider();
        this.mSelectionDialog.show();
        // Recorded after the dialog is shown; notifyEvent compares later ExposureMode events
        // against it.
        this.mLastExposureMode = (EnumExposureMode) EnumCameraProperty.ExposureMode.getCurrentValue();
    }

    public static int getIconResId(EnumWhiteBalanceMode enumWhiteBalanceMode) {
        // Same mode-to-drawable table as WhiteBalanceController.updateView.
        switch (enumWhiteBalanceMode) {
            case Auto:
                return R.drawable.btn_white_balance_auto;
            case UnderwaterAuto:
                return R.drawable.btn_white_balance_underwater;
            case Daylight:
                return R.drawable.btn_white_balance_daylight;
            case Shade:
                return R.drawable.btn_white_balance_shade;
            case Cloudy:
                return R.drawable.btn_white_balance_cloudy;
            case Incandescent:
                return R.drawable.btn_white_balance_incandescent;
            case FluorescentWarmWhite:
                return R.drawable.btn_white_balance_fluorescent_warm_white;
            case FluorescentCoolWhite:
                return R.drawable.btn_white_balance_fluorescent_cool_white;
            case FluorescentDayWhite:
                return R.drawable.btn_white_balance_fluorescent_day_white;
            case FluorescentDaylight:
                return R.drawable.btn_white_balance_fluorescent_daylight;
            case Flash:
                return R.drawable.btn_white_balance_flash;
            case ColorTemperature:
                return R.drawable.btn_white_balance_color_temperature;
            case Custom:
                return R.drawable.btn_white_balance_custom;
            case Custom1:
                return R.drawable.btn_white_balance_custom_1;
            case Custom2:
                return R.drawable.btn_white_balance_custom_2;
            case Custom3:
                return R.drawable.btn_white_balance_custom_3;
            default:
                // An unmapped mode is reported through AdbAssert; if that call returns, the auto
                // icon is used.
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_white_balance_auto;
        }
    }

    public WhiteBalanceSettingController(Activity activity, EnumSet supportedApi, EnumSet availableApi, MessageController messageController, ProcessingController processingController) {
        super(activity, supportedApi, availableApi, messageController, processingController);
    }
}
