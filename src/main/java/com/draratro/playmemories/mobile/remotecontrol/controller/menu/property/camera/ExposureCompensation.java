/*
 * Menu entry for exposure compensation that owns no dialog. Selecting it posts a request event
 * through the shared EventRooter instead of opening a chooser. Its text is formatted from the
 * current compensation and its step index, and whether it is offered depends on the camera's web
 * API app version and the key's readability.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensation extends AbstractProperty {
    public ExposureCompensation(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        // Nothing to close, as this entry holds no dialog.
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        // The value is cast to the event parameter type of the same simple name, hence the full
        // package. A value of any other type throws ClassCastException.
        com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation exposureCompensation = (com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation) this.mCurrentValue;
        return com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation.toString(exposureCompensation.mCurrentExposureCompensation, exposureCompensation.mStepIndexOfExposureCompensation);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final boolean isAvailable() {
        boolean isAppVersion2 = this.mCamera.getWebApiVersion().mAppMajorVersion == 2;
        IPropertyKey iPropertyKey = this.mKey;
        // Example: app major version 2 gives false whatever the key reports. Major version 1 with
        // a readable key gives true, and with an unreadable key gives false.
        boolean available = !isAppVersion2 && iPropertyKey.canGetValue();
        iPropertyKey.canGetValue();
        StringsKt__AppendableKt.trace$1();
        return available;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // Sends RequestToShowExposureCompensation to the singleton with no payload and addressed
        // to all camera groups. Nothing is shown or set directly here.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowExposureCompensation, null, true, EnumCameraGroup.All);
    }
}
