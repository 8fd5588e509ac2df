/*
 * Keeps a Realm table of camera-model and lens combinations read from photo EXIF, and also returns
 * a storage folder whose location depends on the Android version. registrationExif reads the tags
 * and parses the capture date, then either inserts a new record or refreshes the matching one.
 * getContainsRecord finds that match and returns a detached copy, and getAllExifLenses lists every
 * record in sorted order. Because registrationExif deletes, copies and updates objects, its caller
 * must pass a Realm that is inside a write transaction.
 */
package kotlin.math;

import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.realm.ExifLensObject;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The standard library's MathKt facade, into which an optimizer merged the app's lens records and news
 * folder. Its callers reach it as kotlin.math.MathKt, so it stands first on the class path: it extends the
 * library's part (MathKt__MathJVMKt) and keeps every library member that the library and the program call
 * through MathKt (roundToInt, ...: the library's own, which the first commit's copy repeated).
 */
public class MathKt extends MathKt__MathJVMKt {
    public MathKt() {
    }

    public static void registrationExif(Realm realm, ExifInterface ei) {
        AdbLog.trace();
        AdbLog.trace();
        ExifLensObject lens = new ExifLensObject();
        // A missing tag becomes an empty string, so the later isEmpty and equalTo checks never see
        // null.
        lens.setCameraModel(ei.getAttribute("Model") != null ? ei.getAttribute("Model") : "");
        lens.setLensMake(ei.getAttribute("LensMake") != null ? ei.getAttribute("LensMake") : "");
        lens.setLensModel(ei.getAttribute("LensModel") != null ? ei.getAttribute("LensModel") : "");
        String recordedDateStr = ei.getAttribute("DateTimeOriginal") != null ? ei.getAttribute("DateTimeOriginal") : "";
        if (!TextUtils.isEmpty(recordedDateStr)) {
            try {
                // EXIF writes dates in this colon-separated form; Locale.US keeps the digit
                // parsing independent of the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
                Date date = sdf.parse(recordedDateStr);
                lens.setRecordedDate(date);
            } catch (ParseException e) {
                // An unparseable date leaves the record without a date instead of abandoning the
                // registration.
                AdbLog.trace(e.getMessage());
                lens.setRecordedDate(null);
            }
        } else {
            AdbLog.trace();
            lens.setRecordedDate(null);
        }
        // A photo without a camera model adds nothing to the table.
        if (!lens.getCameraModel().isEmpty()) { //カメラモデル名が取得できていれば処理を行う
            ExifLensObject containsRecord = getContainsRecord(realm, lens);
            if (containsRecord == null) {
                // The table is capped at 50: the record with the oldest modifiedDate is evicted
                // first. Starting from 50 records, one deletion gives 49 and the insert gives 50
                // again.
                if (getAllExifLenses(realm).size() >= 50) {
                    AdbLog.trace();
                    ExifLensObject oldestRecord = realm.where(ExifLensObject.class).sort("modifiedDate", Sort.ASCENDING).findFirst();
                    if (oldestRecord != null) {
                        oldestRecord.deleteFromRealm();
                    }
                }
                AdbLog.trace();
                if (getContainsRecord(realm, lens) == null) {
                    // modifiedDate set to now is the key the eviction above sorts by.
                    lens.setId(UUID.randomUUID().toString());
                    lens.setModifiedDate(new Date());
                    realm.copyToRealm(lens);
                }
            } else {
                Date newRecordDate = lens.getRecordedDate();
                AdbLog.trace();
                // Re-queries by the stored record's model pair to get a fresh detached copy to
                // edit.
                ExifLensObject it = getContainsRecord(realm, containsRecord);
                if (it != null) {
                    it.setModifiedDate(new Date());
                    Date recordedDate = it.getRecordedDate();
                    // Keeps the later capture date: the stored date is replaced only when the new
                    // one exists and the stored one is missing or earlier.
                    if (newRecordDate != null && (recordedDate == null || recordedDate.compareTo(newRecordDate) < 0)) {
                        it.setRecordedDate(newRecordDate);
                    }
                    // The edited copy is detached, so it is written back by primary key through
                    // copyToRealmOrUpdate.
                    realm.copyToRealmOrUpdate(it);
                }
            }
        }
    }

    //登録されている同一の組合せのレコードを返却
    public static ExifLensObject getContainsRecord(Realm realm, ExifLensObject lens) {
        AdbLog.trace();
        // Matching ignores lensMake, so two lenses that differ only in make count as one record.
        ExifLensObject found = realm.where(ExifLensObject.class)
                .equalTo("cameraModel", lens.getCameraModel())
                .equalTo("lensModel", lens.getLensModel())
                .findFirst();
        // copyFromRealm detaches the result, so callers can edit it freely; null means no match
        // exists.
        return found != null ? realm.copyFromRealm(found) : null;
    }

    //登録されているExRecordを返却
    public static RealmResults<ExifLensObject> getAllExifLenses(Realm realm) {
        AdbLog.trace();
        return realm.where(ExifLensObject.class).findAll()
                .sort(new String[] {"cameraModel", "lensMake", "lensModel"}, new Sort[] {Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING});
    }

    //フォルダの取得
    public static File getFolder() {
        // On Android 10 and later the folder lives in app-specific external storage; on earlier
        // versions it lives under the saving destination path.
        if (BuildImage.isAndroid10OrLater()) {
            return new File(App.mInstance.getExternalFilesDir(null), "a74e0c65-69fa-436f-988b-17cdab48d46c");
        } else {
            SavingDestinationSettingUtil.getInstance();
            String path = SavingDestinationSettingUtil.getSavingDestinationPath();
            return new File(path, "a74e0c65-69fa-436f-988b-17cdab48d46c");
        }
    }
}
