/*
 * Runs the white balance selection dialog, which shows icons for the camera's selectable values
 * plus a color temperature slider. show() replaces any earlier dialog and posts
 * UpdateSelectionRunnable to fill it, and property changes repost that runnable while the dialog
 * is showing. Picking an icon or a slider position disables the dialog, shows a progress dialog,
 * and sends the value through mPtpIpClient with this object as the callback. The set-value
 * callbacks then close the progress dialog. Connection, initialization, transport and termination
 * events close a showing dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderIconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalanceSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback {
    /**
     * True when the dialog was opened through notifyEvent; onDismiss then asks for the menu to be
     * shown again and clears the flag.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * Set by UpdateSelectionRunnable, then read by UpdateSliderViewRunnable to select a label and
     * by onSliderSelected for its range check.
     */
    public long mLastColorTemperature;
    /**
     * Set when a configuration change arrives while the dialog is showing, so the next onDismiss
     * skips the return to the menu and keeps mIsRequestedFromMenu.
     */
    public boolean mOnConfigurationChanging;
    /**
     * Holds the values behind the dialog's icons, index for index, as low 16 bits; it is replaced
     * on every UpdateSelectionRunnable run.
     */
    public ArrayList<Long> mValueList;

    @Override
    public final boolean notifyEvent(final EnumEventRooter id, final Object data) {
        // the event at ordinal 29 requests this dialog
        if (id.ordinal() == 29) {
            // The dialog is opened first and then marked as opened from the menu; false is
            // returned whether or not the event matched.
            show();
            this.mIsRequestedFromMenu = true;
            return false;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The mark is made before the base handling, so any onDismiss reached during that handling
        // sees it.
        if (this.mSelectionDialog != null && this.mSelectionDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        if (!isShowing()) {
            return;
        }
        dismiss();
    }

    @Override
    public synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> changedPropMap) {
        super.onDevicePropertyChanged(changedPropMap);
        StringsKt__AppendableKt.trace();
        // Property changes are ignored while the dialog is closed; otherwise the whole selection
        // is rebuilt on the UI thread.
        if (!isShowing()) {
            return;
        }
        ThreadUtil.runOnUiThread(new UpdateSelectionRunnable(this));
    }

    @Override
    public void onDismiss() {
        StringsKt__AppendableKt.trace();
        // A dismiss during a configuration change consumes the flag and returns early, leaving
        // mIsRequestedFromMenu set for the next dismiss.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
            return;
        }
        // The menu is requested only when the dialog came from the menu and the activity is not
        // finishing; the flag is cleared either way.
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    @Override
    public void onIconSelected(final int which) {
        StringsKt__AppendableKt.trace();
        // Indexes beyond the last rebuilt list are ignored; for example, which = 5 with three
        // values sends nothing.
        if (this.mValueList.size() > which) {
            final EnumDevicePropCode prop = EnumDevicePropCode.WhiteBalance;
            final DevicePropInfoDataset property = getDevicePropInfoDataset(prop);
            // Choosing the value that is already set, compared on its low 16 bits, sends no
            // request.
            if (!this.mValueList.get(which).equals(property.mCurrentValue & 0xFFFF)) {
                // The dialog stays disabled under the progress dialog until onSetValueSucceeded or
                // onSetValueFailed re-enables it.
                this.mSelectionDialog.setEnabled(false);
                this.mSettingProgressDialog.show();
                this.mPtpIpClient.setDeviceProperty(prop, zzkj.getBytes(property.mDataType, this.mValueList.get(which).longValue()), this);
            }
        }
    }

    @Override
    public void onInitializationFailed(final EnumReason reason) {
        StringsKt__AppendableKt.trace();
        if (!isShowing()) {
            return;
        }
        dismiss();
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetMap) {
        super.onPtpInitialized(deviceInfo, actionMode, datasetMap);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void onSetValueFailed(final EnumDevicePropCode code, final EnumResponseCode result) {
        StringsKt__AppendableKt.trace$1();
        // The progress dialog is closed and the failure message shown even when the selection
        // dialog is already gone.
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (!isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    @Override
    public void onSetValueSucceeded(final EnumDevicePropCode code) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        if (!isShowing()) {
            return;
        }
        // After a successful set, the dialog is only re-enabled; its contents change when
        // onDevicePropertyChanged triggers a rebuild.
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
    }

    @Override
    public void onSliderSelected(final int selectedValue) {
        StringsKt__AppendableKt.trace();
        final EnumDevicePropCode prop = EnumDevicePropCode.ColorTemperature;
        // If color temperature cannot be set, the dialog closes without sending anything.
        if (!canSet(prop)) {
            dismiss();
            return;
        }
        this.mSelectionDialog.setEnabled(false);
        this.mSettingProgressDialog.show();
        DevicePropInfoDataset property = getDevicePropInfoDataset(prop);
        // The last read temperature, masked to 16 bits, must lie between 2500 and 9900, the same
        // checks UpdateSelectionRunnable makes.
        int value = (int)this.mLastColorTemperature & 0xFFFF;
        boolean atLeastMin;
        if (2500 <= value) {
            atLeastMin = true;
        } else {
            atLeastMin = false;
        }
        SetsKt.isTrue(atLeastMin);
        boolean atMostMax;
        if (value <= 9900) {
            atMostMax = true;
        } else {
            atMostMax = false;
        }
        SetsKt.isTrue(atMostMax);
        // The slider position maps back to kelvin as 2500 + 100 * position: position 0 sends 2500,
        // position 30 sends 5500 and position 74 sends 9900.
        this.mPtpIpClient.setDeviceProperty(prop, zzkj.getBytes(property.mDataType, selectedValue * 100 + 2500), this);
    }

    @Override
    public void onTerminated() {
        super.onTerminated();
        StringsKt__AppendableKt.trace();
        if (!isShowing()) {
            return;
        }
        dismiss();
    }

    @Override
    public void onTransportErrorOccurred() {
        super.onTransportErrorOccurred();
        StringsKt__AppendableKt.trace();
        if (!isShowing()) {
            return;
        }
        dismiss();
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // Any earlier dialog is dismissed before a new SliderIconSelectionDialog replaces it in
        // mSelectionDialog.
        dismiss();
        this.mSelectionDialog = new SliderIconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_WHITEBALANCE_CAM2), this);
        // The dialog is created empty; its icons and slider come from the posted
        // UpdateSelectionRunnable.
        ThreadUtil.runOnUiThread(new UpdateSelectionRunnable(this));
        this.mSelectionDialog.show();
    }

    public WhiteBalanceSettingController(final Activity activity, final BaseCamera ipCamera, final EnumSet communicatableSet, final MessageController messageController) {
        super(activity, ipCamera, communicatableSet, messageController);
    }

    /**
     * Maps a white balance value to its icon drawable by ordinal, using the same table as
     * WhiteBalanceController.update; UpdateSelectionRunnable and UpdateIconViewRunnable both call
     * it.
     */
    public static int getIconResId(final int value) {
        // ordinal of the white balance value selects its icon
        switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(value)) {
            case 2:
                return R.drawable.btn_white_balance_auto;
            case 4:
                return R.drawable.btn_white_balance_daylight;
            case 13:
                return R.drawable.btn_white_balance_shade;
            case 12:
                return R.drawable.btn_white_balance_cloudy;
            case 8:
                return R.drawable.btn_white_balance_fluorescent_warm_white;
            case 9:
                return R.drawable.btn_white_balance_fluorescent_cool_white;
            case 10:
                return R.drawable.btn_white_balance_fluorescent_day_white;
            case 11:
                return R.drawable.btn_white_balance_fluorescent_daylight;
            case 6:
                return R.drawable.btn_white_balance_incandescent;
            case 7:
                return R.drawable.btn_white_balance_flash;
            case 19:
                return R.drawable.btn_white_balance_underwater;
            case 15:
                return R.drawable.btn_white_balance_custom_1;
            case 16:
                return R.drawable.btn_white_balance_custom_2;
            case 17:
                return R.drawable.btn_white_balance_custom_3;
            case 18:
                return R.drawable.btn_white_balance_custom;
            case 14:
                return R.drawable.btn_white_balance_color_temperature;
            default:
                // Unknown ordinals go through the assertion helper and, if execution continues,
                // yield the unknown-setting icon.
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
        }
    }
}
