/*
 * Exposes the live-view picture quality as an app property. getValue reads the quality from
 * OneTimeDialogHistory and offers Quality and Standard as candidates. setValue validates the
 * request, saves the new quality to shared preferences, then stops the live view and reports
 * through the callback once that operation finishes. Setting is allowed only while the primary
 * camera lists startLiveviewWithSize among its available APIs, and mIsWebApiCalling blocks a
 * second setValue until the first one completes.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.liveview.EnumLiveviewQuality;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.OneTimeDialogHistory;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class LiveviewQualityProperty extends AbstractWebApiAppProperty
{

    public LiveviewQualityProperty(EnumAppProperty aProperty, BaseCamera aCamera, WebApiEvent aEvent)
    {
        super(aProperty, aCamera, aEvent);
    }

    @Override
    public final boolean canSetValue()
    {
        // Checks the primary camera from CameraManagerUtil, not mCamera.
        return CameraManagerUtil.getInstance().getPrimaryCamera().getWebApiEvent().mAvailableApiList.contains(EnumWebApi.startLiveviewWithSize);
    }

    @Override
    public final void getValue(IPropertyKeyCallback aListener)
    {
        if (!AdbAssert.isNotNullThrow(aListener)) {
            return;
        }

        // An Unknown value fails with IllegalDataFormat; callbacks here carry a new BaseCamera
        // rather than mCamera.
        EnumLiveviewQuality value = OneTimeDialogHistory.getLiveviewQuality();
        if (!AdbAssert.isFalseThrow(value == EnumLiveviewQuality.Unknown)) {
            aListener.getValueFailed(new BaseCamera(), EnumAppProperty.LiveviewQuality, EnumErrorCode.IllegalDataFormat);
            return;
        }
        aListener.getValueSucceeded(new BaseCamera(), EnumAppProperty.LiveviewQuality, value, new EnumLiveviewQuality[] { EnumLiveviewQuality.Quality, EnumLiveviewQuality.Standard });
    }

    @Override
    public final void setValue(final IPropertyKeyCallback aListener, final IPropertyValue aValue)
    {
        if (!AdbAssert.isNotNullThrow(aListener)) {
            return;
        }
        // Checks run in a fixed order: value type (Any), settability (IllegalRequest), Unknown
        // (IllegalDataFormat), then a pending call (IllegalRequest); the first check that fails
        // reports and returns.
        if (!AdbAssert.isTrueThrow(aValue instanceof EnumLiveviewQuality)) {
            aListener.setValueFailed(new BaseCamera(), EnumAppProperty.LiveviewQuality, EnumErrorCode.Any);
            return;
        }
        if (!AdbAssert.isTrueThrow(canSetValue())) {
            aListener.setValueFailed(new BaseCamera(), EnumAppProperty.LiveviewQuality, EnumErrorCode.IllegalRequest);
            return;
        }
        EnumLiveviewQuality quality = (EnumLiveviewQuality)aValue;
        // Unknown passes the type check, so it is rejected separately.
        if (quality == EnumLiveviewQuality.Unknown)
        {
            AdbAssert.shouldNeverReachHereThrow();
            aListener.setValueFailed(new BaseCamera(), EnumAppProperty.LiveviewQuality, EnumErrorCode.IllegalDataFormat);
            return;
        }
        if (!AdbAssert.isFalseThrow(mIsWebApiCalling)) {
            aListener.setValueFailed(new BaseCamera(), EnumAppProperty.LiveviewQuality, EnumErrorCode.IllegalRequest);
            return;
        }
        // Set before any side effect and cleared in both callbacks of the stop operation below.
        mIsWebApiCalling = true;

        // 画質設定値の保存
        SharedPreferenceReaderWriter.getInstance(App.mInstance.getApplicationContext()).putString(EnumSharedPreference.Liveview_PictureQuality, quality.toString());

        // The new quality is already saved when StopLiveview runs; success reports aValue and then
        // notifies state listeners, and failure forwards the operation's error code.
        EnumCameraOneShotOperation.StopLiveview.execute(new ICameraOneShotOperationCallback()
                {

            @Override
            public final void executionFailed(BaseCamera aCamera, EnumCameraOneShotOperation aOperation, EnumErrorCode aError)
            {
                mIsWebApiCalling = false;
                aListener.setValueFailed(aCamera, EnumAppProperty.LiveviewQuality, aError);
            }

            @Override
            public final void operationExecuted(BaseCamera aCamera, EnumCameraOneShotOperation aOperation, Object aObject)
            {
                mIsWebApiCalling = false;
                aListener.setValueSucceeded(aCamera, EnumAppProperty.LiveviewQuality, aValue);
                notifyStateChanged();
            }
                });
    }
}
