/*
 * Keeps a shutter-speed readout in step with the camera's device properties, drawn into two
 * parallel sets of views (the setting table and the right-side setting), and decides which of
 * three setting dialogs a tap on it opens. onCreate and onConfigurationChanged look the views up
 * again and redraw at once, while property changes and PTP initialization post the redraw to the
 * UI thread. notifyEvent handles one event by swapping between the high-resolution and the
 * standard shutter-speed dialog. The three lateinit dialog controllers must be assigned before any
 * tap or event reaches them.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.EnumSet
import java.util.LinkedHashMap

class ShutterSpeedController(activity: Activity, camera: BaseCamera, enumSet: EnumSet<EnumEventRooter>, cameraGroup: EnumCameraGroup) : AbstractController(activity, camera, enumSet, cameraGroup) {
    /**
     * These three are never assigned in this class, so whoever builds it must set them before
     * notifyEvent or a click listener runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mHighResolutionSSAdjustSettingController: HighResolutionSSAdjustSettingController
    lateinit var mProgramShiftSettingController: ProgramShiftSettingController
    lateinit var mShutterSpeedSettingController: ShutterSpeedSettingController

    /**
     * Each widget has a right-side twin, and every GUIUtil call below passes both so the two
     * copies stay identical; any of them stays null if findViewById finds no such id.
     */
    var mAutoIcon: ImageView? = null
    var mAutoIconForRightSideSetting: ImageView? = null
    var mLayout: LinearLayout? = null
    var mLayoutForRightSideSetting: RelativeLayout? = null
    var mMainText: TextView? = null
    var mMainTextForRightSideSetting: TextView? = null
    var mPrefixText: TextView? = null
    var mPrefixTextForRightSideSetting: TextView? = null

    /**
     * Safe to call repeatedly: each call replaces every reference with whatever the activity's
     * current layout holds, then redraws so the fresh views show the current state.
     */
    fun bindView() {
        mLayout = mActivity.findViewById(R.id.setting_table_shutter_speed)
        mPrefixText = mActivity.findViewById(R.id.setting_table_shutter_speed_prefix_text)
        mMainText = mActivity.findViewById(R.id.setting_table_shutter_speed_main_text)
        mAutoIcon = mActivity.findViewById(R.id.f_mode_ss_auto_icon)

        mLayoutForRightSideSetting = mActivity.findViewById(R.id.right_side_setting_shutter_speed)
        mPrefixTextForRightSideSetting = mActivity.findViewById(R.id.right_side_setting_shutter_speed_prefix_text)
        mMainTextForRightSideSetting = mActivity.findViewById(R.id.right_side_setting_shutter_speed_main_text)
        mAutoIconForRightSideSetting = mActivity.findViewById(R.id.right_side_f_mode_ss_auto_icon)

        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mPrefixText, mPrefixTextForRightSideSetting)
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mMainText, mMainTextForRightSideSetting)

        updateShutterSpeedDisplay()
    }

    /**
     * Only the setting-table views gate drawing; the right-side views may be absent without
     * stopping updates.
     */
    fun isViewAvailable() = mLayout != null && mMainText != null && mPrefixText != null

    override fun notifyEvent(
        enumEventRooter: EnumEventRooter?,
        obj: Any?
    ): Boolean {
        // Returning false for every other event leaves it for other handlers.
        if (enumEventRooter !== EnumEventRooter.RequestRemainShutterSpeedDialogShow) {
            return false
        }
        // The high-resolution property wins: when it is readable the standard dialog is dismissed
        // even if ShutterSpeed is also readable.
        if (canGet(EnumDevicePropCode.HighResolutionShutterSpeed)) {
            ThreadUtil.runOnUiThread(
                Runnable {
                    mShutterSpeedSettingController.dismiss()
                    mHighResolutionSSAdjustSettingController.show()
                })
            return true
        }
        if (canGet(EnumDevicePropCode.ShutterSpeed)) {
            ThreadUtil.runOnUiThread(
                Runnable {
                    mShutterSpeedSettingController.show()
                    mHighResolutionSSAdjustSettingController.dismiss()
                })
            return true
        }
        // Neither property readable, so the event is reported as not handled and no dialog
        // changes.
        return false
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        AdbLog.trace()
        bindView()
    }

    public override fun onCreate() {
        super.onCreate()
        AdbLog.trace()
        bindView()
    }

    /**
     * The map argument is ignored; updateShutterSpeedDisplay reads current values through
     * getDevicePropInfoDataset instead.
     */
    override fun onDevicePropertyChanged(linkedHashMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        synchronized(this) {}
        if (!mDestroyed && isViewAvailable()) {
            ThreadUtil.runOnUiThread(
                Runnable { updateShutterSpeedDisplay() })
        }
    }

    override fun onPtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        tabLayoutActionMode: SDIExtDeviceInfoDataset?,
        linkedHashMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
    ) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap)
        if (!mDestroyed && isViewAvailable()) {
            ThreadUtil.runOnUiThread(
                Runnable { updateShutterSpeedDisplay() })
        }
    }

    /**
     * Builds the text from HighResolutionShutterSpeed if readable, else from the ShutterSpeed
     * enum, else empty, then picks the tap action in priority order: high-resolution adjust,
     * program shift, settable ShutterSpeed, an F-mode fallback, and finally no action with dimmed
     * text.
     */
    fun updateShutterSpeedDisplay() {
        val enumDevicePropCode = EnumDevicePropCode.ShutterSpeed
        val enumDevicePropCode2 = EnumDevicePropCode.ShutterModeSetting
        if (mDestroyed || !isViewAvailable()) {
            return
        }
        // The auto icon can only appear in F mode with the shutter mode readable; later branches
        // that make the view tappable hide it again.
        if (isFModeActivated() && canGet(enumDevicePropCode2)) {
            // A shutter mode setting of 1 shows the auto icon
            if (getDevicePropInfoDataset(
                    enumDevicePropCode2
                ).mCurrentValue.toInt() == 1
            ) {
                GUIUtil.setVisibility(View.VISIBLE, mAutoIcon, mAutoIconForRightSideSetting)
            } else {
                GUIUtil.setVisibility(View.GONE, mAutoIcon, mAutoIconForRightSideSetting)
            }
        } else {
            GUIUtil.setVisibility(View.GONE, mAutoIcon, mAutoIconForRightSideSetting)
        }
        val shutterSpeedText: String
        val enumDevicePropCode3 = EnumDevicePropCode.HighResolutionShutterSpeed
        if (canGet(enumDevicePropCode3)) {
            val rawValue = getDevicePropInfoDataset(enumDevicePropCode3).mCurrentValue
            // A raw value of -1 yields empty text, which hides the whole readout below.
            if (rawValue == -1L) {
                shutterSpeedText = ""
            } else {
                AdbLog.debug()
                // Low 32 bits hold the numerator, high 32 bits the denominator
                val numerator = rawValue and 4294967295L
                val denominator = rawValue ushr 32
                shutterSpeedText = BigDecimal(numerator.toDouble() / denominator).setScale(
                    1,
                    RoundingMode.HALF_UP
                ).toPlainString()
            }
        } else if (canGet(enumDevicePropCode)) {
            val shutterSpeedValueOf = EnumShutterSpeed.valueOf(
                getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue.toInt()
            )
            shutterSpeedText = if (shutterSpeedValueOf !== EnumShutterSpeed(-1, "")) {
                shutterSpeedValueOf.string
            } else {
                ""
            }
        } else {
            shutterSpeedText = ""
        }
        // Checked again after the property reads, so views are not touched if the controller was
        // destroyed meanwhile.
        if (mDestroyed || !isViewAvailable()) {
            return
        }
        if (TextUtils.isEmpty(shutterSpeedText)) {
            // INVISIBLE keeps the layout's space, and removing the listener stops the hidden
            // readout from reacting to taps.
            GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting)
            GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting)
            return
        }
        GUIUtil.setVisibility(View.VISIBLE, mLayout, mLayoutForRightSideSetting)
        // For "1/250" the prefix shows "1/" and the main text "250"; any other text goes wholly
        // into the main text with the prefix hidden and cleared.
        if (shutterSpeedText.startsWith("1/")) {
            GUIUtil.setVisibility(View.VISIBLE, mPrefixText, mPrefixTextForRightSideSetting)
            GUIUtil.setText("1/", mPrefixText, mPrefixTextForRightSideSetting)
            GUIUtil.setText(shutterSpeedText.replace("1/", ""), mMainText, mMainTextForRightSideSetting)
        } else {
            GUIUtil.setVisibility(View.INVISIBLE, mPrefixText, mPrefixTextForRightSideSetting)
            GUIUtil.setText("", mPrefixText, mPrefixTextForRightSideSetting)
            GUIUtil.setText(shutterSpeedText, mMainText, mMainTextForRightSideSetting)
        }
        if (mDestroyed || !isViewAvailable()) {
            return
        }
        // This branch tests the dataset's enable flag and control-code support rather than canGet,
        // so it can differ from the text branch chosen above.
        val dataset = getDevicePropInfoDataset(enumDevicePropCode3)
        if (dataset != null && isSupported(EnumControlCode.HighResolutionSSAdjust) && dataset.mIsEnable == EnumIsEnable.True) {
            GUIUtil.setOnclickListener(
                View.OnClickListener {
                    mHighResolutionSSAdjustSettingController.show()
                }, mLayout, mLayoutForRightSideSetting
            )
            GUIUtil.setAlpha(1.0f, mMainText, mMainTextForRightSideSetting)
            GUIUtil.setAlpha(1.0f, mPrefixText, mPrefixTextForRightSideSetting)
            // Every tappable branch forces the auto icon off, overriding the F-mode decision made
            // at the top.
            GUIUtil.setVisibility(View.GONE, mAutoIcon, mAutoIconForRightSideSetting)
            return
        }
        // Program shift is only offered when the high-resolution adjust dialog is not available.
        if (canExecuteProgramShift()) {
            GUIUtil.setOnclickListener(
                View.OnClickListener {
                mProgramShiftSettingController.show()
            }, mLayout, mLayoutForRightSideSetting )
            GUIUtil.setAlpha(1.0f, mMainText, mMainTextForRightSideSetting)
            GUIUtil.setAlpha(1.0f, mPrefixText, mPrefixTextForRightSideSetting)
            GUIUtil.setVisibility(View.GONE, mAutoIcon, mAutoIconForRightSideSetting)
            return
        }
        // A settable ShutterSpeed is the last normal case; reaching past it means no direct
        // setting is possible.
        if (canSet(enumDevicePropCode)) {
            GUIUtil.setOnclickListener(View.OnClickListener {
                mShutterSpeedSettingController.show()
            }, mLayout, mLayoutForRightSideSetting )
            GUIUtil.setAlpha(1.0f, mMainText, mMainTextForRightSideSetting)
            GUIUtil.setAlpha(1.0f, mPrefixText, mPrefixTextForRightSideSetting)
            GUIUtil.setVisibility(View.GONE, mAutoIcon, mAutoIconForRightSideSetting)
            return
        }
        // Dimmed to 0.3 by default; the F-mode fallback below restores full opacity when it
        // applies.
        GUIUtil.setAlpha(0.3f, mMainText, mMainTextForRightSideSetting)
        GUIUtil.setAlpha(0.3f, mPrefixText, mPrefixTextForRightSideSetting)
        // In F mode with a settable shutter mode, the readout stays tappable even though
        // ShutterSpeed itself is not settable, and the auto icon keeps the state chosen at the
        // top.
        if (isFModeActivated() && canSet(enumDevicePropCode2)) {
            if (canGet(enumDevicePropCode3)) {
                GUIUtil.setAlpha(1.0f, mMainText, mMainTextForRightSideSetting)
                GUIUtil.setAlpha(1.0f, mPrefixText, mPrefixTextForRightSideSetting)
                GUIUtil.setOnclickListener(View.OnClickListener {
                    mHighResolutionSSAdjustSettingController.show()
                }, mLayout, mLayoutForRightSideSetting )
                return
            } else if (canGet(enumDevicePropCode)) {
                GUIUtil.setAlpha(1.0f, mMainText, mMainTextForRightSideSetting)
                GUIUtil.setAlpha(1.0f, mPrefixText, mPrefixTextForRightSideSetting  )
                GUIUtil.setOnclickListener(View.OnClickListener {
                    mShutterSpeedSettingController.show()
                }, mLayout, mLayoutForRightSideSetting )
                return
            }
        }
        // No action applies: the listener is cleared, the icon hidden, and the text stays at 0.3
        // alpha.
        GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting)
        GUIUtil.setVisibility(View.GONE, mAutoIcon, mAutoIconForRightSideSetting)
    }
}
