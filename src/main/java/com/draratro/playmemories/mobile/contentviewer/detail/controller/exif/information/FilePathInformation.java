/*
 * Sets the value to the directory part of the path, including its trailing '/', and ignores every
 * metadata argument.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

public final class FilePathInformation extends AbstractExifInformation
{
    public FilePathInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path)
    {
        // With no '/', the end index is 0, giving an empty string. For example, "/a/b.jpg" gives
        // "/a/".
        mValue = path.substring(0, path.lastIndexOf('/') + 1);
    }
}
