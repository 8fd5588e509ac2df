/*
 * Holds EXIF facts for one image (maker, model, date-time, orientation in degrees, GPS date,
 * altitude) and rewrites its GPS tags. The one-argument constructor reads through AndroidX
 * ExifInterface, from a content Uri when MediaCollectionUtils resolves one and from the path
 * otherwise. When that reader throws NegativeArraySizeException, it falls back to Apache Commons
 * Imaging through initializeWithCommonsImaging, which the two-argument constructor calls directly.
 * Of the shown members, only initializeWithCommonsImaging sets mFile, mMetadata, mJpegMetadata and
 * mExifMetadata, and getField, isGpsLatLongSet and changeExifMetadata read those fields, so an
 * object built through ExifInterface alone gives them nothing to work on. changeExifMetadata
 * writes a copy of the image with new GPS tags to a temporary file whose name starts with "___",
 * deletes the original, and renames the copy onto the original path.
 */
package com.draratro.playmemories.mobile.common.content;

import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.content.download.exifupdate.ExifUpdaterUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.exifupdate.ExifUpdaterUsingUri;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.content.download.renamefile.FileRenamerUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.renamefile.FileRenamerUsingUri;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import io.realm.coroutines.RealmFlowFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.common.RationalNumber;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.tiff.TiffField;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.constants.GpsTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputDirectory;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;
import org.apache.commons.imaging.util.IoUtils;

public final class ExifInformation {
    /**
     * UTC calendar for the GPS moment, set by changeExifMetadata; its hour, minute and second
     * become the GPS time stamp.
     */
    public Calendar mGpsTimeCal;
    /**
     * Rotation in degrees derived from the EXIF Orientation value: 3 gives 180, 6 gives 90, 8
     * gives 270. On the ExifInterface path any other value leaves the default 0; the Commons
     * Imaging path sets 0 explicitly.
     */
    public int mOrientation;
    /**
     * GPS date stamp as text; changeExifMetadata fills it with the "yyyy:MM:dd" pattern before
     * writing it to the tag.
     */
    public String mGpsDate;
    public String mMaker;
    public String mModel;
    /**
     * Altitude in metres as read from the tag or as passed to changeExifMetadata, which writes its
     * absolute value and puts the sign into mAltitudeRef.
     */
    public double mAltitude;
    /**
     * Boxed, so it stays null when no altitude reference has been read or set; 1 means below sea
     * level and 0 means at or above it.
     */
    public Byte mAltitudeRef;
    /**
     * Commons Imaging metadata cast to the JPEG form; while it is null, getField returns null for
     * every tag.
     */
    public JpegImageMetadata mJpegMetadata;
    /**
     * The image that changeExifMetadata rewrites in place; it must be non-null before that method
     * runs.
     */
    public File mFile;
    public ImageMetadata mMetadata;
    /**
     * EXIF part of the JPEG metadata; its output set is the starting point for the rewrite, so
     * tags that are not touched are carried over.
     */
    public TiffImageMetadata mExifMetadata;
    public String mDateTime;

