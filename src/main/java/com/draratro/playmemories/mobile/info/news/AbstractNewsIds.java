/*
 * Holds a GUID list shared by the news-ID subclasses. It reports which of those GUIDs appear in no
 * item of a given info list. Each stored GUID is compared case-insensitively with every item's
 * GUID. The ones without a match are returned in stored order, and the stored list itself is not
 * changed.
 */
package com.draratro.playmemories.mobile.info.news;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.InfoData;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractNewsIds {
    /**
     * Subclasses fill and persist this list; it is final, so the same list object lives as long as
     * the instance.
     */
    public final ArrayList<String> mGuidList = new ArrayList<>();

    public final ArrayList<String> getCandidateSetToRemoveAll(ArrayList<InfoData> infoList) {
        ArrayList<String> candidates = new ArrayList<>();
        ArrayList<String> guidList = this.mGuidList;
        if (guidList == null) {
            AdbAssert.shouldNeverReachHere();
            return candidates;
        } else if (infoList == null) {
            AdbAssert.shouldNeverReachHere();
            return candidates;
        } else {
            if (guidList != null && !guidList.isEmpty()) {
                for (String str : guidList) {
                    // Empty GUIDs are skipped. An empty info list yields no candidates at all
                    // rather than every stored GUID.
                    if (!TextUtils.isEmpty(str) && infoList.size() > 0) {
                        Iterator<InfoData> it = infoList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                // A match ends the scan for this GUID without adding it; reaching
                                // the end of the items without a match adds it.
                                if (str.equalsIgnoreCase(it.next().getGuid())) {
                                    break;
                                }
                            } else {
                                // no info item carries this guid any more
                                RealmFlowFactory.trimTag("CONNECTION_INFO");
                                candidates.add(str);
                                break;
                            }
                        }
                    }
                }
            }
            return candidates;
        }
    }
}
