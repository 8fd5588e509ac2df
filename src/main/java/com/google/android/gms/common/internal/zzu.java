package com.google.android.gms.common.internal;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.database.transaction.TransactionExifLensUtil;

import io.realm.Realm;
import io.realm.coroutines.RealmFlowFactory;

/**
 * App helpers under a name an optimizer gave them: the log tag, and the recording of a picture's lens
 * that TransactionExifLensUtil does.
 */
public final class zzu {
    private zzu() {
    }

    public static String trimTag(String tag) {
        return RealmFlowFactory.trimTag(tag);
    }

    public static void registrationExif(Realm realm, ExifInterface exifInterface) {
        TransactionExifLensUtil.registrationExif(realm, exifInterface);
    }
}
