/*
 * Deletes a saved content file through the Storage Access Framework, finding its DocumentFile in
 * DocumentFileCache by the context file's name. findDocumentfile checks the lookup, syncDelete
 * deletes on the caller's thread, and asyncDelete deletes on a low-priority background thread.
 * deleteDocumentFile removes the document and drops its cache entry, so later lookups by that name
 * find nothing.
 */
package com.draratro.playmemories.mobile.common.content.download.filedeleter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.saf.DocumentFileCache;

import java.io.File;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentFileDeleterUsingUri extends AbstractSavingDestinationSettingDialog {
    public ContentFileDeleterUsingUri(final Object context) {
        super(context);
    }

    /**
     * The lookup runs on the calling thread. Only the deletion itself moves to the new thread,
     * which runs at the minimum priority of 1.
     */
    @Override
    public final void asyncDelete() {
        final DocumentFile file = findDocumentfile();
        if (file == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }

        try {
            Thread thread = new Thread(new java.lang.Runnable() {
                public final void run() {
                    ContentFileDeleterUsingUri.this.deleteDocumentFile(file);
                }
            });
            thread.setPriority(1);
            thread.start();
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * A null argument returns without deleting anything. Directories are emptied recursively
     * before being deleted themselves.
     */
    public final void deleteDocumentFile(final DocumentFile documentFile) {
        if (documentFile == null) {
            StringsKt__AppendableKt.debug();
            return;
        }

        if (documentFile.isFile()) {
            StringsKt__AppendableKt.debug();
            documentFile.delete();

            // The cache key is the context file's name, not the deleted document's name. For a
            // context file named a.jpg, the entry a.jpg is removed whichever document was passed
            // in. A missing name or entry is reported to AdbAssert, and nothing is removed.
            String filePathName = ((File) this.mContext).getName();
            HashMap<String, DocumentFile> cache = DocumentFileCache.sCache;
            if (TextUtils.isEmpty(filePathName)) {
                AdbAssert.shouldNeverReachHere();
            } else if (DocumentFileCache.get(filePathName) == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                DocumentFileCache.sCache.remove(filePathName);
            }
        }

        if (documentFile.isDirectory()) {
            StringsKt__AppendableKt.debug();
            DocumentFile[] files = documentFile.listFiles();

            // When listing fails, the directory is left in place.
            if (files != null) {
                for (DocumentFile file : files) {
                    deleteDocumentFile(file);
                }
                documentFile.delete();
            }
        }
    }

    /**
     * Returns null, after reporting to AdbAssert, unless three things hold: the local context file
     * exists, the cache holds an existing document for its name, and that document is a regular
     * file.
     */
    @Nullable
    public final DocumentFile findDocumentfile() {
        File file = (File)this.mContext;
        if (!file.exists()) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }

        DocumentFile documentFile = DocumentFileCache.get(file.getName());

        if (documentFile == null) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        if (!documentFile.exists()) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        if (!documentFile.isFile()) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }

        return documentFile;
    }

    @Override
    public final void syncDelete() {
        DocumentFile documentFile = findDocumentfile();
        if (documentFile == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            deleteDocumentFile(documentFile);
        }
    }
}
