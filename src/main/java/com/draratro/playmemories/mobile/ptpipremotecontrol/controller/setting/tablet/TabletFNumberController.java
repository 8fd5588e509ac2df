/*
 * Keeps the tablet F-number minus/plus buttons in step with the camera's FNumber property and,
 * where canExecuteProgramShift allows, with program shift. updateButtons rebuilds mCandidates, in
 * device order, from the values that are both listed and settable. It then finds the current
 * value's index and shows or hides the buttons. It runs on create, on configuration change, after
 * PTP initialization, and on property changes that touch FNumber or, when program shift is
 * supported, the exposure program mode. The listeners either press a program-shift button or set a
 * neighbouring value. Both the setter callbacks and the button callbacks here close the progress
 * dialog, and on error they also show a failure message.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.content.res.Configuration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView$5$$ExternalSyntheticOutline0;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class TabletFNumberController extends AbstractTabletButtons implements DevicePropertySetter.IDevicePropertySetterCallback, AbstractButton.IButtonCallback
{
    public DevicePropInfoDataset mDevicePropInfoDataset;
    /**
     * Settable F-number values, in the order the device lists them.
     */
    public ArrayList mCandidates = new ArrayList();
    /**
     * Index of the current value in mCandidates, or -1 when the value is absent.
     */
    public int mCurrentPosition;

    public TabletFNumberController(final RemoteControlActivity activity, final BaseCamera camera, final MessageController messageController) {
        super(activity, camera, messageController);
        mPlusListener = new TabletFNumberPlusListener(this);
        mMinusListener = new TabletFNumberMinusListener(this);
    }

    @Override
    public final boolean canMinus() {
        // When program shift can run, both buttons are enabled regardless of the candidates or the
        // position.
        return canExecuteProgramShift() || (mCandidates.size() > 1 && mCurrentPosition > 0);
    }

    @Override
    public final boolean canPlus() {
        return canExecuteProgramShift() || (mCandidates.size() > 1 && mCurrentPosition < mCandidates.size() - 1);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // The views are fetched again after the configuration change, so the fields refer to the
        // views now in the activity.
        mMinus = (ImageView)mActivity.findViewById(R.id.setting_table_f_number_minus);
        mPlus = (ImageView)mActivity.findViewById(R.id.setting_table_f_number_plus);

        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mMinus = (ImageView)mActivity.findViewById(R.id.setting_table_f_number_minus);
        mPlus = (ImageView)mActivity.findViewById(R.id.setting_table_f_number_plus);

        updateButtons();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProperties) {
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }

        // A program mode change also triggers a refresh, but only when the camera supports program
        // shift. The refresh touches views, so it runs on the UI thread.
        if (deviceProperties.containsKey(EnumDevicePropCode.FNumber) || (isSupported(EnumControlCode.ProgramShift) && deviceProperties.containsKey(EnumDevicePropCode.ExposureProgramMode))) {
            ThreadUtil.runOnUiThread(new TabletFNumberController$3(this));
        }
    }

    @Override
    public final void onExecuted(final EnumButton button) {
        StringsKt__AppendableKt.trace$1();

        // Called when a program-shift button press finishes; the dialog that the listener opened
        // is closed.
        mSettingProgressDialog.dismiss();
    }

    @Override
    public final void onExecutionFailed(final EnumButton button, final EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();

        // A failed button press reuses the property-failure message.
        mSettingProgressDialog.dismiss();

        mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode,
            final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProperties) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, deviceProperties);

        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }

        ThreadUtil.runOnUiThread(new TabletFNumberController$3(this));
    }

    @Override
    public final void onSetValueFailed(final EnumDevicePropCode propertyCode, final EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();

        mSettingProgressDialog.dismiss();

        mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onSetValueSucceeded(final EnumDevicePropCode propertyCode) {
        StringsKt__AppendableKt.trace$1();

        mSettingProgressDialog.dismiss();
    }

    public final void updateButtons() {
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }
        if (!isSupported(EnumDevicePropCode.FNumber) || !canGet(EnumDevicePropCode.FNumber)) {
            hide();
        } else if (!canSet(EnumDevicePropCode.FNumber) && !canExecuteProgramShift()) {
            hide();
        } else {
            mDevicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.FNumber);
            final List<Long> getSetValues = mDevicePropInfoDataset.mGetSetValues;
            final Set<Long> setValues = mDevicePropInfoDataset.mSetValues;
            mCandidates.clear();
            // Unlike exposure compensation, the candidates keep the device's order: [a, b, c] with
            // settable set {a, c} gives [a, c].
            for (final Iterator<Long> iterator = getSetValues.iterator(); iterator.hasNext(); ) {
                final Long item = iterator.next();
                if (setValues.contains(item)) {
                    mCandidates.add(item);
                }
            }
            final long deviceValue = mDevicePropInfoDataset.mCurrentValue;
            if (RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int)deviceValue) == 1) {
                hide();
            } else {
                // indexOf compares against the boxed Long. An empty list gives -1, a position that
                // the program-shift path of the listeners never reads.
                mCurrentPosition = mCandidates.indexOf(deviceValue);
                show();
            }
        }
    }
}
