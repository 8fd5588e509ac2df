/*
 * Helpers for naming, decoding and deleting image files. getUniqueFileNameFromFileName splits a
 * name into base and extension and appends _1, _2 and so on through getNewFileName until no file
 * by that name exists. On Android 10 and later it also asks the media store. decodeImageByFile
 * reads the image bounds first and picks a sample size from them and the screen size. It then
 * decodes, rotates by the given angle, and doubles the sample size after each out-of-memory
 * failure.
 */
package com.draratro.playmemories.mobile.common.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import androidx.core.util.Pair;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleter;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import io.realm.coroutines.RealmFlowFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentFile {
    /**
     * Base name and extension of a file name; mExtension stays null when the name has no usable
     * period.
     */
    public static final class FileInfo {
        public String mExtension;
        public String mName;
    }

    /**
     * Returns the first free name and the suffix to try next time. With an index below 1 the plain
     * name is tried first: if "a.jpg" exists but "a_1.jpg" does not, the result is ("a_1.jpg", 2),
     * and if "a.jpg" is free it is ("a.jpg", 1). An index of 3 starts at "a_3.jpg". A null name
     * gives null.
     */
    public static Pair<String, Integer> getUniqueFileNameFromFileName(final int index, final String parentPath, final String fileName) {
        if (!AdbAssert.isNotNull(fileName)) {
            return null;
        }

        final FileInfo fileInfo = new FileInfo();

        final int lastIndexOfPeriod = fileName.lastIndexOf('.');
        // A period at position 0, as in ".x", counts as part of the name, so the extension stays
        // null.
        if (lastIndexOfPeriod <= 0) {
            fileInfo.mName = fileName;
        } else {
            fileInfo.mName = fileName.substring(0, lastIndexOfPeriod);
            // A trailing period keeps an empty extension, so "a." becomes "a_1." with the period
            // kept.
            if (lastIndexOfPeriod == fileName.length() - 1) {
                fileInfo.mExtension = "";
            } else {
                fileInfo.mExtension = fileName.substring(lastIndexOfPeriod + 1);
            }
        }

        int i = index;
        File outputFile = new File(parentPath, fileName);
        if (i < 1) {
            i = 1;
        } else {
            outputFile = new File(getNewFileName(outputFile.getParent(), fileInfo, i));
            i++;
        }

        while (true) {
            StringsKt__AppendableKt.trace$1();
            boolean isFileExists = false;
            // When the File check fails on Android 10 and later, the media store is asked too, so
            // a name already taken there is also skipped.
            if (outputFile.exists()) {
                isFileExists = true;
            } else if (BuildImage.isAndroid10OrLater()) {
                StringsKt__AppendableKt.trace$1();
                isFileExists = MediaCollectionUtils.exists(App.mInstance, outputFile.getPath());
            }
            if (isFileExists) {
                outputFile = new File(getNewFileName(outputFile.getParent(), fileInfo, i));
                i++;
            } else {
                return new Pair<>(outputFile.getName(), i);
            }
        }
    }

    public static String getNewFileName(final String parentPath, final FileInfo fileInfo, final int fileNameIndex) {
        // Gives parent/base_index, plus "." and the extension when one is set; an empty extension
        // still adds the period.
        final StringBuffer newFileName = new StringBuffer(parentPath + "/" + fileInfo.mName + "_" + fileNameIndex);
        if (fileInfo.mExtension != null) {
            newFileName.append('.');
            newFileName.append(fileInfo.mExtension);
        }
        return newFileName.toString();
    }

    public static Pair<String, Integer> getUniqueFilePathFromFileName(final int index, final String parentPath, final String fileName) {
        // Runs the same search and joins the chosen name back onto parentPath as an absolute path.
        final Pair<String, Integer> uniqueFileName = getUniqueFileNameFromFileName(index, parentPath, fileName);
        return new Pair<>(new File(parentPath, uniqueFileName.first).getAbsolutePath(), uniqueFileName.second);
    }

    public static Bitmap decodeImageByFile(final File file, int dir) {
        file.getAbsoluteFile();
        "orientation:".concat(String.valueOf(dir));
        StringsKt__AppendableKt.trace$1();

        file.getAbsoluteFile();
        "orientation:".concat(String.valueOf(dir));
        StringsKt__AppendableKt.trace$1();

        // inSampleSize first holds the image width and i its height from the bounds pass;
        // inSampleSize is later replaced by the chosen sample size.
        int inSampleSize = 0;
        int i = 0;
        try (FileInputStream is = com.draratro.playmemories.mobile.utility.ContentFile.getFileInputStreamFromFile(App.mInstance.getApplicationContext(), file)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            if (is == null) {
                return null;
            } else {
                // Bounds-only decoding returns no bitmap and just fills outWidth and outHeight,
                // which are -1 when the stream can't be decoded.
                BitmapFactory.decodeStream(is, null, options);
                inSampleSize = options.outWidth;
                i = options.outHeight;
                StringsKt__AppendableKt.debug();
            }
        } catch (IOException e) {
            RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
            AdbAssert.throwAssertionError();
        }
        final DisplayMetrics displayMetrics = App.mInstance.getResources().getDisplayMetrics();
        final int w = displayMetrics.widthPixels;
        final int h = displayMetrics.heightPixels;
        // Only images taller than 1080 pixels are downscaled, and for 90 or 270 degrees the width
        // and height swap roles against the screen. The divisions are integer: 4000x3000 at 0
        // degrees on a 1080x1920 screen gives 3 and 1, and since one factor is at most 1 the
        // sample size is 1; at 90 degrees it gives 2 and 2, so 2.
        if (i > 1080) {
            float scaleFactorW;
            if (dir != 90 && dir != 270) {
                scaleFactorW = inSampleSize / w;
            } else {
                scaleFactorW = i / w;
            }

            float scaleFactorH;
            if (dir != 90 && dir != 270) {
                scaleFactorH = i / h;
            } else {
                scaleFactorH = inSampleSize / h;
            }

            scaleFactorW = (float)Math.floor(scaleFactorW);

            scaleFactorH = (float)Math.floor(scaleFactorH);
            if (scaleFactorW <= 1 || scaleFactorH <= 1) {
                inSampleSize = 1;
            } else {
                inSampleSize = Math.max((int)scaleFactorW, (int)scaleFactorH);
            }
        } else if (inSampleSize < 0 || i < 0) {
            inSampleSize = 0;
        } else {
            inSampleSize = 1;
        }
        StringsKt__AppendableKt.debug();
        StringsKt__AppendableKt.debug();

        if (inSampleSize < 1) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        // Retry with a doubled sample size while decoding runs out of memory.
        while (true) {
            try {
                try (FileInputStream is = com.draratro.playmemories.mobile.utility.ContentFile.getFileInputStreamFromFile(App.mInstance.getApplicationContext(), file)) {
                    // An OutOfMemoryError leads to a 100 ms pause and a doubled sample size, for
                    // example 3, 6, 12. A null bitmap or an IOException returns null instead.
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    if (bitmap != null) {
                        // Rotation is applied only for a positive angle, after decoding.
                        if (dir > 0) {
                            bitmap = GUIUtil.rotateBitmap(bitmap, dir);
                        }
                        return bitmap;
                    }
                    return null;
                }
            } catch (IOException e) {
                RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
                AdbAssert.throwAssertionError();
                return null;
            } catch (OutOfMemoryError e) {
                AdbAssert.shouldNeverReachHere();
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                RealmFlowFactory.trimTag(RealmFlowFactory.getClassName());
                AdbAssert.throwAssertionError();
            }
            // Fresh options carry only the doubled sample size into the next try.
            final BitmapFactory.Options nextOptions = new BitmapFactory.Options();
            nextOptions.inSampleSize = options.inSampleSize * 2;
            options = nextOptions;
        }
    }

    /**
     * The base name and extension of a file path's name, split at the last period as in
     * getUniqueFileNameFromFileName: "/d/a.jpg" gives "a" and "jpg", "/d/a" gives "a" and a null
     * extension.
     */
    public static FileInfo getFileInfo(final String filePath) {
        final String fileName = new File(filePath).getName();
        final FileInfo fileInfo = new FileInfo();
        final int lastIndexOfPeriod = fileName.lastIndexOf('.');
        if (lastIndexOfPeriod <= 0) {
            fileInfo.mName = fileName;
        } else {
            fileInfo.mName = fileName.substring(0, lastIndexOfPeriod);
            fileInfo.mExtension = fileName.substring(lastIndexOfPeriod + 1);
        }
        return fileInfo;
    }

    /** Deletes the file in the background, by path or by media URI as the saving destination needs. */
    public static void asyncDelete(final String filePath) {
        new ContentFileDeleter().asyncDeleteFile(new File(filePath));
    }
}
