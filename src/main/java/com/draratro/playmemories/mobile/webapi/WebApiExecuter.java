/*
 * Turns each camera API method into a small request lambda and hands it to send(), which posts it
 * to a Handler on a lazily started HandlerThread. When the lambda runs, it resolves the facade for
 * the method's EnumWebApiService from mWebApiClient and either calls a facade method or casts
 * facade.mWebApiClient to a concrete client such as AvcontentClient. A Status other than OK is the
 * only result send() itself reports; callers get nothing back. The Looper is static, so requests
 * from every instance execute one at a time, in posting order. The nested Runnable classes only
 * call these methods from other threads.
 */
package com.draratro.playmemories.mobile.webapi;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.draratro.mexi.orb.client.MethodTypesHandler;
import com.draratro.mexi.orb.client.VersionHandler;
import com.draratro.mexi.orb.client.accesscontrol.AccesscontrolClient;
import com.draratro.mexi.orb.client.avcontent.AvcontentClient;
import com.draratro.mexi.orb.client.camera.CameraClient;
import com.draratro.mexi.orb.client.contentsync.ContentsyncClient;
import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.Status;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.authentication.WebApiAuthentication;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the camera's WebAPI requests through the clients of one camera (one facade per service,
 * keyed by EnumWebApiService). Every request is handed to one worker thread shared by all executers, so callers on
 * the UI thread or the pool never wait; the answer comes back on the callback. A request the
 * client refuses (no client for the service, wrong state or argument) is answered at once through
 * the callback's handleStatus with the refusing status.
 */
public final class WebApiExecuter {
    public final WebApiVersion mWebApiVersion;
    public final WebApiAuthentication mWebApiAuthentication;
    /**
     * Read on the worker thread when each request runs, not when it is posted, so a facade added
     * or removed in between decides the outcome. ConcurrentHashMap makes that cross-thread read
     * consistent, and it throws NullPointerException for a null service key.
     */
    public final ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> mWebApiClient;
    public final DeviceDescription mDdXml;
    /**
     * One Handler per instance, but each is built on the same static Looper, so posts from
     * different instances land in a single FIFO queue and interleave in posting order.
     */
    public final Handler mHandler;

    /**
     * Created by the first sharedLooper() call and guarded by that method's class lock; nothing in
     * this class quits it, so later instances reuse the same running thread.
     */
    private static HandlerThread sThread;

    /**
     * synchronized so that two instances built at once on different threads cannot both see null
     * and start two threads. After start(), HandlerThread.getLooper() blocks until the new thread
     * has prepared its Looper, so the Handler always gets a ready Looper.
     */
    private static synchronized Looper sharedLooper() {
        if (sThread == null) {
            sThread = new HandlerThread("WebApiExecuter");
            sThread.start();
        }
        return sThread.getLooper();
    }

    /**
     * One request against a resolved facade. Returning anything other than Status.OK makes send()
     * pass that status to the callback; OK means send() reports nothing, and any answer is left to
     * the facade or client that was called.
     */
    public interface IRequest {
        /**
         * Runs on the worker thread and never on the caller's, so implementations may cast the
         * facade's client or the callback, and a failed cast surfaces there.
         */
        Status send(PMMInterfacesClientFacade facade);
    }

    /** An executer of no camera: every request is answered with ILLEGAL_STATE. */
    public WebApiExecuter() {
        // The empty map makes every lookup in send() miss. The call still builds the Handler, so
        // even this instance starts the shared thread if it is not running yet.
        this(null, null, new ConcurrentHashMap<>(), null);
    }

    /**
     * Keeps the client map by reference, so puts and removes that the map's owner makes later are
     * seen by requests that run afterwards.
     */
    public WebApiExecuter(final WebApiVersion version, final WebApiAuthentication authentication, final ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> clients, final DeviceDescription ddXml) {
        mWebApiVersion = version;
        mWebApiAuthentication = authentication;
        mWebApiClient = clients;
        mDdXml = ddXml;
        // Building any instance starts the shared worker thread on first use; construction may
        // briefly block in getLooper() while that thread prepares.
        mHandler = new Handler(sharedLooper());
    }

