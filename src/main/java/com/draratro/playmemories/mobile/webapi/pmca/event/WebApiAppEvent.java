/*
 * Follows an app-specific event stream from a camera's web API and passes the results on to
 * registered listeners. initialize reads which system and app-control service methods the camera's
 * description offers and subscribes to camera-status events. It then starts a terminate-app
 * request and a first, non-long-poll app-event request, which also fetches the settings tree when
 * that method is offered. Three inner callback objects receive the asynchronous replies and update
 * shared state under the outer instance's lock, and each successful app-event reply issues a new
 * long-poll request so the loop continues. destroy sets mDestroyed, which makes every callback
 * entry point return early.
 */
package com.draratro.playmemories.mobile.webapi.pmca.event;

import android.text.TextUtils;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$GetSettingsTreeTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$RequestToNotifyAppSpecificEventTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$RequestToNotifyTerminateAppTask;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumSettingsType;
import com.draratro.playmemories.mobile.webapi.pmca.property.AppProperty;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventContinuousError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventProgress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSettingsUpdate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventTriggeredError;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Implements the camera event listener only to hear CameraStatus changes; the error and setup
 * callbacks further down do nothing.
 */
public final class WebApiAppEvent implements IWebApiEventListener {
    public GetMethodTypes mAppControlServiceMethodTypes;
    /**
     * Set only by destroy and never cleared; callbacks read it before taking the lock, so replies
     * that arrive after destroy are dropped.
     */
    public boolean mDestroyed;
    public WebApiExecuter mExecuter;
    /**
     * Makes a second initialize call a no-op.
     */
    public boolean mIsInitialized;
    /**
     * Null until initialize runs; each request is sent only when its method is found in these
     * lookups, so calls made before initialize send nothing.
     */
    public GetMethodTypes mSystemServiceMethodTypes;
    public WebApiEvent mWebApiEvent;

    /**
     * Each callback is a single instance reused for every request of its kind, so state such as
     * mPreviousStatus carries over from one reply to the next.
     */
    public final ConcreateGetSettingsTreeCallback mGetSettingsTreeCallback = new ConcreateGetSettingsTreeCallback();
    public final ConcreateRequestToNotifyAppSpecificEventCallback mRequestToNotifyAppSpecificEventCallback = new ConcreateRequestToNotifyAppSpecificEventCallback();
    public final ConcreateRequestToNotifyTerminateAppCallback mRequestToNotifyTerminateAppCallback = new ConcreateRequestToNotifyTerminateAppCallback();
    public AppProperty mAppProperty;

    /**
     * Last camera status seen, kept so notifyEvent can detect entering or leaving Editing.
     */
    public EnumCameraStatus mCameraStatus = EnumCameraStatus.Unknown;
    public String mContinuousErrorDetail;
    public String mContinuousErrorTitle;
    public EnumEditingStatus mEditingStatus = EnumEditingStatus.Unknown;
    /**
     * -1 means unknown for both mNumber and mDenom; after a reply reporting 3 of 10, mNumber is 3
     * and mDenom is 10 until a later value or an Editing transition replaces them.
     */
    public int mNumber = -1;
    public int mDenom = -1;
    /**
     * Starts null and is reset to an empty string on Editing transitions; TextUtils.isEmpty treats
     * both as "no remaining time".
     */
    public String mRemainTime;
    /**
     * Index-aligned with the last settings tree; null until the first tree reply and again after
     * destroy.
     */
    public AppSpecificSetting[] mSettings;

    public final class ConcreateGetSettingsTreeCallback implements GetSettingsTreeCallback {
        public ConcreateGetSettingsTreeCallback() {
        }

