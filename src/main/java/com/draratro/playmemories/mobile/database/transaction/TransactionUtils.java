/*
 * Copies one MediaStore cursor row into a Realm ClientDbObject, either creating it keyed by the
 * row id or refreshing a given one. It builds the file path and copies the MIME type, dates and
 * size. It then fills either video fields or image fields, and images also get an EXIF
 * capture-time fallback and an XMP rating.
 */
package com.draratro.playmemories.mobile.database.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.draratro.playmemories.mobile.common.content.XmpUtil;
import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.utility.Consts;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import io.realm.Realm;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.SetsKt;

public final class TransactionUtils {
    /**
     * The cursor must already sit on a row and the realm must be in a write transaction. Passing
     * null creates a new object; otherwise the given object is overwritten. Returns the
     * ExifInterface read for an image, or null for videos and for images whose stream could not be
     * opened.
     */
    @SuppressLint({"NewApi"})
    public static ExifInterface createOrUpdateRealmObject(Context context, Realm realm, Cursor cursor, ClientDbObject clientDbObject) {
        int idIndex = cursor.getColumnIndex("_id");
        int mimeTypeIndex = cursor.getColumnIndex("mime_type");
        int dateModifiedIndex = cursor.getColumnIndex("date_modified");
        int dateAddedIndex = cursor.getColumnIndex("date_added");
        long id = cursor.getLong(idIndex);
        String mimeType = cursor.getString(mimeTypeIndex);
        String path;
        if (BuildImage.isAndroid10OrLater()) {
            // Build the absolute path from the volume, relative path and display name.
            String volumeName = cursor.getString(cursor.getColumnIndex("volume_name"));
            String relativePath = cursor.getString(cursor.getColumnIndex("relative_path"));
            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
            // For example, volume sd01 with relative path Pictures/ and name a.jpg gives
            // /storage/SD01/Pictures/a.jpg; the primary volume uses the external storage directory
            // path instead.
            path = ("external_primary".equals(volumeName) ? FileUtil.getExternalStorageDirectoryPath(context) : "/storage/" + volumeName.toUpperCase() + "/") + relativePath + displayName;
            AdbLog.trace$1();
        } else {
            path = cursor.getString(cursor.getColumnIndex("_data"));
        }
        AdbLog.trace$1();
        if (clientDbObject == null) {
            clientDbObject = realm.createObject(ClientDbObject.class, Long.valueOf(id));
        } else {
            // The cache is keyed by path, so an updated item drops its old cached image.
            ImageLoader.getInstance(context).removeCache(path);
        }
        clientDbObject.realmSet$filePathOriginal(path);
        // A missing MIME type is guessed from the file extension, and the result decides below
        // between the image and video branches.
        if (mimeType == null) {
            mimeType = FileUtil.getMimeTypeFromFileExtension(path);
        }
        clientDbObject.realmSet$mimeType(mimeType);
        AdbLog.debug();
        // MediaStore added and modified times are in seconds, so they are multiplied by 1000 for
        // Date.
        clientDbObject.realmSet$dateTimeAdded(new Date(cursor.getLong(dateAddedIndex) * 1000));
        clientDbObject.realmSet$dateTimeLastModified(new Date(cursor.getLong(dateModifiedIndex) * 1000));
        clientDbObject.realmSet$size(cursor.getLong(cursor.getColumnIndex("_size")));
        int dateTakenIndex = cursor.getColumnIndex("datetaken");
        // A missing datetaken column yields 0, which also triggers the EXIF fallback below.
        long dateTaken = dateTakenIndex == -1 ? 0L : cursor.getLong(dateTakenIndex);
        clientDbObject.realmSet$dateTimeOriginal(new Date(dateTaken));
        ExifInterface exifInterface = null;
        // Any MIME type without "image" in it is treated as a video and reads the duration and
        // resolution columns.
        if (!mimeType.contains("image")) {
            clientDbObject.realmSet$duration(cursor.getLong(cursor.getColumnIndex("duration")));
            clientDbObject.realmSet$resolution(cursor.getString(cursor.getColumnIndex("resolution")));
        } else {
            // Before Android 10, the image/x-sony-arw type is opened through
            // Consts.FILES_EXTERNAL_CONTENT_URI; every other image uses the Images collection.
            Uri withAppendedPath = BuildImage.isAndroid10OrLater() ? Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external"), Long.toString(id)) : clientDbObject.realmGet$mimeType().equals("image/x-sony-arw") ? Uri.withAppendedPath(Consts.FILES_EXTERNAL_CONTENT_URI, Long.toString(id)) : Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external"), Long.toString(id));
            // Try-with-resources closes the stream. An IOException or a capture time that fails to
            // parse is caught, leaving the datetaken-based value.
            try (InputStream openInputStream = context.getContentResolver().openInputStream(withAppendedPath)) {
                if (openInputStream != null) {
                    exifInterface = new ExifInterface(openInputStream);
                    if (dateTaken == 0) {
                        // Fall back to the EXIF capture time when the MediaStore has none.
                        String attribute = exifInterface.getAttribute("DateTimeOriginal");
                        if (attribute != null) {
                            // EXIF writes times as year:month:day hour:minute:second, which this
                            // pattern matches; Locale.US keeps parsing independent of the device
                            // locale.
                            clientDbObject.realmSet$dateTimeOriginal(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(attribute));
                        }
                    }
                }
            } catch (IOException | ParseException e) {
                SetsKt.shouldNeverReachHere$1();
            }
            int orientationIndex = cursor.getColumnIndex("orientation");
            // A missing orientation column stores 0.
            clientDbObject.realmSet$orientation(orientationIndex == -1 ? 0 : cursor.getInt(orientationIndex));
            String filePathOriginal = clientDbObject.realmGet$filePathOriginal();
            // XMP is read through a content URI when one is found, and otherwise straight from the
            // file only for .jpg or .jpeg paths; other cases leave no metadata.
            Uri uri = MediaCollectionUtils.getUri(context, filePathOriginal, false);
            XMPMetaImpl extractXMPMeta = null;
            if (uri != null) {
                try {
                    extractXMPMeta = XmpUtil.extractXMPMeta(context.getContentResolver().openInputStream(uri));
                } catch (FileNotFoundException e2) {
                    SetsKt.shouldNeverReachHere$1();
                }
            } else if (filePathOriginal.toLowerCase().endsWith(".jpg") || filePathOriginal.toLowerCase().endsWith(".jpeg")) {
                try {
                    extractXMPMeta = XmpUtil.extractXMPMeta(new FileInputStream(filePathOriginal));
                } catch (FileNotFoundException e3) {
                    // No file, no XMP rating.
                }
            }
            // The rating stays -1 when there is no XMP data or reading fails. The
            // NullPointerException catch covers a missing Rating, whose null Integer result is
            // unboxed into an int.
            int rating = -1;
            if (SetsKt.isNotNull(extractXMPMeta)) {
                try {
                    rating = extractXMPMeta.getPropertyInteger(XMPConst.NS_XMP, "Rating");
                } catch (XMPException e4) {
                    SetsKt.shouldNeverReachHere$1();
                } catch (NullPointerException e5) {
                    AdbLog.warning();
                }
            }
            AdbLog.trace$1();
            clientDbObject.realmSet$rating(rating);
        }
        clientDbObject.toString();
        AdbLog.debug();
        return exifInterface;
    }
}
