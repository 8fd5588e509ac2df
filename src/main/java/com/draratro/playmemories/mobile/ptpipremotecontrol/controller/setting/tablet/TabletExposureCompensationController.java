/*
 * Keeps the tablet exposure compensation minus/plus buttons in step with the camera's
 * ExposureBiasCompensation property. updateButtons rebuilds mCandidates from the values that
 * appear both in the device's value list and in its settable set. It then finds the current
 * value's index and shows or hides the buttons. It runs on create, on configuration change, after
 * PTP initialization, and on any property-change report that includes this code. The plus and
 * minus listeners read mCandidates, mCurrentPosition and mDevicePropInfoDataset to send a
 * neighbouring value, and the setter callbacks here close the progress dialog.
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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class TabletExposureCompensationController extends AbstractTabletButtons implements DevicePropertySetter.IDevicePropertySetterCallback
{
    /**
     * The last dataset read by updateButtons; the listeners use its data type to encode the value
     * they send.
     */
    public DevicePropInfoDataset mDevicePropInfoDataset;
    public ArrayList mCandidates = new ArrayList();
    /**
     * Index of the current value in mCandidates. indexOf gives -1 when the value is absent;
     * canMinus is then false, and canPlus points at element 0.
     */
    public int mCurrentPosition;

    public TabletExposureCompensationController(final RemoteControlActivity activity, final BaseCamera camera, final MessageController messageController) {
        super(activity, camera, messageController);
        mPlusListener = new TabletExposureCompensationPlusListener(this);
        mMinusListener = new TabletExposureCompensationMinusListener(this);
    }

    @Override
    public final boolean canMinus() {
        // Needs at least two candidates. With three candidates, position 0 allows only plus and
        // position 2 allows only minus.
        return mCandidates.size() > 1 && mCurrentPosition > 0;
    }

    @Override
    public final boolean canPlus() {
        return mCandidates.size() > 1 && mCurrentPosition < mCandidates.size() - 1;
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // The views are fetched again after the configuration change, so the fields refer to the
        // views now in the activity.
        mMinus = (ImageView)mActivity.findViewById(R.id.setting_table_ev_minus);
        mPlus = (ImageView)mActivity.findViewById(R.id.setting_table_ev_plus);

        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mMinus = (ImageView)mActivity.findViewById(R.id.setting_table_ev_minus);
        mPlus = (ImageView)mActivity.findViewById(R.id.setting_table_ev_plus);

        updateButtons();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProperties) {
        // Nothing is drawn once the controller is destroyed or before the button views are found.
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }

        if (deviceProperties.containsKey(EnumDevicePropCode.ExposureBiasCompensation)) {
            // Changes to other properties leave these buttons alone. The refresh touches views, so
            // it goes through the UI thread.
            ThreadUtil.runOnUiThread(new TabletExposureCompensationController$3(this));
        }
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode,
            final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProperties) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, deviceProperties);

        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }

        ThreadUtil.runOnUiThread(new TabletExposureCompensationController$3(this));
    }

    @Override
    public final void onSetValueFailed(final EnumDevicePropCode propertyCode, final EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();

        mSettingProgressDialog.dismiss();

        // The dialog that the listener opened is closed before the failure message appears.
        mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onSetValueSucceeded(final EnumDevicePropCode propertyCode) {
        StringsKt__AppendableKt.trace$1();

        // Success only closes the dialog; the buttons are redrawn later by
        // onDevicePropertyChanged.
        mSettingProgressDialog.dismiss();
    }

    public final void updateButtons() {
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }
        // If the property is unsupported, unreadable or not settable, both buttons are hidden.
        if (!isSupported(EnumDevicePropCode.ExposureBiasCompensation) || !canGet(EnumDevicePropCode.ExposureBiasCompensation)) {
            hide();
        } else if (!canSet(EnumDevicePropCode.ExposureBiasCompensation)) {
            hide();
        } else {
            mDevicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ExposureBiasCompensation);
            final List<Long> getSetValues = mDevicePropInfoDataset.mGetSetValues;
            final Set<Long> setValues = mDevicePropInfoDataset.mSetValues;
            // Cleared first, so each call rebuilds the list instead of appending to the previous
            // one.
            mCandidates.clear();
            // Settable values are collected in reverse order of the device's list
            for(int i = getSetValues.size() - 1; i >= 0; i--) {
                final Long item = getSetValues.get(i);
                // Only values that are also in mSetValues become candidates. For example, a device
                // list [a, b, c] with settable set {a, c} gives [c, a].
                if (setValues.contains(item)) {
                    mCandidates.add(item);
                }
            }

            final long deviceValue = mDevicePropInfoDataset.mCurrentValue;
            final EnumExposureBiasCompensation value = EnumExposureBiasCompensation.Companion.valueOf((int)deviceValue);
            if (value == new EnumExposureBiasCompensation(65535, "Undefined")) {
                hide();
            } else {
                // deviceValue is boxed to a Long, so indexOf matches by equality. With candidates
                // [c, a] and current value a, the position is 1, so only minus is enabled.
                mCurrentPosition = mCandidates.indexOf(deviceValue);
                show();
            }
        }
    }
}
