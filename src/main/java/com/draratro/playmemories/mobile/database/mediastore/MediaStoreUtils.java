/*
 * Builds MediaStore queries that list the app's saved photos and videos. getExternalContentUri
 * maps a MIME type to a collection URI, getProjection picks the columns for that collection and
 * Android version, and the two query methods keep only rows in the saving destination with one of
 * two MIME types per collection. Before Android 10, queryFromMediaStore matches the DATA path by
 * prefix; from Android 10, queryFromMediaStoreAfterQ matches volume-name and relative-path pairs.
 * Both return a cursor ordered newest-added first, or null when the collection or destination path
 * cannot be used.
 */
package com.draratro.playmemories.mobile.database.mediastore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.utility.Consts;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.SetsKt;

public final class MediaStoreUtils {
    /**
     * Only JPEG, the raw image type, MP4 and QuickTime get a collection, and comparing from the
     * literal side lets a null mimeType fall through to null instead of throwing. Images use the
     * Images collection on Android 10 and later but the Files collection before it; videos always
     * use the Video collection.
     */
    @SuppressLint("NewApi")
    public static Uri getExternalContentUri(final String externalStoragePublicVolumeName, final String mimeType) {
        if ("image/jpeg".equals(mimeType) || "image/x-sony-arw".equals(mimeType)) {
            if (BuildImage.isAndroid10OrLater()) {
                return MediaStore.Images.Media.getContentUri(externalStoragePublicVolumeName);
            } else {
                return MediaStore.Files.getContentUri(externalStoragePublicVolumeName);
            }
        }
        if ("video/mp4".equals(mimeType) || "video/quicktime".equals(mimeType)) {
            return MediaStore.Video.Media.getContentUri(externalStoragePublicVolumeName);
        }
        return null;
    }

    /**
     * Column positions depend on the Android version, so columns should be looked up by name: on
     * Android 10 and later _ID, VOLUME_NAME, RELATIVE_PATH and MIME_TYPE sit at 0 to 3, while
     * earlier DATA replaces the two location columns and MIME_TYPE moves to 2. On Android 10 an
     * Images projection has ten columns (nine shared plus ORIENTATION) and a Video one has eleven.
     */
    @SuppressLint("NewApi")
    public static String[] getProjection(final Uri targetUri, final String externalStoragePublicVolumeName) {
        AdbLog.trace$1();

        final ArrayList<String> projectionList = new ArrayList<>();

        projectionList.add(MediaStore.MediaColumns._ID);
        if (BuildImage.isAndroid10OrLater()) {
            projectionList.add(MediaStore.MediaColumns.VOLUME_NAME);
            projectionList.add(MediaStore.MediaColumns.RELATIVE_PATH);
        } else {
            projectionList.add(MediaStore.MediaColumns.DATA);
        }
        projectionList.add(MediaStore.MediaColumns.MIME_TYPE);
        projectionList.add(MediaStore.MediaColumns.DATE_ADDED);
        projectionList.add(MediaStore.MediaColumns.DATE_MODIFIED);
        projectionList.add(MediaStore.MediaColumns.SIZE);
        projectionList.add(MediaStore.MediaColumns.DISPLAY_NAME);
        projectionList.add(MediaStore.MediaColumns.DATE_TAKEN);
        // The Files collection counts as an image collection here, in line with the pre-Android 10
        // choice in getExternalContentUri, so it also gets ORIENTATION; any other URI gets only
        // the shared columns.
        if (MediaStore.Images.Media.getContentUri(externalStoragePublicVolumeName).equals(targetUri) || MediaStore.Files.getContentUri(externalStoragePublicVolumeName).equals(targetUri)) {
            projectionList.add(MediaStore.Images.ImageColumns.ORIENTATION);
        } else if (targetUri.equals(MediaStore.Video.Media.getContentUri(externalStoragePublicVolumeName))) {
            projectionList.add(MediaStore.Video.VideoColumns.DURATION);
            projectionList.add(MediaStore.Video.VideoColumns.RESOLUTION);
        }
        return projectionList.toArray(new String[0]);
    }

