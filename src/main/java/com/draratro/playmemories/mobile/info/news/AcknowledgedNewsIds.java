/*
 * Persists the acknowledged GUID list to the "sentcountlist" preferences. When the list is
 * non-empty, it first removes every previously indexed entry and the size key. It then writes the
 * new size and one "sentcountlist_N" entry per GUID. An empty list leaves the stored values
 * untouched.
 */
package com.draratro.playmemories.mobile.info.news;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;

public final class AcknowledgedNewsIds extends AbstractNewsIds {
    public final void store() {
        ArrayList<String> guidList = this.mGuidList;
        if (!guidList.isEmpty()) {
            // Reading the old size before rewriting lets stale tail entries be removed. For
            // example, 5 stored and 3 new clears sentcountlist_3 and _4 too.
            int storedSize = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "sentcountlist", "sentcount_list_size");
            for (int index = 0; index < storedSize; index++) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).remove("sentcountlist", String.format("sentcountlist_%1$d", new Object[]{Integer.valueOf(index)}));
            }
            SharedPreferenceReaderWriter.getInstance(App.mInstance).remove("sentcountlist", "sentcount_list_size");
            int size = guidList.size();
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(size, "sentcountlist", "sentcount_list_size");
            for (int index = 0; index < size; index++) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString("sentcountlist", String.format("sentcountlist_%1$d", new Object[]{Integer.valueOf(index)}), guidList.get(index));
            }
        }
    }
}
