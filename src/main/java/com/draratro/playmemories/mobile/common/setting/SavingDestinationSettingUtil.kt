/*
 * Works out where captured pictures are saved and whether that place can be written, using shared
 * preferences and the device's storage volumes. savingDestination reads a flag that
 * setSavingDestination writes, using a different key for each OS range. savingDestinationPath,
 * savingDestinationUri and savingDestinationFolder turn that choice into a file path, a tree uri
 * or a document folder. internalPath and sdCardPath compare the primary storage root with the
 * app's media directories to find the non-removable and the removable volume roots. isWritable
 * probes the resolved location, and shouldProcessWithUri and createDialog choose file handling and
 * the settings dialog by OS version.
 */
package com.draratro.playmemories.mobile.common.setting

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog
import com.draratro.playmemories.mobile.common.dialog.SavingDestinationSettingDialog
import com.draratro.playmemories.mobile.common.dialog.SavingDestinationSettingDialogAndroid10OrLater
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.utility.FileUtil
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents
import io.realm.coroutines.RealmFlowFactory
import java.io.File
import java.io.IOException
import kotlin.text.StringsKt__AppendableKt

/**
 * Has no instance members; all behaviour sits in the companion, which also keeps one lazily
 * created instance.
 */
class SavingDestinationSettingUtil {
    companion object {
        /**
         * Null until getInstance first runs; getInstance then keeps returning the same object.
         */
        @JvmField
        var instance: SavingDestinationSettingUtil? = null

        /**
         * Resolves a path from the destination's ordinal and probes it. Ordinal 3 is judged by the
         * stored tree uri instead, and any ordinal without a branch leaves the path null and
         * yields false.
         */
        @JvmStatic
        fun isWritable(destination: EnumSavingDestination): Boolean {
            var path: String? = null
            // Branches follow the ordinals of EnumSavingDestination.
            when (destination.ordinal) {
                0 -> {
                    AdbAssert.shouldNeverReachHere()
                    path = defaultSavingDestinationPath
                }
                1 -> {
                    path = defaultSavingDestinationPath
                }
                3 -> {
                    if (destination != EnumSavingDestination.StorageAccessFramework) {
                        return false
                    }
                    // With no stored tree uri there is nothing to check, so the destination is
                    // reported as unwritable.
                    val savingDestinationUri = savingDestinationUri
                    if (savingDestinationUri == null) {
                        AdbAssert.shouldNeverReachHere()
                        return false
                    }
                    // Write permission comes from the tree's root document, not from creating a
                    // probe file.
                    return DocumentFile.fromTreeUri(
                        App.mInstance.applicationContext,
                        savingDestinationUri
                    )!!.canWrite()
                }
                4 -> {
                    // savingDestinationPath follows the stored setting, not the argument, so the
                    // path probed here is the one for the current choice.
                    path = savingDestinationPath
                }
            }
            if (!TextUtils.isEmpty(path)) {
                // Media collection paths are checked through MediaCollectionUtils instead of by
                // creating a file in them.
                if (MediaCollectionUtils.isMediaCollection(App.mInstance, path.toString())) {
                    return MediaCollectionUtils.isWritable(App.mInstance, path.toString())
                }
                // mkdir makes only the last folder. If a parent is missing, it fails, exists()
                // stays false and the method returns false.
                val file = File(path)
                if (!file.exists()) {
                    file.mkdir()
                }
                if (file.exists() && file.isDirectory) {
                    // A temp file is created and deleted to show the folder can be written. Only
                    // an IOException from createTempFile gives false, and the deletion leaves the
                    // folder as it was.
                    return try {
                        AdbAssert.isTrue(File.createTempFile(".isWritable", ".tmp", file).delete())
                        RealmFlowFactory.trimTag("SavingDestination")
                        true
                    } catch (e: IOException) {
                        RealmFlowFactory.trimTag("SavingDestination")
                        false
                    }
                }
                RealmFlowFactory.trimTag("SavingDestination")
                return false
            }
            return false
        }

        /**
         * Finds the root of the non-removable volume. When the primary root is not removable, that
         * root is returned; otherwise the other volume is read from externalMediaDirs. The result
         * is null when primary storage is unmounted or no second volume is found.
         */
        @JvmStatic
        val internalPath: String?
            get() {
                var externalFilesDir: File? = null
                // Android 10 and later take the root from FileUtil; a null result leaves the
                // directory null.
                if (BuildImage.isAndroid10OrLater()) {
                    val path = FileUtil.getExternalStorageDirectoryPath(App.mInstance)
                    externalFilesDir = if (path == null) {
                        null
                    } else {
                        File(path)
                    }
                } else {
                    externalFilesDir = Environment.getExternalStorageDirectory()
                }
                if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState(
                        externalFilesDir
                    )
                ) {
                    // Unmounted primary storage leaves no root to report.
                    StringsKt__AppendableKt.debug()
                    return null
                }
                // A non-removable primary volume is itself the internal root.
                if (!Environment.isExternalStorageRemovable(externalFilesDir)) {
                    return externalFilesDir!!.absolutePath
                }
                val externalMediaDirs = App.mInstance.applicationContext.externalMediaDirs
                if (externalMediaDirs != null && 1 <= externalMediaDirs.size) {
                    // With a single media directory there is no second volume to choose, so the
                    // removable primary root is returned as is.
                    if (externalMediaDirs.size == 1) {
                        return externalFilesDir!!.absolutePath
                    }
                    val internalPath = externalFilesDir!!.absolutePath
                    var path: String? = null
                    var extPath: String? = null
                    // A media directory under the primary root is kept as path and any other as
                    // extPath. If several directories match, the last one wins.
                    for (file in externalMediaDirs) {
                        if (AdbAssert.isNotNull(file) && AdbAssert.isNotNull(file.absolutePath)) {
                            if (!file.absolutePath.contains(internalPath)) {
                                extPath = file.absolutePath
                            } else {
                                path = file.absolutePath
                            }
                        } else {
                            // A null entry or path ends the scan and returns the default saving
                            // folder instead of a volume root.
                            return defaultSavingDestinationPath
                        }
                    }
                    if (AdbAssert.isNull(extPath) || AdbAssert.isNull(path)) {
                        return null
                    }
                    // The app tail is cut from the other entry. With primary "/storage/sdcard1",
                    // path "/storage/sdcard1/Android/media/pkg" and extPath
                    // "/storage/emulated/0/Android/media/pkg", the tail "/Android/media/pkg" is
                    // removed, giving "/storage/emulated/0".
                    val internalSystemPrefix =
                        extPath!!.replace(path!!.replace(internalPath, ""), "")
                    var internalPathWithPrefix = internalSystemPrefix
                    return internalPathWithPrefix
                }
                return null
            }

