/*
 * Sets the camera model name from the imaging data or, for a ".ARW" path only, from the Model tag;
 * any other file is marked unavailable.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import kotlin.text.StringsKt__AppendableKt;

public final class ModelInformation extends AbstractExifInformation
{
    public ModelInformation(String key)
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
                // There is no emptiness check, so a missing tag leaves mValue null while the entry
                // stays available.
                mValue = exif.getAttribute("Model");
            }
            else
            {
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            // Copied as is: null passes through and the entry still counts as available.
            mValue = imaging.mModel;
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
    }
}