    /**
     * Takes signed decimal degrees (negative means south or west) and gpsDate as epoch
     * milliseconds. When existsAltitude is false, any altitude tags are removed rather than
     * written. Steps run in a fixed order: build the tags, write the copy, delete the original,
     * rename the copy. A failure before the delete leaves the original file in place.
     */
    public final void changeExifMetadata(double latitude, double longitude, boolean existsAltitude, double altitude, long gpsDate) throws IOException, ImageReadException, ImageWriteException {
        if (existsAltitude) {
            this.mAltitude = altitude;
            this.mAltitudeRef = Byte.valueOf(altitude < 0.0d ? (byte) 1 : 0);
        }
        Date date = new Date(gpsDate);
        // A UTC calendar keeps the GPS time stamp in UTC whatever the device time zone is.
        this.mGpsTimeCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        this.mGpsTimeCal.setTime(date);
        // Locale.US keeps ASCII digits in the date stamp on any device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd", Locale.US);
        this.mGpsDate = sdf.format(date);
        new SimpleDateFormat("HH:mm:ss.SS", Locale.US).format(date);
        TiffOutputSet outputSet = null;
        // Starts from the image's existing tags so that other fields survive the rewrite; only the
        // GPS tags below are replaced.
        if (this.mExifMetadata != null) {
            try {
                outputSet = this.mExifMetadata.getOutputSet();
            } catch (ImageWriteException e) {
                RealmFlowFactory.trimTag("LOCATION");
            }
        }
        // With no readable metadata, or when getOutputSet fails, a fresh set is used that holds
        // only the GPS tags added below.
        if (outputSet == null) {
            outputSet = new TiffOutputSet(TiffConstants.DEFAULT_TIFF_BYTE_ORDER);
        }
        // Each tag is removed before it is added, so an existing value is replaced rather than
        // repeated in the directory.
        TiffOutputDirectory exifDirectory = outputSet.getOrCreateGPSDirectory();
        if (existsAltitude) {
            exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF);
            exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF, this.mAltitudeRef.byteValue());
            exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE);
            exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_ALTITUDE, RationalNumber.valueOf(Math.abs(this.mAltitude)));
        } else {
            exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF);
            exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE);
        }
        exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_DATE_STAMP);
        exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_DATE_STAMP, this.mGpsDate);
        exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_TIME_STAMP);
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; milliseconds are
        // dropped. Example: 13:05:42.7 UTC is written as 13/1, 5/1, 42/1.
        exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_TIME_STAMP, RationalNumber.valueOf((long) this.mGpsTimeCal.get(11)), RationalNumber.valueOf((long) this.mGpsTimeCal.get(12)), RationalNumber.valueOf((long) this.mGpsTimeCal.get(13)));
        exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_STATUS);
        exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_STATUS, "A");
        exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_MAP_DATUM);
        exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_MAP_DATUM, "WGS-84");
        exifDirectory.removeField(GpsTagConstants.GPS_TAG_GPS_VERSION_ID);
        exifDirectory.add(GpsTagConstants.GPS_TAG_GPS_VERSION_ID, new byte[]{2, 0, 0, 0});
        // getOrCreateGPSDirectory returns the directory already created above, so the coordinates
        // go into the same GPS directory.
        TiffOutputDirectory exifDirectory2 = outputSet.getOrCreateGPSDirectory();
        String longitudeRef = "E";
        // A value of exactly 0 takes "E" here and "N" below, since only negative values switch the
        // letter.
        if (longitude < 0.0d) {
            longitudeRef = "W";
        }
        double absLongitude = Math.abs(longitude);
        String latitudeRef = "N";
        if (latitude < 0.0d) {
            latitudeRef = "S";
        }
        double absLatitude = Math.abs(latitude);
        exifDirectory2.removeField(GpsTagConstants.GPS_TAG_GPS_LONGITUDE_REF);
        exifDirectory2.add(GpsTagConstants.GPS_TAG_GPS_LONGITUDE_REF, longitudeRef);
        exifDirectory2.removeField(GpsTagConstants.GPS_TAG_GPS_LATITUDE_REF);
        exifDirectory2.add(GpsTagConstants.GPS_TAG_GPS_LATITUDE_REF, latitudeRef);
        // Degrees, minutes and seconds of the absolute coordinate
        double longitudeMin = (absLongitude % 1.0d) * 60.0d;
        exifDirectory2.removeField(GpsTagConstants.GPS_TAG_GPS_LONGITUDE);
        // Example: longitude -122.4194 gives ref "W" and abs 122.4194. The minutes are 0.4194
        // times 60, which is 25.164, so 25. The seconds are 0.164 times 60, which is 9.84. The tag
        // holds 122, 25, 9.84.
        exifDirectory2.add(GpsTagConstants.GPS_TAG_GPS_LONGITUDE, RationalNumber.valueOf((long) absLongitude), RationalNumber.valueOf((long) longitudeMin), RationalNumber.valueOf((longitudeMin % 1.0d) * 60.0d));
        double latitudeMin = (absLatitude % 1.0d) * 60.0d;
        exifDirectory2.removeField(GpsTagConstants.GPS_TAG_GPS_LATITUDE);
        // Example: latitude 37.7749 gives ref "N". The minutes are 0.7749 times 60, which is
        // 46.494, so 46. The seconds are 0.494 times 60, which is 29.64. The tag holds 37, 46,
        // 29.64.
        exifDirectory2.add(GpsTagConstants.GPS_TAG_GPS_LATITUDE, RationalNumber.valueOf((long) absLatitude), RationalNumber.valueOf((long) latitudeMin), RationalNumber.valueOf((latitudeMin % 1.0d) * 60.0d));
        OutputStream outputStream = null;
        try {
            File tempFile;
            // Outside the media collection, the temporary file sits beside the original:
            // /dir/a.jpg becomes /dir/___a.jpg, opened by Uri or by path as the saving setting
            // decides for that file.
            if (!MediaCollectionUtils.isMediaCollection(App.mInstance, this.mFile.getAbsolutePath())) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.mFile.getAbsoluteFile().getParentFile().getAbsolutePath());
                sb.append("/");
                sb.append("___");
                sb.append(this.mFile.getName());
                tempFile = new File(sb.toString());
                SavingDestinationSettingUtil.getInstance();
                outputStream = SavingDestinationSettingUtil.shouldProcessWithUri(tempFile) ? new FileStreamCreatorUsingUri(tempFile).create() : new FileStreamCreatorUsingFilePath(tempFile).create();
            } else {
                // Inside the media collection, the temporary name is appended to the saving
                // destination path, and a media entry is inserted for it so that the stream can be
                // opened through the ContentResolver.
                SavingDestinationSettingUtil.getInstance();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(SavingDestinationSettingUtil.getSavingDestinationPath());
                sb2.append("___");
                sb2.append(this.mFile.getName());
                String tmpPath = sb2.toString();
                Uri uri = MediaCollectionUtils.insert(App.mInstance, tmpPath);
                // If the insert fails, the method returns before anything is written or deleted,
                // and the original image is unchanged.
                if (uri == null) {
                    IoUtils.closeQuietly(false, outputStream);
                    return;
                }
                tempFile = new File(tmpPath);
                outputStream = App.mInstance.getContentResolver().openOutputStream(uri);
            }
            // A null stream also stops before the original is touched.
            if (outputStream == null) {
                AdbAssert.shouldNeverReachHere();
                IoUtils.closeQuietly(false, outputStream);
                return;
            }
            SavingDestinationSettingUtil.getInstance();
            // The updater writes the image from mFile to the temporary stream with the new output
            // set; each step picks Uri or file-path handling from the setting for mFile.
            if (SavingDestinationSettingUtil.shouldProcessWithUri(this.mFile)) {
                new ExifUpdaterUsingUri(this.mFile, outputStream, outputSet).update();
            } else {
                new ExifUpdaterUsingFilePath(this.mFile, outputStream, outputSet).update();
            }
            SavingDestinationSettingUtil.getInstance();
            if (SavingDestinationSettingUtil.shouldProcessWithUri(this.mFile)) {
                // The original is deleted only after the copy has been written; if update throws,
                // control skips to the catch, and the original remains.
                new ContentFileDeleterUsingUri(this.mFile).syncDelete();
            } else {
                new ContentFileDeleteUsingFilePath(this.mFile).syncDelete();
            }
            SavingDestinationSettingUtil.getInstance();
            if (SavingDestinationSettingUtil.shouldProcessWithUri(this.mFile)) {
                // Moves the temporary file onto the original path, so the result keeps the
                // original name.
                new FileRenamerUsingUri(tempFile, this.mFile).rename();
            } else {
                new FileRenamerUsingFilePath(tempFile, this.mFile).rename();
            }
            if (MediaCollectionUtils.isMediaCollection(App.mInstance, this.mFile.getAbsolutePath())) {
                MediaCollectionUtils.setIsPending(App.mInstance, this.mFile.getAbsolutePath());
            }
        } catch (Throwable th) {
            // On failure the stream is closed with errors suppressed, so the exception from the
            // write or delete is the one that propagates.
            IoUtils.closeQuietly(false, outputStream);
            throw th;
        }
        // On success closeQuietly is called with true, so a failure while closing the finished
        // copy is thrown instead of hidden.
        IoUtils.closeQuietly(true, outputStream);
    }

    /**
     * Searches for the tag only in the directory it belongs to (findField with exact match). It
     * returns null when there is no JPEG metadata or no EXIF block, when the tag is missing, or
     * when reading fails.
     */
    public final TiffField getField(TagInfo tagInfo) {
        if (this.mJpegMetadata == null) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        try {
            TiffImageMetadata exif = this.mJpegMetadata.getExif();
            if (exif != null) {
                return exif.findField(tagInfo, true);
            }
        } catch (ImageReadException e) {
        }
        return null;
    }

    /** Empty, for a caller that fills the fields itself (the cached maker, model, date and orientation). */
    public ExifInformation() {
    }

    /**
     * Prefers the content Uri over the plain path. If neither a Uri nor an existing file is found,
     * FileNotFoundException lands in the IOException handler, and every field keeps its default.
     */
    public ExifInformation(String filePath) {
        InputStream inputStream;
        try {
            ExifInterface inf = null;
            Uri uri = MediaCollectionUtils.getUri(App.mInstance, filePath, true);
            if (uri != null) {
                inputStream = App.mInstance.getContentResolver().openInputStream(uri);
                inf = new ExifInterface(inputStream);
            } else {
                File file = new File(filePath);
                if (file.exists()) {
                    inf = new ExifInterface(filePath);
                    inputStream = null;
                } else {
                    throw new FileNotFoundException();
                }
            }
            inf.getAttribute("GPSLatitudeRef");
            inf.getAttribute("GPSLatitude");
            inf.getAttribute("GPSLongitudeRef");
            inf.getAttribute("GPSLongitude");
            // The ExifInterface values are kept as the raw attribute strings, and each is null
            // when its tag is absent.
            this.mGpsDate = inf.getAttribute("GPSDateStamp");
            inf.getAttribute("GPSTimeStamp");
            this.mMaker = inf.getAttribute("Make");
            this.mModel = inf.getAttribute("Model");
            this.mDateTime = inf.getAttribute("DateTime");
            // A missing Orientation reads as -1. Only 3, 6 and 8 change mOrientation, so 1 or a
            // missing tag leaves it at 0.
            int orientation = inf.getAttributeInt("Orientation", -1);
            if (orientation == 3) {
                this.mOrientation = 180;
            } else if (orientation == 6) {
                this.mOrientation = 90;
            } else if (orientation == 8) {
                this.mOrientation = 270;
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (NegativeArraySizeException e) {
            // ExifInterface can throw NegativeArraySizeException on some files; this retries the
            // whole read with Commons Imaging.
            initializeWithCommonsImaging(filePath);
        } catch (IOException e) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * Loads metadata from the content Uri if one resolves, else from the file. It then fills
     * maker, model, date-time and orientation, followed by the GPS altitude and date. When no
     * metadata is loaded, mJpegMetadata stays null and only mFile is set.
     */
    public final void initializeWithCommonsImaging(String filePath) {
        this.mFile = new File(filePath);
        Uri uri = MediaCollectionUtils.getUri(App.mInstance, filePath, true);
        if (uri != null) {
            try {
                InputStream is = App.mInstance.getContentResolver().openInputStream(uri);
                if (is != null) {
                    try {
                        // The file name is passed with the stream so Commons Imaging has a name to
                        // go with the bytes it reads.
                        this.mMetadata = Imaging.getMetadata(is, FileUtil.getFileName(filePath));
                    } catch (Throwable th) {
                        // Closes the stream when parsing throws, attaching any close failure to
                        // the original exception before rethrowing, in the same way as
                        // try-with-resources.
                        try {
                            is.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException | ImageReadException e) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } else {
            if (!this.mFile.exists()) {
                AdbAssert.shouldNeverReachHere$1();
            }
            try {
                this.mMetadata = Imaging.getMetadata(this.mFile);
            } catch (Exception e2) {
                RealmFlowFactory.trimTag("LOCATION");
            }
        }
        this.mJpegMetadata = (JpegImageMetadata) this.mMetadata;
        if (this.mJpegMetadata != null) {
            this.mExifMetadata = this.mJpegMetadata.getExif();
            try {
                // Shared fallback: maker, model and date-time become "" when their tag is missing
                // or unreadable. s stays "" until the date-time field assigns it.
                String s = "";
                try {
                    TiffField makeTiffField = getField(TiffTagConstants.TIFF_TAG_MAKE);
                    this.mMaker = makeTiffField != null ? makeTiffField.getStringValue() : s;
                } catch (ImageReadException e3) {
                    e3.toString();
                    AdbAssert.shouldNeverReachHere();
                    this.mMaker = s;
                }
                RealmFlowFactory.trimTag("CLIB_EXIF");
                try {
                    TiffField modelTiffField = getField(TiffTagConstants.TIFF_TAG_MODEL);
                    this.mModel = modelTiffField != null ? modelTiffField.getStringValue() : s;
                } catch (ImageReadException e4) {
                    e4.toString();
                    AdbAssert.shouldNeverReachHere();
                    this.mModel = s;
                }
                RealmFlowFactory.trimTag("CLIB_EXIF");
                try {
                    TiffField dateTimeTiffField = getField(TiffTagConstants.TIFF_TAG_DATE_TIME);
                    if (dateTimeTiffField != null) {
                        s = dateTimeTiffField.getStringValue();
                    }
                    this.mDateTime = s;
                } catch (ImageReadException e5) {
                    e5.toString();
                    AdbAssert.shouldNeverReachHere();
                    this.mDateTime = s;
                }
                RealmFlowFactory.trimTag("CLIB_EXIF");
                // With no Orientation field, mOrientation keeps its current value. A readable
                // value other than 3, 6 or 8 resets it to 0.
                TiffField orientationTiffField = getField(TiffTagConstants.TIFF_TAG_ORIENTATION);
                if (this.mJpegMetadata == null) {
                    AdbAssert.shouldNeverReachHere();
                } else if (orientationTiffField == null) {
                    AdbAssert.shouldNeverReachHere();
                } else {
                    try {
                        int orientation = orientationTiffField.getIntValue();
                        if (orientation == 3) {
                            this.mOrientation = 180;
                        } else if (orientation == 6) {
                            this.mOrientation = 90;
                        } else if (orientation != 8) {
                            this.mOrientation = 0;
                        } else {
                            this.mOrientation = 270;
                        }
                    } catch (ImageReadException e6) {
                        e6.toString();
                        AdbAssert.shouldNeverReachHere();
                    }
                }
                RealmFlowFactory.trimTag("CLIB_EXIF");
            } catch (Exception e7) {
                RealmFlowFactory.trimTag("LOCATION");
            }
            if (this.mJpegMetadata == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                TiffField latitudeRefTiffField = getField(GpsTagConstants.GPS_TAG_GPS_LATITUDE_REF);
                TiffField latitudeTiffField = getField(GpsTagConstants.GPS_TAG_GPS_LATITUDE);
                try {
                    if (latitudeRefTiffField != null) {
                        latitudeRefTiffField.getTagInfo().getValue(latitudeRefTiffField).toString();
                        RealmFlowFactory.trimTag("CLIB_EXIF");
                    }
                    if (latitudeTiffField != null) {
                        latitudeTiffField.getValueDescription();
                        RealmFlowFactory.trimTag("CLIB_EXIF");
                    }
                } catch (ImageReadException e8) {
                    e8.toString();
                    AdbAssert.shouldNeverReachHere();
                }
                TiffField longitudeRefTiffField = getField(GpsTagConstants.GPS_TAG_GPS_LONGITUDE_REF);
                TiffField longitudeTiffField = getField(GpsTagConstants.GPS_TAG_GPS_LONGITUDE);
                try {
                    if (longitudeRefTiffField != null) {
                        longitudeRefTiffField.getTagInfo().getValue(longitudeRefTiffField).toString();
                        RealmFlowFactory.trimTag("CLIB_EXIF");
                    }
                    if (longitudeTiffField != null) {
                        longitudeTiffField.getValueDescription();
                        RealmFlowFactory.trimTag("CLIB_EXIF");
                    }
                } catch (ImageReadException e9) {
                    e9.toString();
                    AdbAssert.shouldNeverReachHere();
                }
                TiffField altitudeRefTiffField = getField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF);
                TiffField altitudeTiffField = getField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE);
                try {
                    if (altitudeRefTiffField != null) {
                        // The altitude reference comes back boxed as a Byte: 0 for above sea
                        // level, 1 for below.
                        this.mAltitudeRef = (Byte) altitudeRefTiffField.getTagInfo().getValue(altitudeRefTiffField);
                        RealmFlowFactory.trimTag("CLIB_EXIF");
                    }
                    if (altitudeTiffField != null) {
                        // The rational altitude is converted to a double, for example 1255/10
                        // becomes 125.5.
                        this.mAltitude = altitudeTiffField.getDoubleValue();
                        RealmFlowFactory.trimTag("CLIB_EXIF");
                    }
                } catch (ImageReadException e10) {
                    e10.toString();
                    AdbAssert.shouldNeverReachHere();
                }
                TiffField gpsDateTagTiffField = getField(GpsTagConstants.GPS_TAG_GPS_DATE_STAMP);
                TiffField gpsTimeTagTiffField = getField(GpsTagConstants.GPS_TAG_GPS_TIME_STAMP);
                if (gpsDateTagTiffField != null) {
                    // The GPS date is kept as the field's value description text.
                    this.mGpsDate = gpsDateTagTiffField.getValueDescription();
                    RealmFlowFactory.trimTag("CLIB_EXIF");
                }
                if (gpsTimeTagTiffField != null) {
                    gpsTimeTagTiffField.getValueDescription();
                    RealmFlowFactory.trimTag("CLIB_EXIF");
                }
            }
        }
    }

    /**
     * Joins maker, model, date-time and orientation with "#". For example, maker M, model X, no
     * date and orientation 90 give "M#X#null#90".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.mMaker);
        sb.append("#");
        sb.append(this.mModel);
        sb.append("#");
        sb.append(this.mDateTime);
        sb.append("#");
        sb.append(this.mOrientation);
        return sb.toString();
    }

    /**
     * Returns true only when EXIF metadata holds GPS info and both coordinates are nonzero. A
     * point with latitude 0.0 or longitude 0.0, such as 0.0 and 30.0, counts as not set. A read
     * error also gives false.
     */
    public final boolean isGpsLatLongSet() {
        if (this.mExifMetadata != null) {
            try {
                TiffImageMetadata.GPSInfo allValues = this.mExifMetadata.getGPS();
                if (allValues != null) {
                    double gpsLon = allValues.getLongitudeAsDegreesEast();
                    double gpsLat = allValues.getLatitudeAsDegreesNorth();
                    if (!(gpsLon == 0.0d || gpsLat == 0.0d)) {
                        return true;
                    }
                }
            } catch (ImageReadException e) {
                RealmFlowFactory.trimTag("LOCATION");
            }
        }
        return false;
    }

    // Reads the metadata with Commons Imaging only
    public ExifInformation(String filePath, int unused) {
        // The int argument is ignored; it only makes this signature different from the
        // ExifInterface constructor.
        initializeWithCommonsImaging(filePath);
    }
}
