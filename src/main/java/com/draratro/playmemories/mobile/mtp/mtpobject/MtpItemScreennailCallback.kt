/*
 * Turns screennail bytes from the camera into a cached drawable and, along the way, fills the
 * item's exifInformation. The bytes are written to a temporary JPEG file, then read by three
 * readers: CommonsImaging for camera and exposure fields, XMP extraction for the rating, and
 * ExifInformation for orientation. The bitmap is then decoded and the file deleted. Success and
 * failure both end with an MtpItemBitmapRunnable posted to the UI thread.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.adobe.internal.xmp.XMPConst
import com.adobe.internal.xmp.XMPException
import com.adobe.internal.xmp.impl.XMPMetaImpl
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.content.CommonsImaging
import com.draratro.playmemories.mobile.common.content.ContentFile
import com.draratro.playmemories.mobile.common.content.ExifInformation
import com.draratro.playmemories.mobile.common.content.XmpUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.ScnDataGetter
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class MtpItemScreennailCallback(private val item: MtpItem, private val callback: IGetMtpBitmapImageCallback) : ScnDataGetter.IScnDataGetterCallback {
    override fun onScnDataAcquired(objectHandle: Int, data: ByteArray) {
        var newBitmapDrawable: RecyclingBitmapDrawable? = null
        var file: File? = null
        try {
            // The readers below take a file path, and the .jpg suffix lets the direct-file XMP
            // branch accept this file.
            file = File.createTempFile(".thumbs", ".jpg", App.mInstance.cacheDir)
        } catch (e: IOException) {
            // If creation fails, file stays null. All parsing is skipped, and a null drawable,
            // meaning failure, is posted.
            AdbAssert.shouldNeverReachHere()
        }

        if (file != null) {
            FileOutputStream(file).use { out -> out.write(data) }

            val exifInformation = item.exifInformation
            val filePath = file.absolutePath
            AdbLog.trace()

            val exifInfo = CommonsImaging(filePath)

            // Optional fields overwrite only when present, so values set earlier survive a
            // screennail that lacks them. fNumber and exposureCompensation are always copied.
            if (exifInfo.mModel != null) {
                exifInformation.modelName = exifInfo.mModel
            }

            if (exifInfo.mLensModel != null) {
                exifInformation.lensModelName = exifInfo.mLensModel
            }

            if (exifInfo.mFocalLengthIn35mm != null) {
                exifInformation.focalLengthIn35mm = exifInfo.mFocalLengthIn35mm
            }

            exifInformation.fNumber = exifInfo.mFNumber

            if (exifInfo.mShutterSpeed != null) {
                exifInformation.shutterSpeed = exifInfo.mShutterSpeed
            }

            exifInformation.exposureCompensation = exifInfo.mExposureCompensation

            if (exifInfo.isoSeed != null) {
                exifInformation.isoSeed = exifInfo.isoSeed!!
            }

            // If the media collection knows the path, XMP is read through the content resolver.
            // Otherwise the temporary file's .jpg suffix routes it to a direct FileInputStream
            // read.
            val uri = MediaCollectionUtils.getUri(App.mInstance, filePath, false)

            var xmpMeta: XMPMetaImpl? = null

            if (uri != null) {
                try {
                    xmpMeta = XmpUtil.extractXMPMeta(App.mInstance.contentResolver.openInputStream(uri))
                } catch (e: FileNotFoundException) {
                    AdbAssert.shouldNeverReachHere()
                }

            } else if (filePath.lowercase().endsWith(".jpg")
                    || filePath.lowercase().endsWith(".jpeg")) {
                try {
                    xmpMeta = XmpUtil.extractXMPMeta(FileInputStream(filePath))
                } catch (e: FileNotFoundException) {
                    xmpMeta = null
                }

            }

            // Stays -1 when there is no XMP, when the Rating property fails to read, or when the
            // lookup throws NullPointerException, which is only logged as a warning.
            var rating = -1
            if (AdbAssert.isNotNull(xmpMeta)) {
                try {
                    rating = xmpMeta!!.getPropertyInteger(XMPConst.NS_XMP, "Rating")
                } catch (e: XMPException) {
                    AdbAssert.shouldNeverReachHere()
                } catch (e: NullPointerException) {
                    AdbLog.warning()
                }

            }
            AdbLog.trace()
            exifInformation.rating = rating

            AdbLog.trace(file.absoluteFile)
            val exifInfo2 = ExifInformation(file.absolutePath)

            // The orientation from a second EXIF read is passed in so the decoded bitmap is
            // rotated to match it.
            val bitmap = ContentFile.decodeImageByFile(file, exifInfo2.mOrientation)
            if (bitmap != null) {
                // Cached under an SCN_ prefixed key, so a screennail never replaces the thumbnail
                // stored under the bare handle.
                newBitmapDrawable = item.cache.getRecyclingBitmapDrawable("SCN_$objectHandle", bitmap)
            }
            file.delete()
        }

        // Runs on both paths. A null drawable, caused by a missing file or a failed decode,
        // reports failure to the callback.
        ThreadUtil.runOnUiThread(MtpItemBitmapRunnable(newBitmapDrawable, callback, item))
    }

    override fun onScnDataAcquisitionFailed(objectHandle: Int, code: EnumResponseCode?) {
        ThreadUtil.runOnUiThread(MtpItemBitmapRunnable(null, callback, item))
    }
}
