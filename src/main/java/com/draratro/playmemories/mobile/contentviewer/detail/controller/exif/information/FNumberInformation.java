/*
 * Formats the aperture as "F" plus a number. The number comes from the parsed imaging data or, for
 * a ".ARW" path only, from the FNumber tag; any other file marks the entry unavailable.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class FNumberInformation extends AbstractExifInformation
{
    public FNumberInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(final CommonsImaging imaging, final XmpToolkit xmp, final ExifInterface exif, final String path)
    {
        double fnumber;
        if (imaging == null)
        {
            if (path.endsWith(".ARW"))
            {
                // NaN as the default marks a missing tag, so the check below skips formatting.
                fnumber = exif.getAttributeDouble("FNumber", Double.NaN);
            }
            else
            {
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            fnumber = imaging.mFNumber;
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
        // Returning here leaves mValue with its previous content while the entry stays available.
        if (Double.isNaN(fnumber)) {
            return;
        }
        // At 10 and above the raw double is appended unformatted, so 11.0 gives "F11.0". Below 10
        // it is rounded to one decimal, so 2.8 gives "F2.8".
        if (10.0D <= fnumber)
        {
            mValue = "F" + fnumber;
        }
        else
        {
            Locale locale = Locale.US;
            mValue = "F".concat(String.format(locale, "%.1f", new Object[] { Double.valueOf(fnumber) }));
        }
    }
}
