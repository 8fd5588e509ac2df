/*
 * Placeholder entry whose update does nothing, so this class never sets its value and never
 * changes its flag from the base class's starting true.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

public final class NullInformation extends AbstractExifInformation
{
    public NullInformation(String key)
    {
        super(key);
    }

    /**
     * Every argument is ignored, so null sources and a null path are accepted.
     */
    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path) {}
}