        @Override // com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback
        public final void returnCb(final SettingsTree settingsTree) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            synchronized (WebApiAppEvent.this) {
                RealmFlowFactory.trimTag("WEBAPI");
                if (settingsTree.settings != null) {
                    StringsKt__AppendableKt.trace$1();
                    // The array is reallocated only when the entry count changes. A second tree of
                    // 4 entries after 4 updates the existing objects in place, while a tree of 5
                    // gets a new array of 5 freshly built settings.
                    if (WebApiAppEvent.this.mSettings == null || WebApiAppEvent.this.mSettings.length != settingsTree.settings.length) {
                        WebApiAppEvent.this.mSettings = new AppSpecificSetting[settingsTree.settings.length];
                    }
                    for (int i = 0; i < settingsTree.settings.length; i++) {
                        if (WebApiAppEvent.this.mSettings[i] == null) {
                            WebApiAppEvent.this.mSettings[i] = new AppSpecificSetting(settingsTree.settings[i], WebApiAppEvent.this.mAppProperty);
                        } else {
                            WebApiAppEvent.this.mSettings[i].update(settingsTree.settings[i]);
                        }
                    }
                    // notifySettings is synchronized on the same outer instance; the lock is
                    // reentrant, so calling it here while holding it is allowed.
                    WebApiAppEvent.this.notifySettings();
                }
            }
        }

