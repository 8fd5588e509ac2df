/*
 * Formats exposure compensation to one decimal with a sign. The value comes from the parsed
 * imaging data when it is present. Otherwise only a path ending in ".ARW" is read through
 * ExifInterface, and any other file marks the entry unavailable and leaves mValue untouched.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensationInformation extends AbstractExifInformation
{
    public ExposureCompensationInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(final CommonsImaging imaging, final XmpToolkit xmp, final ExifInterface exif, final String path)
    {
        double exposureCompensation;
        if (imaging == null)
        {
            if (path.endsWith(".ARW"))
            {
                // A missing tag yields NaN, which the formatting step below turns into an empty
                // value.
                exposureCompensation = exif.getAttributeDouble("ExposureBiasValue", Double.NaN);
            }
            else
            {
                // Only the flag changes here; mValue keeps whatever an earlier update stored.
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            exposureCompensation = imaging.mExposureCompensation;
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
        // NaN clears mValue. Positive values get "+", zero gets "±", and negatives
        // keep their own minus sign: 0.7 gives "+0.7", -1.3 gives "-1.3".
        if (!Double.isNaN(exposureCompensation))
        {
            // Locale.US keeps the decimal separator a period on every device, and the value is
            // rounded half-up, so 0.66 gives "0.7". A tiny negative such as -0.04 formats as
            // "-0.0" and gets no prefix.
            mValue = String.format(Locale.US, "%.1f", Double.valueOf(exposureCompensation));
            if (0.0D < exposureCompensation) {
                mValue = "+" + mValue;
            }
            else if (exposureCompensation == 0.0D) {
                mValue = "\u00b1" + mValue;
            }
        }
        else
        {
            mValue = "";
        }
    }
}
