/*
 * Shows a video's duration as the text from LocalContents.getDurationText. The duration comes from
 * the LocalContents record for the path, and every metadata argument is ignored.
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

public final class VideoDurationInformation extends AbstractExifInformation
{
    /**
     * This is the context passed to LocalContents.getInstance on every update.
     */
    public CommonActivity mContext;

    public VideoDurationInformation(String key)
    {
        super(key);
    }

    @Override // com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation
    public final void update(CommonsImaging imaging, XmpToolkit xmp, ExifInterface exif, String path)
    {
        LocalContents contents = LocalContents.getInstance(mContext);
        long duration;
        contents.getClass();
        StringsKt__AppendableKt.trace$1();
        ClientDbObject fileObject = LocalContents.getObject(contents.mRealm, path);
        if (fileObject != null) {
            duration = fileObject.realmGet$duration();
        } else {
            // Without a record the duration is 0, which is still passed to getDurationText.
            duration = 0;
        }
        mValue = LocalContents.getDurationText(duration);
        // XOR with true negates the check, so the entry is available only when the text is
        // non-empty.
        mIsAvailable = TextUtils.isEmpty(mValue) ^ true;
    }
}
