/*
 * Deletes the content file or directory held as this object's context, either right away or on a
 * background thread. Both syncDelete and asyncDelete end in the static delete. That method hands
 * media collection paths to MediaCollectionUtils and otherwise removes entries from disk, walking
 * directories depth first.
 */
package com.draratro.playmemories.mobile.common.content.download.filedeleter;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import java.io.File;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentFileDeleteUsingFilePath extends AbstractSavingDestinationSettingDialog {
    public ContentFileDeleteUsingFilePath(final Object context) {
        super(context);
    }

    /**
     * Recurses so that children are removed before their parent directory, because a non-empty
     * directory cannot be deleted. A path that does not exist is ignored.
     */
    public static void delete(final File file) {
        // Media collection paths are removed through MediaCollectionUtils and never reach the
        // plain file deletion below.
        if (MediaCollectionUtils.isMediaCollection(App.mInstance, file.getAbsolutePath())) {
            MediaCollectionUtils.delete(App.mInstance, file.getAbsolutePath());
            return;
        }

        if (file.exists()) {
            if (file.isFile()) {
                StringsKt__AppendableKt.information();
                AdbAssert.isTrue(file.delete());
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // If the listing fails and returns null, neither the children nor the directory
                // itself are deleted.
                if (files != null) {
                    for (File child : files) {
                        delete(child);
                    }
                    StringsKt__AppendableKt.information();
                    AdbAssert.isTrue(file.delete());
                }
            }
        }
    }

    @Override
    public final void asyncDelete() {
        // Only the path string is captured for the worker thread, and an empty path starts no
        // thread.
        final String targetFileName = ((File) this.mContext).getAbsolutePath();
        if (TextUtils.isEmpty(targetFileName)) {
            return;
        }

        try {
            Thread thread = new Thread(new java.lang.Runnable() {
                public final void run() {
                    ContentFileDeleteUsingFilePath.delete(new File(targetFileName));
                }
            });
            // Priority 1 is Thread.MIN_PRIORITY, so the deletion runs at the lowest priority.
            // Exceptions raised while creating or starting the thread are routed to AdbAssert.
            thread.setPriority(1);
            thread.start();
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * Runs the same deletion on the calling thread and returns once it finishes.
     */
    @Override
    public final void syncDelete() {
        delete((File) this.mContext);
    }
}
