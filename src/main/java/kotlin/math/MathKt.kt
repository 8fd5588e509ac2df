package kotlin.math

import android.text.TextUtils

import androidx.exifinterface.media.ExifInterface

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil
import com.draratro.playmemories.mobile.database.realm.ExifLensObject
import com.draratro.playmemories.mobile.common.log.AdbLog

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Keeps at most one record per cameraModel and lensModel pair. copyToRealm and deleteFromRealm
 * need the caller to hold an open write transaction on realm.
 */
fun registrationExif(realm: Realm, ei: ExifInterface) {
        AdbLog.trace()
        AdbLog.trace()
        val lens = ExifLensObject()
        lens.cameraModel = ei.getAttribute("Model") ?: ""
        lens.lensMake = ei.getAttribute("LensMake") ?: ""
        lens.lensModel = ei.getAttribute("LensModel") ?: ""
        val recordedDateStr = ei.getAttribute("DateTimeOriginal") ?: ""
        if (!TextUtils.isEmpty(recordedDateStr)) {
            try {
                // EXIF stores dates as, for example, "2021:03:04 05:06:07". Locale.US keeps
                // parsing independent of the device locale. An unparsable value leaves
                // recordedDate null instead of failing the import.
                val sdf = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
                val date = sdf.parse(recordedDateStr)
                lens.recordedDate = date
            } catch (e: ParseException) {
                AdbLog.trace(e.message)
                lens.recordedDate = null
            }
        } else {
            AdbLog.trace()
            lens.recordedDate = null
        }
        // Without a model name the pair has no key, so nothing is stored.
        if (lens.cameraModel.isNotEmpty()) { //カメラモデル名が取得できていれば処理を行う
            val containsRecord = getContainsRecord(realm, lens)
            if (containsRecord == null) {
                // Caps the table at 50 records by evicting the one with the oldest modifiedDate.
                // Only one record is removed per call, so a table already above 50 stays above it.
                if (getAllExifLenses(realm).size >= 50) {
                    AdbLog.trace()
                    val oldestRecord = realm.where(ExifLensObject::class.java).sort("modifiedDate", Sort.ASCENDING).findFirst()
                    oldestRecord?.deleteFromRealm()
                }
                AdbLog.trace()
                if (getContainsRecord(realm, lens) == null) {
                    lens.id = UUID.randomUUID().toString()
                    lens.modifiedDate = Date()
                    realm.copyToRealm(lens)
                }
            } else {
                // The stored date only moves forward. A null or earlier EXIF date never overwrites
                // a later stored one.
                val newRecordDate = lens.recordedDate
                AdbLog.trace()
                // getContainsRecord returns a detached copy, so edits only persist through
                // copyToRealmOrUpdate.
                getContainsRecord(realm, containsRecord)?.also {
                    it.modifiedDate = Date()
                    val recordedDate = it.recordedDate
                    if (newRecordDate != null && (recordedDate == null || recordedDate < newRecordDate)) {
                        it.recordedDate = newRecordDate
                    }
                    realm.copyToRealmOrUpdate(it)
                }

            }
        }
    }

    //登録されている同一の組合せのレコードを返却

    fun getContainsRecord(realm: Realm, lens: ExifLensObject): ExifLensObject? {
        AdbLog.trace()
        return realm.where(ExifLensObject::class.java)
                .equalTo("cameraModel", lens.cameraModel)
                .equalTo("lensModel", lens.lensModel)
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
    }

    //登録されているExRecordを返却

    fun getAllExifLenses(realm: Realm): RealmResults<ExifLensObject> {
        AdbLog.trace()
        return realm.where(ExifLensObject::class.java).findAll()
                .sort(arrayOf("cameraModel", "lensMake", "lensModel"), arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING))
    }

    //フォルダの取得

    fun getFolder(): File {
        // From Android 10 on, the folder lives in app-specific external storage. Before that it
        // sits under the user's saving destination path.
        return if (BuildImage.isAndroid10OrLater()) {
            File(App.mInstance.getExternalFilesDir(null), "a74e0c65-69fa-436f-988b-17cdab48d46c")
        } else {
            SavingDestinationSettingUtil.getInstance()
            val path = SavingDestinationSettingUtil.getSavingDestinationPath()
            File(path, "a74e0c65-69fa-436f-988b-17cdab48d46c")
        }
    }

/**
 * Clamps before converting because Math.round returns a Long, and toInt() would wrap: 3.0e9 gives
 * Int.MAX_VALUE, not a negative number. Halves round up, so 2.5 gives 3 and -2.5 gives -2.
 */
inline fun Double.roundToInt(): Int {
        if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        if (this > Int.MAX_VALUE) return Int.MAX_VALUE
        if (this < Int.MIN_VALUE) return Int.MIN_VALUE
        return Math.round(this).toInt()
    }
