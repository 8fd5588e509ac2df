package com.draratro.playmemories.mobile.info.news;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;

/**
 * The guids of the news already shown in a notification, stored under "notifiedlist" in the
 * scheme NewsManager reads back.
 */
public final class NotifiedNewsIds extends AbstractNewsIds {
    /** Adds the guids not yet in the set and stores the set. */
    public final void add(ArrayList<String> guids) {
        for (String guid : guids) {
            if (!mGuidList.contains(guid)) {
                mGuidList.add(guid);
            }
        }
        int storedSize = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "notifiedlist", "notified_list_size");
        for (int index = 0; index < storedSize; index++) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).remove("notifiedlist", String.format("notifiedlist_%1$d", index));
        }
        int size = mGuidList.size();
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(size, "notifiedlist", "notified_list_size");
        for (int index = 0; index < size; index++) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString("notifiedlist", String.format("notifiedlist_%1$d", index), mGuidList.get(index));
        }
    }
}
