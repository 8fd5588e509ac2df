/*
 * Drives a pair of tablet minus/plus image buttons that step the camera's ISO setting through the
 * values it accepts. updateButtons picks ISOSensitivity when it can be set, else ExposureIndex,
 * then rebuilds mCandidates and mCurrentPosition from that property's dataset and shows or hides
 * the buttons. It runs on create, on configuration change, after PTP initialization and when
 * either property changes; the last two go through ThreadUtil.runOnUiThread. The minus and plus
 * listeners read mCandidates, mCurrentPosition, mDevicePropCode and mDevicePropInfoDataset to send
 * the neighbouring value, and the set-value callbacks here close the progress dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.content.res.Configuration;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureIndex;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class TabletIsoSpeedRateController extends AbstractTabletButtons implements DevicePropertySetter.IDevicePropertySetterCallback {
    /**
     * Values the camera both reports and accepts for the active property, boxed as Long, in the
     * order of the dataset's mGetSetValues; updateButtons rebuilds it only when ISOSensitivity or
     * ExposureIndex is chosen.
     */
    public ArrayList mCandidates = new ArrayList();
    /**
     * Index of the camera's current value in mCandidates, or -1 when that value is not a
     * candidate; the listeners send the entry one below or one above it.
     */
    public int mCurrentPosition;
    /**
     * Property the buttons act on, set by each updateButtons call to ISOSensitivity, ExposureIndex
     * or Undefined; the listeners refuse to send anything for Undefined.
     */
    public EnumDevicePropCode mDevicePropCode;
    public DevicePropInfoDataset mDevicePropInfoDataset;

    public TabletIsoSpeedRateController(RemoteControlActivity activity, BaseCamera camera, MessageController messageController) {
        super(activity, camera, messageController);
    }

    @Override
    public final boolean canMinus() {
        // Needs at least two candidates and a position above the first; with three candidates,
        // position 0 gives false and positions 1 or 2 give true.
        return this.mCandidates.size() > 1 && this.mCurrentPosition > 0;
    }

    @Override
    public final boolean canPlus() {
        // With three candidates only positions 0 and 1 allow a step up; a position of -1 also
        // passes, so a plus click would then send candidate 0.
        return this.mCandidates.size() > 1 && this.mCurrentPosition < this.mCandidates.size() - 1;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // The two buttons are looked up from the activity again, as in onCreate, before the
        // refresh.
        this.mMinus = (ImageView) this.mActivity.findViewById(R.id.setting_table_iso_minus);
        this.mPlus = (ImageView) this.mActivity.findViewById(R.id.setting_table_iso_plus);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // The views must be found before updateButtons, which does nothing while mMinus or mPlus
        // is null.
        this.mMinus = (ImageView) this.mActivity.findViewById(R.id.setting_table_iso_minus);
        this.mPlus = (ImageView) this.mActivity.findViewById(R.id.setting_table_iso_plus);
        updateButtons();
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropMap) {
        synchronized (this) {
        }
        // Ignores changes after destroy or before the buttons are found, matching the guard in
        // updateButtons.
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        // Only a change to one of the two properties the buttons may drive causes a refresh, and
        // it is queued on the UI thread because it changes views.
        if (devicePropMap.containsKey(EnumDevicePropCode.ISOSensitivity) || devicePropMap.containsKey(EnumDevicePropCode.ExposureIndex)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    TabletIsoSpeedRateController.this.updateButtons();
                }
            });
        }
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset actionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropMap) {
        super.onPtpInitialized(deviceInfo, actionMode, devicePropMap);
        // Unlike onDevicePropertyChanged, this refreshes without checking which properties the map
        // holds.
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TabletIsoSpeedRateController.this.updateButtons();
            }
        });
    }

    @Override
    public final void onSetValueFailed(EnumDevicePropCode deviceProp, EnumResponseCode response) {
        StringsKt__AppendableKt.trace$1();
        // The listeners show mSettingProgressDialog before each set request, so both outcomes
        // dismiss it; a failure also shows the SetPropertyFailed message.
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onSetValueSucceeded(EnumDevicePropCode deviceProp) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
    }

    public final void updateButtons() {
        EnumDevicePropCode exposureIndex = EnumDevicePropCode.ExposureIndex;
        if (!this.mDestroyed && this.mMinus != null && this.mPlus != null) {
            EnumDevicePropCode isoSensitivity = EnumDevicePropCode.ISOSensitivity;
            // ISOSensitivity wins when both are settable; ExposureIndex is used only when ISO
            // cannot be set, and Undefined leads to hide below.
            if (canSet(isoSensitivity)) {
                this.mDevicePropCode = isoSensitivity;
            } else if (canSet(exposureIndex)) {
                this.mDevicePropCode = exposureIndex;
            } else {
                this.mDevicePropCode = EnumDevicePropCode.Undefined;
            }
            ArrayList candidates = this.mCandidates;
            EnumDevicePropCode devicePropCode = this.mDevicePropCode;
            // For Undefined, mCandidates and mDevicePropInfoDataset keep their previous contents,
            // but the buttons end up hidden.
            if (devicePropCode == isoSensitivity || devicePropCode == exposureIndex) {
                DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(devicePropCode);
                this.mDevicePropInfoDataset = devicePropInfoDataset;
                List<Long> getSetValues = devicePropInfoDataset.mGetSetValues;
                Set<Long> setValues = devicePropInfoDataset.mSetValues;
                candidates.clear();
                // Keeps a value only if it is also settable; mGetSetValues [100, 200, 400] with
                // mSetValues {100, 400} gives candidates [100, 400].
                for (Long value : getSetValues) {
                    if (setValues.contains(value)) {
                        candidates.add(value);
                    }
                }
                // ExposureIndex candidates are also passed to EnumExposureIndex as ints, before
                // the current value is looked up through EnumExposureIndex.Companion.valueOf
                // below.
                if (this.mDevicePropCode == exposureIndex) {
                    ArrayList intCandidates = new ArrayList();
                    Iterator it = candidates.iterator();
                    while (it.hasNext()) {
                        intCandidates.add(Integer.valueOf((int) ((Long) it.next()).longValue()));
                    }
                    EnumExposureIndex.setCandidates(intCandidates);
                }
            }
            // Branch on the enum ordinal: 27 handles ISO sensitivity, 103 the exposure index
            int ordinal = this.mDevicePropCode.ordinal();
            // Any other ordinal, Undefined included, falls through to hide.
            if (ordinal != 27) {
                if (ordinal == 103) {
                    long currentValue = this.mDevicePropInfoDataset.mCurrentValue;
                    // A current value that maps to an entry whose string is "Undefined" hides the
                    // buttons instead of positioning them.
                    if ("Undefined".equals(EnumExposureIndex.Companion.valueOf((int) currentValue).string)) {
                        hide();
                        return;
                    }
                    // The value is boxed as Long so indexOf can match the Long candidates; the
                    // result is -1 when it is absent.
                    this.mCurrentPosition = this.mCandidates.indexOf(Long.valueOf(currentValue));
                    show();
                    return;
                }
                hide();
                return;
            }
            long currentIsoValue = this.mDevicePropInfoDataset.mCurrentValue;
            // Same check for ISO, against EnumISOSensitivity's Undefined constant.
            if (EnumISOSensitivity.valueOf((int) currentIsoValue) == EnumISOSensitivity.Undefined) {
                hide();
                return;
            } else {
                this.mCurrentPosition = this.mCandidates.indexOf(Long.valueOf(currentIsoValue));
                show();
                return;
            }
        }
    }
}
