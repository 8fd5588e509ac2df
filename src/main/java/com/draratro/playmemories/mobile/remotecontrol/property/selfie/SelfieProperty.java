/*
 * Exposes the app's selfie on/off setting as a remote-control property that is kept in local
 * storage, not read from the camera. Reading goes through SelfieSettingUtil's cached value, and a
 * read that gives Unknown is reported to the callback as a data-format failure. Writing updates
 * the shared in-memory value and the stored preference together, broadcasts a settings-changed
 * event to all event groups, answers the callback and then announces a state change. canSetValue
 * reports false while the camera's shoot mode is audio.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.selfie;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.AbstractWebApiAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class SelfieProperty extends AbstractWebApiAppProperty
{
    public SelfieProperty(final EnumAppProperty property, final BaseCamera camera, final WebApiEvent event, final EnumSet requiredApi)
    {
        super(property, camera, event, requiredApi);
    }

    @Override
    public final boolean canGetValue()
    {
        return true;
    }

    @Override
    public final boolean canSetValue()
    {
        // Reads the camera's current ShootMode on each call, so the answer follows mode changes;
        // every mode except audio allows setting.
        return this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.ShootMode).getCurrentValue() != EnumShootMode.audio;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        // Returns early when the callback assertion fails, since every result is delivered through
        // the callback.
        if (!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        final EnumSelfie value = SelfieSettingUtil.getSelfieSetting();
        // The assertion passes for any value but Unknown; Unknown takes the failure branch with
        // IllegalDataFormat.
        if (!AdbAssert.isFalseThrow(value == EnumSelfie.Unknown))
        {
            callback.getValueFailed(new BaseCamera(), EnumAppProperty.Selfie, EnumErrorCode.IllegalDataFormat);
        }
        else
        {
            // Only On and Off are offered as selectable values.
            callback.getValueSucceeded(new BaseCamera(), EnumAppProperty.Selfie, value, new EnumSelfie[] { EnumSelfie.On, EnumSelfie.Off });
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // A destroyed property ignores events, including the base class handling.
        if (mIsDestroyed) {
            return;
        }
        super.notifyEvent(baseCamera, enumWebApiEvent, value);
        // After the base class has processed the event, only the event whose ordinal is 24
        // triggers a state-change check.
        if (enumWebApiEvent.ordinal() == 24) {
            checkIfStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue propertyValue)
    {
        if (!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        // A value of any other type, including null, fails the instanceof check and is answered
        // with EnumErrorCode.Any.
        if (!AdbAssert.isTrueThrow(propertyValue instanceof EnumSelfie))
        {
            callback.getValueFailed(new BaseCamera(), EnumAppProperty.Selfie, EnumErrorCode.Any);
        }
        else
        {
            final EnumSelfie enumselfie = (EnumSelfie) propertyValue;
            // Unknown is rejected here, so it is not stored as a chosen setting.
            if (enumselfie == EnumSelfie.Unknown)
            {
                Objects.toString(enumselfie);
                AdbAssert.shouldNeverReachHereThrow();
                callback.setValueFailed(new BaseCamera(), EnumAppProperty.Selfie, EnumErrorCode.IllegalDataFormat);
            }
            else
            {
                Objects.toString(enumselfie);
                StringsKt__AppendableKt.debug();
                // The shared field is written directly, so later getSelfieSetting calls return the
                // new value without reading preferences; the preference write keeps the stored int
                // matching it.
                final SelfieSettingUtil settings = SelfieSettingUtil.mUtil;
                settings.mSelfie = enumselfie;
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.Selfie, enumselfie.mValue);
                // Listeners hear of the change before the callback succeeds and before
                // notifyStateChanged runs.
                EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.SelfieSettingChanged, null, true);
                callback.setValueSucceeded(new BaseCamera(), EnumAppProperty.Selfie, propertyValue);
                this.notifyStateChanged();
            }
        }
    }
}
