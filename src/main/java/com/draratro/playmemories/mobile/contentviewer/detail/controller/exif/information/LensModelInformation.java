/*
 * Sets the lens model name from the imaging data or, for a ".ARW" path only, from the LensModel
 * tag.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

import kotlin.text.StringsKt__AppendableKt;

public final class LensModelInformation extends AbstractExifInformation
{
    public LensModelInformation(String key)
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
                // Unlike the imaging branch, an absent or empty tag here hides the entry, and
                // mValue keeps the null or empty text just read.
                mValue = exif.getAttribute("LensModel");
                if (TextUtils.isEmpty(mValue))
                {
                    mIsAvailable = false;
                    return;
                }
            }
            else
            {
                // A non-ARW file without imaging data is hidden, and mValue is not touched.
                mIsAvailable = false;
                return;
            }
        }
        else
        {
            // A null or empty model from the imaging data still counts as available.
            mValue = imaging.mLensModel;
        }
        mIsAvailable = true;
        StringsKt__AppendableKt.trace$1();
    }
}
