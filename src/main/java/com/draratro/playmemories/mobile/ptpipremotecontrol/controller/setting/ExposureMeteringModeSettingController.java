/*
 * Manages the metering mode selection dialog. show registers for property updates, builds an
 * IconSelectionDialog and fills it through updateDialog, which keeps a list of settable raw values
 * parallel to the icons it shows. Choosing an icon sends the matching value behind a progress
 * dialog. Connection, initialization, termination and transport errors dismiss an open dialog. Two
 * flags decide whether dismissal reopens the menu: mIsRequestedFromMenu marks dialogs opened from
 * the menu, and mOnConfigurationChanging skips one dismissal that happens during a configuration
 * change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

/**
 * 設定ダイアログ管理/更新
 * Exposure Metering Mode
 */
public final class ExposureMeteringModeSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback {
    public boolean mIsRequestedFromMenu;
    /**
     * Set only when the dialog is showing at a configuration change; the next onDismiss clears it
     * and returns without touching the menu flag.
     */
    public boolean mOnConfigurationChanging;
    /**
     * Holds raw values masked to 16 bits, at the same indexes as the icons given to the dialog;
     * onIconSelected reads it by icon index.
     */
    public ArrayList<Long> mValueList;

    public ExposureMeteringModeSettingController(Activity activity, BaseCamera singleScreenSonyCamera, EnumSet enumErrorHandling, MessageController messageController) {
        super(activity, singleScreenSonyCamera, enumErrorHandling, messageController);
    }