        @Override // com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            // The status code is only converted. No listener is told and no retry is made, so a
            // failed fetch leaves mSettings as it was.
            EnumErrorCode.valueOf(statusCode).toString();
        }
    }

    public final class ConcreateRequestToNotifyAppSpecificEventCallback implements RequestToNotifyAppSpecificEventCallback {
        /**
         * Editing status from before the current parse, compared afterwards to decide whether
         * listeners hear of a change.
         */
        public EnumEditingStatus mPreviousStatus;

        public ConcreateRequestToNotifyAppSpecificEventCallback() {
            this.mPreviousStatus = EnumEditingStatus.Unknown;
        }

        @Override // com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback
        public final void returnCb(final AppSpecificEventParams appSpecificEventParams) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            // The whole event is applied under the outer lock, so addListener, which uses the same
            // lock, primes new listeners from a state that is not half updated.
            synchronized (WebApiAppEvent.this) {
                RealmFlowFactory.trimTag("WEBAPI");
                // Errors are handled first, then shooting progress, editing status and editing
                // progress, and settings updates last.
                if (appSpecificEventParams.error != null) {
                    this.parseContinuousError(appSpecificEventParams.error.continuousError);
                    this.parseTriggeredError(appSpecificEventParams.error.triggeredError);
                }
                if (appSpecificEventParams.shooting != null) {
                    if (appSpecificEventParams.shooting.progress != null) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                    }
                    // Shooting and editing progress both write the same mNumber, mDenom and
                    // mRemainTime fields.
                    this.parseProgress(appSpecificEventParams.shooting.progress);
                }
                if (appSpecificEventParams.editing != null) {
                    if (appSpecificEventParams.editing.progress != null) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                        RealmFlowFactory.trimTag("WEBAPI");
                    }
                    // Status is parsed before progress so that canNotifyProgress, called inside
                    // parseProgress, already sees the new status.
                    this.parseEditingStatus(appSpecificEventParams.editing.editingStatus);
                    this.parseProgress(appSpecificEventParams.editing.progress);
                }
                // Settings updates are ignored until a settings tree has been received, because
                // there is nothing yet to match them against.
                if (appSpecificEventParams.settingsUpdate != null && WebApiAppEvent.this.mSettings != null) {
                    for (int i = 0; i < appSpecificEventParams.settingsUpdate.length; i++) {
                        boolean updated = false;
                        AppSpecificEventSettingsUpdate appSpecificEventSettingsUpdate = appSpecificEventParams.settingsUpdate[i];
                        AppSpecificSetting[] mSettings;
                        int length = (mSettings = WebApiAppEvent.this.mSettings).length;
                        int j = 0;
                        // Each update is tried against the top-level settings in order, and
                        // updateSetting searches their children too; the search stops at the first
                        // match, and an update with no match trips the assertion below.
                        while (j < length) {
                            if (WebApiAppEvent.updateSetting(mSettings[j], appSpecificEventSettingsUpdate)) {
                                updated = true;
                                break;
                            }
                            ++j;
                        }
                        String title = appSpecificEventParams.settingsUpdate[i].title;
                        AdbAssert.isTrue(updated);
                    }
                    // Listeners are notified once per event after all updates are applied, even if
                    // none matched.
                    WebApiAppEvent.this.notifySettings();
                }
            }
            // Outside the lock. Every successful reply, whether it carried data or not, re-arms
            // the event loop with a long-poll request.
            WebApiAppEvent.this.requestToNotifyAppSpecificEvent(true);
        }

        /**
         * Only the first entry counts. A null or empty array, or a first entry that is not
         * continued, clears any stored title and detail.
         */
        public final void parseContinuousError(final AppSpecificEventContinuousError[] array) {
            if (array == null || array.length == 0 || !array[0].isContinued) {
                if (WebApiAppEvent.this.mContinuousErrorTitle != null || WebApiAppEvent.this.mContinuousErrorDetail != null) {
                    RealmFlowFactory.trimTag("WEBAPI");
                    RealmFlowFactory.trimTag("WEBAPI");
                    RealmFlowFactory.trimTag("WEBAPI");
                    final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getClass();
                    }
                    WebApiAppEvent.this.mContinuousErrorTitle = null;
                    WebApiAppEvent.this.mContinuousErrorDetail = null;
                }
                return;
            }
            // A continued first entry replaces the stored title and detail outright.
            final AppSpecificEventContinuousError appSpecificEventContinuousError = array[0];
            WebApiAppEvent.this.mContinuousErrorTitle = appSpecificEventContinuousError.title;
            WebApiAppEvent.this.mContinuousErrorDetail = appSpecificEventContinuousError.detail;
            RealmFlowFactory.trimTag("WEBAPI");
            RealmFlowFactory.trimTag("WEBAPI");
            RealmFlowFactory.trimTag("WEBAPI");
            if (WebApiAppEvent.this.mContinuousErrorTitle != null || WebApiAppEvent.this.mContinuousErrorDetail != null) {
                final Iterator<IWebApiAppEventListener> iterator2 = WebApiAppEvent.this.mListeners.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().getClass();
                }
            }
        }

        public final void parseEditingStatus(final AppSpecificEventEditingStatus appSpecificEventEditingStatus) {
            if (appSpecificEventEditingStatus == null) {
                return;
            }
            this.mPreviousStatus = WebApiAppEvent.this.mEditingStatus;
            // An empty status leaves mEditingStatus unchanged, so a title-only update keeps the
            // current status.
            if (!TextUtils.isEmpty(appSpecificEventEditingStatus.status)) {
                RealmFlowFactory.trimTag("WEBAPI");
                final String statusName = appSpecificEventEditingStatus.status;
                EnumEditingStatus editingStatus;
                if (TextUtils.isEmpty(statusName)) {
                    editingStatus = EnumEditingStatus.Empty;
                } else {
                    // Status names the app does not know fall back to Unknown.
                    try {
                        // valueOf needs the exact constant name, case included; "editing" maps to
                        // EnumEditingStatus.editing, while any other spelling goes to the catch
                        // below.
                        editingStatus = EnumEditingStatus.valueOf(statusName);
                    } catch (IllegalArgumentException e) {
                        AdbAssert.shouldNeverReachHere();
                        editingStatus = EnumEditingStatus.Unknown;
                    }
                }
                WebApiAppEvent.this.mEditingStatus = editingStatus;
            }
            if (!TextUtils.isEmpty(appSpecificEventEditingStatus.title)) {
                RealmFlowFactory.trimTag("WEBAPI");
                // The title is stored on the enum constant itself, which is a single shared
                // object, so it persists across events and is seen by everything that holds that
                // constant.
                if (!WebApiAppEvent.this.mEditingStatus.mTitle.equals(appSpecificEventEditingStatus.title)) {
                    WebApiAppEvent.this.mEditingStatus.mTitle = appSpecificEventEditingStatus.title;
                    // A title change alone is sent out as a progress notification carrying the
                    // current counts and remaining time, but only when canNotifyProgress allows
                    // it.
                    if (WebApiAppEvent.this.canNotifyProgress()) {
                        StringsKt__AppendableKt.trace();
                        final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().notifyProgress(WebApiAppEvent.this.mNumber, WebApiAppEvent.this.mDenom, WebApiAppEvent.this.mEditingStatus.mTitle, WebApiAppEvent.this.mRemainTime);
                        }
                    }
                }
            }
            // Enum constants are compared by identity. Unknown to editing notifies listeners,
            // while editing to editing with only a new title does not.
            if (this.mPreviousStatus != WebApiAppEvent.this.mEditingStatus) {
                final Iterator<IWebApiAppEventListener> iterator2 = WebApiAppEvent.this.mListeners.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().notifyEditingStatus(WebApiAppEvent.this.mEditingStatus);
                }
            }
        }

        /**
         * Each field is applied only when present, with an empty remainTime and -1 counts treated
         * as absent. After 3 of 10, a reply with valNumber 4, valDenom -1 and an empty remainTime
         * gives 4 of 10 with the old time kept.
         */
        public final void parseProgress(final AppSpecificEventProgress appSpecificEventProgress) {
            if (appSpecificEventProgress == null) {
                return;
            }
            boolean changed = false;
            if (!TextUtils.isEmpty(appSpecificEventProgress.remainTime)) {
                WebApiAppEvent.this.mRemainTime = appSpecificEventProgress.remainTime;
                changed = true;
            }
            if (appSpecificEventProgress.valNumber != -1) {
                WebApiAppEvent.this.mNumber = appSpecificEventProgress.valNumber.intValue();
                changed = true;
            }
            if (appSpecificEventProgress.valDenom != -1) {
                WebApiAppEvent.this.mDenom = appSpecificEventProgress.valDenom.intValue();
                changed = true;
            }
            // At most one notification per call, however many fields changed.
            if (changed && WebApiAppEvent.this.canNotifyProgress()) {
                StringsKt__AppendableKt.trace();
                final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().notifyProgress(WebApiAppEvent.this.mNumber, WebApiAppEvent.this.mDenom, WebApiAppEvent.this.mEditingStatus.mTitle, WebApiAppEvent.this.mRemainTime);
                }
            }
        }

        /**
         * Only the first triggered error is passed on, and it is not stored, so listeners added
         * later never see it.
         */
        public final void parseTriggeredError(final AppSpecificEventTriggeredError[] array) {
            if (array != null && array.length != 0) {
                final AppSpecificEventTriggeredError appSpecificEventTriggeredError = array[0];
                final String title = appSpecificEventTriggeredError.title;
                RealmFlowFactory.trimTag("WEBAPI");
                RealmFlowFactory.trimTag("WEBAPI");
                final String errorTitle = appSpecificEventTriggeredError.title;
                final String detail = appSpecificEventTriggeredError.detail;
                final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().triggeredErrorOccurred(errorTitle, detail);
                }
            }
        }

        @Override // com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            // Timeouts are expected while long polling and just re-issue the request. Any other
            // code goes to listeners and returns without a new request, which ends the polling
            // loop.
            final EnumErrorCode value = EnumErrorCode.valueOf(statusCode);
            if (value != EnumErrorCode.Timeout && value != EnumErrorCode.ResponseTimeout) {
                value.toString();
                final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().errorOccurred(value);
                }
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            WebApiAppEvent.this.requestToNotifyAppSpecificEvent(true);
        }
    }

    public final class ConcreateRequestToNotifyTerminateAppCallback implements RequestToNotifyTerminateAppCallback {
        public ConcreateRequestToNotifyTerminateAppCallback() {
        }

        @Override // com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback
        public final void returnCb() {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().errorOccurred(EnumErrorCode.TransportError);
            }
        }

        @Override // com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (WebApiAppEvent.this.mDestroyed) {
                return;
            }
            // A timeout re-issues the terminate request so the wait goes on; other codes go to
            // listeners and stop it.
            final EnumErrorCode value = EnumErrorCode.valueOf(statusCode);
            if (value != EnumErrorCode.Timeout && value != EnumErrorCode.ResponseTimeout) {
                value.toString();
                final Iterator<IWebApiAppEventListener> iterator = WebApiAppEvent.this.mListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().errorOccurred(value);
                }
                return;
            }
            WebApiAppEvent.this.requestToNotifyTerminateApp();
        }
    }

    public final Set<IWebApiAppEventListener> mListeners = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();

    /**
     * Progress is reportable when the status is checking or editing, or when any progress data is
     * known. Status Unknown with an empty title, both counts at -1 and an empty time gives false;
     * setting mNumber to 0 alone makes it true.
     */
    public final boolean canNotifyProgress() {
        final EnumEditingStatus mEditingStatus = this.mEditingStatus;
        mEditingStatus.getClass();
        final boolean canNotify = mEditingStatus == EnumEditingStatus.checking || mEditingStatus == EnumEditingStatus.editing || !TextUtils.isEmpty((CharSequence)this.mEditingStatus.mTitle) || this.mNumber != -1 || this.mDenom != -1 || !TextUtils.isEmpty((CharSequence)this.mRemainTime);
        StringsKt__AppendableKt.trace$1();
        return canNotify;
    }

    /**
     * Both tasks run on a thread pool, so this returns at once and results arrive through the
     * callbacks. Passing false also fetches the settings tree first, when that method is offered.
     * Each task also needs a non-null web API client on the executer.
     */
    public final void requestToNotifyAppSpecificEvent(final boolean longPolling) {
        if (!longPolling && this.mSystemServiceMethodTypes != null && this.mSystemServiceMethodTypes.get(EnumWebApi.getSettingsTree) != null) {
            final WebApiExecuter mExecuter = this.mExecuter;
            if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                final WebApiExecuter$GetSettingsTreeTask task = new WebApiExecuter$GetSettingsTreeTask(mExecuter, this.mGetSettingsTreeCallback);
                final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnThreadPool(task);
            }
        }
        if (this.mSystemServiceMethodTypes != null && this.mSystemServiceMethodTypes.get(EnumWebApi.requestToNotifyAppSpecificEvent) != null) {
            final WebApiExecuter mExecuter = this.mExecuter;
            if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                final WebApiExecuter$RequestToNotifyAppSpecificEventTask task = new WebApiExecuter$RequestToNotifyAppSpecificEventTask(mExecuter, longPolling, this.mRequestToNotifyAppSpecificEventCallback);
                final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnThreadPool(task);
            }
        }
    }

    /**
     * Sent only when the app-control service offers the method and the executer has a client; the
     * reply is handled by mRequestToNotifyTerminateAppCallback.
     */
    public final void requestToNotifyTerminateApp() {
        if (this.mAppControlServiceMethodTypes != null && this.mAppControlServiceMethodTypes.get(EnumWebApi.requestToNotifyTerminateApp) != null) {
            final WebApiExecuter mExecuter = this.mExecuter;
            if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                final WebApiExecuter$RequestToNotifyTerminateAppTask task = new WebApiExecuter$RequestToNotifyTerminateAppTask(1, this.mRequestToNotifyTerminateAppCallback, mExecuter);
                final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnThreadPool(task);
            }
        }
    }

    /**
     * Depth-first search for the setting whose target equals the update's apiMapping target. An
     * update with no apiMapping matches nothing, and a destroyed setting still counts as matched
     * but is left unchanged.
     */
    public static boolean updateSetting(final AppSpecificSetting appSpecificSetting, final AppSpecificEventSettingsUpdate appSpecificEventSettingsUpdate) {
        if (!AdbAssert.isNotNull(appSpecificEventSettingsUpdate.apiMapping)) {
            return false;
        }
        appSpecificSetting.getClass();
        if (AdbAssert.isNotNull(appSpecificEventSettingsUpdate.apiMapping.target) && appSpecificSetting.mTarget != null && appSpecificSetting.mTarget.equals(appSpecificEventSettingsUpdate.apiMapping.target)) {
            if (!appSpecificSetting.mDestroyed) {
                RealmFlowFactory.trimTag("WEBAPI");
                appSpecificSetting.mTitle = appSpecificEventSettingsUpdate.title;
                RealmFlowFactory.trimTag("WEBAPI");
                EnumSettingsType.parse(appSpecificEventSettingsUpdate.type);
                appSpecificEventSettingsUpdate.isAvailable.getClass();
                if (appSpecificEventSettingsUpdate.apiMapping != null) {
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The target is written back and the property's value is refreshed from that
                    // target string.
                    appSpecificSetting.mTarget = appSpecificEventSettingsUpdate.apiMapping.target;
                    appSpecificSetting.mProperty.updateValue(appSpecificSetting.mTarget);
                }
            }
            return true;
        }
        // With no match at this node, each child subtree is searched in turn, and the first one
        // that returns true ends the search.
        if (appSpecificSetting.mChildren == null) {
            return false;
        }
        for (final AppSpecificSetting appSpecificSetting2 : appSpecificSetting.mChildren) {
            if (updateSetting(appSpecificSetting2, appSpecificEventSettingsUpdate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns without adding a null or already registered listener once the assertion helpers
     * report it. A new listener gets the current editing status, progress when reportable, and
     * settings when present before it joins the set. The lock keeps events from slipping in
     * between priming and adding.
     */
    public final synchronized void addListener(final IWebApiAppEventListener listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        final boolean contains = this.mListeners.contains(listener);
        listener.toString();
        if (!AdbAssert.isFalseThrow(contains)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (this.mContinuousErrorTitle == null) {
            String mContinuousErrorDetail = this.mContinuousErrorDetail;
        }
        listener.notifyEditingStatus(this.mEditingStatus);
        if (this.canNotifyProgress()) {
            listener.notifyProgress(this.mNumber, this.mDenom, this.mEditingStatus.mTitle, this.mRemainTime);
        }
        if (this.mSettings != null) {
            listener.notifySettings(this.mSettings);
        }
        this.mListeners.add(listener);
    }

    /**
     * The flag is set first so that callbacks arriving during or after teardown return early. Any
     * listener still registered trips the assertion, so owners are expected to remove their
     * listeners before calling destroy.
     */
    public final synchronized void destroy() {
        StringsKt__AppendableKt.trace();
        this.mDestroyed = true;
        // Detaches from camera events so notifyEvent is no longer driven by this camera.
        if (this.mWebApiEvent != null) {
            this.mWebApiEvent.removeListener(this);
            this.mWebApiEvent = null;
        }
        if (this.mSettings != null) {
            for (final AppSpecificSetting appSpecificSetting : this.mSettings) {
                appSpecificSetting.destroy();
            }
            this.mSettings = null;
        }
        for (final IWebApiAppEventListener listener : this.mListeners) {
            Objects.toString(listener);
            AdbAssert.shouldNeverReachHere();
        }
        this.mListeners.clear();
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode enumErrorCode) {
    }

    /**
     * The method types and executer must be set before the two request calls, which read them.
     * mAppProperty must exist before a settings-tree reply builds AppSpecificSetting objects with
     * it.
     */
    public final synchronized void initialize(final BaseCamera baseCamera, final WebApiExecuter mExecuter) {
        if (this.mIsInitialized) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final DigitalImagingDescription didXml = baseCamera.mDdXml.mDidXml;
        this.mSystemServiceMethodTypes = didXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        this.mAppControlServiceMethodTypes = didXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        this.mExecuter = mExecuter;
        (this.mWebApiEvent = baseCamera.getWebApiEvent()).addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        this.mAppProperty = new AppProperty(this, mExecuter, baseCamera.mDdXml, baseCamera.getTaskExecuter());
        this.requestToNotifyTerminateApp();
        // false means no long poll on this first request and also fetches the initial settings
        // tree.
        this.requestToNotifyAppSpecificEvent(false);
        this.mIsInitialized = true;
    }

    /**
     * Any event type other than CameraStatus trips the assertion.
     */
    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        if (this.mDestroyed) {
            return;
        }
        switch (enumWebApiEvent) {
            default: {
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
            }
            case CameraStatus: {
                final EnumCameraStatus mCurrentStatus = ((CameraStatus)value).mCurrentStatus;
                // True exactly when one side of the change is Editing. Moving from a non-Editing
                // status into Editing, or back out, clears the progress fields so old counts are
                // not carried into the next session, while Editing to Editing keeps them.
                if ((this.mCameraStatus == EnumCameraStatus.Editing && mCurrentStatus != EnumCameraStatus.Editing) || (this.mCameraStatus != EnumCameraStatus.Editing && mCurrentStatus == EnumCameraStatus.Editing)) {
                    this.mNumber = -1;
                    this.mDenom = -1;
                    this.mRemainTime = "";
                }
                this.mCameraStatus = mCurrentStatus;
            }
        }
    }

    /**
     * Each listener receives the same shared array, not a copy.
     */
    public final synchronized void notifySettings() {
        if (this.mSettings == null) {
            return;
        }
        final Iterator<IWebApiAppEventListener> iterator = this.mListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().notifySettings(this.mSettings);
        }
    }

    /**
     * Returns without change when the listener is null or was never registered, after the
     * assertion helpers report it.
     */
    public final void removeListener(final IWebApiAppEventListener listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        final boolean contains = this.mListeners.contains(listener);
        listener.toString();
        if (!AdbAssert.isTrue(contains)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mListeners.remove(listener);
    }

    /**
     * Camera setup results are ignored; this class starts its requests from initialize instead.
     */
    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
    }
}
