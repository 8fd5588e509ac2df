/*
 * Builds an adjust dialog from a view binding with a title, an OK button, plus, fast-plus, minus
 * and fast-minus image buttons, a flicker scan area and an auto/manual switch. Each tap goes to
 * HighResolutionSSAdjustSettingController.onIconSelected with a step code: 1 or 2 for plus, -1 or
 * -2 for minus, and 0 for the scan area. Every dismissal, whether from OK, a camera hardware key
 * or elsewhere, reaches callback.onDismiss. setEnabled combines one overall flag with the
 * per-direction fields, so those fields must be set before it is called.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.databinding.RemoteControlDialogAdjustDialogLayoutBinding
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.HighResolutionSSAdjustSettingController

class AdjustSelectionDialog(activity: Activity, title: String,
                            val callback: HighResolutionSSAdjustSettingController) : AbstractSelectionDialog(activity) {

    val binding: RemoteControlDialogAdjustDialogLayoutBinding
    /**
     * The three flags are gates ANDed into setEnabled. Plus and minus are set true in init, but
     * scanEnabled starts false, so the scan area stays disabled until it is set true and
     * setEnabled runs again.
     */
    var plusButtonEnabled = false
    var minusButtonEnabled = false
    var scanEnabled = false

    init {
        binding = RemoteControlDialogAdjustDialogLayoutBinding.inflate(LayoutInflater.from(activity))

        plusButtonEnabled = true
        minusButtonEnabled = true

        val builder = AlertDialog.Builder(activity)

        builder.setView(binding.root)

        mAlertDialog = builder.create()

        mAlertDialog.setOnDismissListener { callback.onDismiss() }
        // Returns false so the key event is never consumed. A camera button also closes the
        // dialog, which in turn fires the onDismiss callback.
        mAlertDialog.setOnKeyListener { dialog, keyCode, _ ->
            if (HardwareKeyController.isCameraButton(keyCode)) {
                dialog.dismiss()
            }
            false
        }

        binding.remoteControlDialogIconSelectionTitleLayout.remoteControlDialogTitle.text = title

        binding.remoteControlDialogIconSelectionTitleLayout.remoteControlDialogOk.setOnClickListener {
            mAlertDialog.dismiss()
        }

        binding.adjustDialogPlus.setOnClickListener {
            callback.onIconSelected(1)
        }

        binding.adjustDialogFastPlus.setOnClickListener {
            callback.onIconSelected(2)
        }

        binding.adjustDialogMinus.setOnClickListener {
            callback.onIconSelected(-1)
        }

        binding.adjustDialogFastMinus.setOnClickListener {
            callback.onIconSelected(-2)
        }

        binding.adjustDialogFlickerScanArea.setOnClickListener {
            callback.onIconSelected(0)
        }
    }

    /**
     * For example, setEnabled(true) with minusButtonEnabled false leaves plus and fast plus active
     * at alpha 255. Minus and fast minus are disabled at alpha 128, and the scan area follows
     * scanEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        setButtonEnabled(binding.adjustDialogPlus, enabled && plusButtonEnabled)
        setButtonEnabled(binding.adjustDialogMinus, enabled && minusButtonEnabled)
        setButtonEnabled(binding.adjustDialogFastPlus, enabled && plusButtonEnabled)
        setButtonEnabled(binding.adjustDialogFastMinus, enabled && minusButtonEnabled)
        // The scan area is not passed through setButtonEnabled, so it receives isEnabled and
        // isClickable but no alpha change.
        binding.adjustDialogFlickerScanArea.isEnabled = enabled && scanEnabled
        binding.adjustDialogFlickerScanArea.isClickable = enabled && scanEnabled
    }

    /**
     * When enabled is false the switch is hidden with GONE and its autoManual value is left as it
     * was. The selection callback is attached in either case.
     */
    fun updateAutoManualSwitch(current: EnumAutoManual?, callback: HighResolutionSSAdjustSettingController?, enabled: Boolean) {
        binding.autoManualButton.let { button ->
            if (enabled) {
                button.visibility = View.VISIBLE
                button.autoManual = current
            } else {
                button.visibility = View.GONE
            }
            button.autoManualSelectionCallback = callback
        }
    }

    fun setAutoManualEnabled(enabled: Boolean, selected: EnumAutoManual?) {
        binding.autoManualButton.setEnabled(enabled, selected)
    }

    companion object {
        @JvmStatic
        fun setButtonEnabled(button: ImageView, enabled: Boolean) {
            button.isEnabled = enabled
            // imageAlpha runs from 0 to 255, so a disabled button is drawn at about half opacity
            // as well as being disabled.
            button.imageAlpha = if (enabled) 255 else 128
        }
    }
}
