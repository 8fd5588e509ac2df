/*
 * Re-reads device information whenever the event receiver reports an event, by queuing a
 * GetDeviceInfo transaction whose new DeviceInfoGetter reports back to this updater. Results and
 * failures are passed to the registered listeners on a thread-pool thread. The teardown flag stops
 * delivery to any listeners not yet called.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo

import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.ThreadUtil
import java.util.LinkedList

/**
 * デバイス情報を更新するクラスです。
 */
class DeviceInfoUpdater(@JvmField val transactionExecutor: TransactionExecutor, @JvmField val eventReceiver: EventReceiver) : AbstractComponent(), DeviceInfoGetter.IDeviceInfoCallback, EventReceiver.IEventReceiverCallback {
	/**
	 * Each notification copies this list, so additions or removals take effect from the next
	 * notification.
	 */
	@JvmField
	val deviceInfoListeners = LinkedList<IDeviceInfoUpdaterListener>()

	override fun onDeviceInfoAcquired(dataset: DeviceInfoDataset) {
		if (mTearDown) {
			return
		}
		// The snapshot keeps the pool-thread loop independent of later changes to
		// deviceInfoListeners.
		val listeners: LinkedList<IDeviceInfoUpdaterListener> = LinkedList(deviceInfoListeners)
		ThreadUtil.runOnThreadPool(object : Runnable {
			override fun run() {
				for (listener in listeners) {
					// Teardown is checked again before each listener, so a teardown during the
					// loop skips the rest.
					if (mTearDown) {
						break
					}
					listener.onDeviceInfoChanged(dataset)
				}
			}
		})
	}

	/**
	 * Unlike onDeviceInfoAcquired, there is no teardown check before dispatch; only the
	 * per-listener check in the loop applies.
	 */
	override fun onDeviceInfoAcquisitionFailed(responseCode: EnumResponseCode) {
		val listeners: LinkedList<IDeviceInfoUpdaterListener> = LinkedList(deviceInfoListeners)
		ThreadUtil.runOnThreadPool(object : Runnable {
			override fun run() {
				for (listener in listeners) {
					if (mTearDown) {
						break
					}
					listener.onDeviceInfoAcquisitionFailed(responseCode)
				}
			}
		})
	}

	/**
	 * The event parameters are not read; each event creates a fresh getter, so no buffer from an
	 * earlier read is reused.
	 */
	override fun onEventReceived(parameters: LinkedList<Int>) {
		if (mTearDown) {
			return
		}
		val getter = DeviceInfoGetter(transactionExecutor)
		AdbLog.trace()
		getter.deviceInfoCallback = this
		val executor = getter.transactionExecutor
		AdbLog.trace()
		executor.add(GetDeviceInfo(EnumOperationCode.GetDeviceInfo, getter))
	}

	/**
	 * Removal from the shared list is synchronized on this updater instance.
	 */
	@Synchronized
	fun removeListener(listener: PtpIpManager) {
		AdbLog.trace()
		deviceInfoListeners.remove(listener)
	}

	/**
	 * デバイス情報に関するリスナです。
	 */
	interface IDeviceInfoUpdaterListener {
		/**
		 * デバイス情報が変更されたと通知します。
		 *
		 * @param dataset デバイス情報
		 */
		fun onDeviceInfoChanged(dataset: DeviceInfoDataset)

		/**
		 * デバイス情報が取得できなかったと通知します。
		 *
		 * @param responseCode デバイス応答コード
		 */
		fun onDeviceInfoAcquisitionFailed(responseCode: EnumResponseCode?)
	}
}
