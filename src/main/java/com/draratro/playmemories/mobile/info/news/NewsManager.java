/*
 * Coordinates news state through one lazily created instance. The constructor loads the news
 * lists, first-download times, icons and six GUID sets. Opened IDs load themselves, four sets are
 * rebuilt from indexed preference entries, and never-show-again IDs come from deserialize(9) with
 * an empty fallback. Instance methods are synchronized, so the news list and the GUID sets change
 * together under one lock. Deleting prunes the lists and times by the deleted set, while
 * notification marks opened news as notified and then announces and records whatever is still
 * unannounced.
 */
package com.draratro.playmemories.mobile.info.news;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.FirstDownloadedTimeData;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.InfoDataLists;
import com.draratro.playmemories.mobile.info.NewsIcon;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.coroutines.RealmFlowFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.EventListener$2;

public final class NewsManager {
    /**
     * Assigned only by getInstance; null until the first call.
     */
    public static NewsManager mInstance;
    /**
     * Both are deserialized by field initializers, which run before the constructor body.
     */
    public InfoDataLists mNewsLists = InfoDataLists.deserialize();
    public FirstDownloadedTimeData mDownloadedTimes = FirstDownloadedTimeData.deserialize();
    public final AcknowledgedNewsIds mAcknowledgedNewsIds;
    public final DeletedNewsIds mDeletedNewsIds;
    public final NeverShowAgainIds mNeverShowAgainIds;
    public NewsIcon mNewsIcons;
    public final NotAcknowledgedNewsIds mNotAcknowledgedNewsIds;
    public final NotifiedNewsIds mNotifiedNewsIds;
    public final OpenedNewsIds mOpenedNewsIds;

