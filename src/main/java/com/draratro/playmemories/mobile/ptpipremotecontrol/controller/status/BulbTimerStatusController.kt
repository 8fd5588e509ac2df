/*
 * Shows bulb exposure progress in one status text view over the live view: elapsed bulb time, a
 * remaining bulb countdown, or noise-reduction progress. Property changes, PTP initialization,
 * configuration changes and the live-view drawing event all lead into update. That method posts
 * work to the UI thread and rebuilds the text from the client's current datasets. The view
 * reference is looked up at construction and again after each configuration change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed
import com.draratro.playmemories.mobile.ptpip.property.value.RangeElapsedBulbExposureTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRemainingNoiseReductionTime
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.qr.QrUtil
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.EnumScreenMode
import com.draratro.playmemories.mobile.utility.GuiUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import java.util.EnumSet
import java.util.LinkedHashMap

/**
 * Subscribes only to RequestToStartDrawingLiveview and applies to every camera group.
 */
class BulbTimerStatusController(activity: RemoteControlActivity, camera: BaseCamera) : AbstractController(activity, camera, EnumSet.of(EnumEventRooter.RequestToStartDrawingLiveview), EnumCameraGroup.All) {
    var textView: TextView
    /**
     * Property codes passed to isRelated; a change batch that touches none of them is ignored and
     * leaves the text as it is.
     */
    val observingDeviceProperties = EnumSet.of(EnumDevicePropCode.ElapsedBulbExposureTime, EnumDevicePropCode.RemainingBulbExposureTime, EnumDevicePropCode.RemainingNoiseReductionTime, EnumDevicePropCode.ShutterSpeed)

    init {
        textView = mActivity.findViewById(R.id.remote_control_activity_count_status)
    }

    /**
     * Refreshes only when live view drawing starts and the screen is not portrait; the shown code
     * always returns false.
     */
    override fun notifyEvent(event: EnumEventRooter, param: Any?): Boolean {
        if (event == EnumEventRooter.RequestToStartDrawingLiveview && !GUIUtil.isPortrait()) {
            update(mPtpIpClient.getAllDevicePropInfoDatasets())
        }

        return false
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)

        // Looked up again before refreshing, so the text goes to the view in the activity's
        // current layout rather than the one found earlier.
        textView = mActivity.findViewById(R.id.remote_control_activity_count_status)
        update(mPtpIpClient.getAllDevicePropInfoDatasets())
    }

    override fun onDevicePropertyChanged(devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        synchronized(this) {}
        // After destroy, or when the batch holds no observed code, nothing is posted.
        if (mDestroyed || !isRelated(devicePropInfoDatasets, observingDeviceProperties)) {
            return
        }
        update(devicePropInfoDatasets)
    }

    override fun onPtpInitialized(deviceInfo: PtpIpDeviceInfo?, tabLayoutAction: SDIExtDeviceInfoDataset?, initialDevicePropDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        super.onPtpInitialized(deviceInfo, tabLayoutAction, initialDevicePropDatasets)
        // A null initial map is skipped, and the text then stays as it was until a later event.
        if (initialDevicePropDatasets != null) {
            update(initialDevicePropDatasets)
        }
    }

    /**
     * The argument only triggers the refresh; the shown values are read again from the client
     * inside the posted block, so they reflect the state at the time it runs.
     */
    fun update(devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        val touchListener = GuiUtil.DO_NOTHING_TOUCH_LISTENER

        ThreadUtil.runOnUiThread(Runnable {
            // Checked again on the UI thread, since destruction can happen between posting and
            // running.
            if (mDestroyed) {
                return@Runnable
            }
            val dataList = mPtpIpClient.getAllDevicePropInfoDatasets()
            // Hidden first; each later block that applies overwrites visibility and text, so noise
            // reduction wins over the countdown, which wins over elapsed time, and the view stays
            // hidden when none applies.
            textView.visibility = View.GONE

            var property = EnumDevicePropCode.ElapsedBulbExposureTime
            var devProp = dataList.get(property)
            if (devProp != null) {
                val removeProtectionOfCanGetProperty = canGet(property)
                if (removeProtectionOfCanGetProperty && isShowingLiveView()) {
                    val range = RangeElapsedBulbExposureTime(devProp.mCurrentValue)
                    // An invalid range leaves the view hidden as set above.
                    if (range.isValid()) {
                        val elapseTime = range.toString()
                        textView.visibility = View.VISIBLE
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                        textView.text = elapseTime
                    }
                }
            }

            property = EnumDevicePropCode.RemainingBulbExposureTime
            devProp = dataList.get(property)
            if (devProp != null) {
                val removeProtectionOfCanGetProperty = canGet(property)
                if (removeProtectionOfCanGetProperty && isShowingLiveView()) {
                    val remainingSecond = devProp.mCurrentValue.toInt()
                    // Values outside 0..65535 are not shown. For example 3725 gives hour 1, minute
                    // (3725-3600)/60 = 2 and seconds 3725-60*62 = 5, shown as 01:02:05.
                    if (remainingSecond in 0..65535) {
                        val hour: Int = remainingSecond / 60 / 60
                        val minute: Int = (remainingSecond - hour * 60 * 60) / 60
                        val times = java.lang.String.format("%02d:%02d:%02d", hour, minute, remainingSecond - 60 * (hour * 60 + minute))
                        val bulbExposureCountDown = String.format("%s\n%s", mActivity.getString(R.string.STRID_MSG_BULB_EXPOSURE_COUNT_DOWN), times)
                        textView.visibility = View.VISIBLE
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                        textView.text = bulbExposureCountDown
                    }
                }
            }

            property = EnumDevicePropCode.RemainingNoiseReductionTime
            devProp = dataList.get(property)
            if (devProp != null) {
                val removeProtectionOfCanGetProperty = canGet(property)
                if (removeProtectionOfCanGetProperty && isShowingLiveView()) {
                    val currentRemainingTimeMin = devProp.mCurrentValue
                    val time = RangeRemainingNoiseReductionTime(currentRemainingTimeMin)
                    // Read as soon as this branch is reached, before the validity check on the
                    // noise-reduction range.
                    val shutterSpeed = EnumShutterSpeed.valueOf(getDevicePropInfoDataset(EnumDevicePropCode.ShutterSpeed).mCurrentValue.toInt())

                    if (time.isValid()) {
                        // Chooses between the remaining-time text and the finish message: a
                        // current value above 4, or a shutter speed value of 0, shows the
                        // remaining time; for example, value 3 with a nonzero shutter speed value
                        // shows the finish message.
                        val consideredSecond = currentRemainingTimeMin > 4 || shutterSpeed.value == 0
                        if (consideredSecond) {
                            val remainingTime = String.format("%s\n%s %s",
                                    mActivity.getString(R.string.STRID_AMC_STR_01214),
                                    mActivity.getString(R.string.STRID_noise_reduction_leftover),
                                    time.toString())
                            textView.visibility = View.VISIBLE
                            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                            textView.text = remainingTime
                        } else {
                            textView.visibility = View.VISIBLE
                            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                            textView.text = mActivity.getString(R.string.STRID_noise_reduction_finish)
                        }
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun isShowingLiveView(): Boolean {
            // Returns false only on a phone in landscape while the Setting screen mode is current;
            // every other combination counts as showing live view, which each block in update
            // requires.
            if (QrUtil.isPhone() && GUIUtil.isLandscape() && EnumScreenMode.getCurrentScreenMode() === EnumScreenMode.Setting) {
                return false
            }
            return true
        }
    }
}
