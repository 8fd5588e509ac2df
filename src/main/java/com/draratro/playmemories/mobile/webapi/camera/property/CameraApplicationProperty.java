/*
 * Exposes the camera's running application as a property. Reading fills a candidate list from
 * getApplicationList and the current application from getSystemInformation, using whichever of the
 * two the device description lists. Writing switches apps with setActiveApp. getValue and update
 * start reads, and the three nested callbacks receive the WebApi results, build ArbitraryObject
 * values, and either chain the second call or report to the stored listener. mGetListener and
 * mSetListener double as in-flight flags: while one is set, new requests re-post themselves every
 * 300 ms and fail with Timeout once 30 s have passed since the pending request began. Fetched
 * values stay cached until destroy, so later reads answer at once.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryObject;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The property key is fixed to CameraApplication in the constructor, and every listener call below
 * reports that key.
 */
public final class CameraApplicationProperty extends AbstractWebApiCameraProperty {
    /**
     * The device description whose service method tables decide which of the three WebApi calls
     * this property may issue. It is read on every can* check rather than cached.
     */
    public final DeviceDescription mDdXml;

    /** リスナ **/
    public IPropertyKeyCallback mGetListener;

    /** リスナ **/
    public IPropertyKeyCallback mSetListener;

    /** アプリケーション候補一覧 **/
    public ArbitraryObject[] mApplications;

    /** アプリケーション **/
    public ArbitraryObject mCurrentApplication;

    /** WebApi呼び出し待ちの開始時刻 **/
    public long mWaitForGetCallTime;

    /** WebApi呼び出し待ちの開始時刻 **/
    public long mWaitForSetCallTime;

    /** ArbitraryObject生成時に渡すスケジューラ **/
    public final MultiThreadedTaskScheduler mTaskExecuter;

    /** setValue：設定対象値 **/
    public IPropertyValue mSetValue;

    /**
     * Only stores its arguments; no WebApi call is made until getValue or setValue runs.
     */
    public CameraApplicationProperty(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final DeviceDescription ddXml, final MultiThreadedTaskScheduler taskExecuter) {
        super(camera, EnumCameraProperty.CameraApplication, webApiEvent, webApiExecuter);
        this.mDdXml = ddXml;
        this.mTaskExecuter = taskExecuter;
    }