    /**
     * The four preference-backed sets follow one pattern: clear the list, read the size key with a
     * default of 0, then read the indexed entries with an empty-string default. For example,
     * delete_list_size 2 reads deletelist_0 and deletelist_1. A missing size key leaves the set
     * empty.
     */
    public NewsManager() {
        OpenedNewsIds openedNewsIds = new OpenedNewsIds();
        // The back-reference is assigned before load runs, so it is already set while loading.
        openedNewsIds.mNewsManager = this;
        openedNewsIds.load();
        this.mOpenedNewsIds = openedNewsIds;
        DeletedNewsIds deletedNewsIds = new DeletedNewsIds();
        ArrayList<String> deletedGuids = deletedNewsIds.mGuidList;
        deletedGuids.clear();
        int deletedCount = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "deletelist", "delete_list_size");
        for (int index = 0; index < deletedCount; index++) {
            deletedGuids.add(SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("deletelist", String.format("deletelist_%1$d", new Object[]{Integer.valueOf(index)}), ""));
        }
        this.mDeletedNewsIds = deletedNewsIds;
        AcknowledgedNewsIds acknowledgedNewsIds = new AcknowledgedNewsIds();
        ArrayList<String> acknowledgedGuids = acknowledgedNewsIds.mGuidList;
        acknowledgedGuids.clear();
        int acknowledgedCount = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "sentcountlist", "sentcount_list_size");
        for (int index = 0; index < acknowledgedCount; index++) {
            acknowledgedGuids.add(SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("sentcountlist", String.format("sentcountlist_%1$d", new Object[]{Integer.valueOf(index)}), ""));
        }
        this.mAcknowledgedNewsIds = acknowledgedNewsIds;
        NotAcknowledgedNewsIds notAcknowledgedNewsIds = new NotAcknowledgedNewsIds();
        ArrayList<String> notAcknowledgedGuids = notAcknowledgedNewsIds.mGuidList;
        notAcknowledgedGuids.clear();
        int notAcknowledgedCount = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "unsentcountlist", "unsentcount_list_size");
        for (int index = 0; index < notAcknowledgedCount; index++) {
            notAcknowledgedGuids.add(SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("unsentcountlist", String.format("unsentcountlist_%1$d", new Object[]{Integer.valueOf(index)}), ""));
        }
        this.mNotAcknowledgedNewsIds = notAcknowledgedNewsIds;
        NotifiedNewsIds notifiedNewsIds = new NotifiedNewsIds();
        ArrayList<String> notifiedGuids = notifiedNewsIds.mGuidList;
        notifiedGuids.clear();
        int notifiedCount = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "notifiedlist", "notified_list_size");
        for (int index = 0; index < notifiedCount; index++) {
            notifiedGuids.add(SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("notifiedlist", String.format("notifiedlist_%1$d", new Object[]{Integer.valueOf(index)}), ""));
        }
        this.mNotifiedNewsIds = notifiedNewsIds;
        StringsKt__AppendableKt.trace();
        NeverShowAgainIds neverShowAgainIds = (NeverShowAgainIds) EventListener$2.deserialize(9);
        // A null result falls back to an empty set, so this field is never null.
        this.mNeverShowAgainIds = neverShowAgainIds == null ? new NeverShowAgainIds() : neverShowAgainIds;
        this.mNewsIcons = NewsIcon.deserialize();
    }

    /**
     * Returns the item's first-download time in milliseconds. An empty GUID, a missing time map or
     * an unrecorded GUID falls back to a new GregorianCalendar, which is the current time.
     */
    public static long getDownloadedTimeMills(InfoData infoData) {
        NewsManager newsManager = getInstance();
        String guid = infoData.getGuid();
        GregorianCalendar gregorianCalendar = null;
        // Only the map lookup holds the manager's lock; the conversion to milliseconds runs
        // outside it.
        synchronized (newsManager) {
            if (TextUtils.isEmpty(guid)) {
                AdbAssert.shouldNeverReachHere();
            } else {
                FirstDownloadedTimeData firstDownloadedTimeData = newsManager.mDownloadedTimes;
                if (firstDownloadedTimeData == null) {
                    AdbAssert.shouldNeverReachHere();
                } else {
                    gregorianCalendar = firstDownloadedTimeData.getFirstDownloadedTimeData().get(guid);
                }
            }
        }
        if (!AdbAssert.isNotNull(gregorianCalendar)) {
            gregorianCalendar = new GregorianCalendar();
        }
        long timeInMillis = gregorianCalendar.getTimeInMillis();
        infoData.getGuid();
        infoData.getTitle();
        StringsKt__AppendableKt.trace$1();
        return timeInMillis;
    }

    /**
     * Synchronized on the class, so concurrent first calls build a single instance.
     */
    public static synchronized NewsManager getInstance() {
        if (mInstance == null) {
            mInstance = new NewsManager();
        }
        return mInstance;
    }

    /**
     * A known, non-forcible item's GUID is added once, without duplicates. The deleted set is
     * stored whenever the item exists. The list and time pruning below runs even for an unknown
     * GUID and uses the whole deleted set.
     */
    public final synchronized void deleteNews(String deletedGuid) {
        DeletedNewsIds deletedNewsIds = this.mDeletedNewsIds;
        InfoData findInfo = this.mNewsLists.findInfo(deletedGuid);
        ArrayList<String> guidList = deletedNewsIds.mGuidList;
        if (AdbAssert.isNotNull(findInfo, "TRACK")) {
            if (!findInfo.isForcibly()) {
                String guid = findInfo.getGuid();
                if (!guidList.contains(guid)) {
                    RealmFlowFactory.trimTag("CONNECTION_INFO");
                    guidList.add(guid);
                }
            }
            guidList.size();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            deletedNewsIds.store();
        }
        // Each callee gets its own copy of the deleted GUIDs, so mGuidList itself is never handed
        // out.
        this.mNewsLists.removeInfoList(new ArrayList<>(this.mDeletedNewsIds.mGuidList));
        FirstDownloadedTimeData firstDownloadedTimeData = this.mDownloadedTimes;
        AbstractNewsIds abstractNewsIds = this.mDeletedNewsIds;
        firstDownloadedTimeData.deleteDownloadedTime(new ArrayList<>(abstractNewsIds.mGuidList));
        AbstractNewsIds remainingDeletedIds = this.mDeletedNewsIds;
        new ArrayList<>(remainingDeletedIds.mGuidList).size();
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    /**
     * Finds an item by exact, case-sensitive GUID in the current list. An empty GUID or an empty
     * or null current list returns null after the assert call.
     */
    public final synchronized InfoData getNews(String guid) {
        if (TextUtils.isEmpty(guid)) {
            AdbAssert.shouldNeverReachHere();
            return null;
        } else if (this.mNewsLists.getCurrentInfoList() == null || this.mNewsLists.getCurrentInfoList().size() <= 0) {
            AdbAssert.shouldNeverReachHere();
            return null;
        } else {
            for (InfoData infoData : this.mNewsLists.getCurrentInfoList()) {
                if (infoData.getGuid().equals(guid)) {
                    return infoData;
                }
            }
            return null;
        }
    }

    public final synchronized ArrayList<InfoData> getNewsList() {
        return this.mNewsLists.getCurrentInfoList();
    }

    /**
     * Filters all news from mNewsLists.get() against a snapshot of notified GUIDs. It keeps only
     * items that are not yet notified and whose send-notification flag is set.
     */
    public final synchronized ArrayList<InfoData> getNotNotifiedNewsList() {
        ArrayList<String> notifiedGuids;
        AbstractNewsIds abstractNewsIds = this.mNotifiedNewsIds;
        abstractNewsIds.mGuidList.size();
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        notifiedGuids = new ArrayList<>(abstractNewsIds.mGuidList);
        ArrayList<InfoData> notNotifiedList = new ArrayList<>();
        for (InfoData infoData : this.mNewsLists.get()) {
            if (!notifiedGuids.contains(infoData.getGuid()) && infoData.isSendNotification()) {
                notNotifiedList.add(infoData);
            }
        }
        return notNotifiedList;
    }

    /**
     * Unlike getNotNotifiedNewsList, no send-notification filter applies here; every item whose
     * GUID is not in the opened set is returned.
     */
    public final synchronized ArrayList<InfoData> getNotOpenedNewsList() {
        ArrayList<String> openedGuids;
        openedGuids = this.mOpenedNewsIds.get();
        ArrayList<InfoData> notOpenedList = new ArrayList<>();
        for (InfoData infoData : this.mNewsLists.get()) {
            if (!openedGuids.contains(infoData.getGuid())) {
                notOpenedList.add(infoData);
            }
        }
        return notOpenedList;
    }

    /**
     * Walks every GUID-to-time entry and formats each time with the pattern yyyy/MM/dd HH:mm:ss S
     * in an English locale.
     */
    public final synchronized void printDownloadedTime(HashMap<String, GregorianCalendar> hashMap) {
        RealmFlowFactory.trimTag("CONNECTION_INFO");
        for (Map.Entry<String, GregorianCalendar> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            Date time = entry.getValue().getTime();
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss S", Locale.ENGLISH).format(time);
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            RealmFlowFactory.trimTag("CONNECTION_INFO");
        }
        RealmFlowFactory.trimTag("CONNECTION_INFO");
    }

    /**
     * The set is serialized, with the same argument 9 the constructor's deserialize uses, only
     * when the GUID is newly added; an already-present GUID causes no write.
     */
    public final synchronized void setNeverShowAgain(InfoData infoData) {
        NeverShowAgainIds neverShowAgainIds = this.mNeverShowAgainIds;
        String guid = infoData.getGuid();
        StringsKt__AppendableKt.trace$1();
        ArrayList<String> guidList = neverShowAgainIds.mGuidList;
        if (AdbAssert.isFalse(guidList.contains(guid))) {
            StringsKt__AppendableKt.trace$1();
            guidList.add(guid);
            EventListener$2.serialize(9, neverShowAgainIds);
        }
    }

    public final synchronized void showNewsNotification() {
        // Opened GUIDs are added to the notified set first, which keeps them out of the
        // not-notified list checked next.
        this.mNotifiedNewsIds.add(this.mOpenedNewsIds.get());
        if (getNotNotifiedNewsList().isEmpty()) {
            return;
        }
        // The notification is shown on the UI thread. The runnable fetches the singleton again
        // and, holding its lock, recomputes the not-notified list at run time rather than reusing
        // anything captured here. It then adds those GUIDs to the notified set.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.NewInfoReceived);
                NewsManager instance = NewsManager.getInstance();
                synchronized (instance) {
                    ArrayList<String> guids = new ArrayList<>();
                    for (InfoData infoData : instance.getNotNotifiedNewsList()) {
                        guids.add(infoData.getGuid());
                    }
                    instance.mNotifiedNewsIds.add(guids);
                }
            }
        });
    }
}
