/*
 * Drives the exposure compensation slider dialog. show builds a SliderSelectionDialog and fills it
 * through updateDialog, which turns the camera's settable values into signed text labels kept in
 * mCandidates. When the user picks a position, onSliderSelected converts the label at that index
 * back into property bytes and sends it. The setter callbacks then close the progress dialog and
 * either refresh or dismiss the slider. Property and initialization events refresh the dialog on
 * the UI thread only while it is showing, and mIsRequestedFromMenu makes dismissal reopen the
 * menu.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensationSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback {
    /**
     * Holds display labels such as "+1.3" or "±0.0", one per slider position; updateDialog clears
     * and refills it, and onSliderSelected reads it by slider index.
     */
    public ArrayList mCandidates;
    /**
     * Holds the dataset read by the last updateDialog; its data type is used to encode the chosen
     * value.
     */
    public DevicePropInfoDataset mDevicePropInfoDataset;
    /**
     * True once the dialog has been opened through notifyEvent; onDismiss reads it and then clears
     * it.
     */
    public boolean mIsRequestedFromMenu;

    public ExposureCompensationSettingController(Activity activity, BaseCamera baseCamera, EnumSet enumSet, MessageController messageController) {
        super(activity, baseCamera, enumSet, messageController);
        this.mCandidates = new ArrayList();
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter event, Object arg) {
        // Only the event with ordinal 35 opens the dialog, and the method returns false whether or
        // not it acted.
        if (event.ordinal() != 35) {
            return false;
        }
        show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> map) {
        super.onDevicePropertyChanged(map);
        if (!isShowing()) {
            return;
        }
        EnumDevicePropCode evCompensation = EnumDevicePropCode.ExposureBiasCompensation;
        // Redraws only when the change includes exposure compensation; the redraw is posted to the
        // UI thread because updateDialog touches dialog views.
        if (map.containsKey(evCompensation)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    ExposureCompensationSettingController.this.updateDialog();
                }
            });
        }
    }

    public final void onDismiss() {
        // Reopens the menu for all camera groups only if this dialog came from it and the activity
        // is not finishing; the flag is cleared on every dismissal.
        if (this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, EnumCameraGroup.All);
        }
        this.mIsRequestedFromMenu = false;
    }

    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> map) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, map);
        if (!isShowing()) {
            return;
        }
        // Redraws only if the camera lists exposure compensation among its property codes.
        if (((EnumSet)tabLayoutActionMode.mDevicePropCodes).contains(EnumDevicePropCode.ExposureBiasCompensation)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    ExposureCompensationSettingController.this.updateDialog();
                }
            });
        }
    }

    public final void onSetValueFailed(EnumDevicePropCode code, EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (!isShowing()) {
            return;
        }
        // Re-enables the slider before closing it, after the failure message has been shown.
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    public final void onSetValueSucceeded(EnumDevicePropCode code) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        if (!isShowing()) {
            return;
        }
        // On success the slider is enabled again and redrawn, so it shows the camera's new current
        // value.
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureCompensationSettingController.this.mSelectionDialog.setEnabled(true);
                ExposureCompensationSettingController.this.updateDialog();
            }
        });
    }

    public final void onSliderSelected(int index) {
        StringsKt__AppendableKt.trace$1();
        // An empty list, a negative index or an index past the end dismisses the dialog instead of
        // sending anything.
        if (this.mCandidates != null && this.mCandidates.size() != 0) {
            if (index >= 0) {
                if (this.mCandidates.size() > index) {
                    // Disables the slider and shows progress until onSetValueSucceeded or
                    // onSetValueFailed is called back on this object.
                    this.mSelectionDialog.setEnabled(false);
                    this.mSettingProgressDialog.show();
                    // The chosen label is passed back through zzkj.valueOf with the property code,
                    // then encoded by zzkj.getBytes using the dataset's data type.
                    this.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ExposureBiasCompensation, zzkj.getBytes(this.mDevicePropInfoDataset.mDataType, zzkj.valueOf(EnumDevicePropCode.ExposureBiasCompensation, ((String)this.mCandidates.get(index)))), this);
                    return;
                }
            }
        }

        this.dismiss();
    }

    public final void show() {
        // Any previous dialog is dismissed first, so only one slider exists; updateDialog runs
        // after show and dismisses it again if the property cannot be both read and written.
        this.dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_EV), this);
        this.mSelectionDialog.show();
        this.updateDialog();
    }

    public final void updateDialog() {
        if (this.mDestroyed) {
            return;
        }

        EnumDevicePropCode evCompensation = EnumDevicePropCode.ExposureBiasCompensation;
        if (this.canGet(evCompensation) && this.canSet(evCompensation)) {
            this.mDevicePropInfoDataset = this.getDevicePropInfoDataset(evCompensation);
            List getSetValues = this.mDevicePropInfoDataset.mGetSetValues;
            Set setValues = this.mDevicePropInfoDataset.mSetValues;
            ArrayList<String> strings = new ArrayList<String>();
            ArrayList<Integer> integers = new ArrayList<Integer>();
            this.mCandidates.clear();

            // Walks mGetSetValues from the end, so slider order is the reverse of the camera's
            // list, and keeps only values that are also in mSetValues.
            for (int i = getSetValues.size() - 1; i >= 0; --i) {
                Long val = (Long)getSetValues.get(i);
                if (setValues.contains(val)) {
                    String.format("0x%04X", new Object[]{ val.intValue() });
                    AdbLog.trace();

                    // Reads the low 16 bits as a signed short in thousandths. Raw 1300 gives 1.3
                    // and the label "+1.3"; raw 64536 becomes short -1000, giving -1.0 and "-1.0";
                    // zero keeps the fixed label "±0.0".
                    float value = ((float)((short)val.intValue())) / 1000f;
                    String format = "±0.0";
                    if (value != 0.0f) {
                        format = String.format("%+.1f", new Object[]{ Float.valueOf(value) });
                    }

                    this.mCandidates.add(format);
                    strings.add(format);
                    integers.add(val.intValue());
                }
            }

            EnumExposureBiasCompensation.setCandidates(integers);
            String.format("0x%04X", new Object[]{ (int)this.mDevicePropInfoDataset.mCurrentValue });
            AdbLog.trace();

            // Converts the current value with the same short-and-thousandths rule, so its label
            // can be matched against the candidates.
            float currentValue = ((float)((short)((int)this.mDevicePropInfoDataset.mCurrentValue))) / 1000f;
            boolean nonZero = false;
            if (currentValue != 0f) {
                nonZero = true;
            }

            String currentText = "±0.0";
            if(nonZero) {
                currentText = String.format("%+.1f", new Object[]{ Float.valueOf(currentValue) });
            }

            // Gives the index of the current label among the candidates, or -1 if the current
            // value is not one of them. The boundary labels then drop ".0", so "-1.0" shows as
            // "-1" while "+2.7" stays.
            int index = strings.indexOf(currentText);
            ((SliderSelectionDialog)this.mSelectionDialog).updateView(strings, index);
            ((SliderSelectionDialog)this.mSelectionDialog).updateBoundaryText(strings.get(0).replace(".0", ""), strings.get(strings.size() - 1).replace(".0", ""));
            return;
        }

        this.dismiss();
    }
}
