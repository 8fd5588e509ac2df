/*
 * Sends the live-view image quality stored in shared preferences to the connected camera. The
 * write happens after each PTP initialization and on one router event. The stored value is
 * validated, then written as a UINT8 device property only when a client exists and the camera
 * supports and allows setting it. Write results lead to no retry or user message.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumLiveviewImageQuality;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewImageQualityController extends AbstractController implements DevicePropertySetter.IDevicePropertySetterCallback
{
    public LiveviewImageQualityController(Activity activity, BaseCamera camera, EnumSet set, EnumCameraGroup enumcameragroup)
    {
        super(activity, camera, set, enumcameragroup);
    }

    /**
     * Only the event with ordinal 69 triggers a write. Every event returns true.
     */
    public final boolean notifyEvent(EnumEventRooter enumeventrooter, Object obj)
    {
        if (enumeventrooter.ordinal() == 69)
            setLiveviewImageQuality();
        return true;
    }

    public final void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
    }

    /**
     * Re-applies the stored quality after each initialization, so a new connection picks up the
     * saved choice.
     */
    public final void onPtpInitialized(PtpIpDeviceInfo ptpipdeviceinfo, SDIExtDeviceInfoDataset tablayoutactionmode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedhashmap)
    {
        super.onPtpInitialized(ptpipdeviceinfo, tablayoutactionmode, linkedhashmap);
        StringsKt__AppendableKt.trace();
        setLiveviewImageQuality();
    }

    /**
     * A failed write is neither retried nor reported to the user.
     */
    public final void onSetValueFailed(EnumDevicePropCode enumdevicepropcode, EnumResponseCode enumresponsecode)
    {
        StringsKt__AppendableKt.trace$1();
    }

    public final void onSetValueSucceeded(EnumDevicePropCode enumdevicepropcode)
    {
        StringsKt__AppendableKt.trace();
    }

    /**
     * The stored int is parsed and converted back with integerValue, then parsed again to reject
     * Undefined, which asserts and sends nothing. The write is skipped silently when there is no
     * client, the property is unsupported, or it is not settable.
     */
    public final void setLiveviewImageQuality()
    {
        int i = EnumLiveviewImageQuality.parse(SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(1, "defaultSharedPreference", EnumSharedPreference.LiveviewImageQuality.getKey())).integerValue();
        if (EnumLiveviewImageQuality.parse(i) == EnumLiveviewImageQuality.Undefined)
        {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (mPtpIpClient != null && isSupported(EnumDevicePropCode.LiveviewImageQuality))
        {
            EnumDevicePropCode enumdevicepropcode = EnumDevicePropCode.LiveviewImageQuality;
            if (canSet(enumdevicepropcode))
                mPtpIpClient.setDeviceProperty(enumdevicepropcode, zzkj.getBytes(EnumDataType.UINT8, i), this);
            return;
        } else
        {
            return;
        }
    }
}
