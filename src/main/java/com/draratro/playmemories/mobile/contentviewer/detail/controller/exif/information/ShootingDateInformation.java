/*
 * Shows the original capture date and time in the device's default date-time style. Imaging data
 * and a ".ARW" path's DateTimeOriginal tag both supply text in the Exif "yyyy:MM:dd HH:mm:ss"
 * form, which is parsed and reformatted. Any other path takes a Date straight from the
 * LocalContents record found through mContext. No branch changes the availability flag.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingDateInformation extends AbstractExifInformation
{
    public CommonActivity mContext;

    public ShootingDateInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path)
    {
        Date date;
        if (imaging == null)
        {
            if (path.endsWith(".ARW"))
            {
                mValue = exif.getAttribute("DateTimeOriginal");
            }
            else
            {
                // The database already holds a Date, so this branch formats it directly and
                // returns before the string parsing below.
                LocalContents contents = LocalContents.getInstance(mContext);
                contents.getClass();
                StringsKt__AppendableKt.trace$1();
                ClientDbObject fileObject = LocalContents.getObject(contents.mRealm, path);
                if (fileObject != null) {
                    date = fileObject.realmGet$dateTimeOriginal();
                }
                else {
                    date = null;
                }
                if (date != null) {
                    mValue = DateFormat.getDateTimeInstance().format(date);
                }
                else {
                    // A missing record or a missing date gives an empty value.
                    mValue = "";
                }
                StringsKt__AppendableKt.trace$1();
                return;
            }
        }
        else
        {
            mValue = imaging.mDateTimeOriginal;
        }
        // Null or empty text, such as an absent tag, is left as it is.
        if (TextUtils.isEmpty(mValue)) {
            return;
        }
        try
        {
            // Locale.US makes parsing independent of the device locale, while the output uses the
            // default locale's medium date and time style.
            date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(mValue);
            mValue = DateFormat.getDateTimeInstance().format(date);
        } catch (ParseException e) {
            // Unparseable text leaves the raw string in mValue.
            AdbAssert.shouldNeverReachHere$1();
            return;
        }
        StringsKt__AppendableKt.trace$1();
    }
}