        /**
         * Reads the stored tree uri from the default preference file. An empty or missing value
         * and a parse failure both give null.
         */
        @JvmStatic
        val savingDestinationUri: Uri?
            get() {
                var uriString: String?
                uriString = SharedPreferenceReaderWriter.getInstance(App.mInstance)
                    .getString("defaultSharedPreference",
                        EnumSharedPreference.StorageAccessFrameworkUri.toString(), null)
                if (TextUtils.isEmpty(uriString)) {
                    AdbAssert.shouldNeverReachHere()
                    return null
                }
                try {
                    return Uri.parse(uriString)
                } catch (e: Exception) {
                    AdbAssert.shouldNeverReachHereOnException()
                }
                return null
            }

        /**
         * Turns the current savingDestination into a folder path. Ordinal 4 builds a DCIM folder
         * on the removable card, ordinal 3 reads the stored path preference, and every other
         * ordinal uses the default folder.
         */
        @JvmStatic
        val savingDestinationPath: String?
            get() {
                var destinationPath: String?
                destinationPath = null
                // Branches follow the ordinals of EnumSavingDestination.
                when (savingDestination.ordinal) {
                    4 -> {
                        val internalPath = internalPath
                        val sdCardPath = sdCardPath
                        // A card path that starts with the internal root is not a separate card,
                        // so the result is null. internalPath must be non-null whenever sdCardPath
                        // is set, because !! throws otherwise.
                        destinationPath = if (sdCardPath == null || sdCardPath.startsWith(
                                internalPath!!
                            )
                        ) {
                            null
                        } else {
                            // On Android 10 and later sdCardPath ends with a slash, so
                            // "/storage/1234-ABCD/" gives "/storage/1234-ABCD/DCIM/Imaging Edge
                            // Mobile/".
                            sdCardPath + Environment.DIRECTORY_DCIM + "/Imaging Edge Mobile/"
                        }
                        StringsKt__AppendableKt.`trace$1`()
                    }
                    3 -> destinationPath =
                        SharedPreferenceReaderWriter.getInstance(App.mInstance)
                            .getString("defaultSharedPreference",
                                EnumSharedPreference.SavingDestinationPath.toString(),
                                null)
                    else -> destinationPath = defaultSavingDestinationPath
                }
                RealmFlowFactory.trimTag("SavingDestination")
                return destinationPath
            }

