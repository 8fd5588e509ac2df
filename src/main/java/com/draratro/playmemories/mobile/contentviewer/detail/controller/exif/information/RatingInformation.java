/*
 * Exposes the XMP rating. update stores the given XmpToolkit and copies its rating into mValue.
 * isAvailable then rereads the stored rating, so the entry shows only when the last update had a
 * toolkit and that rating is not -1.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

public final class RatingInformation extends AbstractExifInformation
{
    public XmpToolkit mXmpToolkit;

    public RatingInformation(String key)
    {
        super(key);
    }

    public final int getRating()
    {
        // The -1 returned here is the same value isAvailable treats as no rating.
        if (!AdbAssert.isNotNull(mXmpToolkit)) {
            return -1;
        }
        XmpToolkit xmpToolkit = mXmpToolkit;
        xmpToolkit.getClass();
        StringsKt__AppendableKt.trace$1();
        return xmpToolkit.mRating;
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final boolean isAvailable()
    {
        return super.isAvailable() && getRating() != -1;
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path)
    {
        if (xmp == null)
        {
            // Any earlier toolkit stays in mXmpToolkit, but the cleared flag already makes
            // isAvailable false.
            mIsAvailable = false;
            return;
        }
        mIsAvailable = true;
        mXmpToolkit = xmp;
        StringsKt__AppendableKt.trace$1();
        // Stored as text, so a rating of -1 becomes "-1" even though isAvailable then hides the
        // entry.
        mValue = String.valueOf(xmp.mRating);
        StringsKt__AppendableKt.trace$1();
    }
}
