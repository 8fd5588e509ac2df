/*
 * Represents one camera object, identified by its MTP object handle, and decodes its typed values
 * from an ObjectPropListDataset into properties such as name, size, date, format and copy rights.
 * Thumbnail, screennail and property requests are queued as tasks on the shared objectBrowser by
 * calling add(). Their results come back through callback classes, which post an
 * MtpItemBitmapRunnable to the UI thread. The property list and exifInformation are the item's
 * mutable state: loadProperties fills an item whose list is empty, and after that the getters read
 * the fetched values. Bitmaps go into a cache shared with Camera.sCache, keyed by handle.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.camera.Camera
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList
import com.draratro.playmemories.mobile.mtp.browse.GetScnData
import com.draratro.playmemories.mobile.mtp.browse.GetThumb
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumIsMovieProxy
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumProtectionStatus
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumVideoShotMark
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlin.jvm.functions.Function0

open class MtpItem(val objectHandle: Int, val objectBrowser: MtpObjectBrowser, var objectPropList: ObjectPropListDataset) {
    /**
     * Wraps the shared Camera.sCache. Thumbnails are stored under the handle's decimal string,
     * which getThumbnail checks first; screennails are stored under an SCN_ prefixed key.
     */
    val cache = RecyclingBitmapDrawableCache(Camera.sCache)
    /**
     * Only this class can replace it, which happens when loadProperties stores a freshly fetched
     * list. MtpItemScreennailCallback writes the screennail's EXIF and XMP fields into the current
     * instance.
     */
    var exifInformation: MtpItemExifInformation = MtpItemExifInformation(this)
        private set

    val canCopy: Boolean
        get() {
            val protectionStatus: EnumProtectionStatus
            when (objectFormat) {
                EnumObjectFormatCode.EXIF_JPEG, EnumObjectFormatCode.JFIF_JPEG, EnumObjectFormatCode.MOV_MP4, EnumObjectFormatCode.AVCHD -> {
                    protectionStatus = EnumProtectionStatus.getEnum(getIntValue(EnumObjectPropCode.PROTECTION_STATUS, objectPropList))
                    return protectionStatus != EnumProtectionStatus.NON_TRANSFERABLE_DATA
                }
                // JPEG and movie objects are copyable unless PROTECTION_STATUS is non-transferable.
                // Any other format is never copyable.
                else -> return false
            }
        }

    val dateCreated: Date
        get() {
            // An Undefined property yields an empty string here. That string fails to parse, so
            // the date falls back to today.
            val dateString = getStringValue(EnumObjectPropCode.DATE_CREATED, objectPropList)
            try {
                // The pattern is a compact timestamp: four-digit year, then month and day, a
                // literal T, then hour, minute and second. A new formatter is built on every call,
                // so no instance is shared between threads.
                val format = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
                // A missing or malformed DATE_CREATED never throws to the caller; it reads as the
                // current time.
                return format.parse(dateString) ?: today
            } catch (e: ParseException) {
                AdbLog.trace()
                return today
            }

        }

    val fileName: String
        get() = getStringValue(EnumObjectPropCode.OBJECT_FILE_NAME, objectPropList)

    val fileSize: Long
        get() {
            val result: Long
            val code = EnumObjectPropCode.OBJECT_SIZE
            val value = objectPropList.getValue(objectHandle, code)
            val rawValue = value.value
            AdbLog.trace()
            // 64-bit types are read straight from a boxed Long. All other types go through
            // getIntValue and are widened. For example, a UINT32 value holding the Int 2048
            // returns 2048L, and an INT64 whose raw value is not a Long returns -1.
            when (value.dataType) {
                EnumDataType.Undefined -> {
                    AdbAssert.shouldNeverReachHere(code.toString())
                    result = 0
                }
                EnumDataType.INT64 -> result = if (rawValue is Long) rawValue else -1
                EnumDataType.UINT64 -> result = if (rawValue is Long) rawValue else -1
                else -> result = getIntValue(code, objectPropList).toLong()
            }
            return result
        }

    val hasShotMark: Boolean
        get() {
            val videoShotMark = EnumVideoShotMark.getEnum(getIntValue(EnumObjectPropCode.SONY_VIDEO_SHOT_MARK, objectPropList))
            return videoShotMark == EnumVideoShotMark.IS_INCLUDED
        }

    val objectFormat: EnumObjectFormatCode
        get() = EnumObjectFormatCode.valueOf(getIntValue(EnumObjectPropCode.OBJECT_FORMAT, objectPropList))

    /**
     * An empty element list marks an item whose properties have not been fetched. loadProperties
     * uses this to decide whether to queue a request.
     */
    val isEmpty: Boolean
        get() = objectPropList.elements.size == 0

    val isMovie: Boolean
        get() {
            when (objectFormat) {
                EnumObjectFormatCode.MOV_MP4, EnumObjectFormatCode.AVCHD -> return true
                else -> return false
            }
        }

    val isProxy: Boolean
        get() {
            val isProxy = EnumIsMovieProxy.getEnum(getIntValue(EnumObjectPropCode.SONY_IS_MOVIE_PROXY, objectPropList))
            return isProxy == EnumIsMovieProxy.MOVIE_PROXY
        }

    val isStill: Boolean
        get() {
            when (objectFormat) {
                // RAW_ARW counts as a still image here, although canCopy returns false for it.
                EnumObjectFormatCode.EXIF_JPEG, EnumObjectFormatCode.JFIF_JPEG, EnumObjectFormatCode.RAW_ARW -> return true
                else -> return false
            }
        }

    /**
     * Reads this item's handle from whichever dataset is passed in, not only the field. Signed and
     * unsigned types share a boxed type, so both convert with toInt(). For example, INT16 holding
     * Short 300 gives 300. A raw value of the wrong boxed type gives -1. Undefined or any other
     * data type, such as a 64-bit or string type, asserts and gives 0.
     */
    fun getIntValue(objectPropCode: EnumObjectPropCode, objectPropList: ObjectPropListDataset): Int {
        val value = objectPropList.getValue(objectHandle, objectPropCode)
        val rawValue = value.value
        val dataType = value.dataType
        var result: Int
        AdbLog.trace()
        when (dataType) {
            EnumDataType.INT8 -> result = if (rawValue is Byte) rawValue.toInt() else -1
            EnumDataType.UINT8 -> result = if (rawValue is Byte) rawValue.toInt() else -1
            EnumDataType.INT16 -> result = if (rawValue is Short) rawValue.toInt() else -1
            EnumDataType.UINT16 -> result = if (rawValue is Short) rawValue.toInt() else -1
            EnumDataType.INT32 -> result = if (rawValue is Int) rawValue else -1
            EnumDataType.UINT32 -> result = if (rawValue is Int) rawValue else -1
            EnumDataType.Undefined -> {
                AdbAssert.shouldNeverReachHere(objectPropCode.toString())
                result = 0
            }
            else -> {
                AdbAssert.shouldNeverReachHere("$objectPropCode $dataType")
                result = 0
            }
        }
        return result
    }

    /**
     * Undefined asserts and returns an empty string. A defined value whose raw object is not a
     * String also returns an empty string, without asserting.
     */
    fun getStringValue(code: EnumObjectPropCode, dataset: ObjectPropListDataset): String {
        val result: String
        val value = dataset.getValue(objectHandle, code)
        AdbLog.trace()
        if (value.dataType == EnumDataType.Undefined) {
            AdbAssert.shouldNeverReachHere(code.toString())
            return ""
        } else {
            val rawValue = value.value
            if (rawValue is String) {
                result = rawValue
            } else {
                result = ""
            }
        }
        return result
    }

    /**
     * On a cache hit, the cached drawable is posted to the UI thread and no camera request is
     * made. On a miss, GetThumb is queued, and MtpItemThumbnailCallback stores the decoded bitmap
     * under the same key, so the next call for this handle hits the cache.
     */
    open fun getThumbnail(listener: IGetMtpBitmapImageCallback, deviceConnector: () -> Boolean) {
        val drawable = this.cache[objectHandle.toString()]
        if (drawable != null) {
            ThreadUtil.runOnUiThread(MtpItemBitmapRunnable(drawable, listener, this))
            return
        }

        GetThumb(this.objectHandle, MtpItemThumbnailCallback(this, listener), deviceConnector, objectBrowser).add()
    }

    /**
     * An item that already has properties completes synchronously with success. Only an empty item
     * queues a GetObjectPropList request.
     */
    // The screen-size image of the item, read by a GetScnData task in its turn.
    fun getScreennail(listener: IGetMtpBitmapImageCallback) {
        // Unlike getThumbnail, there is no cache lookup first, so every call queues a new
        // GetScnData request.
        GetScnData(this.objectHandle, MtpItemScreennailCallback(this, listener), objectBrowser).add()
    }

    fun loadProperties(listener: ILoadPropertiesCallback, deviceConnector: () -> Boolean) {
        if (!isEmpty) {
            listener.onLoadPropertiesCompleted(this, true)
            return
        }

        GetObjectPropList(objectHandle, null, null, 0, object : ObjectPropListGetter.IObjectPropListGetterCallback {
                    override fun onObjectPropListAcquired(objectPropList: ObjectPropListDataset) {
                        AdbLog.trace()
                        // Checked again on arrival because two calls made while the item was empty
                        // each queue a request. Only a result that lands while the item is still
                        // empty is stored, and exifInformation is rebuilt for the filled item.
                        if (this@MtpItem.isEmpty) {
                            this@MtpItem.objectPropList = objectPropList
                            exifInformation = MtpItemExifInformation(this@MtpItem)
                        }
                        // Reports success even when this result was discarded because an earlier
                        // one had already filled the item.
                        listener.onLoadPropertiesCompleted(this@MtpItem, true)
                    }

                    override fun onObjectPropListAcquisitionFailed(code: EnumResponseCode) {
                        AdbLog.trace()
                        listener.onLoadPropertiesCompleted(this@MtpItem, false)
                    }
                }, deviceConnector, objectBrowser).add()
    }

    /**
     * A null drawable makes the runnable call the failure callback, so passing null reports
     * failure.
     */
    fun notifyGetBitmapCompleted(newDrawable: RecyclingBitmapDrawable?, listener: IGetMtpBitmapImageCallback) {
        ThreadUtil.runOnUiThread(MtpItemBitmapRunnable(newDrawable, listener, this))
    }

    interface ILoadPropertiesCallback {
        fun onLoadPropertiesCompleted(item: MtpItem, success: Boolean)
    }

    companion object {

        /**
         * A fresh GregorianCalendar gives the current instant each time it is read. dateCreated
         * uses it as the fallback.
         */
        @JvmStatic
        val today: Date
            get() {
                val cal = GregorianCalendar()
                return cal.time
            }
    }
}
