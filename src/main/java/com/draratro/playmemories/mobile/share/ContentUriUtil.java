/*
 * Resolves shared content Uris into file paths and classifies them through MediaStore queries.
 * getPath picks its columns by platform level: from Android 10 it reads volume, relative path and
 * display name and joins them with NewsBadgeSettingUtil.getAbsolutePath; before that it reads the
 * _data column. isSonyContents combines the other methods: it skips any Uri that isVideo or isRaw
 * flags and checks the Exif maker of each remaining image through its resolved path.
 */
package com.draratro.playmemories.mobile.share;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;

import java.util.ArrayList;

public class ContentUriUtil
{
    public static String getPath(final Context context, final Uri uri)
    {
        if (BuildImage.isAndroid10OrLater())
        {
            DeviceUtil.trace(new Object[]{context, uri});
            String path = null;
            // Only Uris whose scheme contains "content" are queried; anything else, including a
            // null Uri or scheme, goes to shouldNeverReachHereThrow.
            if (uri != null && uri.getScheme() != null && uri.getScheme().contains("content"))
            {
                final String[] projection = { "volume_name", "relative_path", "_display_name" };
                // try-with-resources closes the cursor even if a column lookup fails; if the query
                // gives no row, path stays null and null is returned.
                try (final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null))
                {
                    if (cursor != null && cursor.moveToFirst())
                    {
                        path = NewsBadgeSettingUtil.getAbsolutePath(context, cursor.getString(cursor.getColumnIndex("volume_name")), cursor.getString(cursor.getColumnIndex("relative_path")), cursor.getString(cursor.getColumnIndex("_display_name")));
                    }
                }
                return path;
            }
            else
            {
                DeviceUtil.shouldNeverReachHereThrow("invalid uri");
                return null;
            }
        }
        DeviceUtil.trace(new Object[]{context, uri});
        String path = null;
        if (uri != null && uri.getScheme() != null && uri.getScheme().contains("content"))
        {
            try (final Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, null, null, null))
            {
                if (cursor != null && cursor.moveToFirst())
                {
                    // Only _data was projected, so it sits at column 0.
                    path = cursor.getString(0);
                }
            }
            return path;
        }
        else
        {
            DeviceUtil.shouldNeverReachHereThrow("invalid uri");
            return null;
        }
    }
    
    public static boolean isRaw(final Uri uri) {
        DeviceUtil.trace(new Object[] { uri });
        if (uri == null) {
            DeviceUtil.shouldNeverReachHere("uri is null");
            return false;
        }
        final String[] projection = { "mime_type" };
        // Uses the application context from App.mInstance rather than one passed in by the caller.
        try (final Cursor cursor = App.mInstance.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                final String string = cursor.getString(cursor.getColumnIndex("mime_type"));
                // Only this exact MIME type counts as raw; a missing row or any other type gives
                // false.
                return "image/x-sony-arw".equals(string);
            }
        }
        return false;
    }
    
    public static boolean isSonyContents(final ArrayList<Uri> uriList) {
        DeviceUtil.trace(new Object[] { uriList });
        if (CameraManagerUtil.isNullOrEmpty(uriList)) {
            DeviceUtil.shouldNeverReachHereThrow("uriList is null");
        }
        for (final Uri uri : uriList) {
            // Videos and raw files are not checked at all, so a list made only of those returns
            // true.
            if (!isVideo(uri) && !isRaw(uri)) {
                final String path = getPath(App.mInstance, uri);
                // An image whose path can't be resolved makes the whole list fail rather than
                // being skipped.
                if (TextUtils.isEmpty(path)) {
                    DeviceUtil.shouldNeverReachHere("invalid path");
                    return false;
                }
                final String mMaker = new ExifInformation(path, 0).mMaker;
                if (TextUtils.isEmpty(mMaker)) {
                    return false;
                }
                // The maker check is case-sensitive and accepts only the two spellings tested
                // here; one failing image ends the loop with false.
                if (!mMaker.contains("SONY") && !mMaker.contains("Sony")) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public static boolean isVideo(final Uri uri) {
        DeviceUtil.trace(new Object[] { uri });
        if (uri == null) {
            DeviceUtil.shouldNeverReachHere("uri is null");
            return false;
        }
        // The test is by prefix only: the path is matched against the image collection Uri of the
        // saving destination's volume and against the internal image collection Uri.
        final String path = uri.getPath();
        final SavingDestinationSettingUtil instance = SavingDestinationSettingUtil.getInstance();
        // Anything outside the image collections counts as video
        return !path.startsWith(MediaStore.Images.Media.getContentUri(instance.getSavingDestinationVolume(instance.getSavingDestinationPath())).getPath()) && !path.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.getPath());
    }
}
