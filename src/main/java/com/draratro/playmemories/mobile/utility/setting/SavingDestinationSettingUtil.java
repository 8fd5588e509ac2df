/*
 * Resolves the folder where the app saves files and the MediaStore volume that folder lies on.
 * getInstance builds one shared instance holding the application context, which every other method
 * reads. getSavingDestinationPath uses stored preference flags to choose the default folder, an SD
 * card DCIM folder from Android 10, or a stored Storage Access Framework path before that.
 * getSavingDestinationVolume then compares that path with the roots that getInternalPath and
 * getSdCardPath derive from the app's external media directories.
 */
package com.draratro.playmemories.mobile.utility.setting;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.utility.FileUtil;

import java.io.File;

import kotlin.collections.SetsKt;

public final class SavingDestinationSettingUtil {
    public static SavingDestinationSettingUtil instance;
    public Context mContext;

    /**
     * Synchronized so concurrent first calls create one instance; keeping the application context
     * stops the instance holding an activity, and later calls ignore their argument.
     */
    public static synchronized SavingDestinationSettingUtil getInstance(final Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            SavingDestinationSettingUtil util = new SavingDestinationSettingUtil();
            RSSUtils.trimTag("SavingDestination");
            util.mContext = applicationContext;
            instance = util;
        }
        return instance;
    }

    // Prefers the legacy folder when it already exists
    public static String getDefaultSavingDestinationPathAndroidPOrEarlier() {
        String legacyPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PlayMemories Mobile/";
        File legacyFolder = new File(legacyPath);
        if (legacyFolder.exists() && legacyFolder.isDirectory()) {
            return legacyPath;
        }
        // Used when the legacy path is missing or is a plain file.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Imaging Edge Mobile/";
    }

    public final String getDefaultSavingDestinationPath() {
        String defaultPath;
        // From Android 10 the default is DCIM/Imaging Edge Mobile/ under FileUtil's storage root;
        // older releases use the legacy-aware rule.
        if (BuildImage.isAndroid10OrLater()) {
            defaultPath = FileUtil.getExternalStorageDirectoryPath(mContext)
                    + Environment.DIRECTORY_DCIM + "/Imaging Edge Mobile/";
        } else {
            defaultPath = getDefaultSavingDestinationPathAndroidPOrEarlier();
        }
        return defaultPath;
    }

    @Nullable
    public final Uri getSavingDestinationUri() {
        Uri uri = null;
        String uriString = SharedPreferenceReaderWriter.getInstance(mContext).getString("defaultSharedPreference",
                EnumSharedPreference.StorageAccessFrameworkUri.toString(), null);
        // An unset or empty stored string gives null, and so does a string that fails to parse.
        if (TextUtils.isEmpty(uriString)) {
            SetsKt.shouldNeverReachHere();
        } else {
            try {
                uri = Uri.parse(uriString);
            } catch (Exception e) {
                SetsKt.shouldNeverReachHere$1();
            }
        }
        return uri;
    }

    public final String getFolderName(final Uri folderUri) {
        String folderName = null;
        DocumentFile documentFile = DocumentFile.fromTreeUri(mContext, folderUri);
        // fromTreeUri may return null; a name is read only for an existing directory, so a stale
        // or non-folder URI yields null.
        if (documentFile != null && documentFile.exists() && documentFile.isDirectory()) {
            folderName = documentFile.getName();
        }
        return folderName;
    }

    public final String getSavingDestinationPath() {
        EnumSavingDestination savingDestinationType;
        // The flag differs by release: from Android 10 it selects the SD card media collection,
        // before that a user-chosen Storage Access Framework folder; false means the default
        // folder.
        if (BuildImage.isAndroid10OrLater()) {
            SharedPreferenceReaderWriter sharedPrefs = SharedPreferenceReaderWriter.getInstance(mContext);
            boolean isSdCard = sharedPrefs.getBoolean("savingDestinationStorageSdCard",
                    "savingDestinationStorageSdCard", false);
            if (isSdCard) {
                RSSUtils.trimTag("SavingDestination");
                savingDestinationType = EnumSavingDestination.MediaCollectionExternal;
            } else {
                savingDestinationType = EnumSavingDestination.Default;
            }
        } else {
            SharedPreferenceReaderWriter sharedPrefs = SharedPreferenceReaderWriter.getInstance(mContext);
            boolean isSelectFolder = sharedPrefs.getBoolean("savingDestinationLaterLollipopPrefs",
                    "savingDestinationLaterLollipopPrefs", false);
            if (isSelectFolder) {
                RSSUtils.trimTag("SavingDestination");
                savingDestinationType = EnumSavingDestination.StorageAccessFramework;
            } else {
                savingDestinationType = EnumSavingDestination.Default;
            }
        }

        String type = null;
        switch (savingDestinationType) {
        case MediaCollectionExternal:
            final String internalPath = getInternalPath();
            final String sdcardPath = getSdCardPath();
            // Uses the card only when one exists outside the internal root, otherwise the result
            // stays null; "/storage/283C-1504/" gives "/storage/283C-1504/DCIM/Imaging Edge
            // Mobile/".
            if (sdcardPath != null) {
                if (!sdcardPath.startsWith(internalPath)) {
                    type = sdcardPath + Environment.DIRECTORY_DCIM + "/Imaging Edge Mobile/";
                }
            }
            AdbLog.trace$1();
            break;
        case StorageAccessFramework:
            // The folder path stored with the user's choice, or null if none was stored.
            type = SharedPreferenceReaderWriter.getInstance(mContext).getString("defaultSharedPreference",
                    EnumSharedPreference.SavingDestinationPath.getKey(), null);
            break;
        default:
            type = getDefaultSavingDestinationPath();
            break;
        }

        RSSUtils.trimTag("SavingDestination");
        return type;
    }

    /**
     * Derives the SD card root from the app's external media directories; null when primary
     * storage is unmounted or at most one media directory exists, since a single entry means there
     * is no second volume.
     */
    @Nullable
    public final String getSdCardPath() {
        String sdcardPath = null;
        final File internal;
        if (BuildImage.isAndroid10OrLater()) {
            String rootStorageDirectory = FileUtil.getExternalStorageDirectoryPath(mContext);
            internal = rootStorageDirectory == null ? null : new File(rootStorageDirectory);
        } else {
            internal = Environment.getExternalStorageDirectory();
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(internal))) {
            AdbLog.debug();
        } else {
            final File[] files = mContext.getExternalMediaDirs();
            if (files == null || files.length < 1) {
                // do nothing
            } else if (files.length == 1) {
                AdbLog.debug();
            } else {
                final boolean removable = Environment.isExternalStorageRemovable(internal);
                // internal is new File("/storage/emulated/0")
                // e.g. files[]
                // 0 /storage/emulated/0/Android/media/<package name>
                // 1 /storage/283C-1504/Android/media/<package name>
                if (removable) {
                    // When the primary storage is itself removable, its own root is returned as
                    // the card path.
                    sdcardPath = internal.getAbsolutePath();
                } else {
                    final String filePath = internal.getAbsolutePath();
                    String mediaPath = null;
                    String externalPath = null;
                    // A mounted entry outside the primary root is taken as the card's media
                    // directory and one inside it as the internal one; unmounted entries are
                    // skipped and, if several qualify, the last wins.
                    for (final File f : files) {
                        if (SetsKt.isNotNull(f) && SetsKt.isNotNull(f.getAbsolutePath())) {
                            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(f))) {
                                AdbLog.debug();
                            } else {
                                if (!f.getAbsolutePath().contains(filePath)) {
                                    mediaPath = f.getAbsolutePath(); // /storage/283C-1504/Android/media/<package name>
                                } else {
                                    externalPath = f.getAbsolutePath(); // /storage/emulated/0/Android/media/<package name>
                                }
                            }
                        } else {
                            // A null entry or path stops the search and returns the default saving
                            // path instead of a card root.
                            return getDefaultSavingDestinationPath();
                        }
                    }
                    if (SetsKt.isNull(externalPath) || SetsKt.isNull(mediaPath)) {
                        return null;
                    }
                    // path is "/storage/283C-1504"
                    String splitPath = externalPath.replace(filePath, "");
                    // Stripping the root from the internal entry leaves the suffix
                    // "/Android/media/<package name>"; removing that suffix from the card entry
                    // leaves the card root.
                    sdcardPath = mediaPath.replace(splitPath, "");
                }
                if (BuildImage.isAndroid10OrLater()) {
                    // Adds the slash only when missing, so the DCIM concatenation in
                    // getSavingDestinationPath forms a valid path.
                    if (!sdcardPath.endsWith("/")) {
                        sdcardPath = sdcardPath + "/";
                    }
                } else {
                    // Before Android 10 the text after the first colon of the stored tree URI path
                    // is the folder inside the volume: "/tree/1234-ABCD:" leaves an empty folder,
                    // so no slash is added, while "/tree/1234-ABCD:Photos" or a path without a
                    // colon gets one.
                    final Uri uri = getSavingDestinationUri();
                    boolean isRoot = false;
                    if (!SetsKt.isNull(uri)) {
                        String path2 = uri.getPath();
                        int preIndex = path2.indexOf(":");
                        path2 = path2.substring(preIndex + 1);
                        isRoot = TextUtils.isEmpty(path2);
                    }
                    if (!isRoot) {
                        sdcardPath = sdcardPath + "/";
                    }
                }
            }
        }
        return sdcardPath;
    }

    /**
     * Returns the internal storage root: the primary root itself when it is not removable, as
     * "/storage/emulated/0", otherwise a root derived from the media directories the same way
     * getSdCardPath does; null when unmounted or no media directory exists.
     */
    @Nullable
    public final String getInternalPath() {
        String internalPath = null;
        File internal = null;
        final Context context = mContext;
        if (BuildImage.isAndroid10OrLater()) {
            String rootStorageDirectory = FileUtil.getExternalStorageDirectoryPath(context);
            internal = rootStorageDirectory == null ? null : new File(rootStorageDirectory);
        } else {
            internal = Environment.getExternalStorageDirectory();
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(internal))) {
            AdbLog.debug();
        } else {
            boolean pathIsRemovable = Environment.isExternalStorageRemovable(internal);
            if (pathIsRemovable) {
                final File[] files = context.getExternalMediaDirs();
                if (files == null || files.length < 1) {
                    // do nothing
                } else if (files.length == 1) {
                    internalPath = internal.getAbsolutePath(); // /storage/emulated/0
                } else {
                    final String rootPath = internal.getAbsolutePath();
                    String path = null;
                    String externalPath = null;
                    // Unlike getSdCardPath, entries here are not checked for being mounted.
                    for (final File f : files) {
                        if (SetsKt.isNotNull(f) && SetsKt.isNotNull(f.getAbsolutePath())) {
                            if (!f.getAbsolutePath().contains(rootPath)) {
                                path = f.getAbsolutePath();
                            } else {
                                externalPath = f.getAbsolutePath();
                            }
                        } else {
                            return getDefaultSavingDestinationPath();
                        }
                    }
                    if (SetsKt.isNull(externalPath) || SetsKt.isNull(path)) {
                        return null;
                    }
                    String splitPath = externalPath.replace(rootPath, "");
                    internalPath = path.replace(splitPath, "");
                }
            } else {
                internalPath = internal.getAbsolutePath();
            }
        }
        return internalPath;
    }

    /**
     * @return "external", "external_primary" or the lower-cased SD card volume name
     */
    public final String getSavingDestinationVolume() {
        String volume;
        if (BuildImage.isAndroid10OrLater()) {
            String savingDestinationPath = getSavingDestinationPath();
            String internalPath = getInternalPath();
            String sdCardPath = getSdCardPath();
            // Missing paths, or a destination under the internal root, map to the primary volume;
            // the internal test runs first, so a path under both roots counts as internal.
            if (TextUtils.isEmpty(sdCardPath) || TextUtils.isEmpty(savingDestinationPath) || savingDestinationPath.startsWith(internalPath)) {
                volume = MediaStore.VOLUME_EXTERNAL_PRIMARY;
            } else if (savingDestinationPath.startsWith(sdCardPath)) {
                // [ex.] savingDestinationPath: "/storage/FD15-0303/DCIM/Imaging Edge Mobile/"
                //       internalPath: "/storage/emulated/0/"
                //       sdCardPath: "/storage/FD15-0303/"
                String[] sdcardPathArray = sdCardPath.split("/");
                // split drops the trailing empty piece, so "/storage/FD15-0303/" yields "",
                // "storage", "FD15-0303", and the volume becomes "fd15-0303".
                volume = sdcardPathArray[sdcardPathArray.length - 1].toLowerCase();
            } else {
                volume = MediaStore.VOLUME_EXTERNAL_PRIMARY;
            }
        } else {
            // Before Android 10 the combined external volume is returned without inspecting the
            // path.
            volume = MediaStore.VOLUME_EXTERNAL;
        }
        AdbLog.trace$1();
        return volume;
    }
}
