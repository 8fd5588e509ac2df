/*
 * Sets the value to the last path segment, the text after the final '/'.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

public final class FileNameInformation extends AbstractExifInformation
{
    public FileNameInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path)
    {
        // With no '/', lastIndexOf returns -1, so the start becomes 0 and the whole path is kept.
        // For example, "/a/b.jpg" gives "b.jpg".
        mValue = path.substring(path.lastIndexOf('/') + 1, path.length());
    }
}