        /**
         * On Android 10 and later this is the DCIM app folder under the FileUtil storage root,
         * built without checking that it exists. Earlier versions use the legacy lookup below.
         */
        @JvmStatic
        val defaultSavingDestinationPath: String?
            get() {
                if (BuildImage.isAndroid10OrLater()) {
                    val path = FileUtil.getExternalStorageDirectoryPath(App.mInstance)
                    // No separator is added between the FileUtil root and DCIM, so that root has
                    // to end with a slash for a well-formed path.
                    return path + Environment.DIRECTORY_DCIM + "/Imaging Edge Mobile/"
                }
                return defaultSavingDestinationPathAndroidPOrEarlier
            }

        @JvmStatic
        val defaultSavingDestinationPathAndroidPOrEarlier: String
            get() {
                val DefaultPath =
                    Environment.getExternalStorageDirectory().absolutePath + "/PlayMemories Mobile/"
                val playMemoryMobileDirectory = File(DefaultPath)
                // An existing legacy "PlayMemories Mobile" directory stays in use. Otherwise the
                // "Imaging Edge Mobile" folder at the storage root is returned, whether or not it
                // exists.
                return if (playMemoryMobileDirectory.exists() && playMemoryMobileDirectory.isDirectory) {
                    DefaultPath
                } else Environment.getExternalStorageDirectory().absolutePath + "/Imaging Edge Mobile/"
            }

        /**
         * Resolves the app folder inside the granted document tree. That is the tree itself when
         * its name is one of the two app folder names, else a child named "Imaging Edge Mobile",
         * else one named "PlayMemories Mobile", else null.
         */
        @JvmStatic
        val savingDestinationFolder: DocumentFile?
            get() {
                val uri = savingDestinationUri
                if (uri == null) {
                    AdbAssert.shouldNeverReachHere()
                    return null
                }
                val context: Context = App.mInstance.applicationContext

                if (isPlayMemoriesMobileFolder(uri) || isImagingEdgeMobileFolder(uri)) {
                    return DocumentFile.fromTreeUri(context, uri)
                }
                // findFile looks only at the tree root's direct children, so an app folder nested
                // deeper is not found.
                var mobileAppFolder =
                    DocumentFile.fromTreeUri(context, uri)!!.findFile("Imaging Edge Mobile")
                if (mobileAppFolder == null) {
                    // Fall back to the PlayMemories Mobile folder.
                    mobileAppFolder =
                        DocumentFile.fromTreeUri(context, uri)!!.findFile("PlayMemories Mobile")
                    if (mobileAppFolder == null) {
                        return null
                    }
                }
                return mobileAppFolder
            }