    /**
     * Pre-Android 10 query. The selection args must stay in placeholder order: two path prefixes
     * for the DATA LIKE tests, then two MIME types. For example, a destination of
     * /storage/emulated/0/DCIM/App/ becomes the pattern /storage/emulated/0/DCIM/App/%, so files
     * in that folder and its subfolders match, as do files under the transfer directory.
     */
    public static Cursor queryFromMediaStore(Context context, final Uri targetUri) {
        final String[] projection = getProjection(targetUri, MediaStore.VOLUME_EXTERNAL);

        final String savingDestinationPath = SavingDestinationSettingUtil.getInstance(context).getSavingDestinationPath();

        final ArrayList<String> selectionList = new ArrayList<>();
        selectionList.add(savingDestinationPath + "%");
        selectionList.add(Consts.TRANSFER_DIR_PATH + "%");

        // The Images and Files collection URIs both select the image types; any other collection
        // returns null before a query is made.
        if (targetUri.equals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)) || targetUri.equals(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL))) {
            selectionList.add("image/jpeg");
            selectionList.add("image/x-sony-arw");
        } else if (targetUri.equals(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL))) {
            selectionList.add("video/mp4");
            selectionList.add("video/quicktime");
        } else {
            return null;
        }

        AdbLog.debug();
        AdbLog.debug();
        // A null or empty destination path returns null, since an empty path would turn the first
        // LIKE pattern into a bare "%" that matches every file.
        if (!TextUtils.isEmpty(savingDestinationPath)) {
            return context.getContentResolver().query(targetUri,
                    projection,
                    "(" + MediaStore.MediaColumns.DATA + " like ? OR " + MediaStore.MediaColumns.DATA + " like ?)" + " AND (" + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? )",
                    selectionList.toArray(new String[0]),
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        }
        return null;
    }

    /**
     * Android 10 and later query. A row matches if its VOLUME_NAME and RELATIVE_PATH equal either
     * of two pairs: the current destination's volume and path relative to its storage root, or a
     * pair split from the stored destination path, or from the default path when no destination
     * folder resolves. Selection args follow placeholder order: volume, relative path, volume,
     * relative path, then two MIME types.
     */
    @SuppressLint("NewApi")
    public static Cursor queryFromMediaStoreAfterQ(Context context, final Uri targetUri) {
        SavingDestinationSettingUtil.getInstance(context).getSdCardPath();
        AdbLog.debug();
        SavingDestinationSettingUtil.getInstance(context).getSavingDestinationPath();
        AdbLog.debug();
        final String savingDestinationPath = SavingDestinationSettingUtil.getInstance(context).getSavingDestinationPath();

        if (savingDestinationPath == null) {
            return null;
        }

        final ArrayList<String> selectionList = new ArrayList<>();
        final String[] projection = getProjection(targetUri, MediaStore.VOLUME_EXTERNAL);

        selectionList.add(SavingDestinationSettingUtil.getInstance(context).getSavingDestinationVolume());

        final SavingDestinationSettingUtil settingUtil = SavingDestinationSettingUtil.getInstance(context);
        final String currentPath = settingUtil.getSavingDestinationPath();
        AdbLog.debug();
        // The trailing slash makes the substring start inside the folder: an internal path of
        // /storage/emulated/0 becomes /storage/emulated/0/, and a current path of
        // /storage/emulated/0/DCIM/App/ then leaves DCIM/App/. RELATIVE_PATH is compared with =,
        // so its slashes must match the stored column exactly.
        final String internalPath = settingUtil.getInternalPath() + "/";
        AdbLog.debug();
        final String sdCardPath = settingUtil.getSdCardPath();
        AdbLog.debug();
        // Path of the saving destination relative to its storage root
        final String relativePath;
        if (!TextUtils.isEmpty(internalPath) && currentPath.startsWith(internalPath)) {
            relativePath = currentPath.substring(internalPath.length());
        } else if (!TextUtils.isEmpty(sdCardPath) && currentPath.startsWith(sdCardPath)) {
            relativePath = currentPath.substring(sdCardPath.length());
        } else {
            SetsKt.shouldNeverReachHere();
            relativePath = "DCIM/Imaging Edge Mobile/";
        }
        AdbLog.debug();
        selectionList.add(relativePath);

        // Resolves the destination tree URI to a document folder. If the tree's own folder name
        // equals either fixed name, the tree itself is used; otherwise a child with the name from
        // the inner check is sought first, then one with the name from the outer check.
        final SavingDestinationSettingUtil destinationUtil = SavingDestinationSettingUtil.getInstance(context);
        final Context settingContext = destinationUtil.mContext;
        final Uri savingDestinationUri = destinationUtil.getSavingDestinationUri();
        DocumentFile destinationFolder;
        if (savingDestinationUri != null) {
            final String folderName = destinationUtil.getFolderName(savingDestinationUri);
            if (SetsKt.isNull(folderName) || !folderName.equals("PlayMemories Mobile")) {
                final String currentFolderName = destinationUtil.getFolderName(savingDestinationUri);
                if (SetsKt.isNull(currentFolderName) || !currentFolderName.equals("Imaging Edge Mobile")) {
                    destinationFolder = DocumentFile.fromTreeUri(settingContext, savingDestinationUri).findFile("Imaging Edge Mobile");
                    if (destinationFolder == null) {
                        destinationFolder = DocumentFile.fromTreeUri(settingContext, savingDestinationUri).findFile("PlayMemories Mobile");
                    }
                } else {
                    destinationFolder = DocumentFile.fromTreeUri(settingContext, savingDestinationUri);
                }
            } else {
                destinationFolder = DocumentFile.fromTreeUri(settingContext, savingDestinationUri);
            }
        } else {
            SetsKt.shouldNeverReachHere();
            destinationFolder = null;
        }

        final String destinationFilePath;
        // The folder only chooses the source of the second selection pair: a resolved folder means
        // the stored SavingDestinationPath preference, and no folder or no tree URI means the
        // default pre-Android 10 destination path.
        if (destinationFolder != null) {
            destinationFilePath = SharedPreferenceReaderWriter.getInstance(destinationUtil.mContext)
                    .getString("defaultSharedPreference", EnumSharedPreference.SavingDestinationPath.getKey(), null);
        } else {
            destinationFilePath = SavingDestinationSettingUtil.getDefaultSavingDestinationPathAndroidPOrEarlier();
        }
        selectionList.add(FileUtil.getVolumeFromFilePath(context, destinationFilePath));
        selectionList.add(FileUtil.getRelativePathFromFilePath(context, destinationFilePath));

        // Unlike the pre-Android 10 query, the Files collection is not accepted here and returns
        // null, as does any other URI.
        if (targetUri.equals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL))) {
            selectionList.add("image/jpeg");
            selectionList.add("image/x-sony-arw");
        } else if (targetUri.equals(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL))) {
            selectionList.add("video/mp4");
            selectionList.add("video/quicktime");
        } else {
            return null;
        }

        if (!TextUtils.isEmpty(savingDestinationPath)) {
            AdbLog.debug();
            selectionList.toString();
            AdbLog.debug();
            Arrays.toString(projection);
            AdbLog.trace$1();
            targetUri.toString();
            selectionList.toString();
            AdbLog.debug();
            return context.getContentResolver().query(targetUri,
                    projection,
                    "((" + MediaStore.MediaColumns.VOLUME_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?)" + " OR (" + MediaStore.MediaColumns.VOLUME_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?))" + " AND (" + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=?)",
                    selectionList.toArray(new String[0]),
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        }
        return null;
    }
}
