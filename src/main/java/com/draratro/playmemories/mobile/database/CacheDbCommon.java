/*
 * Shared helpers for the cache database code. It provides a per-thread date formatter and maps
 * low-level database errors to cache error kinds. It also loads and saves bitmaps as files.
 * Loading logs whether decoding worked, and saving creates the parent directory before writing a
 * JPEG.
 */
package com.draratro.playmemories.mobile.database;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.database.sqlite.DbCommon;
import com.draratro.playmemories.mobile.database.sqlite.EnumDbError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CacheDbCommon
{
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Locale.US keeps
     * the digits and separators the same on every device.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMATTER = new ThreadLocal<SimpleDateFormat>()
    {
        protected final SimpleDateFormat initialValue()
        {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };
    
    /**
     * Ordinals 0, 1 and any above 7 fall to undefinedError, and a null argument throws on
     * ordinal().
     */
    public static EnumCacheDbError convertToCacheDbError(final EnumDbError dbError)
    {
        // Mapped by the ordinal of EnumDbError
        switch (dbError.ordinal())
        {
        default:
            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
            return EnumCacheDbError.undefinedError;
        case 6:
            return EnumCacheDbError.dataNotFound;
        case 3:
        case 4:
        case 5:
        case 7:
            return EnumCacheDbError.databaseError;
        case 2:
            return EnumCacheDbError.invalidParameter;
        }
    }
    
    public static Bitmap loadBitmap(final String path) {
        // decodeFile yields null when the file is missing or cannot be decoded, and that null is
        // returned as is.
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        final StringBuilder sb = new StringBuilder("CacheDb#loadBitmap(");
        sb.append(path);
        sb.append(") ");
        String outcome;
        if (bitmap == null) {
            outcome = "failed.";
        }
        else {
            outcome = "succeeded.";
        }
        sb.append(outcome);
        GooglePlayServicesSettingUtil.verbose("DB", sb.toString());
        return bitmap;
    }
    
    public static void saveBitmap(final Bitmap bitmap, final String filePath) {
        GooglePlayServicesSettingUtil.verbose("DB", "CacheDb#saveBitmap(" + filePath + ")");
        try {
            // The parent directory must exist before the stream opens, or FileOutputStream throws.
            DbCommon.createDirectory(new File(filePath).getParent());
            final FileOutputStream fileOutputStream = new FileOutputStream(new File(filePath));
            // Quality 100 is the highest JPEG setting, but JPEG is still lossy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        }
        catch (IOException ioException) {
            // The caller gets no sign of failure, because the error goes only to the logging
            // utility.
            GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", ioException);
        }
    }
}
