/*
 * Installs a media store whose first rename by display name throws SQLiteConstraintException, and
 * registers a picture already in the saving destination. It then asks a ContentDownloader for that
 * file to retry under another name. The test checks the new file name, that the media store holds
 * the new path, and that it no longer holds the old one.
 */
package com.draratro.playmemories.mobile.common.content.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.provider.MediaStore;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.PhoneMediaStore;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** A downloaded picture whose media store entry meets a constraint is saved under another name. */
@RunWith(AppSandboxRunner.class)
public class ContentDownloaderTest {
    /** The phone's media store, whose first rename meets a constraint, as when another entry still holds the name. */
    public static final class OnceBusyStore extends PhoneMediaStore {
        /**
         * True until the first rename. After that the store behaves as PhoneMediaStore.
         */
        private boolean mBusy = true;

        @Override public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Only updates that set DISPLAY_NAME count as renames. Any other update passes through
            // even while the flag is set.
            if (mBusy && values.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
                mBusy = false;
                throw new SQLiteConstraintException("UNIQUE constraint failed: files._data");
            }
            return super.update(uri, values, selection, args);
        }
    }

    @Test
    public void aRenameThatMeetsAConstraintIsRetriedFromTheSavedFile() {
        PhoneMediaStore.install();
        // Registered after install() so that this subclass answers for MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(OnceBusyStore.class, MediaStore.AUTHORITY);
        final File saved = new File(SavingDestinationSettingUtil.getSavingDestinationPath(), "DSC00001.JPG");
        // The entry under the old path must exist first, so that there is something to rename.
        MediaCollectionUtils.insert(App.mInstance, saved.getPath());
        final ContentDownloader downloader = new ContentDownloader("http://127.0.0.1/DSC00001.JPG", saved, null, new AtomicBoolean());

        // The retry succeeds despite the constraint and adds _1 before the extension, so
        // DSC00001.JPG becomes DSC00001_1.JPG.
        assertTrue(downloader.retryCopyFileWithAnotherName());
        assertEquals("DSC00001_1.JPG", downloader.mFile.getName());
        assertTrue("the entry has the new name", MediaCollectionUtils.exists(App.mInstance, downloader.mFile.getPath()));
        assertFalse("no entry keeps the old name", MediaCollectionUtils.exists(App.mInstance, saved.getPath()));
    }
}