    @Override
    public final boolean canGetValue() {
        // Either read API is enough. update and isCompletedToGetValue adapt to whichever ones the
        // device lists.
        boolean result = false;
        if (canGetSystemInformation()) {
            result = true;
        } else {
            result = canGetApplicationList();
        }
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    @Override
    public final boolean canSetValue() {
        // Writing needs setActiveApp in the AppControl service table. A null table and a missing
        // entry both disable it.
        final GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        return getMethodTypes != null
                && getMethodTypes.get(EnumWebApi.setActiveApp) != null;
    }

    @Override
    public final void destroy() {
        // Clearing both listeners also clears the busy flags, and zeroing the start times resets
        // the 30 s timeout windows.
        super.destroy();
        this.mSetListener = null;
        this.mGetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        // Each candidate is destroyed individually before the array reference is dropped. A null
        // array means the list was never fetched.
        if (this.mApplications != null) {
            for (final ArbitraryObject value : this.mApplications) {
                value.destroy();
            }
            this.mApplications = null;
        }
        // The current application is cached separately from the list, so it needs its own destroy.
        if (this.mCurrentApplication != null) {
            this.mCurrentApplication.destroy();
            this.mCurrentApplication = null;
        }
        this.mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback listener) {
        // After destroy, the request is dropped silently without calling the listener.
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        // If the device lists neither read API, the listener fails at once with IllegalRequest.
        if (!AdbAssert.isTrue(canGetValue())) {
            listener.getValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.IllegalRequest);
            return;
        }
        StringsKt__AppendableKt.trace();
        // Both outcomes of the one-shot operation lead to update with the caller's listener, so a
        // failure of that operation never blocks the read.
        final ICameraOneShotOperationCallback oneShotListener = new ICameraOneShotOperationCallback() {
            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object args) {
                CameraApplicationProperty.this.update(listener);
            }

            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
                CameraApplicationProperty.this.update(listener);
            }
        };
        // The read proceeds only after this one-shot operation reports back through
        // oneShotListener.
        EnumCameraOneShotOperation.SetLanguage.execute(oneShotListener);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        // Returns the cached array itself. It stays null until a getApplicationList result
        // arrives, and it is empty if the camera returned no applications.
        return this.mApplications;
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        // Unlike getValue, there is no mIsDestroyed check before this point.
        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.IllegalRequest);
            return;
        }
        // A non-null mSetListener means a setActiveApp call is still pending, so the new request
        // waits instead of overlapping it. Example: the pending call began at t=0; a request at
        // t=12000 ms is re-posted 300 ms later and repeats until the pending call finishes, while
        // a request at t=30000 ms or later fails with Timeout.
        if (this.mSetListener != null) {
            // 前回のリクエストが続いている場合
            if (30000L <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                // 指定した時間以上待っている場合
                listener.setValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.Timeout);
                return;
            }
            // リトライの実装
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The retry is abandoned without any listener call if the property was
                    // destroyed while waiting.
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Re-enters setValue with the same listener and value, re-checking the busy
                    // flag. The timeout measures from the pending request's start time, not from
                    // this caller's first attempt.
                    CameraApplicationProperty.this.setValue(listener, value);
                }
            }, 300);
            return;
        }
        // The listener, value and start time are stored before the call, so the callback can
        // report the value back and other requests see the busy flag.
        this.mSetListener = listener;
        this.mSetValue = value;
        this.mWaitForSetCallTime = System.currentTimeMillis();
        // The value's objectValue must be a String, which is sent as the app URI. Any other type
        // throws ClassCastException here.
        final String appUri = (String) value.objectValue();
        this.mExecuter.setActiveApp(appUri, this.mSetActiveAppCallback);
    }


    /** WebApiからのデータ取得。getApplicationListが使用できる場合はそれを先に使い、使用できない場合のみgetSystemInformationが使用される。 **/
    public final void update(final IPropertyKeyCallback listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Once the needed fields are cached, the read is answered from memory with no WebApi call.
        if (isCompletedToGetValue()) {
            // アプリケーション一覧が収集出来た場合、アプリケーション一覧をクライアントに返す。
            listener.getValueSucceeded(this.mCamera, EnumCameraProperty.CameraApplication, this.mCurrentApplication, this.mApplications);
            return;
        }
        // mGetListener stays set while the two-call chain runs, so a second read waits for the
        // whole chain, retrying every 300 ms for up to 30 s from the first read's start.
        if (this.mGetListener != null) {
            // 前回のリクエストが続いている場合
            if (30000L <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                // 指定した時間以上待っている場合
                listener.getValueFailed(this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.Timeout);
                return;
            }
            // リトライの実装
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Re-enters update, so a retry can be answered from the cache if the pending
                    // chain filled it meanwhile.
                    CameraApplicationProperty.this.update(listener);
                }
            }, 300);
            return;
        }
        // Stored before issuing either call, because the callbacks report to mGetListener rather
        // than to a captured listener.
        this.mGetListener = listener;
        this.mWaitForGetCallTime = System.currentTimeMillis();
        // With both APIs listed, the list is fetched first and its callback then fetches the
        // current application. With only getSystemInformation listed, this branch is skipped.
        if (canGetApplicationList() && this.mApplications == null) {
            // 最初に候補を収集
            this.mExecuter.getApplicationList(this.mGetApplicationListCallback);
            return;
        }
        if (canGetSystemInformation() && this.mCurrentApplication == null) {
            // 候補は収集済み、または候補からの選択が出来ないので、現在のアプリケーションのみを取得
            this.mExecuter.getSystemInformation(this.mGetSystemInformationCallback);
            return;
        }
    }


    /**
     * Completion depends on which APIs exist. With both, both fields must be set. With only one,
     * either field being set suffices, so the other is passed on as null. Example: if only
     * getSystemInformation is listed and mCurrentApplication is set, the result is true while
     * mApplications stays null.
     */
    public final boolean isCompletedToGetValue() {
        if (canGetApplicationList() && canGetSystemInformation()) {
            // 2回のWebAPIを両方実行し選択した機種。要注意。
            if (this.mApplications != null && this.mCurrentApplication != null) {
                return true;
            }
        } else if (canGetApplicationList() || canGetSystemInformation()) {
            // 2回のWebAPIのうちどちらか片方のみ実行し選択した機種。要注意。
            if (this.mApplications != null || this.mCurrentApplication != null) {
                return true;
            }
        } else {
            // Reached only when neither API is listed. True is returned after the assertion, so
            // callers treat the read as complete.
            AdbAssert.shouldNeverReachHere();
            return true;
        }
        return false;
    }

    /**
     * Looked up in the System service table on each call. A null table or an absent entry gives
     * false.
     */
    public final boolean canGetSystemInformation() {
        final GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        final boolean canGet = getMethodTypes != null
                && getMethodTypes.get(EnumWebApi.getSystemInformation) != null;
        StringsKt__AppendableKt.trace$1();
        return canGet;
    }

    /**
     * Looked up in the AppControl service table on each call, the same table canSetValue consults,
     * but for a different method.
     */
    public final boolean canGetApplicationList() {
        final GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        final boolean canGet = getMethodTypes != null
                && getMethodTypes.get(EnumWebApi.getApplicationList) != null;
        StringsKt__AppendableKt.trace$1();
        return canGet;
    }


    /** SystemInformationの内容を取得するコールバック **/
    public final ConcreteGetSystemInformationCallback mGetSystemInformationCallback = new ConcreteGetSystemInformationCallback();

    /** @see com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback **/
    public final class ConcreteGetSystemInformationCallback implements GetSystemInformationCallback {

        @Override
        public final void returnCb(final SystemInformation info) {
            // The result is handled inside a posted Runnable, on the same path update's delayed
            // retries use, and only after the mIsDestroyed check.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // A null result fails the read with NotFound and clears the busy flag so later
                    // reads can start.
                    if (!AdbAssert.isNotNullThrow(info)) {
                        // 情報が取れなかった場合
                        CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.NotFound);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    final String systemTitle = info.name;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String systemCurrentVersion = info.version;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String systemImageUrl = info.iconUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The system's name, version and icon URL become the current application
                    // value, built with the shared scheduler.
                    CameraApplicationProperty.this.mCurrentApplication = new ArbitraryObject(systemTitle, systemCurrentVersion, systemImageUrl, CameraApplicationProperty.this.mTaskExecuter);

                    // Completes the read when the list is already cached or not available on this
                    // device.
                    if (CameraApplicationProperty.this.isCompletedToGetValue()) {
                        // アプリケーション一覧が収集出来た場合、アプリケーション一覧をクライアントに返す。
                        CameraApplicationProperty.this.mGetListener.getValueSucceeded(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, CameraApplicationProperty.this.mCurrentApplication, CameraApplicationProperty.this.mApplications);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    // Reached when this call ran first and the list is still missing. The read
                    // continues in the list callback with mGetListener still set.
                    if (canGetApplicationList() && CameraApplicationProperty.this.mApplications == null) {
                        CameraApplicationProperty.this.mExecuter.getApplicationList(CameraApplicationProperty.this.mGetApplicationListCallback);
                        return;
                    }
                    return;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, final String statusDescription) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is turned into the error code passed to getValueFailed.
                    // The busy flag is cleared so a new read may start.
                    CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI"));
                    CameraApplicationProperty.this.mGetListener = null;
                    return;
                }
            });
        }

    }

    /** getApplicationListで渡されるアプリケーションの一覧を取得するコールバック **/
    public final ConcreteGetApplicationListCallback mGetApplicationListCallback = new ConcreteGetApplicationListCallback();

    /** @see com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback **/
    public final class ConcreteGetApplicationListCallback implements GetApplicationListCallback {

        @Override
        public final void returnCb(final Application[] result) {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // A null array fails the read with NotFound. An empty array is accepted and
                    // yields an empty candidate list.
                    if (!AdbAssert.isNotNullThrow(result)) {
                        // 情報が取れなかった場合
                        CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, EnumErrorCode.NotFound);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    // 分析
                    CameraApplicationProperty.this.mApplications = new ArbitraryObject[result.length];
                    for (int i = 0; i < result.length; i++) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        CameraApplicationProperty.this.mApplications[i] = new ArbitraryObject(result[i].title, result[i].uri, result[i].icon, CameraApplicationProperty.this.mTaskExecuter);
                    }

                    // With only getApplicationList listed, the filled list alone completes the
                    // read and the current application is reported as null.
                    if (CameraApplicationProperty.this.isCompletedToGetValue()) {
                        // アプリケーション一覧が収集出来た場合、アプリケーション一覧をクライアントに返す。
                        CameraApplicationProperty.this.mGetListener.getValueSucceeded(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, CameraApplicationProperty.this.mCurrentApplication, CameraApplicationProperty.this.mApplications);
                        CameraApplicationProperty.this.mGetListener = null;
                        return;
                    }
                    // With both APIs listed and the list fetched first, the chain continues here;
                    // mGetListener stays set until the system information callback reports.
                    if (canGetSystemInformation() && CameraApplicationProperty.this.mCurrentApplication == null) {
                        // getSystemInformationで取得していないので、ここで取得する
                        CameraApplicationProperty.this.mExecuter.getSystemInformation(CameraApplicationProperty.this.mGetSystemInformationCallback);
                        return;
                    }
                    return;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, final String statusDescription) {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    // A status on the list call ends the whole chain, so getSystemInformation is
                    // not attempted afterwards.
                    CameraApplicationProperty.this.mGetListener.getValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI"));
                    CameraApplicationProperty.this.mGetListener = null;
                    return;
                }
            });
        }

    }

    /** アプリケーションを切り替えるコールバック **/
    public final ConcreteSetActiveAppCallback mSetActiveAppCallback = new ConcreteSetActiveAppCallback();

    /** @see com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback **/
    public final class ConcreteSetActiveAppCallback implements SetActiveAppCallback {

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // セットしようとした内容で値を更新
                    CameraApplicationProperty.this.mSetListener.setValueSucceeded(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, CameraApplicationProperty.this.mSetValue);
                    // Clearing the listener lets waiting setValue retries proceed on their next
                    // 300 ms tick.
                    CameraApplicationProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, final String statusDescription) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CameraApplicationProperty.this.mIsDestroyed) {
                        return;
                    }
                    // A failure status clears mSetListener, so the next setValue runs immediately
                    // instead of waiting out the 30 s window.
                    CameraApplicationProperty.this.mSetListener.setValueFailed(CameraApplicationProperty.this.mCamera, EnumCameraProperty.CameraApplication, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI"));
                    CameraApplicationProperty.this.mSetListener = null;
                }
            });
        }

    }

}
