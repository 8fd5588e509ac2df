/*
 * Shows pixel dimensions as "width × height". With parsed imaging data, both values are taken as
 * text. Without it, a ".ARW" path reads the width and length tags, and any other path uses the
 * resolution string stored in the LocalContents record, reached through mContext. The flag is set
 * first and cleared only when the ARW tags or the stored string yield nothing usable.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import kotlin.text.StringsKt__AppendableKt;

public final class ImageSizeInformation extends AbstractExifInformation
{
    public CommonActivity mContext;

    public ImageSizeInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(final CommonsImaging imaging, final XmpToolkit xmp, final ExifInterface exif, final String path)
    {
        // Set up front, so a null width or height from the imaging data still leaves the entry
        // available, with mValue unchanged.
        mIsAvailable = true;
        if (imaging != null)
        {
            String width = imaging.mImageWidth;
            String height = imaging.mImageLength;
            StringsKt__AppendableKt.trace$1();
            if ((width != null) && (height != null)) {
                mValue = width + " × " + height;
            }
        }
        else
        {
            if (path.endsWith(".ARW"))
            {
                int height = exif.getAttributeInt("ImageLength", 0);
                int width = exif.getAttributeInt("ImageWidth", 0);
                // A missing tag reads as 0, so either dimension at or below zero hides the entry.
                if ((0 >= height) || (0 >= width))
                {
                    mIsAvailable = false;
                    return;
                }
                // Width comes first: 6000 wide by 4000 long gives "6000 × 4000".
                mValue = (width + " × " + height);
                return;
            }
            LocalContents contents = LocalContents.getInstance(mContext);
            contents.getClass();
            StringsKt__AppendableKt.trace$1();
            ClientDbObject fileObject = LocalContents.getObject(contents.mRealm, path);
            String size;
            if (fileObject != null) {
                size = fileObject.realmGet$resolution();
            }
            else {
                size = null;
            }
            if (!TextUtils.isEmpty(size)) {
                // Stored text such as "6000×4000" gets spaces around the sign, giving "6000 ×
                // 4000".
                mValue = size.replace("×", " × ");
            }
            else {
                mIsAvailable = false;
            }
            StringsKt__AppendableKt.trace$1();
        }
    }
}
