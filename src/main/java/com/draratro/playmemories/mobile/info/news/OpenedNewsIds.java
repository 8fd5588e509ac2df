package com.draratro.playmemories.mobile.info.news;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;

/**
 * The guids of the news the user has opened, stored as a size key plus keys "openedlist_0" to
 * "openedlist_{size-1}", the scheme of the other guid sets.
 */
public final class OpenedNewsIds extends AbstractNewsIds {
    public NewsManager mNewsManager;

    public final void load() {
        mGuidList.clear();
        int size = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "openedlist", "opened_list_size");
        for (int index = 0; index < size; index++) {
            mGuidList.add(SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("openedlist", String.format("openedlist_%1$d", index), ""));
        }
    }

    public final void storeGuidList() {
        int storedSize = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "openedlist", "opened_list_size");
        for (int index = 0; index < storedSize; index++) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).remove("openedlist", String.format("openedlist_%1$d", index));
        }
        int size = mGuidList.size();
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(size, "openedlist", "opened_list_size");
        for (int index = 0; index < size; index++) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString("openedlist", String.format("openedlist_%1$d", index), mGuidList.get(index));
        }
    }

    /** A copy, so callers can't change the set. */
    public final ArrayList<String> get() {
        return new ArrayList<>(mGuidList);
    }

    /** How many of the current news items have not been opened. */
    public final int getUnreadInfoCount() {
        int count = 0;
        for (InfoData infoData : mNewsManager.mNewsLists.get()) {
            if (!mGuidList.contains(infoData.getGuid())) {
                count++;
            }
        }
        return count;
    }
}
