/*
 * Looks up files by name in the saving destination folder and keeps each one it finds in a static
 * map shared by all callers, so later lookups of the same name skip the folder search.
 */
package com.draratro.playmemories.mobile.saf;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.util.HashMap;

public final class DocumentFileCache {
    public static final HashMap<String, DocumentFile> sCache = new HashMap<>();

    @Nullable
    public static DocumentFile get(String fileName) {
        // A null or empty name asserts and returns null without touching the map.
        if (TextUtils.isEmpty(fileName)) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        HashMap<String, DocumentFile> hashMap = sCache;
        if (!hashMap.containsKey(fileName)) {
            SavingDestinationSettingUtil instance = SavingDestinationSettingUtil.getInstance();
            instance.getClass();
            DocumentFile savingDestinationFolder = SavingDestinationSettingUtil.getSavingDestinationFolder();
            // No search happens unless the destination folder is non-null, exists and is a
            // directory; otherwise null is returned.
            if (!AdbAssert.isNotNull(savingDestinationFolder) || !AdbAssert.isTrue(savingDestinationFolder.exists()) || !AdbAssert.isTrue(savingDestinationFolder.isDirectory())) {
                return null;
            }
            DocumentFile findFile = savingDestinationFolder.findFile(fileName);
            if (TextUtils.isEmpty(fileName)) {
                AdbAssert.shouldNeverReachHere();
            } else if (findFile == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                hashMap.put(fileName, findFile);
            }
        }
        return hashMap.get(fileName);
    }
}
