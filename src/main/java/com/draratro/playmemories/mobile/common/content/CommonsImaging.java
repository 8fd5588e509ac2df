/*
 * Reads EXIF shooting data from one image when constructed and keeps it in public fields. The
 * constructor opens the image through a media-store URI when one is found for the path, and
 * otherwise straight from the file. It parses the image with Commons Imaging and fills the fields
 * through the read helpers only when that yields JPEG metadata. Each helper returns a marker value
 * rather than throwing when a tag is absent or unreadable. getIsoSeed then uses the sensitivity
 * type to choose which stored value to report.
 */
package com.draratro.playmemories.mobile.common.content;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.StringsKt__AppendableKt;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.tiff.TiffField;
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;
import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoAscii;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoLong;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoShort;

public final class CommonsImaging {
    /**
     * Parsed metadata; it stays null when the image could not be opened or parsed, and every read
     * helper then returns its missing value.
     */
    public JpegImageMetadata mJpegImageMetadata;
    public String mDateTimeOriginal;
    public String mModel;
    public String mLensModel;
    public String mImageWidth;
    public String mImageLength;
    public String mShutterSpeed;
    /**
     * NaN when the tag is missing or unreadable.
     */
    public double mFNumber;
    public double mExposureCompensation;
    public String mIsoSeed;
    /**
     * These three are -1 when their tag is absent or unreadable, and they feed getIsoSeed.
     */
    public int mSensitivityType;
    public int mStandardOutputSensitivity;
    public int mRecommendedExposureIndex;
    public String mFocalLengthIn35mm;

