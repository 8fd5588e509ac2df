/*
 * Path and storage helpers for media files. They cover recursive folder deletion, finding the
 * storage root from the app's external files directory, splitting file names and extensions,
 * mapping extensions to MIME types, and naming the storage volume of a path.
 * getRelativePathFromFilePath combines getVolumeFromFilePath with getExternalStorageDirectoryPath
 * to cut a path down to its folder relative to the volume root.
 */
package com.draratro.playmemories.mobile.utility;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import kotlin.collections.SetsKt;

public final class FileUtil {
    public static void deleteFolder(final File folder) {
        if (!folder.exists()) {
            return;
        }

        // listFiles returns null when the path is not a directory or cannot be read; in that case
        // the folder itself is left in place.
        final File[] files = folder.listFiles();
        if (null == files) {
            return;
        }

        // Children are removed first because File.delete only removes empty directories. The
        // delete results are not checked.
        for (final File file : files) {
            if (file.isDirectory()) {
                deleteFolder(file);
            } else {
                file.delete();
            }
        }
        folder.delete();
    }

    public static String getExternalStorageDirectoryPath(final Context context) {
        final File filesDir = context.getExternalFilesDir(null);
        if (null == filesDir) {
            SetsKt.shouldNeverReachHere();
            return null;
        }

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(filesDir))) {
            SetsKt.shouldNeverReachHere();
            return null;
        }

        final String phonePath = "Android/data/" + context.getPackageName();
        final String absoluteFilesDirPath = filesDir.getAbsolutePath();
        // Example: a files dir of "/storage/emulated/0/Android/data/<package>/files" gives
        // "/storage/emulated/0/". If the package segment is not in the path, indexOf returns -1
        // and substring throws.
        final String rootPath = absoluteFilesDirPath.substring(0, absoluteFilesDirPath.indexOf(phonePath));

        AdbLog.traceCaller();
        return rootPath;
    }

    // ex) /mnt/2a0060c1.bin -> 2a0060c1.bin
    public static String getFileName(final String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Trailing empty pieces are dropped by split, so "/a/b/" gives "b".
            final String[] split = filePath.split("/");
            return split[split.length - 1];
        }

        // Null or empty input returns null.
        return null;
    }

    // ex) /mnt/2a0060c1.bin -> 2a0060c1
    public static String getFileNameWithoutExt(final String filePath) {
        int start = 0;
        // Only a dot after the last slash counts as the extension. "/mnt/a.b/file" gives "file"
        // and "/mnt/x.tar.gz" gives "x.tar". A null path throws, since there is no null check.
        if (filePath.lastIndexOf('/') > -1) {
            start = filePath.lastIndexOf('/') + 1;
        }
        int end = filePath.length();
        if (filePath.lastIndexOf('/') < filePath.lastIndexOf('.')) {
            end = filePath.lastIndexOf('.');
        }

        return filePath.substring(start, end);
    }

    // ex) "/mnt/2a0060c1.arw" -> "image/x-sony-arw"
    public static String getMimeTypeFromFileExtension(final String fileName) {
        String mimeType = null;
        if (null == fileName) {
            return mimeType;
        }

        // The match is case-insensitive: "a.jpg" and "A.JPG" both give "image/jpeg". Any other
        // extension gives null.
        if (fileName.toUpperCase(Locale.US).endsWith(".JPG")) {
            mimeType = "image/jpeg";
        } else if (fileName.toUpperCase(Locale.US).endsWith(".ARW")) {
            mimeType = "image/x-sony-arw";
        } else if (fileName.toUpperCase(Locale.US).endsWith(".MP4")) {
            mimeType = "video/mp4";
        }
        return mimeType;
    }

    public static String getRelativePathFromFilePath(final Context context, final String filePath) {
        final String volume = getVolumeFromFilePath(context, filePath);

        // Example: volume "a00e-4b0f" gives root "/storage/A00E-4B0F/". Only "external_primary" is
        // resolved through the app's storage root instead.
        String rootPath = "/storage/" + volume.toUpperCase() + "/";
        if ("external_primary".equals(volume)) {
            // <VOLUME_NAME>/DCIM/XXXXX
            rootPath = getExternalStorageDirectoryPath(context);
            if (null == rootPath) {
                // The flow should never reach here.
                SetsKt.shouldNeverReachHere();
                rootPath = "/storage/emulated/0/";
            }
        }

        // replace removes every occurrence of rootPath, not only a leading one.
        final String relativePath = filePath.replace(rootPath, "");

        // Example: "DCIM/100MSDCF/DSC1.JPG" gives "DCIM/100MSDCF/". With no slash, lastIndexOf
        // gives -1, the end index is 0, and the result is "".
        final String filePathWithoutFileName = relativePath.substring(0, relativePath.lastIndexOf('/') + 1);

        AdbLog.traceCaller();
        return filePathWithoutFileName;
    }

    /**
     * Returns the volume name for removable storage, otherwise for external storage.
     *
     * @param context The context.
     * @param filePath Absolute file path.
     * @return The volume name.
     */
    public static String getVolumeFromFilePath(final Context context, final String filePath) {
        // Before Android 10 the result is always "external", and the loop below is not run.
        String volumeName = "external";
        final File[] files = context.getExternalFilesDirs(null);
        if (BuildImage.isAndroid10OrLater()) {
            volumeName = "external_primary";
            // A single entry means only the primary volume is present, so no path matching is
            // needed.
            if (files.length == 1) {
                return volumeName;
            }
            for (final File file : files) {
                // getExternalFilesDirs can hold null for a volume that is not currently available;
                // such entries are skipped.
                if (null != file) {
                    // ex. /storage/A00E-4B0F
                    final String absoluteFilesDirPath = file.getAbsolutePath();
                    // Example:
                    // "/storage/A00E-4B0F/Android/data/com.draratro.playmemories.mobile/files"
                    // gives "/storage/A00E-4B0F". A directory without that suffix makes indexOf -1
                    // and substring throw.
                    final String volumePath = absoluteFilesDirPath.substring(0, absoluteFilesDirPath.indexOf("/Android/data/com.draratro.playmemories.mobile/files"));
                    if (filePath.startsWith(volumePath)) {
                        if (Environment.isExternalStorageRemovable(file)) {
                            // The last path segment is lowercased, so "A00E-4B0F" becomes
                            // "a00e-4b0f". A match on a non-removable volume keeps
                            // "external_primary", and break stops at the first volume whose path
                            // prefixes filePath.
                            volumeName = volumePath.substring(volumePath.lastIndexOf("/") + 1).toLowerCase();
                        }
                        break;
                    }
                }
            }
        }
        
        AdbLog.traceCaller();
        return volumeName;
    }

    public static final class FileInfo {
        public String mName;
        public String mExtension;
    }
}
