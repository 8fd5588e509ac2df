/*
 * Formats shutter speed either as a fraction "1/N" or as seconds with a trailing '"'. A ".ARW"
 * file without imaging data is formatted straight from ExposureTime. Imaging data supplies text
 * that is parsed as a ratio, and any other file becomes unavailable.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutterSpeedInformation extends AbstractExifInformation
{
    public ShutterSpeedInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(final CommonsImaging imaging, final XmpToolkit xmp, final ExifInterface exif, final String path)
    {
        String shutterSpeed;
        if (imaging == null)
        {
            if (path.endsWith(".ARW"))
            {
                // ExposureTime in seconds is inverted and truncated, so 0.125 gives "1/8". shutterSpeed stays
                // null, so no further formatting runs.
                double exposureTime = exif.getAttributeDouble("ExposureTime", 0.0D);
                if (exposureTime <= 0.0D)
                {
                    // A zero, negative or missing exposure time hides the entry, since the 0.0
                    // default lands here.
                    mIsAvailable = false;
                    return;
                }
                // 0.4 s or more is shown in seconds, as for the ratios below: 0.8 gives 0.8".
                mValue = 0.4D <= exposureTime
                        ? String.format(Locale.US, "%.1f", new Object[] { Double.valueOf(exposureTime) }).concat("\"")
                        : "1/" + (int) (1.0D / exposureTime);
                shutterSpeed = null;
            }
            else
            {
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            shutterSpeed = imaging.mShutterSpeed;
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
        // Null arrives here from the ARW branch, which already set mValue, and from missing
        // imaging text, which leaves mValue as before.
        if (shutterSpeed == null)
        {
            return;
        }
        // A "numerator/denominator" value; anything else is shown as seconds
        Matcher matcher = Pattern.compile("(\\d+)/(\\d+)").matcher(shutterSpeed);
        // find matches the first ratio anywhere in the text, so surrounding characters are
        // ignored.
        if (matcher.find())
        {
            // A digit run beyond the int range makes parseInt throw NumberFormatException.
            int numerator = Integer.parseInt(matcher.toMatchResult().group(1));
            int denominator = Integer.parseInt(matcher.toMatchResult().group(2));
            // A zero denominator skips the seconds check and falls through to the fraction forms
            // below.
            if (0 != denominator)
            {
                // Long exposures show as seconds: "4/5" is 0.8, giving 0.8".
                if (0.4D <= (double)numerator / (double)denominator)
                {
                    mValue = String.format(Locale.US, "%.1f", new Object[] { Double.valueOf((double)numerator / (double)denominator) }).concat("\"");
                    return;
                }
            }
            // A numerator of 1 keeps the denominator as written, so "1/250" gives "1/250".
            if (numerator == 1)
            {
                mValue = ("1/" + denominator);
                return;
            }
            // Other ratios are reduced to 1/N by rounding, so "10/1250" gives "1/125". A zero
            // denominator such as "3/0" gives "1/0".
            mValue = ("1/" + Math.round((double)denominator / (double)numerator));
            return;
        }
        // Text with no ratio, such as "2", is taken as seconds and gives 2".
        mValue = shutterSpeed.concat("\"");
    }
}
