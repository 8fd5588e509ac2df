/*
 * Keeps a Realm table of camera and lens pairs taken from photo EXIF data, capped at 50 rows.
 * registrationExif reads the tags and either refreshes the row with the same camera and lens model
 * or inserts a new one, evicting the least recently modified row when the table is full. Lookups
 * return detached copies, so edits reach the database only through copyToRealmOrUpdate. The
 * grid-line reader maps a stored preference integer to an EnumGridLine.
 */
package com.draratro.playmemories.mobile.database.transaction

import android.text.TextUtils

import androidx.exifinterface.media.ExifInterface

import com.google.android.gms.internal.vision.zzhx
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.database.realm.ExifLensObject
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.EnumGridLine
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import okhttp3.EventListener2

object TransactionExifLensUtil {

    /**
     * Returns every row, ordered by camera model, then lens make, then lens model, all ascending.
     */
    @JvmStatic
    fun getAllExifLenses(realm: Realm): RealmResults<*> {
      return realm!!.let {
        EventListener2.trace()
        it.where(ExifLensObject::class.java).findAll().sort(arrayOf("cameraModel", "lensMake", "lensModel"), arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING))
      }
    }

    /**
     * Matches on camera model and lens model only, so rows that differ only in lens make count as
     * the same. It returns a detached copy, or null when nothing matches, and a null record
     * throws.
     */
    @JvmStatic
    fun getContainsRecord(realm: Realm, record: ExifLensObject?): ExifLensObject? {
      return realm!!.let {
        EventListener2.trace()
        it.where(ExifLensObject::class.java).equalTo("cameraModel", record!!.cameraModel).equalTo("lensModel", record!!.lensModel).findFirst()
      }?.let {
        realm.copyFromRealm(it)
      }
    }

    // 設定値取得
    @JvmStatic
    fun getGridLineSetting(): EnumGridLine {
      val value = SharedPreferenceReaderWriter.getInstance(App.mInstance)!!.let {
        it.getInt(0, "gridLinePrefs", "gridLine")
      }
      // Scans the entries for the one whose mValue equals the stored int; an unmatched value falls
      // through to Unknown.
      for (temp in EnumGridLine.values()) {
        if (temp.mValue == value) {
          return temp
        }
      }
      zzhx.shouldNeverReachHere()
      return EnumGridLine.Unknown
    }

    /**
     * It writes with copyToRealm, copyToRealmOrUpdate and deleteFromRealm but opens no
     * transaction, so the caller must already be inside a Realm write transaction.
     */
    @JvmStatic
    fun registrationExif(realm: Realm, ei: ExifInterface) {
      realm!!.let {
        EventListener2.trace()
        // データ作成
        EventListener2.trace()
        val exifLensObject = ExifLensObject()
        exifLensObject.cameraModel = ei.getAttribute(ExifInterface.TAG_MODEL) ?: ""
        exifLensObject.lensMake = ei.getAttribute(ExifInterface.TAG_LENS_MAKE) ?: ""
        exifLensObject.lensModel = ei.getAttribute(ExifInterface.TAG_LENS_MODEL) ?: ""

        val str_date = ei.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: ""
        if(!TextUtils.isEmpty(str_date)) {
          try {
            // EXIF keeps the original time as colon-separated date and time; a missing or
            // unparsable value leaves recordedDate null.
            val parser = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
            exifLensObject.recordedDate = parser.parse(str_date)
          } catch (ex: ParseException) {
            // ここでエラーが発生する場合は対処します
            EventListener2.trace1()
            exifLensObject.recordedDate = null
          }
        } else {
          // 情報なし
          EventListener2.trace1()
          exifLensObject.recordedDate = null
        }

        // Rows without a camera model are never stored, so the size cap and refresh logic below
        // are skipped for them.
        if (exifLensObject.cameraModel!!.isEmpty()) {
          return
        }
        val containsRecord = getContainsRecord(it, exifLensObject)
        if (containsRecord != null) {
          val temp_recordedDate = exifLensObject.recordedDate
          EventListener2.trace1()

          // 同一レコードとの比較で最新を保存する
          val update_exifLensObject = getContainsRecord(it, containsRecord)
          update_exifLensObject?.let {
            it.modifiedDate = Date()

            val contains_recordedDate = update_exifLensObject.recordedDate

            // Keeps the later capture time: the new one replaces the stored one only if it is
            // non-null and the stored one is null or earlier.
            if(temp_recordedDate != null && (contains_recordedDate == null || (contains_recordedDate.compareTo(temp_recordedDate)< 0))) {
              it.recordedDate = temp_recordedDate
            }

            // RealmオブジェクトのコピーをDBに保存する
            realm.copyToRealmOrUpdate(it)
          }

          return
        }
        // At 50 or more rows, the row with the oldest modifiedDate is removed before the insert,
        // so a full table stays at 50.
        if (getAllExifLenses(it).size >= 50) {
          EventListener2.trace()
          val query : RealmQuery<ExifLensObject> = it.where(ExifLensObject::class.java)
          query.sort("modifiedDate", Sort.ASCENDING).findFirst()?.deleteFromRealm()
        }
        EventListener2.trace()
        if (getContainsRecord(it, exifLensObject) == null) {
          // A new row gets a random UUID id and the current time as modifiedDate.
          exifLensObject.id = UUID.randomUUID().toString()
          exifLensObject.modifiedDate = Date()
          it.copyToRealm(exifLensObject)
        }
      }
    }
}
