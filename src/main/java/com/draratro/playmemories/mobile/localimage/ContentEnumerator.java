/*
 * Lists the content folder and queues its supported image files, newest first, in mFiles for the
 * registers to consume. load sorts the listing with a comparator that also records the newest
 * modification time seen in mLatestLastModified, which ContentObserverRegister later uses when
 * dating files. After queuing, a thread-pool task deletes temporary thumbnail and postview files
 * found in the same listing.
 */
package com.draratro.playmemories.mobile.localimage;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class ContentEnumerator {
    /**
     * Both patterns are matched with find(), so they may occur anywhere in the absolute path.
     */
    static Pattern thumbTmp = Pattern.compile("\\.csThumbImage.*\\.tmp");
    static Pattern postviewTmp = Pattern.compile("\\.csPostviewImage.*\\.tmp");
    // コンテントのデータパス
    private final ContentFolderPath mContentFolderPath;
    // ファイル
    final LinkedList<File> mFiles;
    // 最終更新日時
    volatile AtomicLong mLatestLastModified;

    public ContentEnumerator(ContentFolderPath in_contentsPath) {
        mFiles = new LinkedList<File>();
        mLatestLastModified = new AtomicLong();
        // Orders by descending lastModified: lhs at 200 and rhs at 100 returns -1, which puts the
        // newer file first, and equal times give 0. Each comparison raises mLatestLastModified to
        // the larger of the two times and never lowers it, so after sorting it holds at least the
        // newest time in the folder.
        mComparator = new Comparator<File>() {
            public int compare(File lhs, File rhs) {
                if (mLatestLastModified.get() < rhs.lastModified()) {
                    mLatestLastModified.set(rhs.lastModified());
                }

                if (mLatestLastModified.get() < lhs.lastModified()) {
                    mLatestLastModified.set(lhs.lastModified());
                }

                if (rhs.lastModified() == lhs.lastModified()) {
                    return 0;
                }

                if (lhs.lastModified() < rhs.lastModified()) {
                    return 1;
                }

                return -1;
            }
        };

        AdbLog.information("LOAD_IMAGE");
        mContentFolderPath = in_contentsPath;
    }

    public final void load() {
        File[] files = new File(mContentFolderPath.toString()).listFiles();
        // A failed listing returns before mFiles is touched, so the previous queue survives.
        if (!AdbAssert.isNotNull(files)) {
            return;
        }
        Arrays.sort(files, mComparator);

        new StringBuilder("ContentEnumerator.load(").append(files.length).append(")");
        AdbLog.information("LOAD_IMAGE");
        // Cleared only after a successful listing, so each load replaces the queue instead of
        // appending to it.
        mFiles.clear();

        for (File f : files) {
            if (isSupportedFile(f.getAbsolutePath())) {
                mFiles.offer(f);
            }
        }
        // Deletion runs on the thread pool, off the caller's thread, and walks the full listing,
        // not just mFiles.
        ThreadUtil.runOnThreadPool(new Runnable() {
            public void run() {
                for (File f : files) {
                    if (thumbTmp.matcher(f.getAbsolutePath()).find() || postviewTmp.matcher(f.getAbsolutePath()).find()) {
                        new StringBuilder().append(f.getAbsolutePath()).append(" has been deleted.");
                        AdbLog.information("LOAD_IMAGE");
                        boolean delete = f.delete();
                        new StringBuilder("f.delete() [").append(f.getAbsolutePath()).append("]");
                        AdbAssert.isTrue(delete);
                    }
                }
            }
        });
    }

    private Comparator<File> mComparator;
    private static final String[] sEntityExtension = {"jpg"};

    /**
     * Compares the lower-cased extension with sEntityExtension, so JPG passes and jpeg does not; a
     * null extension returns false.
     */
    public static boolean isSupportedFile(String filePath) {
        String extension = ContentFile.getFileInfo(filePath).mExtension;
        if (!AdbAssert.isNotNull(extension)) {
            return false;
        }

        for (String ext : sEntityExtension) {
            if (ext.equals(extension.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
