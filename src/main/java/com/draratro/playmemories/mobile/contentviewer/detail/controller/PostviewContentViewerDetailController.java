/*
 * Shows one postview image that is stored in a temporary file, deletes that file when the screen
 * is destroyed, and reports position 0 because there is only one image. The file path comes from
 * the intent extra "POSTVIEW_FILEPATH" in getExtras. bindView decodes the file into a photo view
 * and passes the image's EXIF orientation to the decoder. onDestroy releases the view's image and
 * then deletes the file asynchronously. getExtras must run before bindView and onDestroy, because
 * both of them build a File from the stored path.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleter;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;

import java.io.File;

public class PostviewContentViewerDetailController extends AbstractContentViewerDetailController
{
    /**
     * This stays null when the intent carries no extras, and it must be set before bindView or
     * onDestroy builds a File from it.
     */
    private String mPostviewTempFilePath;
    private RecyclingPhotoView mTemporaryImage;

    public final void getExtras()
    {
        super.getExtras();
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        mPostviewTempFilePath = extras.getString("POSTVIEW_FILEPATH");
    }

    public final void bindView()
    {
        // This clears the image from any view that was bound earlier before the field is pointed
        // at the newly found view.
        releaseTemporaryImage();
        mTemporaryImage = (RecyclingPhotoView)mActivity.findViewById(R.id.temporary_detail_image);
        mTemporaryImage.setOnViewTapListener(mViewTapListener);
        mTemporaryImage.setOnTouchListenerEx(mTouchListener);
        mTemporaryImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The orientation is read from the file's EXIF data and handed to the decoder along with
        // the same file.
        ExifInformation exifInformation = new ExifInformation(mPostviewTempFilePath);
        int orientation = exifInformation.mOrientation;
        Bitmap bitmap = ContentFile.decodeImageByFile(new File(mPostviewTempFilePath), orientation);
        mTemporaryImage.setImageBitmap(bitmap);
    }

    public final void show()
    {
        AdbLog.debug("CONTENT_VIEWER");
    }

    public final void onDestroy()
    {
        super.onDestroy();
        // The view's drawable is cleared first, and only then is the file it was decoded from
        // deleted without blocking this thread.
        releaseTemporaryImage();
        new ContentFileDeleter().getContentFileDeleter(new File(mPostviewTempFilePath)).asyncDelete();
    }

    private void releaseTemporaryImage()
    {
        if (mTemporaryImage != null) {
            mTemporaryImage.setImageDrawable(null);
        }
    }

    public final int getCurrentPosition()
    {
        return 0;
    }

    public PostviewContentViewerDetailController(final ContentViewerDetailActivity activity, final ToolbarController toolbarController)
    {
        super(activity, toolbarController);
    }
}
