/*
 * Exposes the touch shutter on/off setting as a remote-control property whose value lives in the
 * app's preferences. The current value comes from zacr.getTouchShutterSetting, and an Unknown
 * value is reported to the callback as a data-format failure. Writing stores the setting's int,
 * notifies all camera groups of the status change, answers the callback and then announces a state
 * change. Whether the setting can be changed depends on the APIs that the primary camera and this
 * property's event currently report.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.touchshutter;

import com.google.android.gms.common.api.internal.zacr;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.AbstractWebApiAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class TouchShutterSettingProperty extends AbstractWebApiAppProperty
{
    public TouchShutterSettingProperty(final EnumAppProperty property, final BaseCamera camera, final WebApiEvent event)
    {
        super(property, camera, event);
    }

    @Override
    public final boolean canGetValue()
    {
        return true;
    }

    @Override
    public final boolean canSetValue()
    {
        // Both checks must pass: the primary camera must currently offer actTakePicture and this
        // property's own event must list setTouchAFPosition; if either is missing the result is
        // false.
        final BaseCamera baseCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        if (baseCamera.getWebApiEvent().mAvailableApiList.contains(EnumWebApi.actTakePicture))
        {
            StringsKt__AppendableKt.debug();
            if (this.mEvent.mAvailableApiList.contains(EnumWebApi.setTouchAFPosition))
            {
                StringsKt__AppendableKt.debug();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        // Returns early when the callback assertion fails, since results are only delivered
        // through the callback.
        if (!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        final EnumTouchShutterSetting value = zacr.getTouchShutterSetting();
        // Unknown fails the assertion and is answered with IllegalDataFormat; any other value
        // succeeds, with On and Off as the choices.
        if (!AdbAssert.isFalseThrow(value == EnumTouchShutterSetting.Unknown))
        {
            callback.getValueFailed(new BaseCamera(), EnumAppProperty.TouchShutterSetting, EnumErrorCode.IllegalDataFormat);
        }
        else
        {
            callback.getValueSucceeded(new BaseCamera(), EnumAppProperty.TouchShutterSetting, value, new EnumTouchShutterSetting[] { EnumTouchShutterSetting.On, EnumTouchShutterSetting.Off });
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue propertyValue)
    {
        if (!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        // A value of any other type, including null, is answered with EnumErrorCode.Any.
        if (!AdbAssert.isTrueThrow(propertyValue instanceof EnumTouchShutterSetting))
        {
            callback.getValueFailed(new BaseCamera(), EnumAppProperty.TouchShutterSetting, EnumErrorCode.Any);
        }
        else
        {
            final EnumTouchShutterSetting enumTouchShutterSetting = (EnumTouchShutterSetting) propertyValue;
            // Unknown would store -1, so it is rejected with IllegalDataFormat and not written.
            if (enumTouchShutterSetting == EnumTouchShutterSetting.Unknown)
            {
                Objects.toString(enumTouchShutterSetting);
                AdbAssert.shouldNeverReachHereThrow();
                callback.setValueFailed(new BaseCamera(), EnumAppProperty.TouchShutterSetting, EnumErrorCode.IllegalDataFormat);
            }
            else
            {
                // Stores mValue, for example 0 for On, under the TouchShutterSetting preference
                // before anyone is told of the change.
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.TouchShutterSetting, enumTouchShutterSetting.mValue);
                // Sending to EnumCameraGroup.All lets every camera group see the new status before
                // the callback and the state-change notice.
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.TouchShutterStatusChanged, null, true, EnumCameraGroup.All);
                callback.setValueSucceeded(new BaseCamera(), EnumAppProperty.TouchShutterSetting, propertyValue);
                this.notifyStateChanged();
            }
        }
    }
}