        /**
         * Finds the removable volume's root. It is null when primary storage is unmounted, when
         * only one media directory exists, or when the two volumes cannot both be found.
         */
        @JvmStatic
        val sdCardPath: String?
            get() {
                var storageDirectory: File? = null
                if (BuildImage.isAndroid10OrLater()) {
                    val path = FileUtil.getExternalStorageDirectoryPath(App.mInstance)
                    storageDirectory = if (path == null) {
                        null
                    } else {
                        File(path)
                    }
                } else {
                    storageDirectory = Environment.getExternalStorageDirectory()
                }
                if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState(
                        storageDirectory
                    )
                ) {
                    StringsKt__AppendableKt.debug()
                    return null
                }
                val externalSystemPath: String
                val externalMediaDirs = App.mInstance.applicationContext.externalMediaDirs
                if (externalMediaDirs != null && 1 <= externalMediaDirs.size) {
                    if (externalMediaDirs.size == 1) {
                        StringsKt__AppendableKt.debug()
                        return null
                    }

                    // A removable primary volume is itself the card.
                    if (Environment.isExternalStorageRemovable(storageDirectory)) {
                        externalSystemPath = storageDirectory!!.absolutePath
                    } else {
                        val internalSystemPath = storageDirectory!!.absolutePath
                        var internalPath: String? = null
                        var externalPath: String? = null
                        // Unmounted media directories are skipped. A card that is present but
                        // unmounted then leaves externalPath null, and the getter returns null.
                        for (file in externalMediaDirs) {
                            if (AdbAssert.isNotNull(file) && AdbAssert.isNotNull(file.absolutePath)) {
                                if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState(
                                        file
                                    )
                                ) {
                                    StringsKt__AppendableKt.debug()
                                } else if (!file.absolutePath.contains(internalSystemPath)) {
                                    externalPath = file.absolutePath
                                } else {
                                    internalPath = file.absolutePath
                                }
                            } else {
                                return defaultSavingDestinationPath
                            }
                        }
                        if (AdbAssert.isNull(internalPath) || AdbAssert.isNull(externalPath)) {
                            return null
                        }
                        // Removing the app tail taken from the internal entry leaves the card
                        // root. An internal root "/storage/emulated/0", internalPath
                        // "/storage/emulated/0/Android/media/pkg" and externalPath
                        // "/storage/1234-ABCD/Android/media/pkg" give "/storage/1234-ABCD".
                        externalSystemPath = externalPath!!.replace(
                            internalPath!!.replace(internalSystemPath, ""), ""
                        )
                    }
                } else {
                    return null
                }
                run {
                    val suffix: String?
                    if (BuildImage.isAndroid10OrLater()) {
                        // On Android 10 and later a slash is added unless one is already there, so
                        // "/storage/1234-ABCD" becomes "/storage/1234-ABCD/".
                        if (externalSystemPath.endsWith("/")) {
                            suffix = externalSystemPath
                        } else {
                            suffix = externalSystemPath + "/"
                        }
                    } else {
                        // Before Android 10 the slash depends on the stored tree uri.
                        // "/tree/1234-ABCD:DCIM" leaves "DCIM" after the colon and gets the slash,
                        // while a root tree gets none. With no stored uri, or no colon in its
                        // path, the slash is always added.
                        val savingDestinationUri = savingDestinationUri
                        var endsWithTreeRoot = false

                        // A tree root uri has nothing after the colon of its path.
                        if (!AdbAssert.isNull(savingDestinationUri)) {
                            val path = savingDestinationUri!!.path
                            val tempPath = path!!.substring(path!!.indexOf(":") + 1)
                            endsWithTreeRoot = TextUtils.isEmpty(tempPath)
                        }
                        suffix = if (endsWithTreeRoot) externalSystemPath else "$externalSystemPath/"
                    }
                    return suffix
                }
            }

        /** The app folder on the removable card, where pictures went before Android 4.4 (API 19). */
        @JvmStatic
        val removableSavingDestinationPath: String?
            get() = sdCardPath?.plus("Imaging Edge Mobile/")

        /** The chosen destination's path while it can be written, else the default folder. */
        @JvmStatic
        val writableSavingDestinationPath: String?
            get() = if (isWritable) savingDestinationPath else defaultSavingDestinationPath

        /** The media store volume (e.g. "external_primary") that holds the given path. */
        @JvmStatic
        fun getSavingDestinationVolume(path: String?): String =
            FileUtil.getVolumeFromFilePath(App.mInstance, path)

        /**
         * Gives only three values: MediaCollectionExternal from the Android 10 flag,
         * StorageAccessFramework from the pre-10 flag, and Default otherwise. Each OS range reads
         * its own key, so a flag saved under the other range is ignored.
         */
        @JvmStatic
        val savingDestination: EnumSavingDestination
            get() {
                if (BuildImage.isAndroid10OrLater()) {
                    if (SharedPreferenceReaderWriter.getInstance(App.mInstance)
                            .getBoolean("savingDestinationStorageSdCard",
                                "savingDestinationStorageSdCard", false)
                    ) {
                        RealmFlowFactory.trimTag("SavingDestination")
                        return EnumSavingDestination.MediaCollectionExternal
                    }
                } else {
                    if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(
                            "savingDestinationLaterLollipopPrefs",
                            "savingDestinationLaterLollipopPrefs",
                            false
                        )
                    ) {
                        RealmFlowFactory.trimTag("SavingDestination")
                        return EnumSavingDestination.StorageAccessFramework
                    }
                }
                return EnumSavingDestination.Default
            }

        /**
         * Stores the choice as the boolean flag savingDestination reads. Any choice other than the
         * matching destination for this OS range writes false, which reads back as Default.
         */
        @JvmStatic
        fun setSavingDestination(destination: EnumSavingDestination) {
            // An unchanged choice returns early, skipping both the write and the contents refresh.
            if (savingDestination === destination) {
                return
            }
            if (BuildImage.isAndroid10OrLater()) {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(
                    EnumSharedPreference.SavingDestinationStorageSdCard,
                    destination == EnumSavingDestination.MediaCollectionExternal
                )
            } else {
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(
                    EnumSharedPreference.SavingDestinationLaterLollipop,
                    destination == EnumSavingDestination.StorageAccessFramework
                )
            }
            // After the flag is written, the local contents are updated and then refreshed inside
            // a single runnable on the UI thread, so the two calls keep that order.
            ThreadUtil.runOnUiThread(object: Runnable {
                override fun run()
                {
                    LocalContents.getInstance(App.mInstance).updateData()
                    LocalContents.getInstance(App.mInstance).refresh()
                }
            })
            RealmFlowFactory.trimTag("SavingDestination")
        }

        /**
         * Compares the tree folder's display name exactly and with case; an unresolvable tree
         * gives false.
         */
        @JvmStatic
        fun isPlayMemoriesMobileFolder(uri: Uri): Boolean {
            val folderName = getFolderName(uri)
            return if (AdbAssert.isNull(folderName)) {
                false
            } else folderName == "PlayMemories Mobile"
        }

        @JvmStatic
        fun isImagingEdgeMobileFolder(uri: Uri): Boolean {
            val folderName = getFolderName(uri)
            return if (AdbAssert.isNull(folderName)) {
                false
            } else folderName == "Imaging Edge Mobile"
        }

        /**
         * Null when the uri does not resolve to an existing directory; otherwise the document's
         * display name.
         */
        @JvmStatic
        fun getFolderName(uri: Uri): String? {
            val context: Context = App.mInstance.applicationContext
            val df = DocumentFile.fromTreeUri(context, uri)
            return if (df == null || !df.exists() || !df.isDirectory) {
                null
            } else df.name
        }

        /**
         * False when the current destination has no path, such as when no card is found; otherwise
         * the result of probing the current choice.
         */
        @JvmStatic
        val isWritable: Boolean
            get() {
                return if (savingDestinationPath == null) {
                    RealmFlowFactory.trimTag("SavingDestination")
                    false
                } else isWritable(savingDestination)
            }

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): SavingDestinationSettingUtil {
            if (instance == null) {
                instance =
                    SavingDestinationSettingUtil()
                RealmFlowFactory.trimTag("SavingDestination")
            }
            return instance!!
        }

        /**
         * True only for a file that is outside the app's external files folder and every media
         * collection, while a destination other than Default or Unknown is set, and that lies on
         * the card or, on Android 10 and later, under the internal root. A null file gives false.
         */
        @JvmStatic
        fun shouldProcessWithUri(file: File?): Boolean {
            if (file == null) {
                AdbAssert.shouldNeverReachHere()
                return false
            }
            val appDirectory = App.mInstance.getExternalFilesDir(null)
            if (appDirectory != null && file.absolutePath.startsWith(appDirectory.absolutePath)) {
                // Files in the app-specific external directory.
                return false
            } else if (MediaCollectionUtils.isMediaCollection(App.mInstance, file.absolutePath)) {
                // Files in a media collection.
                return false
            } else {
                val savingDestination =
                    savingDestination
                // Default and Unknown are not expected here and give false.
                if (savingDestination == EnumSavingDestination.Default || savingDestination == EnumSavingDestination.Unknown) {
                    AdbAssert.shouldNeverReachHere()
                    return false
                }
                val sdCardPath = sdCardPath
                if (BuildImage.isAndroid10OrLater()) {
                    val internalPath = internalPath
                    val absolutePath = file.absolutePath
                    // On Android 10 and later a file counts only when its path starts with a
                    // non-empty card path or a non-empty internal root.
                    if ((TextUtils.isEmpty(sdCardPath) || !absolutePath.startsWith(
                            sdCardPath!!
                        )) && (TextUtils.isEmpty(
                            internalPath
                        ) || !absolutePath.startsWith(internalPath!!))
                    ) {
                        return false
                    }
                } else {
                    if (TextUtils.isEmpty(sdCardPath)) {
                        AdbAssert.shouldNeverReachHere()
                        return false
                    }
                    // Before Android 10 a substring match is enough: the card path may appear
                    // anywhere in the file path, not only at its start.
                    if (!file.absolutePath.contains(sdCardPath!!)) {
                        AdbAssert.shouldNeverReachHere()
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Android 10 and later get their own dialog. Earlier versions get a dialog whose message
         * is two resource strings on separate lines.
         */
        @JvmStatic
        fun createDialog(context: Context): AbstractSavingDestinationSettingDialog {
            if (BuildImage.isAndroid10OrLater()) {
                return SavingDestinationSettingDialogAndroid10OrLater(context)
            }
            val resources = context.resources
            val sb = StringBuilder()
            sb.append(resources.getString(R.string.STRID_transition_saf))
            sb.append("\n")
            sb.append(resources.getString(R.string.STRID_disconnect_wifi_with_camera_if_transitioning_saf))
            val message =
                sb.toString()
            return SavingDestinationSettingDialog(context, message)
        }
    }
}