    /**
     * Only posts: service, callback and request are captured now and used later on the worker
     * thread. callback must be non-null whenever the request can be refused, since handleStatus is
     * then called on it.
     */
    public final void send(final EnumWebApiService service, final CallbackHandler callback, final IRequest request) {
        mHandler.post(() -> {
            final PMMInterfacesClientFacade facade = mWebApiClient.get(service);
            // Example: with no AV_CONTENT entry, actEditing's lambda is never invoked, so its
            // casts never run and handleStatus gets ILLEGAL_STATE's int and message; with an
            // entry, the Status the request returns decides what happens.
            final Status status = facade == null ? Status.ILLEGAL_STATE : request.send(facade);
            // Exceptions thrown inside request.send, such as a ClassCastException from the
            // raw-client casts below, are not caught here; they leave the posted lambda without
            // reaching handleStatus.
            if (status != Status.OK) {
                callback.handleStatus(status.toInt(), status.toMessage());
            }
        });
    }

    /**
     * Routed to the CAMERA facade; direction is captured as passed and handed over unchanged when
     * the worker thread runs the request.
     */
    public final void actChangeFocalPosition(final String direction, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actChangeFocalPosition(direction, callback));
    }

    /**
     * Skips the facade's own methods: casts facade.mWebApiClient to AvcontentClient and the
     * callback to ActEditingCallback on the worker thread, so the AV_CONTENT entry and the
     * callback must have those types.
     */
    public final void actEditing(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).actEditing((ActEditingCallback) callback));
    }

    /**
     * The only request here sent to ACCESS_CONTROL; the client there must be an
     * AccesscontrolClient and the callback an ActEnableMethodsCallback, since both are cast when
     * the request runs.
     */
    public final void actEnableMethods(final DeveloperInfo info, final CallbackHandler callback) {
        send(EnumWebApiService.ACCESS_CONTROL, callback, facade -> ((AccesscontrolClient) facade.mWebApiClient).actEnableMethods(info, (ActEnableMethodsCallback) callback));
    }

    /**
     * target goes to the CAMERA facade as given; nothing here checks it, so any validation of an
     * empty or null target is left to the facade.
     */
    public final void actFormatStorage(final String target, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actFormatStorage(target, callback));
    }

    /**
     * Pairs with cancelHalfPressShutter; both use CAMERA, and because there is a single worker
     * thread, a cancel posted after this call runs after it.
     */
    public final void actHalfPressShutter(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actHalfPressShutter(callback));
    }

    /**
     * Goes to the CONTENTSYNC facade, not CAMERA; the Pairing object is captured by reference, so
     * changes the caller makes before the request runs are what the facade receives.
     */
    public final void actPairing(final Pairing pairing, final CallbackHandler callback) {
        send(EnumWebApiService.CONTENTSYNC, callback, facade -> facade.actPairing(pairing, callback));
    }

    /**
     * Same route as actChangeFocalPosition: CAMERA facade, with the direction string passed
     * unchanged.
     */
    public final void actShiftFocalPosition(final String direction, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actShiftFocalPosition(direction, callback));
    }

    /**
     * Like the other super slow recording calls, this goes to the CAMERA facade with only a
     * callback; their relative order on the camera side follows the order in which they are posted
     * here.
     */
    public final void actSuperSlowRecBuffering(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actSuperSlowRecBuffering(callback));
    }

    public final void actSuperSlowRecRecording(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actSuperSlowRecRecording(callback));
    }

    /**
     * CAMERA facade; awaitTakePicture uses the same service, so a wait posted after this call
     * starts only once the take-picture request has returned its Status.
     */
    public final void actTakePicture(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actTakePicture(callback));
    }

    /**
     * The two doubles are forwarded as given, with no range check or scaling here, so the
     * coordinate convention is whatever the facade expects.
     */
    public final void actTrackingFocus(final double xPosition, final double yPosition, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actTrackingFocus(xPosition, yPosition, callback));
    }

    /**
     * zoom() delegates here, so both names produce the same CAMERA request with the same argument
     * order.
     */
    public final void actZoom(final String direction, final String movement, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.actZoom(direction, movement, callback));
    }

    public final void awaitTakePicture(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.awaitTakePicture(callback));
    }

    /**
     * Like checkEditing, this calls the AvcontentClient directly; the callback must be a
     * CancelCheckEditingCallback.
     */
    public final void cancelCheckEditing(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).cancelCheckEditing((CancelCheckEditingCallback) callback));
    }

    /**
     * Casts the callback to CancelEditingCallback; a callback of another type fails that cast on
     * the worker thread before any status could be reported.
     */
    public final void cancelEditing(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).cancelEditing((CancelEditingCallback) callback));
    }

    public final void cancelHalfPressShutter(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.cancelHalfPressShutter(callback));
    }

    public final void cancelSuperSlowRecRecording(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.cancelSuperSlowRecRecording(callback));
    }

    /**
     * Counterpart of setTouchAFPosition on the CAMERA facade; it carries no position, only the
     * callback.
     */
    public final void cancelTouchAFPosition(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.cancelTouchAFPosition(callback));
    }

    /**
     * CancelTrackingFocus delegates here, so the capitalised name reaches this same request.
     */
    public final void cancelTrackingFocus(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.cancelTrackingFocus(callback));
    }

    /**
     * Sends straight to the AvcontentClient with a CheckEditingCallback cast; getCheckedResult is
     * a separate request, and when posted later it runs after this one has returned.
     */
    public final void checkEditing(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).checkEditing((CheckEditingCallback) callback));
    }

    /**
     * The uri array is captured by reference, not copied here, so entries the caller changes
     * before the worker thread runs are the ones sent to the AV_CONTENT facade.
     */
    public final void deleteContent(final String[] uri, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.deleteContent(uri, callback));
    }

    /**
     * SYSTEM facade; setAccessPointInfo uses the same service and queue, so a set posted after
     * this get runs after it.
     */
    public final void getAccessPointInfo(final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.getAccessPointInfo(callback));
    }

    /**
     * target goes unchanged to the SYSTEM facade; WebApiExecuter$138 calls this from other
     * threads.
     */
    public final void getAppSpecificSettings(final String target, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.getAppSpecificSettings(target, callback));
    }

    /**
     * Goes to CAMERA but through the raw client, so the CAMERA entry's mWebApiClient must be a
     * CameraClient and the callback a GetApplicationInfoCallback.
     */
    public final void getApplicationInfo(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> ((CameraClient) facade.mWebApiClient).getApplicationInfo((GetApplicationInfoCallback) callback));
    }

    /**
     * APP_CONTROL facade; like setActiveApp and terminateApp, it yields ILLEGAL_STATE on an
     * instance whose map has no APP_CONTROL entry.
     */
    public final void getApplicationList(final CallbackHandler callback) {
        send(EnumWebApiService.APP_CONTROL, callback, facade -> facade.getApplicationList(callback));
    }

    /**
     * CAMERA facade with only a callback; like the getAvailable queries below, nothing is cached
     * here, so each call posts a fresh request.
     */
    public final void getAvailableApiList(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableApiList(callback));
    }

    public final void getAvailableExposureCompensation(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableExposureCompensation(callback));
    }

    public final void getAvailableFlashMode(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableFlashMode(callback));
    }

    public final void getAvailableLiveviewSize(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableLiveviewSize(callback));
    }

    public final void getAvailableMovieQuality(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableMovieQuality(callback));
    }

    public final void getAvailableSelfTimer(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableSelfTimer(callback));
    }

    public final void getAvailableSteadyMode(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableSteadyMode(callback));
    }

    public final void getAvailableStillSize(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableStillSize(callback));
    }

    public final void getAvailableViewAngle(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableViewAngle(callback));
    }

    public final void getAvailableWhiteBalance(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getAvailableWhiteBalance(callback));
    }

    /**
     * Both address strings and the flag pass unchanged to the SYSTEM facade; no format check
     * happens here.
     */
    public final void getBluetoothPairingInfo(final String deviceAddressClassic, final String deviceAddressLe, final boolean isRandomDeviceAddress, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.getBluetoothPairingInfo(deviceAddressClassic, deviceAddressLe, isRandomDeviceAddress, callback));
    }

    /**
     * Casts the callback to GetCheckedResultCallback and calls the AvcontentClient directly
     * instead of a facade method.
     */
    public final void getCheckedResult(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).getCheckedResult((GetCheckedResultCallback) callback));
    }

    /**
     * The type array is captured by reference; target and type reach the AV_CONTENT facade as
     * given.
     */
    public final void getContentCount(final String target, final String[] type, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.getContentCount(target, type, callback));
    }

    /**
     * startIdx and count are forwarded without bounds checks, so a negative or zero value reaches
     * the facade unchanged; the type array is captured by reference.
     */
    public final void getContentList(final String target, final int startIdx, final int count, final String[] type, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.getContentList(target, startIdx, count, type, callback));
    }

    /**
     * Casts the callback to GetEditedContentCallback and calls the AvcontentClient directly.
     */
    public final void getEditedContent(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).getEditedContent((GetEditedContentCallback) callback));
    }

    /**
     * Same raw-client pattern as getEditedContent, with a GetEditingInfoCallback cast.
     */
    public final void getEditingInfo(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).getEditingInfo((GetEditingInfoCallback) callback));
    }

    /**
     * longPollingFlag is forwarded unchanged. If the facade call waits on the camera, it holds the
     * shared worker thread, and every later request from any instance waits behind it.
     */
    public final void getEvent(final boolean longPollingFlag, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.getEvent(longPollingFlag, callback));
    }

    /**
     * Casts the CONTENTSYNC entry's client to ContentsyncClient and the callback to
     * GetInterfaceInformationCallback.
     */
    public final void getInterfaceInformation(final CallbackHandler callback) {
        send(EnumWebApiService.CONTENTSYNC, callback, facade -> ((ContentsyncClient) facade.mWebApiClient).getInterfaceInformation((GetInterfaceInformationCallback) callback));
    }

    /**
     * version is passed to the CameraClient together with the callback cast to MethodTypesHandler.
     */
    public final void getMethodTypes(final String version, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> ((CameraClient) facade.mWebApiClient).getMethodTypes(version, (MethodTypesHandler) callback));
    }

    /**
     * Calls the AvcontentClient directly with the callback cast to GetSchemeListCallback.
     */
    public final void getSchemeList(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).getSchemeList((GetSchemeListCallback) callback));
    }

    /**
     * SYSTEM facade with only a callback; WebApiExecuter$GetSettingsTreeTask calls this from other
     * threads.
     */
    public final void getSettingsTree(final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.getSettingsTree(callback));
    }

    /**
     * Unlike getSchemeList, this goes through the facade method, so no cast of the callback
     * happens here.
     */
    public final void getSourceList(final String scheme, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.getSourceList(scheme, callback));
    }

    /**
     * SYSTEM facade with only a callback; with no SYSTEM entry, the result is ILLEGAL_STATE.
     */
    public final void getSystemInformation(final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.getSystemInformation(callback));
    }

    /**
     * Calls the CameraClient directly, with the callback cast to VersionHandler.
     */
    public final void getVersions(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> ((CameraClient) facade.mWebApiClient).getVersions((VersionHandler) callback));
    }

    /**
     * CONTENTSYNC facade; the SyncStatusSource is captured by reference, so its contents are read
     * when the request runs, not now.
     */
    public final void notifySyncStatus(final SyncStatusSource status, final CallbackHandler callback) {
        send(EnumWebApiService.CONTENTSYNC, callback, facade -> facade.notifySyncStatus(status, callback));
    }

    /**
     * Calls the AvcontentClient directly, with the callback cast to PauseStreamingCallback.
     */
    public final void pauseStreaming(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).pauseStreaming((PauseStreamingCallback) callback));
    }

    /**
     * Takes the same argument and service as getEvent but calls the facade's receiveEvent; the
     * same concern about holding the worker thread applies.
     */
    public final void receiveEvent(final boolean longPollingFlag, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.receiveEvent(longPollingFlag, callback));
    }

    /**
     * The flag goes unchanged to the SYSTEM facade.
     */
    public final void requestToNotifyAppSpecificEvent(final boolean notificationFlag, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.requestToNotifyAppSpecificEvent(notificationFlag, callback));
    }

    /**
     * The polling flag goes unchanged to the AV_CONTENT facade.
     */
    public final void requestToNotifyStreamingStatus(final boolean polling, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.requestToNotifyStreamingStatus(polling, callback));
    }

    /**
     * APP_CONTROL facade with only a callback.
     */
    public final void requestToNotifyTerminateApp(final CallbackHandler callback) {
        send(EnumWebApiService.APP_CONTROL, callback, facade -> facade.requestToNotifyTerminateApp(callback));
    }

    /**
     * positionMsec is forwarded without clamping, so -1 or a value past the end reaches the facade
     * unchanged.
     */
    public final void seekStreamingPosition(final int positionMsec, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.seekStreamingPosition(positionMsec, callback));
    }

    /**
     * The AccessPointInfoParams object is captured by reference and read by the SYSTEM facade only
     * when the request runs.
     */
    public final void setAccessPointInfo(final AccessPointInfoParams params, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.setAccessPointInfo(params, callback));
    }

    /**
     * appId goes unchanged to the APP_CONTROL facade.
     */
    public final void setActiveApp(final String appId, final CallbackHandler callback) {
        send(EnumWebApiService.APP_CONTROL, callback, facade -> facade.setActiveApp(appId, callback));
    }

    /**
     * The raw LinkedHashMap is captured by reference; if the SYSTEM facade iterates it, entries
     * come in the order the caller inserted them.
     */
    public final void setAppSpecificSettings(final LinkedHashMap appSpecificSettingsMap, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.setAppSpecificSettings(appSpecificSettingsMap, callback));
    }

    /**
     * CAMERA facade; this setter and the other CAMERA setters below forward their single value
     * unchanged.
     */
    public final void setAudioRecording(final String audioRecording, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setAudioRecording(audioRecording, callback));
    }

    /**
     * The int is forwarded unchanged, and no range check is made here.
     */
    public final void setAutoPowerOff(final int autoPowerOff, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setAutoPowerOff(autoPowerOff, callback));
    }

    public final void setBeepMode(final String beepMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setBeepMode(beepMode, callback));
    }

    public final void setBeepVolume(final String beepVolume, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setBeepVolume(beepVolume, callback));
    }

    public final void setBluetoothRemotePowerMode(final String bluetoothRemotePowerMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setBluetoothRemotePowerMode(bluetoothRemotePowerMode, callback));
    }

    public final void setCameraFunction(final String cameraFunction, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setCameraFunction(cameraFunction, callback));
    }

    /**
     * Goes to SYSTEM, unlike the CAMERA setters around it.
     */
    public final void setClientInfo(final String languageValue, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.setClientInfo(languageValue, callback));
    }

    public final void setColorSetting(final String colorSetting, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setColorSetting(colorSetting, callback));
    }

    public final void setContShootingMode(final String contShootingMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setContShootingMode(contShootingMode, callback));
    }

    public final void setContShootingSpeed(final String contShootingSpeed, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setContShootingSpeed(contShootingSpeed, callback));
    }

    /**
     * Goes to SYSTEM; the CurrentTime object is captured by reference and read when the request
     * runs, so a time filled in early reaches the camera only after every earlier queued request.
     */
    public final void setCurrentTime(final CurrentTime currentTime, final CallbackHandler callback) {
        send(EnumWebApiService.SYSTEM, callback, facade -> facade.setCurrentTime(currentTime, callback));
    }

    /**
     * The uri array is captured by reference and goes to the AV_CONTENT facade.
     */
    public final void setEditingContent(final String[] uri, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.setEditingContent(uri, callback));
    }

    /**
     * The int is forwarded as is; no range check is made here.
     */
    public final void setExposureCompensation(final int compensationValue, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setExposureCompensation(compensationValue, callback));
    }

    public final void setExposureMode(final String exposureMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setExposureMode(exposureMode, callback));
    }

    public final void setFNumber(final String fNumber, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setFNumber(fNumber, callback));
    }

    public final void setFlashMode(final String flashMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setFlashMode(flashMode, callback));
    }

    public final void setFlipSetting(final String flip, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setFlipSetting(flip, callback));
    }

    public final void setFocusMode(final String focusMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setFocusMode(focusMode, callback));
    }

    public final void setHighlightSceneFaceSetting(final String highlightSceneFaceSetting, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setHighlightSceneFaceSetting(highlightSceneFaceSetting, callback));
    }

    public final void setInfraredRemoteControl(final String infraredRemoteControl, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setInfraredRemoteControl(infraredRemoteControl, callback));
    }

    public final void setIntervalAutoExposure(final String intervalAutoExposure, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setIntervalAutoExposure(intervalAutoExposure, callback));
    }

    public final void setIntervalShots(final String intervalShots, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setIntervalShots(intervalShots, callback));
    }

    public final void setIntervalTime(final String intervalTime, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setIntervalTime(intervalTime, callback));
    }

    public final void setIsoSpeedRate(final String isoSpeedRate, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setIsoSpeedRate(isoSpeedRate, callback));
    }

    public final void setLampMode(final String lampMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setLampMode(lampMode, callback));
    }

    /**
     * SetLiveviewFrameInfoTask calls this from other threads; the boolean goes unchanged to the
     * CAMERA facade.
     */
    public final void setLiveviewFrameInfo(final boolean frameInfo, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setLiveviewFrameInfo(frameInfo, callback));
    }

    /**
     * The int is forwarded unchanged; WebApiExecuter$SetLoopRecTimeRunnable calls this from other
     * threads.
     */
    public final void setLoopRecTime(final int loopRecTime, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setLoopRecTime(loopRecTime, callback));
    }

    public final void setMovieFileFormat(final String movieFileFormat, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setMovieFileFormat(movieFileFormat, callback));
    }

    public final void setMovieQuality(final String movieQuality, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setMovieQuality(movieQuality, callback));
    }

    public final void setNearModeInPF(final String nearModeInPF, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setNearModeInPF(nearModeInPF, callback));
    }

    public final void setPostviewImageSize(final String postviewImageSize, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setPostviewImageSize(postviewImageSize, callback));
    }

    /**
     * The int is forwarded unchanged; a negative shift is not rejected here.
     */
    public final void setProgramShift(final int programShift, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setProgramShift(programShift, callback));
    }

    public final void setSceneSelection(final String sceneSelection, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setSceneSelection(sceneSelection, callback));
    }

    /**
     * delaySecond is forwarded unchanged; WebApiExecuter$11 calls this from other threads.
     */
    public final void setSelfTimer(final int delaySecond, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setSelfTimer(delaySecond, callback));
    }

    public final void setShootMode(final String shootMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setShootMode(shootMode, callback));
    }

    public final void setShootingFromPowerOff(final String shootingFromPowerOff, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setShootingFromPowerOff(shootingFromPowerOff, callback));
    }

    public final void setShutterSpeed(final String shutterSpeed, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setShutterSpeed(shutterSpeed, callback));
    }

    public final void setSilentShootingSetting(final String silentShooting, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setSilentShootingSetting(silentShooting, callback));
    }

    public final void setSteadyMode(final String steadyMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setSteadyMode(steadyMode, callback));
    }

    public final void setStillQuality(final String stillQuality, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setStillQuality(stillQuality, callback));
    }

    /**
     * aspect and size are separate strings forwarded in that order; swapping them is not detected
     * here.
     */
    public final void setStillSize(final String aspect, final String size, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setStillSize(aspect, size, callback));
    }

    /**
     * Goes to the AV_CONTENT facade, not CAMERA.
     */
    public final void setStreamingContent(final String uri, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.setStreamingContent(uri, callback));
    }

    /**
     * Same forwarding as actTrackingFocus: both doubles unchanged, with no range check.
     */
    public final void setTouchAFPosition(final double xPosition, final double yPosition, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setTouchAFPosition(xPosition, yPosition, callback));
    }

    public final void setTrackingFocus(final String trackingFocus, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setTrackingFocus(trackingFocus, callback));
    }

    /**
     * SetValueRunnable reaches this only when its type is 0.
     */
    public final void setTvColorSystem(final String colorSystem, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setTvColorSystem(colorSystem, callback));
    }

    /**
     * The int is forwarded unchanged; the string-valued setViewAngleMode is a separate request.
     */
    public final void setViewAngle(final int viewAngle, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setViewAngle(viewAngle, callback));
    }

    /**
     * SetValueRunnable reaches this for every type other than 0.
     */
    public final void setViewAngleMode(final String viewAngleMode, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setViewAngleMode(viewAngleMode, callback));
    }

    /**
     * Both colour-temperature arguments are forwarded together; the value is passed even when the
     * flag is false, and how it is used then is up to the facade.
     */
    public final void setWhiteBalance(final String whiteBalance, final boolean colorTemperature, final int colorTemperatureValue, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setWhiteBalance(whiteBalance, colorTemperature, colorTemperatureValue, callback));
    }

    public final void setWindNoiseReduction(final String windNoiseReduction, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setWindNoiseReduction(windNoiseReduction, callback));
    }

    public final void setWirelessFlashSetting(final String wirelessFlashSetting, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setWirelessFlashSetting(wirelessFlashSetting, callback));
    }

    public final void setZoomSetting(final String zoomSetting, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.setZoomSetting(zoomSetting, callback));
    }

    /**
     * Pairs with stopAudioRec; because of the single FIFO queue, posting start and then stop keeps
     * that order.
     */
    public final void startAudioRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startAudioRec(callback));
    }

    public final void startBulbShooting(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startBulbShooting(callback));
    }

    public final void startContShooting(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startContShooting(callback));
    }

    /**
     * Goes through the AV_CONTENT facade rather than a raw client cast; the contentType array is
     * captured by reference.
     */
    public final void startEditingMode(final String editingType, final String[] contentType, final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> facade.startEditingMode(editingType, contentType, callback));
    }

    public final void startIntervalStillRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startIntervalStillRec(callback));
    }

    /**
     * Starts live view without a size; startLiveviewWithSize is the variant that passes one.
     */
    public final void startLiveview(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startLiveview(callback));
    }

    /**
     * liveviewSize is forwarded unchanged to the CAMERA facade.
     */
    public final void startLiveviewWithSize(final String liveviewSize, final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startLiveviewWithSize(liveviewSize, callback));
    }

    public final void startLoopRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startLoopRec(callback));
    }

    public final void startMovieRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startMovieRec(callback));
    }

    public final void startRecMode(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startRecMode(callback));
    }

    /**
     * Calls the AvcontentClient directly, with the callback cast to StartStreamingCallback.
     */
    public final void startStreaming(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).startStreaming((StartStreamingCallback) callback));
    }

    public final void startSuperSlowRecStandby(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.startSuperSlowRecStandby(callback));
    }

    public final void stopAudioRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopAudioRec(callback));
    }

    public final void stopBulbShooting(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopBulbShooting(callback));
    }

    public final void stopContShooting(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopContShooting(callback));
    }

    /**
     * Calls the AvcontentClient directly, with the callback cast to StopEditingModeCallback,
     * whereas startEditingMode goes through the facade.
     */
    public final void stopEditingMode(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).stopEditingMode((StopEditingModeCallback) callback));
    }

    public final void stopIntervalStillRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopIntervalStillRec(callback));
    }

    public final void stopLiveview(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopLiveview(callback));
    }

    public final void stopLoopRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopLoopRec(callback));
    }

    public final void stopMovieRec(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopMovieRec(callback));
    }

    /**
     * Calls the AvcontentClient directly, with the callback cast to StopStreamingCallback;
     * WebApiExecuter$3 reaches it through its int-first constructor.
     */
    public final void stopStreaming(final CallbackHandler callback) {
        send(EnumWebApiService.AV_CONTENT, callback, facade -> ((AvcontentClient) facade.mWebApiClient).stopStreaming((StopStreamingCallback) callback));
    }

    public final void stopSuperSlowRecStandby(final CallbackHandler callback) {
        send(EnumWebApiService.CAMERA, callback, facade -> facade.stopSuperSlowRecStandby(callback));
    }

    /**
     * APP_CONTROL facade; TerminateAppRunnable calls this from other threads.
     */
    public final void terminateApp(final CallbackHandler callback) {
        send(EnumWebApiService.APP_CONTROL, callback, facade -> facade.terminateApp(callback));
    }

    /**
     * Alias of actZoom with the same argument order, so it posts the identical CAMERA request.
     */
    public final void zoom(final String direction, final String movement, final CallbackHandler callback) {
        actZoom(direction, movement, callback);
    }

    /**
     * Capitalised alias of cancelTrackingFocus; both post the identical request.
     */
    public final void CancelTrackingFocus(final CallbackHandler callback) {
        cancelTrackingFocus(callback);
    }

    /** Sends requestToNotifyStreamingStatus to the camera from a pool thread. */
    public static final class RequestToNotifyStreamingStatusRunnable implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;
        public boolean mValue;

        public RequestToNotifyStreamingStatusRunnable(final WebApiExecuter executer, final boolean value, final CallbackHandler callback) {
            mExecuter = executer;
            mValue = value;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Reads mValue at this moment and only posts; the flag reaches the AV_CONTENT facade
            // later, on the worker thread.
            mExecuter.requestToNotifyStreamingStatus(mValue, mCallback);
        }
    }

    /** Sends setHighlightSceneFaceSetting to the camera from a pool thread. */
    public static final class SetHighlightSceneFaceSettingTask implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;
        public String mValue;

        public SetHighlightSceneFaceSettingTask(final WebApiExecuter executer, final String value, final CallbackHandler callback, final int type) {
            mExecuter = executer;
            mValue = value;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Reads mValue when run and forwards it to the CAMERA facade through
            // setHighlightSceneFaceSetting.
            mExecuter.setHighlightSceneFaceSetting(mValue, mCallback);
        }
    }

    /** Sends setInfraredRemoteControl to the camera from a pool thread. */
    public static final class SetInfraredRemoteControlTask implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;
        public String mValue;

        public SetInfraredRemoteControlTask(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
            mExecuter = executer;
            mValue = value;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Reads mValue when run; the request is queued behind everything already posted.
            mExecuter.setInfraredRemoteControl(mValue, mCallback);
        }
    }

    /** Sends setShootingFromPowerOff to the camera from a pool thread. */
    public static final class SetShootingFromPowerOffRunnable implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;
        public String mValue;

        public SetShootingFromPowerOffRunnable(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
            mExecuter = executer;
            mValue = value;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Reads mValue when run and only posts, so this call returns at once.
            mExecuter.setShootingFromPowerOff(mValue, mCallback);
        }
    }

    /** Sends startLoopRec to the camera from a pool thread. */
    public static final class StartLoopRecRunnable implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;

        public StartLoopRecRunnable(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
            mCallback = callback;
            mExecuter = executer;
        }

        @Override
        public final void run() {
            // Posts startLoopRec for the stored callback; a StopLoopRecRunnable posted later runs
            // after it.
            mExecuter.startLoopRec(mCallback);
        }
    }

    /** Sends startMovieRec to the camera from a pool thread. */
    public static final class StartMovieRecRunnable implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;

        public StartMovieRecRunnable(final WebApiExecuter executer, final CallbackHandler callback) {
            mExecuter = executer;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Posts startMovieRec; a StopMovieRecRunnable posted later runs after it.
            mExecuter.startMovieRec(mCallback);
        }
    }

    /** Sends stopLoopRec to the camera from a pool thread. */
    public static final class StopLoopRecRunnable implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;

        public StopLoopRecRunnable(final WebApiExecuter executer, final CallbackHandler callback) {
            mExecuter = executer;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Posts stopLoopRec behind any earlier requests, so it cannot overtake a start posted
            // before it.
            mExecuter.stopLoopRec(mCallback);
        }
    }

    /** Sends stopMovieRec to the camera from a pool thread. */
    public static final class StopMovieRecRunnable implements Runnable {
        public final WebApiExecuter mExecuter;
        public final CallbackHandler mCallback;

        public StopMovieRecRunnable(final WebApiExecuter executer, final CallbackHandler callback) {
            mExecuter = executer;
            mCallback = callback;
        }

        @Override
        public final void run() {
            // Posts stopMovieRec; if no CAMERA client is registered, the callback receives
            // ILLEGAL_STATE.
            mExecuter.stopMovieRec(mCallback);
        }
    }
}
