/*
 * Pushes the mode dial operation stored in shared preferences to the connected camera as its
 * PositionKeySetting device property. The send happens once the PTP session is initialized and
 * again whenever the event router delivers one particular event. The camera's reply reaches the
 * success and failure callbacks, which only trace.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation.EnumModeDialOperation;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ModeDialOperationController extends AbstractController
    implements com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter.IDevicePropertySetterCallback
{
    /**
     * Reads the stored integer for the ModeDialOperation key, parses it to EnumModeDialOperation,
     * and maps its mValue through getMValue to get the value sent to the camera. That value is
     * parsed again, so an unrecognized one stops with an assertion instead of being sent.
     */
    public final void executeModeDialOperation()
    {
        SharedPreferenceReaderWriter sharedpreferencereaderwriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        int value = EnumPositionKeySetting$EnumUnboxingLocalUtility.getMValue(EnumModeDialOperation.parse(sharedpreferencereaderwriter.getInt(1, "defaultSharedPreference", EnumSharedPreference.ModeDialOperation.getKey())).mValue);
        if (EnumModeDialOperation.parse(value) == EnumModeDialOperation.Unknown)
        {
            AdbAssert.shouldNeverReachHere();
            return;
        }

        // Without a PTP client nothing is sent, and this method does not retry; the next attempt
        // comes with the next trigger event or initialization.
        PtpIpClient ptpipclient = this.mPtpIpClient;
        if (ptpipclient == null)
        {
            return;
        }

        // The value is encoded as a UINT8 byte array, and this controller is passed as the
        // callback that receives the result.
        byte abyte0[] = zzkj.getBytes(EnumDataType.UINT8, value);
        ptpipclient.setDeviceProperty(EnumDevicePropCode.PositionKeySetting, abyte0, this);
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumeventrooter, Object obj)
    {
        // Only one event, identified by its ordinal, triggers the operation.
        if (enumeventrooter.ordinal() == 62)
        {
            executeModeDialOperation();
        }
        // Returns true for every event, whether or not it triggered the operation.
        return true;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpipdeviceinfo, SDIExtDeviceInfoDataset tablayoutactionmode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedhashmap)
    {
        // The base class handles initialization first; the stored setting is then sent at once
        // instead of waiting for the trigger event.
        super.onPtpInitialized(ptpipdeviceinfo, tablayoutactionmode, linkedhashmap);
        StringsKt__AppendableKt.trace();
        executeModeDialOperation();
    }

    @Override
    public final void onSetValueFailed(EnumDevicePropCode enumdevicepropcode, EnumResponseCode enumresponsecode)
    {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onSetValueSucceeded(EnumDevicePropCode enumdevicepropcode)
    {
        StringsKt__AppendableKt.trace();
    }

    /**
     * The set and group are only forwarded to the base class.
     */
    public ModeDialOperationController(Activity activity, BaseCamera basecamera, EnumSet enumset, EnumCameraGroup enumcameragroup)
    {
        super(activity, basecamera, enumset, enumcameragroup);
    }
}
