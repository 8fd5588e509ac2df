/*
 * Sends the phone's current UTC time, its standard time-zone offset and any daylight-saving offset
 * now in effect to the camera as a one-shot operation. canExecute only requires that the device
 * lists a "system" Web API service. execute builds a CurrentTime from the default time zone and
 * passes it to the executer's setCurrentTime together with the inner callback. That callback posts
 * to the UI thread. Unless the operation was destroyed, it then notifies the stored caller
 * callback and clears mIsWebApiCalling.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;

import io.realm.coroutines.RealmFlowFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class SetCurrentTime extends AbstractWebApiEventCameraOneShotOperation {

    // SetCurrentTime の Callback
    public final class ConcreteSetCurrentTimeCallback implements SetCurrentTimeCallback {
        public ConcreteSetCurrentTimeCallback() {}

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once destroyed, the result is dropped and the caller is not notified.
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // Success carries a null payload, and the caller hears about it before the
                    // in-flight flag is cleared.
                    mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.SetCurrentTime, null);
                    mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String string) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    // The raw status is converted directly with EnumErrorCode.valueOf; the message
                    // string is ignored.
                    final EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(error);
                    enumErrorCode.toString();
                    AdbAssert.shouldNeverReachHere();

                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.SetCurrentTime, enumErrorCode);
                    mIsWebApiCalling = false;
                }
            });
        }
    }

    public final ConcreteSetCurrentTimeCallback mSetCurrentTimeCallback;
    public final DeviceDescription mDdXml;

    public SetCurrentTime(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer, final DeviceDescription deviceDescription) {
        super(camera, EnumCameraOneShotOperation.SetCurrentTime, executer, event);
        this.mSetCurrentTimeCallback = new ConcreteSetCurrentTimeCallback();
        this.mDdXml = deviceDescription;
    }

    @Override
    public final boolean canExecute() {
        // This checks only for a "system" entry in the advertised service list, not for the
        // individual method; a null list counts as unsupported and leads execute to report
        // IllegalRequest.
        return ((this.mDdXml.mAvailableWebAPIServices != null) && (this.mDdXml.mAvailableWebAPIServices.contains("system")));
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrueThrow(canExecute())) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetCurrentTime, EnumErrorCode.IllegalRequest);
            return;
        }

        // 既に SetCurrentTime が実行されていた場合は IllegalState 返す
        if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetCurrentTime, EnumErrorCode.IllegalState);
            return;
        }

        this.mCallback = callback;
        this.mIsWebApiCalling = true;

        // 現在時刻と時差情報を カメラに送る
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String dateTime = sdf.format(new Date());// UTCに統一
        // getRawOffset is the standard offset in milliseconds and excludes daylight saving, so
        // dividing by 60000 gives minutes: a zone at UTC+9 gives 32400000 / 60000 = 540, and zones
        // west of UTC give negative values.
        final int timeZoneOffsetMinute = TimeZone.getDefault().getRawOffset() / (60 * 1000);
        final int dstOffsetMinute;
        // Daylight saving is sent separately and only when the default zone is in daylight time at
        // this moment: one hour of savings gives 3600000 / 60000 = 60, otherwise the value is 0.
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            dstOffsetMinute = TimeZone.getDefault().getDSTSavings() / (60 * 1000);
        } else {
            dstOffsetMinute = 0;
        }
        final CurrentTime currentTime = new CurrentTime();
        currentTime.dateTime = dateTime;
        currentTime.timeZoneOffsetMinute = timeZoneOffsetMinute;
        currentTime.dstOffsetMinute = dstOffsetMinute;
        // The result of this request arrives at mSetCurrentTimeCallback.
        this.mExecuter.setCurrentTime(currentTime, this.mSetCurrentTimeCallback);
    }
}
