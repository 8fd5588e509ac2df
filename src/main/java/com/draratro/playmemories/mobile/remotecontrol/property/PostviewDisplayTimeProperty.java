/*
 * Exposes the postview display time as an app property that can always be read and can be set only
 * while the camera's shoot mode is still. getValue reads the value through zzn and offers On,
 * For2Sec and Off. setValue stores the chosen value's number in shared preferences, reports
 * success at once and then notifies state listeners. Besides the base class's event handling, the
 * event with ordinal 24 also rechecks these answers, so an event of that kind can notify
 * listeners.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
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

public final class PostviewDisplayTimeProperty extends AbstractWebApiAppProperty
{
    public PostviewDisplayTimeProperty(EnumAppProperty aProperty, BaseCamera aCamera, WebApiEvent aEvent, EnumSet<EnumWebApiEvent> aEvents)
    {
        super(aProperty, aCamera, aEvent, aEvents);
    }

    @Override
    public final boolean canGetValue()
    {
        return true;
    }

    @Override
    public final boolean canSetValue()
    {
        // Compares the ShootMode property's current value by identity with EnumShootMode.still;
        // any other value answers false.
        return (mCamera.getCameraProperty().getProperty(EnumCameraProperty.ShootMode).getCurrentValue() == EnumShootMode.still);
    }

    @Override
    public final void getValue(IPropertyKeyCallback aListener)
    {
        if (!AdbAssert.isNotNullThrow(aListener)) {
            return;
        }

        // Unknown fails with IllegalDataFormat; callbacks carry a new BaseCamera, not mCamera.
        EnumPostviewDisplayTime value = zzn.getPostviewDisplayTime();
        if (!AdbAssert.isFalseThrow(value == EnumPostviewDisplayTime.Unknown)) {
            aListener.getValueFailed(new BaseCamera(), EnumAppProperty.PostviewDisplayTime, EnumErrorCode.IllegalDataFormat);
            return;
        }
        aListener.getValueSucceeded(new BaseCamera(), EnumAppProperty.PostviewDisplayTime, value, new EnumPostviewDisplayTime[] { EnumPostviewDisplayTime.On, EnumPostviewDisplayTime.For2Sec, EnumPostviewDisplayTime.Off });
    }

    @Override
    public final void notifyEvent(BaseCamera aCamera, EnumWebApiEvent aEvent, Object aObject)
    {
        if (mIsDestroyed)
            return;

        // Runs the base handling (ordinal 0) before this class's own case.
        super.notifyEvent(aCamera, aEvent, aObject);

        switch (aEvent.ordinal())
        {
            case 24:
                checkIfStateChanged();
                return;
        }
    }

    @Override
    public final void setValue(IPropertyKeyCallback aListener, IPropertyValue aValue)
    {
        if (!AdbAssert.isNotNullThrow(aListener)) {
            return;
        }

        if (!AdbAssert.isTrueThrow(aValue instanceof EnumPostviewDisplayTime)) {
            aListener.getValueFailed(new BaseCamera(), EnumAppProperty.PostviewDisplayTime, EnumErrorCode.Any);
            return;
        }
        // Unknown passes the type check, so it is rejected here with IllegalDataFormat.
        EnumPostviewDisplayTime displayTime = (EnumPostviewDisplayTime)aValue;
        if (displayTime == EnumPostviewDisplayTime.Unknown)
        {
            AdbAssert.shouldNeverReachHereThrow();
            aListener.setValueFailed(new BaseCamera(), EnumAppProperty.PostviewDisplayTime, EnumErrorCode.IllegalDataFormat);
            return;
        }
        if (zzn.mUtil == null) {
            zzn.mUtil = new zzn();
        }
        // Stores the constant's mValue as an int; no camera call is involved, so success is
        // reported synchronously.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.Postview_DisplayTime, displayTime.mValue);
        aListener.setValueSucceeded(new BaseCamera(), EnumAppProperty.PostviewDisplayTime, aValue);
        notifyStateChanged();
    }
}