    public final boolean notifyEvent(EnumEventRooter eventRooter, Object arg) {
        // Only the event with ordinal 39 opens the dialog, and false is returned either way.
        if (eventRooter.ordinal() != 39) {
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    public final void onConfigurationChanged(Configuration configuration) {
        // Sets the flag before super runs, so it is already set if onDismiss is called during that
        // change.
        if (this.mSelectionDialog != null && this.mSelectionDialog.isShowing()) {
            this.mOnConfigurationChanging = true;
        }
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
    }

    public final void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        if (!this.isShowing()) {
            return;
        }
        this.dismiss();
    }

    /**
     * Refreshes the open dialog on any property change, not only a metering mode change.
     */
    public final synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> map) {
        super.onDevicePropertyChanged(map);
        StringsKt__AppendableKt.trace();
        if (!this.isShowing()) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureMeteringModeSettingController.this.updateDialog();
            }
        });
    }

    public final void onDismiss() {
        StringsKt__AppendableKt.trace();
        // A dismissal during a configuration change neither reopens the menu nor clears
        // mIsRequestedFromMenu, so that flag survives until a later dismissal.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
            return;
        }
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    public final void onIconSelected(int index) {
        StringsKt__AppendableKt.trace();
        // Ignores indexes past the end; updateDialog fills mValueList before show can display the
        // dialog.
        if (this.mValueList.size() <= index) {
            return;
        }
        EnumDevicePropCode exposureMeteringMode = EnumDevicePropCode.ExposureMeteringMode;
        DevicePropInfoDataset devicePropInfoDataset = this.getDevicePropInfoDataset(exposureMeteringMode);
        // Selecting the value already set sends nothing. Both sides are compared on their low 16
        // bits: a current value of 65538 masks to 2 and matches a list entry of 2.
        if (((long)this.mValueList.get(index)) == (devicePropInfoDataset.mCurrentValue & 65535L)) {
            return;
        }
        // Disables the dialog and shows progress until a setter callback arrives on this object;
        // the raw value is encoded by zzkj.getBytes with the dataset's data type.
        this.mSelectionDialog.setEnabled(false);
        this.mSettingProgressDialog.show();
        this.mPtpIpClient.setDeviceProperty(exposureMeteringMode, zzkj.getBytes(devicePropInfoDataset.mDataType, this.mValueList.get(index).longValue()), this);
    }

    public final void onInitializationFailed(EnumReason reason) {
        StringsKt__AppendableKt.trace();
        if (!this.isShowing()) {
            return;
        }
        this.dismiss();
    }

    public final void onSetValueFailed(EnumDevicePropCode code, EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (!this.isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final void onSetValueSucceeded(EnumDevicePropCode code) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        // On success only the dialog is re-enabled; redrawing is left to onDevicePropertyChanged.
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureMeteringModeSettingController.this.mSelectionDialog.setEnabled(true);
            }
        });
    }

    public final void onTerminated() {
        StringsKt__AppendableKt.trace();
        if (!this.isShowing()) {
            return;
        }
        this.dismiss();
    }

    public final void onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace();
        if (!this.isShowing()) {
            return;
        }
        this.dismiss();
    }

    public final void show() {
        StringsKt__AppendableKt.trace();
        this.dismiss();
        // Registers this controller as the property updater listener of mPtpIpClient each time the
        // dialog is opened.
        this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_func_exposure_metering_mode), this);
        // Fills the dialog before showing it; if the property is not writable, updateDialog
        // dismisses it and the check below keeps it hidden.
        this.updateDialog();
        if (!this.canSet(EnumDevicePropCode.ExposureMeteringMode)) {
            return;
        }
        this.mSelectionDialog.show();
    }

    public final void updateDialog() {
        if (this.mDestroyed) {
            return;
        }

        EnumDevicePropCode exposureMeteringMode = EnumDevicePropCode.ExposureMeteringMode;
        // Only writability is checked here, while the slider controller also requires readability.
        if (!this.canSet(exposureMeteringMode)) {
            this.dismiss();
            return;
        }

        // Icons and mValueList grow together, so an icon's position is also its index into
        // mValueList. The selection is passed as the current value's icon resource id, not as an
        // index.
        ArrayList<Integer> icons = new ArrayList<Integer>();
        this.mValueList = new ArrayList<Long>();
        final DevicePropInfoDataset devicePropInfoDataset = this.getDevicePropInfoDataset(exposureMeteringMode);
        final Set setValues = devicePropInfoDataset.mSetValues;
        final List getSetValues = devicePropInfoDataset.mGetSetValues;
        // Walks mGetSetValues in order, so icons appear in the camera's order, and skips values
        // missing from mSetValues.
        for (int i = 0; i < getSetValues.size(); ++i) {
            final Long val = (Long)getSetValues.get(i);
            if (setValues.contains(val)) {
                // Takes each icon from the full value, while the stored value is masked to its low
                // 16 bits for the later compare and send.
                icons.add(ExposureMeteringModeSettingController.getIconResId(EnumExposureMeteringMode.valueOf(val.intValue())));
                this.mValueList.add(val & 65535L);
            }
        }
        ((IconSelectionDialog)this.mSelectionDialog).updateView(icons, getIconResId(EnumExposureMeteringMode.valueOf((int)devicePropInfoDataset.mCurrentValue)));
    }

    /**
     * Maps a metering mode's ordinal to its drawable with the same table as
     * ExposureMeteringModeController. Ordinals 5 to 10 have their own icons. Ordinals 1 to 4 call
     * AdbAssert.notImplemented and any other ordinal calls AdbAssert.shouldNeverReachHereThrow,
     * and both then return the unknown icon if control gets there.
     */
    public static int getIconResId(EnumExposureMeteringMode mode) {
        switch (mode.ordinal()) {
            case 5: {
                return R.drawable.btn_photometry_multi;
            }
            case 6: {
                return R.drawable.btn_photometry_center;
            }
            case 7: {
                return R.drawable.btn_photometry_spot_average;
            }
            case 8: {
                return R.drawable.btn_photometry_spot_standard;
            }
            case 9: {
                return R.drawable.btn_photometry_spot_l;
            }
            case 10: {
                return R.drawable.btn_photometry_spot_highlight;
            }
            case 1:
            case 2:
            case 3:
            case 4: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
            default: {
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
            }
        }
    }
}
