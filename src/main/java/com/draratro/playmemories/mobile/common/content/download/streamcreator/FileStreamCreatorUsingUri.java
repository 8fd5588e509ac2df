/*
 * Creates the target document for downloaded content inside the saving destination folder, which
 * is reached through the Storage Access Framework, and opens a buffered output stream to it.
 * createUri first validates the folder. It then reuses the cached DocumentFile when the local file
 * already exists, or creates and caches a new one. create opens the returned Uri through the
 * content resolver. The cache entry stored here is the one the Uri-based deleter later looks up
 * and removes by the same file name.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.saf.DocumentFileCache;
import com.draratro.playmemories.mobile.transfer.common.detail.AbstractActionBarAnimationController;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public final class FileStreamCreatorUsingUri extends AbstractActionBarAnimationController {
    public FileStreamCreatorUsingUri(final Object context) {
        super(context);
    }

    /**
     * Returns null when createUri fails or when opening the stream throws FileNotFoundException.
     */
    @Override
    @Nullable
    public final BufferedOutputStream create() {
        Uri uri = createUri();
        if (uri == null) {
            return null;
        }

        try {
            return new BufferedOutputStream(App.mInstance.getContentResolver().openOutputStream(uri));
        } catch (FileNotFoundException e) {
            AdbAssert.shouldNeverReachHere$1();
        }

        return null;
    }

    /**
     * Returns null, after reporting to AdbAssert, if the destination folder is missing, does not
     * exist, or is not a directory.
     */
    @Override
    @Nullable
    public final Uri createUri() {
        File file = (File) this.activity;

        SavingDestinationSettingUtil.getInstance().getClass();
        DocumentFile parentDocumentFile = SavingDestinationSettingUtil.getSavingDestinationFolder();

        if (parentDocumentFile == null) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        if (!parentDocumentFile.exists()) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        if (!parentDocumentFile.isDirectory()) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }

        DocumentFile documentFile = null;
        // Whether the local path exists decides between reusing the cached document and creating a
        // new one. An existing file with no cache entry yields null.
        if (file.exists()) {
            documentFile = DocumentFileCache.get(file.getName());
        } else {
            documentFile = parentDocumentFile.createFile("*/*", file.getName());
            String name = file.getName();
            HashMap<String, DocumentFile> cache = DocumentFileCache.sCache;
            if (TextUtils.isEmpty(name)) {
                AdbAssert.shouldNeverReachHere();
            } else if (documentFile == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                DocumentFileCache.sCache.put(name, documentFile);
            }
        }

        if (documentFile == null) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        return documentFile.getUri();
    }
}
