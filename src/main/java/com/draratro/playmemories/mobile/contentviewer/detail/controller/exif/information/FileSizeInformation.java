/*
 * Shows a file's size in KB, MB or GB using 1024-based units. The byte count comes from the
 * LocalContents database record for the path and falls back to the length on disk. mContext is the
 * context handed to LocalContents.getInstance.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.text.StringsKt__AppendableKt;

public final class FileSizeInformation extends AbstractExifInformation
{
    public CommonActivity mContext;

    public FileSizeInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path)
    {
        LocalContents contents = LocalContents.getInstance(mContext);
        long size;
        contents.getClass();
        StringsKt__AppendableKt.trace$1();
        ClientDbObject fileObject = LocalContents.getObject(contents.mRealm, path);
        if (fileObject != null) {
            size = fileObject.realmGet$size();
        }
        else {
            // File.length returns 0 for a missing file, which falls into the "-" case below.
            size = new File(path).length();
        }
        StringsKt__AppendableKt.debug();
        // Zero or negative sizes show "-" instead of a number.
        if (size <= 0)
        {
            mValue = "-";
            return;
        }
        DecimalFormat dec = new DecimalFormat("#");
        // DOWN truncates instead of rounding, so a shown size never exceeds the real one.
        dec.setRoundingMode(RoundingMode.DOWN);
        double realSize = size;
        if (realSize >= 1073741824)
        {
            // 1073741824 is 1024 cubed, so 2684354560 bytes gives "2.50 GB".
            dec.applyPattern("#.00");
            mValue = (dec.format(realSize / 1073741824) + " GB");
        }
        else if (realSize >= 1048576)
        {
            dec.applyPattern("#.0");
            // 1572864 bytes is exactly 1.5 MiB and gives "1.5 MB".
            mValue = (dec.format(realSize / 1048576) + " MB");
        }
        else
        {
            // The pattern stays "#", so KB shows no decimals: 1536 bytes truncates to "1 KB".
            mValue = (dec.format(realSize / 1024) + " KB");
        }
    }
}
