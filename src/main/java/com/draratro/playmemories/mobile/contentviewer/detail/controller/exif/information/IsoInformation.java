/*
 * Sets the ISO text from the imaging data's getIsoSeed or, for a ".ARW" path only, from the
 * PhotographicSensitivity tag. Any other file is marked unavailable, with mValue left as before.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import kotlin.text.StringsKt__AppendableKt;

public final class IsoInformation extends AbstractExifInformation
{
    public IsoInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(final CommonsImaging imaging, final XmpToolkit xmp, final ExifInterface exif, final String path)
    {
        if (imaging == null)
        {
            if (path.endsWith(".ARW"))
            {
                // A missing tag gives 0, shown as "0" rather than hiding the entry.
                mValue = Integer.toString(exif.getAttributeInt("PhotographicSensitivity", 0));
            }
            else
            {
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            // Used exactly as returned, with no suffix or emptiness check.
            mValue = imaging.getIsoSeed();
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
    }
}
