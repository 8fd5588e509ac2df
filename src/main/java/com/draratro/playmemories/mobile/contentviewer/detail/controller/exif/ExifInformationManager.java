/*
 * Builds a fixed, ordered list of detail rows for a content item, one per kind of file or shooting
 * information, each labelled with a localized string from the activity's resources. update
 * resolves the file's MIME type, opens the metadata readers that suit that type and hands the same
 * readers and path to every row in list order. get then indexes only the rows whose isAvailable
 * returns true, so the visible position and the list position differ whenever a row is
 * unavailable. Both methods are synchronized on the manager, so a lookup never sees the list
 * part-way through an update pass.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif;

import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.ExposureCompensationInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.FNumberInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.FileNameInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.FilePathInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.FileSizeInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.FocalLengthIn35mmInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.ImageSizeInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.IsoInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.LensModelInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.ModelInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.NullInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.RatingInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.ShootingDateInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.ShutterSpeedInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.VideoDurationInformation;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ExifInformationManager {
    /**
     * Holds every row in display order; it is filled once in the constructor and never resized, so
     * get's counting relies on this order staying fixed.
     */
    public final ArrayList mExifInformations = new ArrayList();

    public final CommonActivity mActivity;

    public ExifInformationManager(CommonActivity activity) {
        mActivity = activity;
        mExifInformations.add(new FileNameInformation(mActivity.getResources().getString(R.string.STRID_image_info_file_name)));
        // The file size, shooting date, image size and video duration rows get the activity
        // assigned to mContext after construction, which the other rows never receive.
        FileSizeInformation fileSizeInformation = new FileSizeInformation(mActivity.getResources().getString(R.string.STRID_image_info_file_size));
        fileSizeInformation.mContext = mActivity;
        mExifInformations.add(fileSizeInformation);
        mExifInformations.add(new RatingInformation(mActivity.getResources().getString(R.string.STRID_FUNC_RATING)));
        ShootingDateInformation shootingDateInformation = new ShootingDateInformation(mActivity.getResources().getString(R.string.STRID_image_info_date_time));
        shootingDateInformation.mContext = mActivity;
        mExifInformations.add(shootingDateInformation);
        ImageSizeInformation imageSizeInformation = new ImageSizeInformation(mActivity.getResources().getString(R.string.STRID_image_info_image_size));
        imageSizeInformation.mContext = mActivity;
        mExifInformations.add(imageSizeInformation);
        VideoDurationInformation videoDurationInformation = new VideoDurationInformation(mActivity.getResources().getString(R.string.STRID_image_info_duration));
        videoDurationInformation.mContext = mActivity;
        mExifInformations.add(videoDurationInformation);
        mExifInformations.add(new ModelInformation(mActivity.getResources().getString(R.string.STRID_image_info_camera_model)));
        mExifInformations.add(new LensModelInformation(mActivity.getResources().getString(R.string.STRID_image_info_lens_model)));
        // The label is the 35mm-equivalent string in parentheses followed by the focal length
        // string, as "(" + a + ")" + b.
        mExifInformations.add(new FocalLengthIn35mmInformation("(" + mActivity.getResources().getString(R.string.STRID_image_info_35mm_equivalent) + ")" + mActivity.getResources().getString(R.string.STRID_image_info_lens_focal_length)));
        mExifInformations.add(new FNumberInformation(mActivity.getResources().getString(R.string.STRID_FUNC_IRIS)));
        mExifInformations.add(new ShutterSpeedInformation(mActivity.getResources().getString(R.string.STRID_FUNC_SHUTTERSPEED)));
        mExifInformations.add(new ExposureCompensationInformation(mActivity.getResources().getString(R.string.STRID_FUNC_EV)));
        mExifInformations.add(new IsoInformation(mActivity.getResources().getString(R.string.STRID_cmd_iso_speed_rate)));
        mExifInformations.add(new FilePathInformation(mActivity.getResources().getString(R.string.STRID_image_info_file_path)));
    }

    /**
     * Returns the index-th available row by walking the full list and counting only available
     * rows. For example, if rows 0 and 2 are available and row 1 is not, index 1 returns row 2.
     */
    public final synchronized AbstractExifInformation get(int index) {
        int count = 0;
        for (int i = 0; i < mExifInformations.size(); i++) {
            AbstractExifInformation information = (AbstractExifInformation) mExifInformations.get(i);
            if (information.isAvailable()) {
                // The post-increment compares count before adding one, so the first available row
                // matches index 0.
                if (count++ == index) {
                    return (AbstractExifInformation) mExifInformations.get(i);
                }
            }
        }
        zzhx.shouldNeverReachHere();
        // Reached when index is negative or not below the number of available rows; callers then
        // get a placeholder row with an empty label.
        return new NullInformation("");
    }

    public final synchronized void update (String filePath) {
        String mimeType;
        Uri uri;
        CommonsImaging imaging;
        InputStream inputStream;
        XmpToolkit xmpToolkit;
        ExifInterface exifInterface;
        MathUtils.trace$1();
        // The MIME type picks the reader branch below; the content URI is used only by the ARW
        // branch.
        mimeType = LocalContents.getInstance(mActivity).getMimeType(filePath);
        uri = LocalContents.getInstance(mActivity).getContentUri(filePath);
        imaging = null;
        inputStream = null;
        xmpToolkit = null;
        exifInterface = null;
        MathUtils.trace$1();

        // JPEG files are read by path through CommonsImaging and XmpToolkit and get no
        // ExifInterface. Any type other than JPEG or ARW leaves all three readers null, and the
        // rows are still updated with the path alone.
        if ("image/jpeg".equals(mimeType)) {
            imaging = new CommonsImaging(filePath);
            xmpToolkit = new XmpToolkit(mActivity, filePath);
            exifInterface = null;
        } else if ("image/x-sony-arw".equals(mimeType)) {
            // If openInputStream returns null, or if reading throws IOException, exifInterface
            // stays null while the rows are still updated. If the ExifInterface constructor
            // throws, inputStream may already be open and is closed after the loop.
            try {
                inputStream = mActivity.getContentResolver().openInputStream(uri);
                exifInterface = null;
                if (inputStream != null) {
                    exifInterface = new ExifInterface(inputStream);
                }
            } catch (IOException e) {
                zzhx.shouldNeverReachHere$1();
            }
        }

        Iterator iterator = mExifInformations.iterator();
        while (iterator.hasNext()) {
            AbstractExifInformation information = (AbstractExifInformation) iterator.next();
            // Every row receives the same readers and path. Unavailable rows are updated too,
            // since availability is decided by each row and may change with the new file.
            information.update(imaging, xmpToolkit, exifInterface, filePath);
        }

        // The stream is closed only after every row has been updated, so it stays open for the
        // whole pass.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                zzhx.shouldNeverReachHere$1();
            }
        }
    }
}
