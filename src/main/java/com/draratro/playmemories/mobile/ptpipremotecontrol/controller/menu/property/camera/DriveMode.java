/*
 * Menu entry for the drive mode property; selecting it sends a request event instead of opening a
 * dialog here. Its value text is the base-class string, extended with a focus bracket description
 * when the current value is the focus bracket capture mode and the camera reports a positive shot
 * count and focus range.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class DriveMode extends AbstractProperty {

    public DriveMode(Activity activity, BaseCamera camera, IPropertyKey propertyKey) {
        super(activity, camera, propertyKey);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final String getCurrentValueAsString() {
        StringsKt__AppendableKt.trace$1();
        // Any mode other than focus bracket takes the plain base-class text.
        if (this.mCurrentValue.integerValue() != EnumStillCaptureMode.FocusBracket.mStillCaptureMode.mValue) {
            return super.getCurrentValueAsString();
        }
        // Both datasets are read from this property's own camera client.
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDatasets = this.mCamera.getPtpIpClient().getAllDevicePropInfoDatasets();
        DevicePropInfoDataset shotNum = allDatasets.get(EnumDevicePropCode.FocusBracketShotNum);
        DevicePropInfoDataset focusRange = allDatasets.get(EnumDevicePropCode.FocusBracketFocusRange);
        String value = super.getCurrentValueAsString();
        // Example: a shot count of 0, or no such dataset, returns the plain text.
        if (shotNum == null || shotNum.mCurrentValue <= 0L) {
            return value;
        }
        // Example: range 3 and shot count 5 append getFocusBracketString(3, 5) to the plain text;
        // a null or non-positive range returns it unchanged.
        if (focusRange != null && focusRange.mCurrentValue > 0L) {
            StringBuilder val = new StringBuilder();
            val.append(value);
            val.append(ResIdTable.getFocusBracketString((int)focusRange.mCurrentValue, (int)shotNum.mCurrentValue));
            return val.toString();
        }
        return value;
    }

    @Override
    public final void onSelected(IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The event goes to all camera groups through the EventRooter singleton; the callback is
        // not used.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowDriveMode, null, true, EnumCameraGroup.All);
    }
}
