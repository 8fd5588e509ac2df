/*
 * Turns file system events in one folder into callbacks carrying full file paths. The nested
 * observer subscribes to close-after-write, move-in and delete events. It ignores events without a
 * name and files that ContentEnumerator does not support. The first two event kinds go to onMoved
 * and deletions go to onRemoved, so a callback sees a new or finished file the same way whether it
 * was written in place or moved in.
 */
package com.draratro.playmemories.mobile.localimage;

import android.os.FileObserver;

import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class ContentObserver {
    final ContentFolderPath mContentFolderPath;
    FileObserver mObserver;

    public ContentObserver(final ContentFolderPath contentFolderPath) {
        AdbLog.information("LOAD_IMAGE");
        mContentFolderPath = contentFolderPath;
    }

    public interface IContentObserver {
        void onMoved(String filePath);
        void onRemoved(String filePath);
    }

    static final class ContentFileObserver extends FileObserver {
        private final String mFolderPath;
        private final IContentObserver mCallback;

        public ContentFileObserver(final String path, final String folderPath, final IContentObserver callback) {
            super(path, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO | FileObserver.DELETE);
            mFolderPath = folderPath;
            mCallback = callback;
        }

        @Override
        public final void onEvent(final int event, final String fileName) {
            if (fileName == null) {
                return;
            }

            // The folder path is joined without adding a separator, so it must end with one:
            // "/sdcard/DCIM/" plus "a.jpg".
            final String filePath = mFolderPath + fileName;
            AdbLog.information("LOAD_IMAGE", "ContentObserver#onEvent(" + filePath + ", " + event + ")");

            if (!ContentEnumerator.isSupportedFile(filePath)) {
                return;
            }

            // Each case must equal the whole event value, so any other value only logs a warning.
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    mCallback.onMoved(filePath);
                    break;
                case FileObserver.DELETE:
                    mCallback.onRemoved(filePath);
                    break;
                default:
                    AdbLog.warning();
                    break;
            }
        }
    }
}
