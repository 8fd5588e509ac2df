/*
 * Base for one detail entry: a fixed key plus a display string and an availability flag, which
 * each subclass's update fills from the metadata sources or path it is given.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;

public abstract class AbstractExifInformation
{
    public final String mKey;
    public String mValue;
    /**
     * Starts true, so an entry counts as available until some update clears it.
     */
    public boolean mIsAvailable = true;

    public AbstractExifInformation(final String key)
    {
        this.mKey = key;
    }

    public boolean isAvailable()
    {
        return this.mIsAvailable;
    }

    public abstract void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path);
}
