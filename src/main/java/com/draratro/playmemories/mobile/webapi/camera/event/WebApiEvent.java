/*
 * Keeps the latest camera state that event polling reports, and a registry of listeners who want
 * setup results, errors and events. addListener puts a listener in the setup set and in one
 * ordered set per requested event kind. The setup, error and event notifiers post work to the UI
 * thread. That work copies the listeners under this object's lock and calls them outside it.
 * destroy stops the current event method, puts a Dummy in its place, clears both registries and
 * resets the status fields. setGetEventMethod picks the event method by matching its version.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FocalPosition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

// イベントを管理するクラス
public final class WebApiEvent {
    /**
     * Starts as a Dummy so that stop and parseAvailableApiList always have a target.
     * setGetEventMethod swaps in a real method, and destroy puts a Dummy back.
     */
    public AbstractEventMethod mEventMethod = new Dummy();

    public final AtomicInteger mLiveviewOrientation = new AtomicInteger(0);
    public FocalPosition mFocalPosition = new FocalPosition();
    public ArrayList mMarkerInfos = new ArrayList<>();
    public EnumErrorCode mErrorCode = EnumErrorCode.OK;
    /**
     * Written by errorOccurred and setupFailed on the caller's thread. addListener reads it to
     * replay a setup result to a listener that registers late.
     */
    public EnumErrorCode mError = EnumErrorCode.OK;
    // カメラオブジェクト
    public Camera mCamera;

    // リスナの保持
    public final HashSet<IWebApiEventListener> mSetupListeners = new HashSet<>();
    /**
     * Keys are added lazily by addListener. removeListener only empties the sets and never drops a
     * key, and destroy clears the whole map.
     */
    public final HashMap<EnumWebApiEvent, LinkedHashSet<IWebApiEventListener>> mNotifyEventListeners = new HashMap<>();

    // 開始フラグ
    public boolean mStarted;
    // 初期化済フラグ
    public boolean mInitialized;
    // LongPolling用のフラグ
    public boolean mLongPolling;
    // API 情報
    public EnumSet<EnumWebApi> mAvailableApiList = EnumSet.noneOf(EnumWebApi.class);
    public boolean mLiveviewStatus;
    public boolean mIsProgramShifted;
    // 最新のカメラステータス
    public EnumCameraStatus mCameraStatus = EnumCameraStatus.Empty;
    public boolean mRestart;
    public EnumCameraStatus mPreviousCameraStatus = EnumCameraStatus.Empty;

    public TouchAfPositionResult mTouchAfPositionResult;

    public ShootMode mShootMode = new ShootMode();

    /**
     * -1 means no zoom position is known, and destroy resets the field to it.
     */
    public int mZoomPosition = -1;
    public SceneRecognition mSceneRecognition = new SceneRecognition();
    public final ConcurrentHashMap<String, StorageInformation> mStorageInformations = new ConcurrentHashMap<>();
    /**
     * getRecordableStorageInformation returns a HashMap copy of this map, so callers never iterate
     * or change the live map.
     */
    public final ConcurrentHashMap<String, StorageInformation> mRecordableStorageInformations = new ConcurrentHashMap<>();

    public EnumFocusStatus mFocusStatus = EnumFocusStatus.Empty;
    public EnumTrackingFocusStatus mTrackingFocusStatus = EnumTrackingFocusStatus.Empty;
    public EnumTriggeredContinuousError mContinuousError = EnumTriggeredContinuousError.Empty;
    public EnumSuperSlowRecTiming mSuperSlowRecTiming = EnumSuperSlowRecTiming.Empty;
    /**
     * An empty array rather than null, so callers can loop over it before any battery data
     * arrives.
     */
    public BatteryInfo[] mBatteryInfos = new BatteryInfo[0];

    public WebApiExecuter mExecuter;

    public DeviceDescription mDdXml;
    public boolean mNoMedia;

    public WebApiEvent() {
    }

    /**
     * Names are converted with valueOf. An unknown name throws IllegalArgumentException, which is
     * reported through the assert helper and skipped. Duplicate names collapse, so
     * {"getEvent","getEvent"} gives a set of one.
     */
    public static EnumSet getEnumSet(final String[] apiNames) {
        final EnumSet set = EnumSet.noneOf(EnumWebApi.class);
        for (final String apiName : apiNames) {
            try {
                set.add(EnumWebApi.valueOf(apiName));
            }
            catch (IllegalArgumentException ex) {
                AdbAssert.shouldNeverReachHere();
            }
        }
        return set;
    }

    /**
     * Each listener may register only once. If it is already in the setup set, the method returns
     * when the assert helper reports a false result. Registration is synchronized with
     * removeListener and with the lock each notifier takes while copying listeners.
     */
    public final synchronized void addListener(final IWebApiEventListener webApiEventListener, final EnumSet<EnumWebApiEvent> enumSet) {
        final boolean contains = this.mSetupListeners.contains(webApiEventListener);
        webApiEventListener.toString();
        if (!AdbAssert.isFalseThrow(contains)) {
            return;
        }
        this.mSetupListeners.add(webApiEventListener);
        // A listener that registers after setup has started gets its result right away, on the
        // caller's thread. It gets setupFailed if mError holds an error, and setupSucceeded
        // otherwise.
        if (this.mStarted) {
            if (this.mError != EnumErrorCode.OK) {
                webApiEventListener.setupFailed(this.mCamera, this.mError);
            }
            else {
                webApiEventListener.setupSucceeded(this.mCamera);
            }
        }
        // Walks every enum constant and keeps those in enumSet. The per-event set is created on
        // first use and then gets the listener.
        final EnumWebApiEvent[] values = EnumWebApiEvent.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final EnumWebApiEvent enumWebApiEvent = values[i];
            if (enumSet.contains(enumWebApiEvent)) {
                StringsKt__AppendableKt.trace$1();
                if (!this.mNotifyEventListeners.containsKey(enumWebApiEvent)) {
                    this.mNotifyEventListeners.put(enumWebApiEvent, new LinkedHashSet<IWebApiEventListener>());
                }
                this.mNotifyEventListeners.get(enumWebApiEvent).add(webApiEventListener);
            }
        }
    }

    /**
     * Not synchronized as a whole; only the clearing of the registries runs under the lock. The
     * current event method is stopped before it is swapped for a Dummy. mError, mStarted and
     * mAvailableApiList keep their values.
     */
    public final void destroy() {
        this.mInitialized = false;
        this.mEventMethod.stop();
        this.mEventMethod = new Dummy();
        synchronized (this) {
            // Any listener still registered at this point is reported through the assert helper
            // before the sets are cleared. Callers are expected to remove their listeners before
            // calling destroy.
            for (final IWebApiEventListener iWebApiEventListener : this.mSetupListeners) {
                Objects.toString(iWebApiEventListener);
                AdbAssert.shouldNeverReachHere();
            }
            this.mSetupListeners.clear();
            final Iterator<EnumWebApiEvent> iterator2 = this.mNotifyEventListeners.keySet().iterator();
            while (iterator2.hasNext()) {
                final Iterator<IWebApiEventListener> iterator3 = this.mNotifyEventListeners.get(iterator2.next()).iterator();
                while (iterator3.hasNext()) {
                    Objects.toString(iterator3.next());
                    AdbAssert.shouldNeverReachHere();
                }
            }
            this.mNotifyEventListeners.clear();
        }
        // A fresh executer and Empty statuses let a later setup begin from a known state.
        this.mExecuter = new WebApiExecuter();
        final EnumCameraStatus empty = EnumCameraStatus.Empty;
        this.mPreviousCameraStatus = empty;
        this.mCameraStatus = empty;
        this.mFocusStatus = EnumFocusStatus.Empty;
        this.mTrackingFocusStatus = EnumTrackingFocusStatus.Empty;
        this.mContinuousError = EnumTriggeredContinuousError.Empty;
        this.mZoomPosition = -1;
    }

    /**
     * The listener copy is taken when the posted runnable runs, not when it is posted. A listener
     * that registers in between is therefore also told of the error.
     */
    public final void errorOccurred(final EnumErrorCode enumErrorCode) {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                // リスナをコピーしてからロック外で通知
                final IWebApiEventListener[] array;
                synchronized (WebApiEvent.this) {
                    array = new IWebApiEventListener[WebApiEvent.this.mSetupListeners.size()];
                    WebApiEvent.this.mSetupListeners.toArray(array);
                }
                for (int i = 0; i < array.length; ++i) {
                    array[i].errorOccurred(WebApiEvent.this.mCamera, enumErrorCode);
                }
            }
        });
        // Set right after posting, on the caller's thread, so an addListener call that comes
        // before the UI thread runs already replays setupFailed with this code.
        this.mError = enumErrorCode;
    }

    /**
     * The assert helper checks the status for null before it is returned.
     */
    public final EnumCameraStatus getCameraStatus() {
        AdbAssert.isNotNullThrow(this.mCameraStatus);
        return this.mCameraStatus;
    }

    /**
     * True when the camera's latest available API list holds the API.
     */
    public final boolean isAvailable(final EnumWebApi webApi) {
        return this.mAvailableApiList.contains(webApi);
    }

    public final HashMap<String, StorageInformation> getRecordableStorageInformation() {
        return new HashMap<String, StorageInformation>(this.mRecordableStorageInformations);
    }

    /**
     * Posts to the UI thread; the listeners are copied under this object's lock and called outside
     * it, as in errorOccurred, so a listener holding its own lock may call removeListener meanwhile.
     */
    public final void notifyWebApiEvent(final EnumWebApiEvent enumWebApiEvent, final Object param) {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                final HashSet<IWebApiEventListener> set;
                synchronized (WebApiEvent.this) {
                    if (!WebApiEvent.this.mNotifyEventListeners.containsKey(enumWebApiEvent)) {
                        return;
                    }
                    // Copying lets a listener add or remove listeners during the callback without
                    // changing the set being iterated. The copy is a HashSet, so calls within each
                    // pass do not follow registration order.
                    set = new HashSet<IWebApiEventListener>(WebApiEvent.this.mNotifyEventListeners.get(enumWebApiEvent));
                }
                    // IPropertyKey を実装するリスナへ先に通知
                    for (final IWebApiEventListener iWebApiEventListener : set) {
                        if (iWebApiEventListener instanceof IPropertyKey) {
                            iWebApiEventListener.notifyEvent(WebApiEvent.this.mCamera, enumWebApiEvent, param);
                        }
                    }
                    for (final IWebApiEventListener iWebApiEventListener2 : set) {
                        if (iWebApiEventListener2 instanceof IPropertyKey) {
                            continue;
                        }
                        iWebApiEventListener2.notifyEvent(WebApiEvent.this.mCamera, enumWebApiEvent, param);
                    }
            }
        });
    }

    /**
     * Returns early when the assert helper finds the listener not registered. Otherwise it is
     * removed from the setup set and from every per-event set. Emptied sets stay in the map, so a
     * later event finds the key and delivers to nobody.
     */
    public final synchronized void removeListener(final IWebApiEventListener webApiEventListener) {
        final boolean contains = this.mSetupListeners.contains(webApiEventListener);
        webApiEventListener.toString();
        if (!AdbAssert.isTrue(contains)) {
            return;
        }
        this.mSetupListeners.remove(webApiEventListener);
        final Iterator<EnumWebApiEvent> iterator = this.mNotifyEventListeners.keySet().iterator();
        while (iterator.hasNext()) {
            this.mNotifyEventListeners.get(iterator.next()).remove(webApiEventListener);
        }
    }

    /**
     * The first supported name equal to the method's version wins. For example, with {"1.0","1.1"}
     * and a method whose version is "1.1", the second pass matches and returns true. On false, the
     * previous method stays in place.
     */
    public final boolean setGetEventMethod(final String[] array, final AbstractEventMethod mEventMethod) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (array[i].equals(mEventMethod.getVersion())) {
                this.mEventMethod = mEventMethod;
                return true;
            }
        }
        return false;
    }

    public final void setupFailed(final EnumErrorCode enumErrorCode) {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                final IWebApiEventListener[] elements;
                synchronized (WebApiEvent.this) {
                    elements = new IWebApiEventListener[WebApiEvent.this.mSetupListeners.size()];
                    WebApiEvent.this.mSetupListeners.toArray(elements);
                }
                for (int i = 0; i < elements.length; ++i) {
                    elements[i].setupFailed(WebApiEvent.this.mCamera, enumErrorCode);
                }
            }
        });
        // Recorded on the caller's thread after posting, the same way errorOccurred records its
        // code.
        this.mError = enumErrorCode;
    }

    /**
     * Leaves mError unchanged, so a code recorded earlier still makes addListener replay
     * setupFailed.
     */
    public final void setupSucceeded() {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                final IWebApiEventListener[] elements;
                synchronized (WebApiEvent.this) {
                    elements = new IWebApiEventListener[WebApiEvent.this.mSetupListeners.size()];
                    WebApiEvent.this.mSetupListeners.toArray(elements);
                }
                for (int i = 0; i < elements.length; ++i) {
                    elements[i].setupSucceeded(WebApiEvent.this.mCamera);
                }
            }
        });
    }

    /**
     * Must run on the UI thread, as checked by the assert helper. A null array is ignored. Parsing
     * goes to the current event method only while mAvailableApiList does not hold getEvent; this
     * method never writes that list itself.
     */
    public final void updateAvailableApiList(final EnumWebApi[] array) {
        AdbAssert.isUiThreadThrow();
        if (AdbAssert.isNotNull(array)) {
            final EnumWebApi getEvent = EnumWebApi.getEvent;
            if (AdbAssert.isFalseThrow(this.mAvailableApiList.contains(getEvent))) {
                this.mEventMethod.parseAvailableApiList(array);
            }
        }
    }

    /**
     * Posts one notification for each entry, in the map's iteration order, which for a
     * LinkedHashMap is insertion order. Each key is cast to EnumWebApiEvent.
     */
    public final void notifyWebApiEvent(final LinkedHashMap linkedHashMap) {
        for (final Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            this.notifyWebApiEvent((EnumWebApiEvent) entry.getKey(), entry.getValue());
        }
    }
}
