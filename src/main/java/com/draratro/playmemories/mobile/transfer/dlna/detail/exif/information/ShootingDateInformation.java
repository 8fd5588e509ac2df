/*
 * Reformats the shooting date from the yyyy:MM:dd HH:mm:ss form, parsed with Locale.US so digits
 * and separators read the same everywhere, into the device's default date-time style. A null or
 * empty date is left as it is, and mIsAvailable is never changed.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingDateInformation extends AbstractExifInformation {
    public ShootingDateInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        this.mValue = iCdsItem.getCdsItemExifInformation().mShootingDate;
        if (!TextUtils.isEmpty(this.mValue)) {
            // If parsing throws, mValue has not yet been reassigned, so it still holds the
            // unparsed string when the catch branch runs.
            try {
                this.mValue = DateFormat.getDateTimeInstance().format(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(this.mValue));
                StringsKt__AppendableKt.trace$1();
            } catch (ParseException e) {
                AdbAssert.shouldNeverReachHere();
            }
        }
    }
}
