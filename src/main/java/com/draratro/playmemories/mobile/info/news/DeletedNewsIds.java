/*
 * Persists the deleted GUID list under the "deletelist" preferences as an indexed series plus a
 * size key. It rewrites everything only when the list is non-empty.
 */
package com.draratro.playmemories.mobile.info.news;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;

public final class DeletedNewsIds extends AbstractNewsIds {
    public final void store() {
        ArrayList<String> guidList = this.mGuidList;
        if (!guidList.isEmpty()) {
            // Old entries are cleared up to the previously stored size, so a shorter list leaves
            // no leftovers. For example, with 4 stored and 2 new, deletelist_0 to _3 are removed,
            // then _0 and _1 and a size of 2 are written.
            int storedSize = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "deletelist", "delete_list_size");
            for (int index = 0; index < storedSize; index++) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).remove("deletelist", String.format("deletelist_%1$d", new Object[]{Integer.valueOf(index)}));
            }
            int size = guidList.size();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(size, "deletelist", "delete_list_size");
            for (int index = 0; index < size; index++) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString("deletelist", String.format("deletelist_%1$d", new Object[]{Integer.valueOf(index)}), guidList.get(index));
            }
        }
    }
}
