/*
 * Base listener for one file's CltCacheDb EXIF read, bound to the register that issued it.
 * Subclass callbacks call isInvalid first to drop stale or repeated results. On failure,
 * isCorrupted decides whether the file can still be used, and storeExifInformation persists EXIF
 * rebuilt from the file.
 */
package com.draratro.playmemories.mobile.localimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.database.CltCacheDb;
import com.draratro.playmemories.mobile.database.EnumCltCacheDbCacheType;
import com.draratro.playmemories.mobile.database.EnumCltCacheDbKey;
import com.draratro.playmemories.mobile.database.ICltCacheDbListener;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class AbstractDatabaseListener implements ICltCacheDbListener {
    /**
     * The fields are fixed-width and zero-padded, so the strings sort in the same order as the
     * times they encode.
     */
    protected final SimpleDateFormat mSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);
    // 画像パス
    protected final String mFilePath;
    // 不要なリスナー
    private ICltCacheDbListener mEmptyListener = new ICltCacheDbListener() {
        public final void operationExecuted(Object aResult, long aCookie) {
        }

        public final void executionFailed(long aCookie) {
        }
    };
    // 登録先
    protected final AbstractContentRegister mRegister;

    public AbstractDatabaseListener(AbstractContentRegister in_register, String in_filePath) {
        mRegister = in_register;
        mFilePath = in_filePath;
    }

    /**
     * Consumes the cookie. The first call removes it and returns false; a cookie that was never
     * issued, already used or cleared by destroy gives true.
     */
    protected final boolean isInvalid(long aCookie) {
        synchronized (mRegister.mCookies) {
            if (!mRegister.mCookies.contains(aCookie)) {
                return true;
            }
            mRegister.mCookies.remove(aCookie);
            return false;
        }
    }

    protected abstract String getDateTime(String filePath);

    @SuppressWarnings("deprecation")
    protected static boolean isCorrupted(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes at a tiny scale only to test whether the file decodes at all. BitmapFactory
        // returns null when it cannot, and the test bitmap is recycled at once.
        opt.inSampleSize = 1024;

        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        if (bitmap == null) {
            return true;
        }

        bitmap.recycle();
        return false;
    }

    protected final void storeExifInformation(String filePath, ExifInformation exinfo) {
        LinkedHashMap<EnumCltCacheDbKey, Object> keys = new LinkedHashMap<EnumCltCacheDbKey, Object>();
        keys.put(EnumCltCacheDbKey.filePath, filePath);
        CltCacheDb.getInstance().write(keys, EnumCltCacheDbCacheType.exif, exinfo.toString(), mEmptyListener);
    }
}
