/*
 * Shows the 35mm-equivalent focal length with an "mm" suffix. It is read from the parsed imaging
 * data or, for a ".ARW" path only, from the FocalLengthIn35mmFilm tag; any other file becomes
 * unavailable.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import kotlin.text.StringsKt__AppendableKt;

public final class FocalLengthIn35mmInformation extends AbstractExifInformation
{
    public FocalLengthIn35mmInformation(String key)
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
                // A missing tag gives -1, which still becomes the text "-1mm" below.
                mValue = Integer.toString(exif.getAttributeInt("FocalLengthIn35mmFilm", -1));
            }
            else
            {
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            mValue = imaging.mFocalLengthIn35mm;
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
        // A null field from the imaging data leaves mValue null, without the suffix.
        if (mValue != null) {
            mValue = mValue + "mm";
        }
    }
}
