/*
 * Removes cached thumbnail date containers from the camera's ServerContentCache once the camera is
 * ready for content transfer. Camera-status events and browser availability each schedule a check
 * 3 seconds later on the UI thread. The first check that finds canClean() true sets mInitialized
 * and asks mRoot for its object count. A count of zero deletes every date container. Otherwise the
 * object at index count-1 is fetched, its text is parsed as a date, and only containers dated
 * strictly before it are deleted. Every step stops once destroy() sets mDestory.
 */
package com.draratro.playmemories.mobile.cds.object;

import android.text.format.DateFormat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class CdsThumbnailCacheCleaner implements IWebApiEventListener, ICdsObjectBrowserListener, IGetCdsObjectsCallback {
    public final ServerContentCache mDb;
    public final WebApiEvent mEvent;
    public final CdsRoot mRoot;
    public final CdsObjectBrowser mBrowser;
    /**
     * Set when the object count is requested; it makes both event handlers return early, so the
     * cleanup runs at most once per instance.
     */
    public boolean mInitialized;
    /**
     * Set by destroy(); canClean() and the database callbacks check it so late asynchronous
     * results do nothing.
     */
    public boolean mDestory;
    /**
     * Set by browserAvailable() and never cleared in this class, since browserNotAvailable() is
     * empty.
     */
    public boolean mCanBrowse;
    /**
     * Latest camera status seen before initialization; starts as Unknown, so canClean() is false
     * until a status event arrives.
     */
    public EnumCameraStatus mCameraStatus;

    /**
     * Registers this object with both the event source and the browser; destroy() must be called
     * to remove both registrations.
     */
    public CdsThumbnailCacheCleaner(BaseCamera baseCamera, CdsRoot cdsRoot) {
        this.mCameraStatus = EnumCameraStatus.Unknown;
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        this.mEvent = baseCamera.getWebApiEvent();
        EnumSet of = EnumSet.of(EnumWebApiEvent.CameraStatus);
        WebApiEvent webApiEvent = this.mEvent;
        webApiEvent.addListener(this, of);
        this.mRoot = cdsRoot;
        this.mBrowser = this.mRoot.mBrowser;
        this.mBrowser.addListener(this);
        this.mDb = baseCamera.getServerContentCache();
    }

    /**
     * The flag is set first so runnables already posted, and database callbacks already in flight,
     * see it and do nothing.
     */
    public void destroy() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        this.mDestory = true;
        this.mEvent.removeListener(this);
        this.mBrowser.removeListener(this);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        // After initialization, status events are ignored, so mCameraStatus keeps the value that
        // allowed the cleanup.
        if (this.mDestory || this.mInitialized) {
            return;
        }
        GooglePlayServicesSettingUtil.trace(enumWebApiEvent);
        // Events whose ordinal is not 1 are logged as unknown and dropped.
        if (enumWebApiEvent.ordinal() != 1) {
            GeneratedOutlineSupport.outline47(enumWebApiEvent, " is unknown.");
            return;
        }
        this.mCameraStatus = ((CameraStatus) obj).mCurrentStatus;
        // The 3000 ms delay gives the other condition time to arrive, so the runnable re-checks
        // both conditions. For example, a ContentsTransfer status at 0 s and browser availability
        // at 1 s lead to the first runnable at 3 s requesting the count. The second runnable at 4
        // s then sees mInitialized and does nothing.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public synchronized void run() {
                if (CdsThumbnailCacheCleaner.this.canClean() && !CdsThumbnailCacheCleaner.this.mInitialized) {
                    GooglePlayServicesSettingUtil.anonymousTrace("Runnable");
                    CdsThumbnailCacheCleaner.this.mInitialized = true;
                    CdsThumbnailCacheCleaner.this.mRoot.getObjectsCount(CdsThumbnailCacheCleaner.this);
                }
            }
        }, 3000);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public void setupSucceeded(Camera camera) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public void setupFailed(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public void errorOccurred(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override // com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener
    public void browserAvailable() {
        if (this.mDestory || this.mInitialized) {
            return;
        }
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        this.mCanBrowse = true;
        // Posts the same delayed check as notifyEvent; whichever runnable first finds canClean()
        // true wins.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public synchronized void run() {
                if (CdsThumbnailCacheCleaner.this.canClean() && !CdsThumbnailCacheCleaner.this.mInitialized) {
                    GooglePlayServicesSettingUtil.anonymousTrace("Runnable");
                    CdsThumbnailCacheCleaner.this.mInitialized = true;
                    CdsThumbnailCacheCleaner.this.mRoot.getObjectsCount(CdsThumbnailCacheCleaner.this);
                }
            }
        }, 3000);
    }

    @Override // com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener
    public void browserNotAvailable(EnumErrorCode enumErrorCode) {
    }

    /**
     * Cleanup needs both a usable browser and the camera in ContentsTransfer status, and never
     * after destroy().
     */
    public final boolean canClean() {
        if (this.mDestory) {
            return false;
        }
        return this.mCanBrowse && this.mCameraStatus == EnumCameraStatus.ContentsTransfer;
    }

    /**
     * Continues only when the status is still valid, enumErrorCode is OK and isCompleted is true;
     * any other result ends the cleanup silently, and mInitialized stays true, so it is not
     * retried.
     */
    @Override // com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback
    public void getObjectsCountCompleted(int count, EnumErrorCode enumErrorCode, boolean isCompleted) {
        if (!canClean()) {
            return;
        }
        GooglePlayServicesSettingUtil.trace(Integer.valueOf(count), enumErrorCode, Boolean.valueOf(isCompleted));
        if (!GeneratedOutlineSupport.outline66("errorCode != EnumErrorCode.OK[", enumErrorCode, "]", enumErrorCode == EnumErrorCode.OK)) {
            return;
        }
        if (!isCompleted) {
            return;
        }
        // With no objects on the camera, every cached date container is stale and is deleted.
        if (count == 0) {
            if (!GooglePlayServicesSettingUtil.isNotNull(this.mDb, "mDb")) {
                return;
            }
            // The callback hands this same list to deleteThumbnails, so it relies on getContainers
            // having filled it before operationExecuted runs.
            final ArrayList arrayList = new ArrayList();
            this.mDb.getContainers(arrayList, EnumSvrCacheDbContainerType.date, new ISvrCacheDbListener() {
                @Override // com.draratro.playmemories.mobile.database.ISvrCacheDbListener
                public void executionFailed(LinkedHashMap<EnumSvrCacheDbKey, Object> linkedHashMap, EnumSvrCacheDbCacheType enumSvrCacheDbCacheType, EnumCacheDbError enumCacheDbError) {
                }

                @Override // com.draratro.playmemories.mobile.database.ISvrCacheDbListener
                public void operationExecuted(LinkedHashMap<EnumSvrCacheDbKey, Object> linkedHashMap, EnumSvrCacheDbCacheType enumSvrCacheDbCacheType, Object result) {
                    if (CdsThumbnailCacheCleaner.this.mDestory) {
                        return;
                    }
                    CdsThumbnailCacheCleaner.this.deleteThumbnails(arrayList);
                }
            });
            return;
        }
        // Fetches the last object; with count 5 this requests index 4, and the answer arrives in
        // getObjectCompleted.
        this.mRoot.getObject(count - 1, this);
    }

    @Override // com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback
    public void getObjectCompleted(int index, ICdsObject iCdsObject, EnumErrorCode enumErrorCode) {
        if (!canClean()) {
            return;
        }
        GooglePlayServicesSettingUtil.trace(Integer.valueOf(index), iCdsObject, enumErrorCode);
        if (!GeneratedOutlineSupport.outline66("errorCode != EnumErrorCode.OK[", enumErrorCode, "]", enumErrorCode == EnumErrorCode.OK)) {
            return;
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(iCdsObject, "object")) {
            return;
        }
        try {
            // The object's text is parsed with the device locale's short date format; text that
            // does not match throws ParseException, which is reported below, and nothing is
            // deleted.
            final Date time = DateFormat.getDateFormat(App.mInstance).parse(iCdsObject.toString());
            if (!GooglePlayServicesSettingUtil.isNotNull(this.mDb, "mDb")) {
                return;
            }
            GooglePlayServicesSettingUtil.trace(toString(time));
            final ArrayList arrayList = new ArrayList();
            this.mDb.getContainers(arrayList, EnumSvrCacheDbContainerType.date, new ISvrCacheDbListener() {
                @Override // com.draratro.playmemories.mobile.database.ISvrCacheDbListener
                public void executionFailed(LinkedHashMap<EnumSvrCacheDbKey, Object> linkedHashMap, EnumSvrCacheDbCacheType enumSvrCacheDbCacheType, EnumCacheDbError enumCacheDbError) {
                }

                @Override // com.draratro.playmemories.mobile.database.ISvrCacheDbListener
                public void operationExecuted(LinkedHashMap<EnumSvrCacheDbKey, Object> linkedHashMap, EnumSvrCacheDbCacheType enumSvrCacheDbCacheType, Object result) {
                    if (CdsThumbnailCacheCleaner.this.mDestory) {
                        return;
                    }
                    CdsThumbnailCacheCleaner.this.deleteThumbnailsOnOlderDate(arrayList, time);
                }
            });
        } catch (ParseException e) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere(e);
        }
    }

    /**
     * Formats a date as year-month-day in the US locale, with month and day not zero-padded; it is
     * used only for trace output.
     */
    public final String toString(Date date) {
        return new SimpleDateFormat("yyyy-M-d", Locale.US).format(date);
    }

    @Override // com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback
    public void getObjectsCompleted(ICdsObject[] iCdsObjectArr, EnumErrorCode enumErrorCode) {
        GooglePlayServicesSettingUtil.notImplemented();
    }

    /**
     * Keeps only GregorianCalendar entries strictly earlier than date. The && short-circuits, so
     * an entry that fails the instanceof check is reported and never cast. With date at 1000 ms, a
     * calendar at 999 ms is deleted and one at 1000 ms is kept.
     */
    public final void deleteThumbnailsOnOlderDate(List<Object> list, Date date) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (GooglePlayServicesSettingUtil.isTrue(obj instanceof GregorianCalendar, "o is not instance of GregorianCalendar.") && date.getTime() > ((GregorianCalendar) obj).getTimeInMillis()) {
                arrayList.add(obj);
            }
        }
        // Skips deleteThumbnails when no container is old enough.
        if (arrayList.size() == 0) {
            return;
        }
        deleteThumbnails(arrayList);
    }

    /**
     * Every list entry must be a GregorianCalendar, because each one is cast without a check for
     * the trace text and then passed back as the container key.
     */
    public final void deleteThumbnails(List<Object> list) {
        if (!GooglePlayServicesSettingUtil.isNotNull(this.mDb, "mDb")) {
            return;
        }
        for (Object obj : list) {
            Object[] objArr = new Object[1];
            objArr[0] = new SimpleDateFormat("yyyy-M-d", Locale.US).format(((GregorianCalendar) obj).getTime());
            GooglePlayServicesSettingUtil.trace(objArr);
            // Issues one delete per container, and the results are ignored, so a failed delete
            // leaves that container in the cache.
            this.mDb.deleteContainer(obj, EnumSvrCacheDbContainerType.date, new ISvrCacheDbListener() {
                @Override // com.draratro.playmemories.mobile.database.ISvrCacheDbListener
                public void executionFailed(LinkedHashMap<EnumSvrCacheDbKey, Object> linkedHashMap, EnumSvrCacheDbCacheType enumSvrCacheDbCacheType, EnumCacheDbError enumCacheDbError) {
                }

                @Override // com.draratro.playmemories.mobile.database.ISvrCacheDbListener
                public void operationExecuted(LinkedHashMap<EnumSvrCacheDbKey, Object> linkedHashMap, EnumSvrCacheDbCacheType enumSvrCacheDbCacheType, Object result) {
                }
            });
        }
    }
}
