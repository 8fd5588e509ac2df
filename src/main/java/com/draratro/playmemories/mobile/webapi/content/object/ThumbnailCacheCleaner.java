/*
 * Removes cached thumbnail date containers that no longer match the camera's content, and runs at
 * most once per instance. Camera status events, editing status notifications and browser
 * availability each update a field and call clean. After a delay, clean checks canClean and, the
 * first time it passes, asks mRoot for the object count. The count callback either deletes every
 * date container (count 0) or fetches the object at index count - 1, whose date becomes the cutoff
 * below which containers are deleted. After destroy, or once the run has started, the
 * notifications are ignored.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.anonymousTrace;
import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.isNotNull;
import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.isTrue;
import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.notImplemented;
import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.shouldNeverReachHere;
import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.trace;

import android.text.format.DateFormat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.database.EnumCacheDbError;
import com.draratro.playmemories.mobile.database.EnumSvrCacheDbCacheType;
import com.draratro.playmemories.mobile.database.EnumSvrCacheDbContainerType;
import com.draratro.playmemories.mobile.database.EnumSvrCacheDbKey;
import com.draratro.playmemories.mobile.database.ISvrCacheDbListener;
import com.draratro.playmemories.mobile.database.ServerContentCache;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ThumbnailCacheCleaner implements IWebApiEventListener, IWebApiAppEventListener, ObjectBrowser.IObjectBrowserListener, IGetRemoteObjectsCallback {
    /**
     * Updated by notifyEvent until the run starts. It must be ContentsTransfer for canClean to
     * pass.
     */
    public EnumCameraStatus mCameraStatus = EnumCameraStatus.Unknown;
    /**
     * Set by notifyEditingStatus. canClean requires it to still be init.
     */
    public EnumEditingStatus mEditingStatus = EnumEditingStatus.init;
    public boolean mCanBrowse;
    /**
     * Set when the delayed runnable starts a run. After that, browserAvailable and the notify
     * handlers return early, so the status fields keep their values from that moment and the
     * canClean checks in later callbacks mostly track mDestory.
     */
    public boolean mInitialized;
    /**
     * Set by destroy. canClean, the notify handlers and the database listeners check it, so no new
     * work starts after teardown.
     */
    public boolean mDestory;

    public final WebApiEvent mEvent;
    public final WebApiAppEvent mAppEvent;
    public final ObjectBrowser mBrowser;
    public final ServerContentCache mDb;
    public final RemoteRoot mRoot;

    public ThumbnailCacheCleaner(final BaseCamera camera, final RemoteRoot root) {
        trace();
        this.mEvent = camera.getWebApiEvent();
        // Only CameraStatus events are subscribed, which is why notifyEvent handles a single case.
        this.mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        this.mAppEvent = camera.getWebApiAppEvent();
        this.mAppEvent.addListener(this);
        this.mRoot = root;
        this.mBrowser = this.mRoot.mBrowser;
        this.mBrowser.addListener(this);
        this.mDb = camera.getServerContentCache();
    }

    @Override
    public void browserAvailable() {
        if (this.mDestory) {
            return;
        }
        if (this.mInitialized) {
            return;
        }
        trace();
        this.mCanBrowse = true;
        this.clean();
    }

    @Override
    public void browserNotAvailable(final EnumErrorCode errorCode) {
    }

    public final boolean canClean() {
        if (this.mDestory) {
            return false;
        }
        // All three conditions must hold together: browsing available, status ContentsTransfer and
        // editing status init. Once destroy has run, this returns false whatever their values.
        return this.mCanBrowse && this.mCameraStatus == EnumCameraStatus.ContentsTransfer && this.mEditingStatus == EnumEditingStatus.init;
    }

    @Override
    public void continuousErrorOccurred(final String apiName, final String errorType, final boolean error) {
    }

    public final void clean() {
        // Several notifications can arrive close together and each calls clean, so several
        // runnables may be queued with the delay argument 3000. The mInitialized check inside lets
        // only the first runnable that finds canClean true start a run.
        GUIUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (!ThumbnailCacheCleaner.this.canClean()) {
                    return;
                }
                if (ThumbnailCacheCleaner.this.mInitialized) {
                    return;
                }
                anonymousTrace("Runnable");
                // Set before the request, so a second queued runnable cannot start a duplicate run
                // while the count is pending.
                ThumbnailCacheCleaner.this.mInitialized = true;
                ThumbnailCacheCleaner.this.mRoot.getObjectsCount(EnumContentFilter.All, ThumbnailCacheCleaner.this);
            }
        }, 3000);
    }

    /**
     * Deletes every container in dates from the cache, and the empty listener ignores both results
     * and failures. Each element must be a GregorianCalendar, since it is cast for the trace line.
     */
    public final void deleteThumbnails(final List<Object> dates) {
        if (!isNotNull(this.mDb, "mDb")) {
            return;
        }
        for (final Object date : dates) {
            trace(new SimpleDateFormat("yyyy-M-d", Locale.US).format(((GregorianCalendar) date).getTime()));
            this.mDb.deleteContainer(date, EnumSvrCacheDbContainerType.date, new ISvrCacheDbListener() {
                @Override
                public void executionFailed(final LinkedHashMap<EnumSvrCacheDbKey, Object> wherePairs, final EnumSvrCacheDbCacheType cacheType, final EnumCacheDbError error) {
                }

                @Override
                public void operationExecuted(final LinkedHashMap<EnumSvrCacheDbKey, Object> wherePairs, final EnumSvrCacheDbCacheType cacheType, final Object result) {
                }
            });
        }
    }

    /**
     * Keeps only containers dated strictly before lastWriteTime. With lastWriteTime at 5000 ms, a
     * container at 4999 ms is deleted, while containers at 5000 or 6000 ms are kept. Elements that
     * are not GregorianCalendar are skipped, and nothing is deleted when no container qualifies.
     */
    public final void deleteThumbnailsOnOlderDate(final List<Object> dates, final Date lastWriteTime) {
        final List<Object> deleteTargetDates = new ArrayList<Object>();
        for (final Object date : dates) {
            if (!isTrue(date instanceof GregorianCalendar, "o is not instance of GregorianCalendar.")) {
                continue;
            }
            if (lastWriteTime.getTime() <= ((GregorianCalendar) date).getTimeInMillis()) {
                continue;
            }
            deleteTargetDates.add(date);
        }
        if (deleteTargetDates.size() == 0) {
            return;
        }
        this.deleteThumbnails(deleteTargetDates);
    }

    public void destroy() {
        trace();
        // The instance is marked destroyed before the listeners are removed, so any runnable or
        // database callback still pending sees mDestory and stops.
        this.mDestory = true;
        this.mEvent.removeListener(this);
        this.mAppEvent.removeListener(this);
        this.mBrowser.removeListener(this);
    }

    @Override
    public void errorOccurred(final BaseCamera camera, final EnumErrorCode code) {
    }

    @Override
    public void errorOccurred(final EnumErrorCode code) {
    }

    @Override
    public void getObjectCompleted(final EnumContentFilter filter, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
        // Receives the result of the getObject request made by getObjectsCountCompleted for the
        // object at the last index.
        if (!this.canClean()) {
            return;
        }
        trace(filter, index, object, errorCode);
        if (!GeneratedOutlineSupport.outline66("errorCode != EnumErrorCode.OK[", errorCode, "]", errorCode == EnumErrorCode.OK)) {
            return;
        }
        if (!isNotNull(object, "object")) {
            return;
        }
        try {
            // The object's string form is parsed with the device's locale date format. That date
            // is the cutoff, and containers dated earlier are deleted.
            final Date date = DateFormat.getDateFormat(App.mInstance).parse(object.toString());
            if (isNotNull(this.mDb, "mDb")) {
                trace(toString(date));
                final ArrayList<Object> containers = new ArrayList<Object>();
                // The containers list is handed to getContainers and read in operationExecuted,
                // which passes it on together with the captured cutoff date.
                this.mDb.getContainers(containers, EnumSvrCacheDbContainerType.date, new ISvrCacheDbListener() {
                    @Override
                    public void executionFailed(final LinkedHashMap<EnumSvrCacheDbKey, Object> wherePairs, final EnumSvrCacheDbCacheType cacheType, final EnumCacheDbError error) {
                    }

                    @Override
                    public void operationExecuted(final LinkedHashMap<EnumSvrCacheDbKey, Object> wherePairs, final EnumSvrCacheDbCacheType cacheType, final Object result) {
                        if (ThumbnailCacheCleaner.this.mDestory) {
                            return;
                        }
                        ThumbnailCacheCleaner.this.deleteThumbnailsOnOlderDate(containers, date);
                    }
                });
            }
        }
        catch (ParseException pe) {
            // A string that does not parse in the current date format ends the run here without
            // deleting anything.
            shouldNeverReachHere(pe);
        }
    }

    @Override
    public void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] directoryObjects, final EnumErrorCode errorCode) {
        notImplemented();
    }

    @Override
    public void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean complete) {
        // Receives the answer to the count request made by the delayed runnable.
        if (!this.canClean()) {
            return;
        }
        trace(filter, count, errorCode, complete);
        if (!GeneratedOutlineSupport.outline66("errorCode != EnumErrorCode.OK[", errorCode, "]", errorCode == EnumErrorCode.OK)) {
            return;
        }
        // An incomplete count is ignored, and mInitialized stays true, so this instance never
        // cleans.
        if (!complete) {
            return;
        }
        // With no objects on the camera, every cached date container is deleted.
        if (count == 0) {
            if (isNotNull(this.mDb, "mDb")) {
                final ArrayList<Object> containers = new ArrayList<Object>();
                this.mDb.getContainers(containers, EnumSvrCacheDbContainerType.date, new ISvrCacheDbListener() {
                    @Override
                    public void executionFailed(final LinkedHashMap<EnumSvrCacheDbKey, Object> wherePairs, final EnumSvrCacheDbCacheType cacheType, final EnumCacheDbError error) {
                    }

                    @Override
                    public void operationExecuted(final LinkedHashMap<EnumSvrCacheDbKey, Object> wherePairs, final EnumSvrCacheDbCacheType cacheType, final Object result) {
                        if (ThumbnailCacheCleaner.this.mDestory) {
                            return;
                        }
                        ThumbnailCacheCleaner.this.deleteThumbnails(containers);
                    }
                });
            }
        }
        else {
            // Otherwise the object at the last index is requested, for example index 9 when count
            // is 10. Its date sets the cutoff in getObjectCompleted.
            this.mRoot.getObject(filter, count - 1, this);
        }
    }

    @Override
    public void notifyEditingStatus(final EnumEditingStatus status) {
        if (this.mDestory) {
            return;
        }
        if (this.mInitialized) {
            return;
        }
        trace(status);
        // The status is recorded even when it is not init, so a later init notification is needed
        // before canClean can pass.
        this.mEditingStatus = status;
        this.clean();
    }

    @Override
    public void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent eventType, final Object parameter) {
        if (this.mDestory) {
            return;
        }
        if (this.mInitialized) {
            return;
        }
        trace(eventType);
        // The case for ordinal 1 treats the parameter as a CameraStatus and records its current
        // status. Any other event is only logged.
        switch (eventType.ordinal()) {
            case 1: {
                this.mCameraStatus = ((CameraStatus) parameter).mCurrentStatus;
                this.clean();
                break;
            }
            default: {
                GeneratedOutlineSupport.outline47(eventType, " is unknown.");
                break;
            }
        }
    }

    @Override
    public void notifyProgress(final String apiName, final int current, final int total, final String id) {
    }

    @Override
    public void notifySettings(final AppSpecificSetting[] settings) {
    }

    @Override
    public void setupFailed(final BaseCamera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public void setupSucceeded(final BaseCamera camera) {
    }

    /**
     * Formats as year-month-day without zero padding in the US locale, for the trace line in
     * getObjectCompleted.
     */
    public final String toString(final Date date) {
        return new SimpleDateFormat("yyyy-M-d", Locale.US).format(date);
    }

    @Override
    public void triggeredErrorOccurred(final String apiName, final String errorType) {
    }
}
