/*
 * Routes camera shooting events to one of a fixed set of shoot-mode objects and keeps the active
 * mode's view in line with the remote-control restriction flag. The init block creates one object
 * per shooting mode up front. notifyEvent picks the active mode, pushes event-specific state into
 * it, marks it in use and rebinds its view on the UI thread. checkRestrictionStatus runs after PTP
 * initialization and on each property change, updating the flag and rebinding the current mode.
 * onCreate and onConfigurationChanged rebind with the stored flag, while onPause and onDestroy
 * reach every mode, not only the current one.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot

import android.content.res.Configuration
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRemoteControlRestrictionStatus
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.AbstractShootMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.BulbShootMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.BulbTimerShootMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.ContinuousShootMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.EnumShootingMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.HighFrameRateMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.MovieRecMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.NoiseReductionMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.PanoramaShootMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.StillShootMode
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.text.StringsKt__AppendableKt

// Shooting（シャッター機能を持ったもの）をコントロールする
class ShootingController(
    activity: RemoteControlActivity,
    camera: BaseCamera
) : AbstractController(activity, camera, EnumEventRooter.ALL_CAMERA_STATUS, EnumCameraGroup.All) {

    /**
     * Stays null until the first notifyEvent. Until then the lifecycle rebinds do nothing because
     * they use a safe call.
     */
    var mCurrentShootMode: AbstractShootMode? = null

    // 静止画, 動画などのモードを格納する
    val mShootModes = HashMap<EnumShootingMode, AbstractShootMode>()

    // リモート操作制限の有効状態を保持
    var mIsRestrictionStatusEnable = false

    /**
     * Pauses every created mode, including the inactive ones.
     */
    override fun onPause() {
        super.onPause()
        for (shootMode in mShootModes.values) {
            shootMode.pause()
        }
    }

    override fun onPtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        actionMode: SDIExtDeviceInfoDataset?,
        allDevicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
    ) {
        super.onPtpInitialized(ptpIpDeviceInfo, actionMode, allDevicePropInfoDatasets)
        // The !! throws a NullPointerException if initialization delivers no dataset map.
        checkRestrictionStatus(allDevicePropInfoDatasets!!)
    }

    override fun onDevicePropertyChanged(allDevicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        // Locks on this controller, so overlapping property-change callbacks run one at a time.
        synchronized(this) {
            super.onDevicePropertyChanged(allDevicePropInfoDatasets)
            checkRestrictionStatus(allDevicePropInfoDatasets)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Rebinds with the last restriction flag read, because the view is created here.
        mCurrentShootMode?.bindView(mIsRestrictionStatusEnable)
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        mCurrentShootMode?.bindView(mIsRestrictionStatusEnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        for (shootMode in mShootModes.values) {
            shootMode.destroy()
        }
    }

    /**
     * Acts only when the property is supported, gettable and present in the passed map. The value
     * itself is read through getDevicePropInfoDataset, not from the map.
     */
    fun checkRestrictionStatus(allDevicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        val enumDevicePropCode = EnumDevicePropCode.RemoteControlRestrictionStatus
        if (isSupported(enumDevicePropCode) && canGet(enumDevicePropCode)) {
            if (!allDevicePropInfoDatasets.containsKey(enumDevicePropCode)) {
                return
            }
            val devicePropInfoDataset = getDevicePropInfoDataset(enumDevicePropCode)
            // None clears the flag and Full sets it. Any other status asserts and leaves both the
            // flag and the view unchanged.
            when (EnumRemoteControlRestrictionStatus.valueOf(devicePropInfoDataset.mCurrentValue.toInt())) {
                EnumRemoteControlRestrictionStatus.None -> {
                    mIsRestrictionStatusEnable = false
                    // Binds on the calling thread, whereas notifyEvent posts its bind to the UI
                    // thread.
                    mCurrentShootMode?.bindView(mIsRestrictionStatusEnable)
                }
                EnumRemoteControlRestrictionStatus.Full -> {
                    mIsRestrictionStatusEnable = true
                    mCurrentShootMode?.bindView(mIsRestrictionStatusEnable)
                }
                else -> AdbAssert.shouldNeverReachHere()
            }
        }
    }

    override fun notifyEvent(enumEventRooter: EnumEventRooter, obj: Any?): Boolean {
        // The old mode is released before the switch. For the events that only assert
        // (the else branch), mCurrentShootMode is not reassigned, so the same mode is
        // released here and marked in use again at 364.
        mCurrentShootMode?.setInUse(false)
        // Every key used below is put into mShootModes in init, so each lookup finds a mode. Each
        // cast relies on that key being mapped to the matching class.
        when (enumEventRooter) {
            EnumEventRooter.ContinuousShoot -> mCurrentShootMode = mShootModes[EnumShootingMode.ContinuousShootMode]
            EnumEventRooter.StillShoot -> mCurrentShootMode = mShootModes[EnumShootingMode.StillMode]
            EnumEventRooter.BulbShoot -> mCurrentShootMode = mShootModes[EnumShootingMode.BulbShootMode]
            EnumEventRooter.PanoramaShoot -> mCurrentShootMode = mShootModes[EnumShootingMode.PanoramaShootMode]
            // The HFR events differ only in the state passed. For example, HFRBuffering selects
            // the high-frame-rate mode and sets State.Buffering.
            EnumEventRooter.HFRInvalid -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.HighFrameRateMode]
                (mCurrentShootMode as HighFrameRateMode).updateState(HighFrameRateMode.State.Invalid)
            }
            EnumEventRooter.HFRStandby -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.HighFrameRateMode]
                (mCurrentShootMode as HighFrameRateMode).updateState(HighFrameRateMode.State.Standby)
            }
            EnumEventRooter.HFRSetting -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.HighFrameRateMode]
                (mCurrentShootMode as HighFrameRateMode).updateState(HighFrameRateMode.State.Setting)
            }
            EnumEventRooter.HFRBuffering -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.HighFrameRateMode]
                (mCurrentShootMode as HighFrameRateMode).updateState(HighFrameRateMode.State.Buffering)
            }
            EnumEventRooter.HFRReading -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.HighFrameRateMode]
                (mCurrentShootMode as HighFrameRateMode).updateState(HighFrameRateMode.State.Reading)
            }
            EnumEventRooter.HFRRecording -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.HighFrameRateMode]
                (mCurrentShootMode as HighFrameRateMode).updateState(HighFrameRateMode.State.Recording)
            }
            // The movie events set the recording state directly on the movie mode.
            EnumEventRooter.MovieNotRecording -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.MovieMode]
                (mCurrentShootMode as MovieRecMode).mState = MovieRecMode.State.NotRecording
            }
            EnumEventRooter.MovieRecording -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.MovieMode]
                (mCurrentShootMode as MovieRecMode).mState = MovieRecMode.State.Recording
            }
            // A running bulb timer clears canStartBulbTimer, and an idle one sets it.
            EnumEventRooter.BulbTimerShoot -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.BulbTimerShootMode]
                (mCurrentShootMode as BulbTimerShootMode).canStartBulbTimer = false
            }
            EnumEventRooter.IdleBulbTimerShoot -> {
                mCurrentShootMode = mShootModes[EnumShootingMode.BulbTimerShootMode]
                (mCurrentShootMode as BulbTimerShootMode).canStartBulbTimer = true
            }
            EnumEventRooter.NoiseReduction -> mCurrentShootMode = mShootModes[EnumShootingMode.NoiseReductionMode]
            else -> {
                enumEventRooter.toString()
                AdbAssert.shouldNeverReachHere()
            }
        }
        StringsKt__AppendableKt.`trace$1`()
        // If an unlisted event arrives before any mode has been chosen, mCurrentShootMode is still
        // null and the !! throws here.
        mCurrentShootMode!!.setInUse(true)
        // The lambda reads mCurrentShootMode when it runs. If a later event switches modes first,
        // the newer mode is the one bound.
        ThreadUtil.runOnUiThread {
            mCurrentShootMode!!.bindView(mIsRestrictionStatusEnable)
        }
        // Returns true for every event, including the unlisted ones.
        return true
    }

    /**
     * All eight modes are built once here and reused for the controller's lifetime. The continuous
     * and bulb modes take the whole camera, while the rest take only its ptpIpClient.
     */
    init {
        mShootModes[EnumShootingMode.StillMode] = StillShootMode(camera.ptpIpClient, activity, null, null)
        mShootModes[EnumShootingMode.MovieMode] = MovieRecMode(camera.ptpIpClient, activity, null, null)
        mShootModes[EnumShootingMode.ContinuousShootMode] = ContinuousShootMode(camera, activity, null, null)
        mShootModes[EnumShootingMode.BulbShootMode] = BulbShootMode(camera, activity, null, null)
        mShootModes[EnumShootingMode.HighFrameRateMode] = HighFrameRateMode(camera.ptpIpClient, activity, null, null)
        mShootModes[EnumShootingMode.PanoramaShootMode] = PanoramaShootMode(camera.ptpIpClient, activity, null, null)
        mShootModes[EnumShootingMode.BulbTimerShootMode] = BulbTimerShootMode(camera.ptpIpClient, activity, null, null)
        mShootModes[EnumShootingMode.NoiseReductionMode] = NoiseReductionMode(camera.ptpIpClient, activity, null, null)
    }
}
