/*
 * Collects the GetDeviceInfo data chunk by chunk into a growing little-endian buffer, then parses
 * it into a DeviceInfoDataset when the operation completes. progressChanged must deliver every
 * chunk before onOperationRequested flips the buffer and reads the fields in their fixed order.
 * The parsed dataset or any failure goes to deviceInfoCallback, if one is set.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * デバイス情報を取得するクラスです。
 */
class DeviceInfoGetter(@JvmField val transactionExecutor: TransactionExecutor) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
	/**
	 * Stays null until the first progress callback; while it is null, onOperationRequested reports
	 * nothing.
	 */
	var deviceInfoBuffer: ByteBuffer? = null
	@JvmField
	var deviceInfoCallback: IDeviceInfoCallback? = null

	/**
	 * The failure is forwarded with the device's response code, and the buffer is left untouched.
	 */
	override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
		AdbLog.trace()
		val deviceInfoCallback = this.deviceInfoCallback
		if (deviceInfoCallback != null) {
			deviceInfoCallback.onDeviceInfoAcquisitionFailed(responseCode)
		}
	}

	override fun onOperationRequested(operationCode: EnumOperationCode) {
		AdbLog.trace()
		if (deviceInfoBuffer != null) {
			val infoDataset: DeviceInfoDataset
			try {
				// Flip switches the buffer from writing to reading, so parsing starts at byte 0
				// and stops at the last byte written.
				deviceInfoBuffer!!.flip()
				// The eight bytes before the vendor extension description are read and discarded.
				deviceInfoBuffer!!.getShort() //dummy
				deviceInfoBuffer!!.getInt() //dummy
				deviceInfoBuffer!!.getShort() //dummy
				val vendorExtensionDescription: String? = DeviceInfoDataset.getString(deviceInfoBuffer!!)
				// Two more bytes between the description and the operation list are skipped.
				deviceInfoBuffer!!.getShort() //dummy
				val operationsSupported: ArrayList<Int> = DeviceInfoDataset.getArray(deviceInfoBuffer!!)
				val eventsSupported: ArrayList<Int> = DeviceInfoDataset.getArray(deviceInfoBuffer!!)
				val devicePropertiesSupported: ArrayList<Int> = DeviceInfoDataset.getArray(deviceInfoBuffer!!)
				val captureFormats: ArrayList<Int> = DeviceInfoDataset.getArray(deviceInfoBuffer!!)
				val imageFormats: ArrayList<Int> = DeviceInfoDataset.getArray(deviceInfoBuffer!!)
				val manufacturer: String? = DeviceInfoDataset.getString(deviceInfoBuffer!!)
				val model: String? = DeviceInfoDataset.getString(deviceInfoBuffer!!)
				val deviceVersion: String? = DeviceInfoDataset.getString(deviceInfoBuffer!!)
				val serialNumber: String? = DeviceInfoDataset.getString(deviceInfoBuffer!!)
				infoDataset = DeviceInfoDataset(vendorExtensionDescription, operationsSupported, eventsSupported, devicePropertiesSupported, captureFormats, imageFormats, manufacturer, model, deviceVersion, serialNumber)
			} catch (e: BufferUnderflowException) {
				AdbLog.trace()
				deviceInfoCallback?.onDeviceInfoAcquisitionFailed(EnumResponseCode.InvalidParameter)
				return
			}
			val deviceInfoCallback = this.deviceInfoCallback
			if (deviceInfoCallback != null) {
				deviceInfoCallback.onDeviceInfoAcquired(infoDataset)
			}
		}
	}

	override fun progressChanged(operationCode: EnumOperationCode, progress: Long, total: Long, data: ByteArray?) {
		AdbLog.trace()
		if (deviceInfoBuffer == null) {
			// The first allocation is total clamped to the first chunk's size, so total 500 with a
			// 200-byte chunk allocates 200, and null data allocates 0; ensureCapacity grows it
			// later.
			val initialCapacity = total.coerceIn(0L, (data?.size ?: 0).toLong()).toInt()
			deviceInfoBuffer = ByteBuffer.allocate(initialCapacity).order(ByteOrder.LITTLE_ENDIAN)
		}
		if (data != null) {
			ensureCapacity(data.size)
			deviceInfoBuffer?.put(data)
		}
	}

	/**
	 * Grows to whichever is larger, double the capacity or the exact need, capped at
	 * Int.MAX_VALUE; with capacity 200 full and 150 more bytes, the new capacity is max(400, 350)
	 * = 400.
	 */
	private fun ensureCapacity(additional: Int) {
		val buffer = deviceInfoBuffer ?: return
		if (buffer.remaining() >= additional) {
			return
		}
		val required = buffer.position().toLong() + additional
		val newCapacity = maxOf(buffer.capacity().toLong() * 2, required).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
		val grown = ByteBuffer.allocate(newCapacity).order(ByteOrder.LITTLE_ENDIAN)
		// Flipping limits the copy to the bytes written so far, and the new buffer's position ends
		// right after them, so the next put appends.
		buffer.flip()
		grown.put(buffer)
		deviceInfoBuffer = grown
	}

	/**
	 * デバイス情報に関するイベントを受け取るリスナです。
	 */
	interface IDeviceInfoCallback {
		/**
		 * デバイス情報を取得できたと通知します。
		 *
		 * @param infoDataset デバイス情報データセット
		 */
		fun onDeviceInfoAcquired(infoDataset: DeviceInfoDataset)

		/**
		 * デバイス情報を取得ができなかったと通知します。
		 *
		 * @param responseCode デバイス応答コード
		 */
		fun onDeviceInfoAcquisitionFailed(responseCode: EnumResponseCode)
	}
}
