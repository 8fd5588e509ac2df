/*
 * Exposes the postview saving option as a remote-control app property that is stored in shared
 * preferences. getValue reads the stored option through PostviewSavingOptionUtil and reports it
 * with a fixed On/Off candidate list. setValue validates the value, writes its int code to
 * preferences, broadcasts PostviewSavingOptionChanged to every camera group, reports success and
 * then notifies state listeners. Whether the value may be set depends on the camera's current
 * shoot mode, so notifyEvent re-evaluates the property state when one specific web API event
 * arrives.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.google.android.gms.internal.gcm.PostviewSavingOptionUtil;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;
import java.util.Objects;

public final class PostviewSavingOptionProperty extends AbstractWebApiAppProperty {
    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        // Settable only while the camera's ShootMode property currently holds EnumShootMode.still;
        // any other mode gives false.
        return this.mCamera.getCameraProperty().getProperty(com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty.ShootMode).getCurrentValue() == com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode.still;
    }

    @Override
    public final void getValue(com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback iPropertyKeyCallback) {
        // When the callback check does not pass, the method returns and nothing is reported.
        if (!com.draratro.playmemories.mobile.common.log.AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption postviewSavingOption = PostviewSavingOptionUtil.getPostviewSavingOption();
        // The success branch is taken only when the stored option is anything but Unknown; Unknown
        // falls through to an IllegalDataFormat failure.
        if (com.draratro.playmemories.mobile.common.log.AdbAssert.isFalseThrow(postviewSavingOption == com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption.Unknown)) {
            BaseCamera baseCamera = new BaseCamera();
            EnumAppProperty enumAppProperty = EnumAppProperty.PostviewSavingOption;
            // Candidates are fixed at On then Off, whatever the stored value is.
            com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption[] enumPostviewSavingOptionArr = {com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption.On, com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption.Off};
            iPropertyKeyCallback.getValueSucceeded(baseCamera, enumAppProperty, postviewSavingOption, enumPostviewSavingOptionArr);
            return;
        }
        iPropertyKeyCallback.getValueFailed(new BaseCamera(), EnumAppProperty.PostviewSavingOption, com.draratro.playmemories.mobile.webapi.EnumErrorCode.IllegalDataFormat);
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent enumWebApiEvent, Object obj) {
        // Once the property is destroyed, incoming events are ignored entirely, including the
        // superclass handling.
        if (this.mIsDestroyed) {
            return;
        }
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        // Matches by ordinal, not by constant, so reordering EnumWebApiEvent changes which event
        // triggers the state re-check.
        if (enumWebApiEvent.ordinal() != 24) {
            return;
        }
        checkIfStateChanged();
    }

    @Override
    public final void setValue(com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback iPropertyKeyCallback, com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue iPropertyValue) {
        if (!com.draratro.playmemories.mobile.common.log.AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        // Null or a value of another type fails instanceof and is reported with EnumErrorCode.Any.
        if (!com.draratro.playmemories.mobile.common.log.AdbAssert.isTrueThrow(iPropertyValue instanceof com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption)) {
            iPropertyKeyCallback.getValueFailed(new BaseCamera(), EnumAppProperty.PostviewSavingOption, com.draratro.playmemories.mobile.webapi.EnumErrorCode.Any);
            return;
        }
        com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption enumPostviewSavingOption = (com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption) iPropertyValue;
        // Unknown passes the type check but is rejected with IllegalDataFormat, so it is never
        // written to preferences.
        if (enumPostviewSavingOption == com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption.Unknown) {
            Objects.toString(enumPostviewSavingOption);
            com.draratro.playmemories.mobile.common.log.AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(new BaseCamera(), EnumAppProperty.PostviewSavingOption, com.draratro.playmemories.mobile.webapi.EnumErrorCode.IllegalDataFormat);
            return;
        }
        // Creates the shared utility instance on first use so mUtil is non-null afterwards.
        if (PostviewSavingOptionUtil.mUtil == null) {
            PostviewSavingOptionUtil.mUtil = new PostviewSavingOptionUtil();
        }
        PostviewSavingOptionUtil postviewSavingOptionUtil = PostviewSavingOptionUtil.mUtil;
        postviewSavingOptionUtil.getClass();
        // Persists the option's int code under Postview_SaveOption; getValue later reads the
        // option back through PostviewSavingOptionUtil.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.Postview_SaveOption, enumPostviewSavingOption.mValue);
        // The broadcast goes out before the callback is told of success, and notifyStateChanged
        // runs last.
        com.draratro.playmemories.mobile.remotecontrol.event.EventRooter.Holder.sInstance.notifyEvent(com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter.PostviewSavingOptionChanged, null, true, com.draratro.playmemories.mobile.camera.group.EnumCameraGroup.All);
        iPropertyKeyCallback.setValueSucceeded(new BaseCamera(), EnumAppProperty.PostviewSavingOption, iPropertyValue);
        notifyStateChanged();
    }

    public PostviewSavingOptionProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera, com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent webApiEvent, EnumSet enumSet) {
        super(enumAppProperty, baseCamera, webApiEvent, enumSet);
    }
}
