/*
 * Turns the camera's remote-control restriction property into a boolean callback on the listener.
 * The check runs once after PTP initialization and again on every device-property change. Ordinal
 * 1 reports false, ordinal 2 reports true, and other values reach the assertion. No callback
 * happens when the property is unsupported, unreadable or absent from the given map.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import io.realm.DynamicRealmObject$$ExternalSyntheticOutline0;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class MenuRestrictionStatusController extends AbstractController {
    public final CommonActivity mListener;

    public MenuRestrictionStatusController(CommonActivity commonActivity, BaseCamera baseCamera, IMenuRestrictionStatusListener iMenuRestrictionStatusListener) {
        super(commonActivity, baseCamera, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        // The listener is stored as a CommonActivity and cast back to the interface at each call,
        // so a listener that is not a CommonActivity throws ClassCastException here.
        this.mListener = (CommonActivity) iMenuRestrictionStatusListener;
    }

    public final void checkRestrictionStatus(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus;
        // Presence is tested in the given map, but the value is read through
        // getDevicePropInfoDataset rather than from that map.
        if (isSupported(enumDevicePropCode) && canGet(enumDevicePropCode) && linkedHashMap.containsKey(enumDevicePropCode)) {
            int ordinal = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue));
            if (ordinal == 1) {
                ((IMenuRestrictionStatusListener) this.mListener).onRestrictionStatusChanged(false);
            } else if (ordinal != 2) {
                AdbAssert.shouldNeverReachHere();
            } else {
                ((IMenuRestrictionStatusListener) this.mListener).onRestrictionStatusChanged(true);
            }
        }
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        synchronized (this) {
            synchronized (this) {
                checkRestrictionStatus(linkedHashMap);
            }
        }
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // The base controller handles initialization first, then the status is checked against the
        // initial property set.
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        checkRestrictionStatus(linkedHashMap);
    }

    public interface IMenuRestrictionStatusListener {
        void onRestrictionStatusChanged(boolean restricted);
    }
}
