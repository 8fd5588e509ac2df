/*
 * Four fixed arrays of property keys that AvailableAggregatedPropertyObserver subscribes to:
 * camera settings, app-side phone settings, a BLE setting and group actions.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

public final class SupportedAggregatedProperties {
    /**
     * EnumCameraProperty keys, which the observer judges through the camera group's device
     * property aggregator by each key's device property code.
     */
    public static final IPropertyKey[] CAMERA = new IPropertyKey[] {
            EnumCameraProperty.ExposureProgramMode,
            EnumCameraProperty.ShutterSpeed,
            EnumCameraProperty.ExposureBiasCompensation,
            EnumCameraProperty.ISOSensitivity,
            EnumCameraProperty.WhiteBalance,
            EnumCameraProperty.StillCaptureMode,
            EnumCameraProperty.FocusMode,
            EnumCameraProperty.DynamicRangeOptimizer,
            EnumCameraProperty.ExposureMeteringMode,
            EnumCameraProperty.NEARModeInPF,
            EnumCameraProperty.SetCameraDateTime,
            EnumCameraProperty.ModeDialOperation,
            EnumCameraProperty.WiFiPairing
    };

    /**
     * App-side keys, each judged by the aggregated property that the factory returns for it.
     */
    public static final IPropertyKey[] PHONE = new IPropertyKey[] {
            EnumAppProperty.LocationInfoSetting,
            EnumAppProperty.GridLine,
            EnumAppProperty.Selfie,
            EnumAppProperty.LiveviewRotation
    };

    /**
     * The observer subscribes only to the first element.
     */
    public static final IPropertyKey[] BLE = new IPropertyKey[] {
            EnumAppProperty.RemotePowerOnOff
    };

    /**
     * These are also EnumAppProperty keys, so they take the app branch in the observer.
     */
    public static final IPropertyKey[] GROUP = new IPropertyKey[] {
            EnumAppProperty.GroupEdit,
            EnumAppProperty.GroupClear
    };
}