    public CommonsImaging(final String filePath) {
        boolean isImageMetadataAvailable = false;
        StringsKt__AppendableKt.trace$1();

        final Context context = App.mInstance;
        // A media-store URI for the path is tried first; a null URI means the path is read as a
        // plain file, and only if that file exists.
        final Uri contentFileUri = MediaCollectionUtils.getUri(context, filePath, false);
        if (contentFileUri != null) {
            try (InputStream is = context.getContentResolver().openInputStream(contentFileUri)) {
                try {
                    // The file name goes along with the stream so the library can use it in
                    // working out the format.
                    final ImageMetadata imageMetaData = Imaging.getMetadata(is, FileUtil.getFileName(filePath));
                    if (AdbAssert.isNotNull(imageMetaData)) {
                        // A non-JPEG result makes this cast throw ClassCastException, which the
                        // catch of Exception absorbs, leaving no metadata.
                        mJpegImageMetadata = (JpegImageMetadata)imageMetaData;
                        isImageMetadataAvailable = true;
                    }
                } catch (final Exception e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            } catch (final IOException e) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } else {
            final File file = new File(filePath);
            if (file.exists()) {
                try {
                    final ImageMetadata imageMetaData = Imaging.getMetadata(file);
                    if (AdbAssert.isNotNull(imageMetaData)) {
                        mJpegImageMetadata = (JpegImageMetadata)imageMetaData;
                        isImageMetadataAvailable = true;
                    }
                } catch (final Exception e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            }
        }
        // With no metadata every field keeps its Java default of null, 0.0 or 0, not the marker
        // values the helpers would give.
        if (isImageMetadataAvailable) {
            mDateTimeOriginal = readExifValueString(ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL);
            mModel = readExifValueString(TiffTagConstants.TIFF_TAG_MODEL);
            mLensModel = readExifValueString(sExifTagLensModel);
            // Width, length and exposure time are stored as the library's readable descriptions,
            // not as raw numbers.
            mImageWidth = readExifValueDescription(ExifTagConstants.EXIF_TAG_EXIF_IMAGE_WIDTH);
            mImageLength = readExifValueDescription(ExifTagConstants.EXIF_TAG_EXIF_IMAGE_LENGTH);
            mShutterSpeed = readExifValueDescription(ExifTagConstants.EXIF_TAG_EXPOSURE_TIME);

            // F-number and exposure compensation are read inline as doubles, with NaN standing for
            // an absent or unreadable field.
            final double nan1 = Double.NaN;
            double fNumber = nan1;
            if (AdbAssert.isNotNull(mJpegImageMetadata)) {
                final TiffField fNumberField = mJpegImageMetadata.findEXIFValue(ExifTagConstants.EXIF_TAG_FNUMBER);
                fNumber = nan1;
                if (fNumberField != null) {
                    try {
                        fNumber = fNumberField.getDoubleValue();
                    } catch (final ImageReadException e) {
                        AdbAssert.shouldNeverReachHere$1();
                        fNumber = nan1;
                    }
                }
            }
            mFNumber = fNumber;

            final double nan2 = Double.NaN;
            double exposureCompensation = nan2;
            if (AdbAssert.isNotNull(mJpegImageMetadata)) {
                final TiffField exposureCompensationField = mJpegImageMetadata.findEXIFValue(ExifTagConstants.EXIF_TAG_EXPOSURE_COMPENSATION);
                exposureCompensation = nan2;
                if (exposureCompensationField != null) {
                    try {
                        exposureCompensation = exposureCompensationField.getDoubleValue();
                    } catch (final ImageReadException e) {
                        AdbAssert.shouldNeverReachHere$1();
                        exposureCompensation = nan2;
                    }
                }
            }
            mExposureCompensation = exposureCompensation;
            mSensitivityType = readExifValueInt(sSensitivityType);
            mStandardOutputSensitivity = readExifValueInt(sStandardOutputSensitivity);
            mRecommendedExposureIndex = readExifValueInt(sRecommendedExposureIndex);
            mIsoSeed = readExifValueDescription(ExifTagConstants.EXIF_TAG_ISO);
            mFocalLengthIn35mm = readExifValueDescription(ExifTagConstants.EXIF_TAG_FOCAL_LENGTH_IN_35MM_FORMAT);

            readExifValueDescription(TiffTagConstants.TIFF_TAG_ORIENTATION);
        }
    }

    @Nullable
    public final String readExifValueString(final TagInfo exifTag) {
        String result = null;
        if (AdbAssert.isNotNull(mJpegImageMetadata)) {
            final TiffField field = mJpegImageMetadata.findEXIFValue(exifTag);
            if (field != null) {
                try {
                    result = field.getStringValue();
                } catch (final ImageReadException e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            }
        }
        return result;
    }

    @Nullable
    public final String readExifValueDescription(final TagInfo exifTag) {
        String result = null;
        if (AdbAssert.isNotNull(mJpegImageMetadata)) {
            final TiffField field = mJpegImageMetadata.findEXIFValue(exifTag);
            if (field != null) {
                result = field.getValueDescription();
            }
        }
        return result;
    }

    /**
     * Returns the field as an int, or -1 when the metadata or the field is missing or the read
     * fails.
     */
    public final int readExifValueInt(final TagInfo exifTag) {
        int result = -1;
        if (AdbAssert.isNotNull(mJpegImageMetadata)) {
            final TiffField field = mJpegImageMetadata.findEXIFValue(exifTag);
            if (field != null) {
                try {
                    result = field.getIntValue();
                } catch (final ImageReadException e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            }
        }
        return result;
    }

    @Nullable
    public final String getIsoSeed() {
        StringsKt__AppendableKt.trace$1();
        switch (mSensitivityType) {
        case 1:
        case 4:
                return String.valueOf(mStandardOutputSensitivity);

        case 2:
                return String.valueOf(mRecommendedExposureIndex);

        default:
            return mIsoSeed;
        }
    }

    /**
     * Tag definitions built here for EXIF IFD fields; each pairs a name and tag number with a
     * field type, which decides how the read helpers can decode it.
     */
    public static final TagInfoAscii sExifTagLensModel = new TagInfoAscii("LensModel", 42036, -1, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);

    public static final TagInfoShort sSensitivityType = new TagInfoShort("SensitivityType", 34864, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);

    public static final TagInfoLong sStandardOutputSensitivity = new TagInfoLong("StandardOutputSensitivity", 34865, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);

    public static final TagInfoLong sRecommendedExposureIndex = new TagInfoLong("RecommendedExposureIndex", 34866, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);
}
