/*
 * Shows an AlertDialog for picking a camera drive mode from a DriveModeSettingDataset, and reports
 * choices to a DriveModeSettingController. updateView is the entry point. It stores the dataset,
 * rebuilds the row of category icons, and then shows one of three sections while hiding the
 * others: EV and shot-count spinners for exposure bracket categories, two seek bars for focus
 * bracket, or a grid of mode icons for every other category. Every control writes into the shared
 * driveModeDataset field, then calls updateView, the seek bar updaters or updateApplyButton again
 * so the screen matches the dataset. A selection leaves the dialog only through
 * callback.onDriveModeSettingSelected, from the apply button or straight from an icon tap. Any
 * dismissal is reported through callback.onDismiss.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeEv
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.DriveModeSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.dataset.DriveModeSettingDataset

import kotlin.text.StringsKt__AppendableKt

/**
 * All UI lives in the single inflated view. Every update method looks up its child views by id on
 * each call instead of caching them, so it always works on the current tree after views are
 * removed and re-added.
 */
class DriveModeSettingDialog : AbstractSelectionDialog {
    val activity: Activity
    val view: View
    val callback: DriveModeSettingController

    /**
     * Colors are resolved once here. The first highlights the icon of the mode the camera
     * currently uses; the second highlights an icon the user has tapped but that is not yet
     * current.
     */
    val currentIconBackground: Int
    val pressedIconBackground: Int

    /**
     * Starts as a dataset built from an empty LinkedHashMap, so the field is usable before the
     * first updateView. updateView replaces it with the caller's object, and every handler below
     * mutates whatever object the field holds at click time.
     */
    var driveModeDataset: DriveModeSettingDataset = DriveModeSettingDataset.createDataset(LinkedHashMap())

    constructor(activity: Activity, title: String, callback: DriveModeSettingController) : super(activity) {
        this.activity = activity
        // Inflated with a null parent because AlertDialog.Builder.setView attaches it to the
        // dialog window. Every findViewById in this class searches this tree.
        this.view = LayoutInflater.from(activity).inflate(R.layout.ptp_ip_control_drive_mode_setting_dialog_layout, null)
        this.callback = callback
        currentIconBackground = ContextCompat.getColor(activity, R.color.remote_controll_current)
        pressedIconBackground = ContextCompat.getColor(activity, R.color.remote_controll_pressed)

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setView(view)
        // mAlertDialog is not declared in this class, so it belongs to AbstractSelectionDialog. It
        // must be created before the listeners below are attached to it.
        mAlertDialog = builder.create()
        // The OK icon, a camera hardware key and any other way of closing the dialog all end here,
        // so the controller learns of every close.
        mAlertDialog.setOnDismissListener {
            callback.onDismiss()
        }
        // A camera button closes the dialog, but returning false leaves the key event unconsumed,
        // so it still reaches later key handling.
        mAlertDialog.setOnKeyListener { dialogInterface, keyCode, event ->
            if (HardwareKeyController.isCameraButton(keyCode)) {
                dialogInterface.dismiss()
            }
            false
        }

        val title_text_view = view.findViewById(R.id.remote_control_dialog_title) as TextView
        title_text_view.setText(title)

        val ok_image_view = view.findViewById(R.id.remote_control_dialog_ok) as ImageView
        // OK only closes the dialog and sends nothing; values are sent by the apply button or by
        // tapping a mode icon.
        ok_image_view.setOnClickListener {
            mAlertDialog.dismiss()
        }
    }

    /**
     * Alpha 0.3 is the dimmed look this dialog uses for every disabled control, and 1 restores the
     * full look.
     */
    fun enableApplyButton(enable: Boolean) {
        val button = view!!.findViewById(R.id.apply_button) as View
        button.setEnabled(enable)
        button.setAlpha(if (enable) 1f else 0.3f)
    }

    /**
     * Only the scroll container's own flag changes. Android does not pass setEnabled on to child
     * views, so the controls inside keep their own enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        view.findViewById<View>(R.id.drivemode_setting_scroll_view).setEnabled(enabled)
    }

    /**
     * Sets the apply button to match the selected category. SingleBracket and ContinuousBracket
     * show it and send the dataset as it is. FocusBracket shows it and compares the seek bar picks
     * with the camera's values. Every other category hides it. The click listener reads the
     * driveModeDataset field when clicked, so it sends the latest dataset even if updateView has
     * since swapped the object.
     */
    fun updateApplyButton() {
        val button = view!!.findViewById(R.id.apply_button) as View
        when (driveModeDataset.selectedCategory) {
            EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeCategory.ContinuousBracket -> {
                button.setVisibility(View.VISIBLE)
                button.setOnClickListener {
                    callback.onDriveModeSettingSelected(driveModeDataset)
                }
                // Applying is only worthwhile when the pick differs from the camera's mode. For
                // example, if both selectedValue and currentValue are the same mode value, the
                // button is dimmed and disabled.
                val selectEnable = !(driveModeDataset.currentValue == driveModeDataset.selectedValue)
                enableApplyButton(selectEnable)
            }
            EnumStillCaptureModeCategory.FocusBracket -> {
                StringsKt__AppendableKt.trace()
                button.setVisibility(View.VISIBLE)
                // 前回の値と今選択している値共に変わってないときはdisabled
                if (driveModeDataset.currentMode == EnumStillCaptureMode.FocusBracket &&
                    driveModeDataset.shotNum == driveModeDataset.selectedShotNum &&
                    driveModeDataset.focusRange == driveModeDataset.selectedFocusRange
                ) {
                    // No listener is set in this branch. Any earlier listener stays attached, but
                    // a disabled view does not deliver clicks.
                    enableApplyButton(false)
                } else {
                    button.setOnClickListener {
                        // Before sending, selectedValue is set to the first entry of
                        // getDisplayValueList. The shot count and range stay in the selected
                        // fields that the seek bars wrote.
                        driveModeDataset.selectValue(driveModeDataset.getDisplayValueList().get(0))
                        callback.onDriveModeSettingSelected(driveModeDataset)
                    }
                    enableApplyButton(true)
                }
            }
            else -> {
                button.setVisibility(View.GONE)
                enableApplyButton(false)
            }
        }
    }

    /**
     * Draws the focus range slider from the dataset. SeekBar progress starts at zero, so the
     * dataset range min..max is shifted down by focusRangeMin. For example, min 1, max 10 and
     * selected 3 give max 9 and progress 2, and the label shows 3. Each edit writes the new value
     * into the dataset and calls this method again, which re-sets the listeners and the plus/minus
     * states.
     */
    fun updateFocusRangeSeekBar() {
        val focusRangeView = view!!.findViewById(R.id.focus_range_seekbar_layout) as View
        val seekBar = focusRangeView.findViewById(R.id.focus_bracket_seekbar) as SeekBar
        val progressText = focusRangeView.findViewById(R.id.progress_text) as TextView
        // Only True makes the slider and buttons usable. TrueDisabled still shows the block,
        // dimmed and with every control disabled.
        val focusRangeEnabled = driveModeDataset.isFocusRangeEnable == EnumIsEnable.True
        when (driveModeDataset.isFocusRangeEnable) {
            EnumIsEnable.True -> {
                focusRangeView.setVisibility(View.VISIBLE)
                focusRangeView.setAlpha(1.0f)
            }
            EnumIsEnable.TrueDisabled -> {
                focusRangeView.setVisibility(View.VISIBLE)
                focusRangeView.setAlpha(0.3f)
            }
            EnumIsEnable.False -> {
                // INVISIBLE rather than GONE keeps the space reserved, so the shot count block
                // below does not move up.
                focusRangeView.setVisibility(View.INVISIBLE)
                return
            }
            else -> {
                AdbAssert.shouldNeverReachHere()
                return
            }
        }
        val titleView = focusRangeView.findViewById(R.id.title_text) as TextView
        titleView.setText(this.activity.getString(R.string.STRID_FUNC_DRIVE_MODE_SET_FOCUS_BRACKET_OPTION_FOCUS_STEP))
        seekBar.setEnabled(focusRangeEnabled)
        // For example, focusRangeMin 1 and focusRangeMax 10 give a slider max of 9.
        seekBar.setMax(driveModeDataset.focusRangeMax - driveModeDataset.focusRangeMin)
        seekBar.setProgress(driveModeDataset.selectedFocusRange - driveModeDataset.focusRangeMin)
        // mutate gives this SeekBar its own thumb drawable state, so the alpha change does not
        // reach other bars that share it. Alpha 0 hides the thumb while the bar is disabled.
        seekBar.getThumb().mutate().setAlpha(if (focusRangeEnabled) 255 else 0)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // During a drag only the label follows the thumb, shifted back by min. The dataset
                // is not changed until the touch ends.
                progressText.setText((progress + driveModeDataset.focusRangeMin).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) {
                    return
                }
                // Adds min back to turn the progress into a dataset value. The slider and the
                // apply button are then redrawn from the dataset.
                driveModeDataset.selectFocusRange(seekBar.getProgress() + driveModeDataset.focusRangeMin)
                updateFocusRangeSeekBar()
                updateApplyButton()
            }
        })
        // Set from the dataset directly because this listener was attached after setProgress, so
        // it did not run for the value set above.
        progressText.setText(driveModeDataset.selectedFocusRange.toString())

        // seekbar minus button
        val minusView = focusRangeView.findViewById(R.id.seekbar_minus_button) as View
        // The SeekBar min is never changed here, so it stays at 0. At progress 0, which is the
        // dataset's focusRangeMin, the minus button is disabled.
        val enabled = focusRangeEnabled and !(seekBar.getMin() == seekBar.getProgress())
        minusView.setEnabled(enabled)
        minusView.setAlpha(if (enabled) 1f else 0.3f)
        minusView.setOnClickListener {
            if (seekBar.getMin() == seekBar.getProgress()) {
                return@setOnClickListener
            } else {
                // Steps one below the shown value. For example, min 1 and progress 2 (showing 3)
                // select 2.
                driveModeDataset.selectFocusRange(seekBar.getProgress() + driveModeDataset.focusRangeMin - 1)
                updateFocusRangeSeekBar()
                updateApplyButton()
                return@setOnClickListener
            }
        }

        // seekbar plus button
        val plusView = focusRangeView.findViewById(R.id.seekbar_plus_button) as View
        // At progress equal to max, which is focusRangeMax, there is no higher value, so plus is
        // disabled.
        val plusEnabled = focusRangeEnabled and !(seekBar.getMax() == seekBar.getProgress())
        plusView.setEnabled(plusEnabled)
        plusView.setAlpha(if (plusEnabled) 1f else 0.3f)
        plusView.setOnClickListener {
            if (seekBar.getMax() == seekBar.getProgress()) {
                return@setOnClickListener
            } else {
                // Steps one above the shown value. For example, min 1 and progress 2 (showing 3)
                // select 4.
                driveModeDataset.selectFocusRange(seekBar.getProgress() + driveModeDataset.focusRangeMin + 1)
                updateFocusRangeSeekBar()
                updateApplyButton()
                return@setOnClickListener
            }
        }
    }

    /**
     * Same scheme as the focus range slider, for the focus bracket shot count. It uses shotNumMin,
     * shotNumMax and selectedShotNum, and writes through selectFocusBracketShotNum.
     */
    fun updateShotNumSeekBar() {
        val isShotNumEnable: EnumIsEnable = driveModeDataset.isShotNumEnable
        StringsKt__AppendableKt.`trace$1`()
        val shotNumView = view!!.findViewById(R.id.shot_num_seekbar_layout) as View
        // Both slider blocks use the same child ids. The lookups are made inside shotNumView, so
        // they find this block's bar and not the focus range one.
        val seekBar = shotNumView.findViewById(R.id.focus_bracket_seekbar) as SeekBar

        val progressTextView = shotNumView.findViewById(R.id.progress_text) as TextView
        val shotNumEnable = driveModeDataset.isShotNumEnable
        val enable = shotNumEnable == EnumIsEnable.True
        when (shotNumEnable) {
            EnumIsEnable.True -> {
                shotNumView.setVisibility(View.VISIBLE)
                shotNumView.setAlpha(1.0f)
            }
            EnumIsEnable.TrueDisabled -> {
                shotNumView.setVisibility(View.VISIBLE)
                shotNumView.setAlpha(0.3f)
            }
            EnumIsEnable.False -> {
                shotNumView.setVisibility(View.INVISIBLE)
                return
            }
            else -> {
                AdbAssert.shouldNeverReachHere()
                return
            }
        }
        val titleView = shotNumView.findViewById(R.id.title_text) as TextView
        titleView.setText(this.activity.getString(R.string.STRID_FUNC_DRIVEMODE_SET_EXPOSURE_VALUE_BRACKET_SHOOTING_NUMBER))
        seekBar.setEnabled(enable)
        // For example, shotNumMin 3 and shotNumMax 9 give a slider max of 6. selectedShotNum 5
        // then sits at progress 2.
        seekBar.setMax(driveModeDataset.shotNumMax - driveModeDataset.shotNumMin)
        seekBar.setProgress(driveModeDataset.selectedShotNum - driveModeDataset.shotNumMin)
        seekBar.getThumb().mutate().setAlpha(if (enable) 255 else 0)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                progressTextView.setText((progress + driveModeDataset.shotNumMin).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) {
                    return
                }
                // Adds min back to get the shot count, stores it, and redraws this slider and the
                // apply button from the dataset.
                driveModeDataset.selectFocusBracketShotNum(seekBar.getProgress() + driveModeDataset.shotNumMin)
                updateShotNumSeekBar()
                updateApplyButton()
            }
        })
        // Set explicitly because the listener above was attached after setProgress and did not run
        // for the initial value.
        progressTextView.setText(driveModeDataset.selectedShotNum.toString())

        // seekbar minus button
        val minusView = shotNumView.findViewById(R.id.seekbar_minus_button) as View
        // At progress 0, which is shotNumMin, a lower count does not exist, so minus is disabled.
        val enabled = enable and !(seekBar.getMin() == seekBar.getProgress())
        minusView.setEnabled(enabled)
        minusView.setAlpha(if (enabled) 1f else 0.3f)
        minusView.setOnClickListener {
            if (seekBar.getMin() == seekBar.getProgress()) {
                return@setOnClickListener
            } else {
                // One below the shown count. For example, min 3 and progress 2 (showing 5) select
                // 4.
                driveModeDataset.selectFocusBracketShotNum(seekBar.getProgress() + driveModeDataset.shotNumMin - 1)
                updateShotNumSeekBar()
                updateApplyButton()
                return@setOnClickListener
            }
        }

        // seekbar plus button
        val plusView = shotNumView.findViewById(R.id.seekbar_plus_button) as View
        // At progress equal to max, which is shotNumMax, plus is disabled.
        val plusEnabled = enable and !(seekBar.getMax() == seekBar.getProgress())
        plusView.setEnabled(plusEnabled)
        plusView.setAlpha(if (plusEnabled) 1f else 0.3f)
        plusView.setOnClickListener {
            if (seekBar.getMax() == seekBar.getProgress()) {
                return@setOnClickListener
            } else {
                // One above the shown count. For example, min 3 and progress 2 (showing 5) select
                // 6.
                driveModeDataset.selectFocusBracketShotNum(seekBar.getProgress() + driveModeDataset.shotNumMin + 1)
                updateShotNumSeekBar()
                updateApplyButton()
                return@setOnClickListener
            }
        }
    }

    /**
     * Rebuilds the whole dialog from the dataset and keeps it in driveModeDataset for the
     * handlers. Category taps and EV changes call this again, so every section removes or re-sets
     * what it built before. An Undefined selected category returns at once and leaves the previous
     * screen as it was.
     */
    fun updateView(dataset: DriveModeSettingDataset) {
        StringsKt__AppendableKt.trace()
        driveModeDataset = dataset
        if (driveModeDataset.selectedCategory == EnumStillCaptureModeCategory.Undefined) {
            return
        }

        // current dirve modeの更新
        val currentModeTextView = view!!.findViewById(R.id.current_mode_text_view) as TextView
        // The text comes from EnumCameraProperty.StillCaptureMode, not from the dataset. The focus
        // bracket range and shot count are added only when the dataset's current mode is
        // FocusBracket and both numbers are above zero.
        var currentModeString = ResIdTable.getString(
            EnumCameraProperty.StillCaptureMode.getCurrentValue())
        if (driveModeDataset.currentMode == EnumStillCaptureMode.FocusBracket) {
            val shotNum = driveModeDataset.shotNum
            if (shotNum > 0) {
                val focusRange = driveModeDataset.focusRange
                if (focusRange > 0) {
                    currentModeString = currentModeString + ResIdTable.getFocusBracketString(focusRange, shotNum)
                }
            }
        }
        currentModeTextView.setText(currentModeString)

        /** [候補カテゴリーリストの更新]
         * 既に生成しているものは全て破棄する
         * 候補の数だけviewを生成する
         **/
        StringsKt__AppendableKt.trace()
        val categoryDialogFlexBoxLayout = view!!.findViewById(R.id.category_selection_dialog_flexbox) as FlexboxLayout
        // Old icons are removed first, because updateView runs again after each category or EV
        // change and would otherwise stack duplicates.
        categoryDialogFlexBoxLayout.removeAllViews()
        categoryDialogFlexBoxLayout.setVisibility(View.VISIBLE)
        val selectedCategory = driveModeDataset.selectedCategory
        // Iterates over a copied list of the valueList keys, so the icons appear in the keys'
        // order. The copy is not affected when handlers later change the dataset.
        val it: Iterator<EnumStillCaptureModeCategory> =
            ArrayList<EnumStillCaptureModeCategory>(driveModeDataset.valueList.keys).iterator()
        while (it.hasNext()) {
            val category: EnumStillCaptureModeCategory = it.next()
            val categoryView: View
            if (category == selectedCategory) {
                categoryView = LayoutInflater.from(activity).inflate(R.layout.category_icon_selected_item_layout, null)
            } else {
                categoryView = LayoutInflater.from(activity).inflate(R.layout.category_icon_selection_item_layout, null)
            }

            // image update
            val imageView = categoryView.findViewById(R.id.icon_selection_item_image) as ImageView
            // The tag holds the category's int value. The click handler turns it back into an enum
            // by scanning values().
            categoryView.setTag(category.value)
            // selectedCategory is captured when the icon is built. A tap on the selected category
            // does nothing. Any other tap marks the icon pressed, switches the category only if
            // valueList has it, resets selectedValue to the camera's currentValue, and rebuilds
            // everything.
            categoryView.setOnClickListener { clickedView ->
                if (category == selectedCategory) {
                    // do nothing
                } else {
                    imageView.setBackgroundColor(pressedIconBackground)
                    val driveModeDataset: DriveModeSettingDataset = this.driveModeDataset
                    val value = clickedView.getTag() as Int
                    // Undefined is the fallback when no enum entry has the tag's value.
                    var temp = EnumStillCaptureModeCategory.Undefined
                    for (c in EnumStillCaptureModeCategory.values()) {
                        if (c.value == value) {
                            temp = c
                            break
                        }
                    }
                    StringsKt__AppendableKt.`trace$1`()
                    if (driveModeDataset.valueList.keys.contains(temp)) {
                        driveModeDataset.selectedCategory = temp
                        driveModeDataset.selectedValue = driveModeDataset.currentValue
                    }
                    updateView(driveModeDataset)
                }
            }

            // 選択されている場合は選択中の画像にする
            if (category == selectedCategory) {
                // Categories not listed, including Undefined, keep the unknown-setting icon.
                var imageId = R.drawable.btn_setting_unknown
                when(category) {
                    EnumStillCaptureModeCategory.Single -> imageId = R.drawable.btn_drive_mode_category_single_selected
                    EnumStillCaptureModeCategory.Continuous -> imageId = R.drawable.btn_drive_mode_category_continuous_selected
                    EnumStillCaptureModeCategory.SelfTimer -> imageId = R.drawable.btn_drive_mode_category_timer_selected
                    EnumStillCaptureModeCategory.ContinuousSelfTimer -> imageId = R.drawable.btn_drive_mode_category_timer_c_selected
                    EnumStillCaptureModeCategory.ContinuousBracket -> imageId = R.drawable.btn_drive_mode_category_brk_c_selected
                    EnumStillCaptureModeCategory.SingleBracket -> imageId = R.drawable.btn_drive_mode_category_brk_s_selected
                    EnumStillCaptureModeCategory.WhiteBalance -> imageId = R.drawable.btn_drive_mode_category_brk_wb_selected
                    EnumStillCaptureModeCategory.DROBracket -> imageId = R.drawable.btn_drive_mode_category_brk_dro_selected
                    EnumStillCaptureModeCategory.SpotBurstShooting -> imageId = R.drawable.btn_drive_mode_category_oneshot_burst_selected
                    EnumStillCaptureModeCategory.FocusBracket -> imageId = R.drawable.btn_drive_mode_category_brk_focus_selected
                    EnumStillCaptureModeCategory.Undefined -> {
                    }
                    else -> {
                    }
                }
                imageView.setImageResource(imageId)
            } else {
                var imageId = R.drawable.btn_setting_unknown
                when(category) {
                    EnumStillCaptureModeCategory.Single -> imageId = R.drawable.btn_drive_mode_category_single
                    EnumStillCaptureModeCategory.Continuous -> imageId = R.drawable.btn_drive_mode_category_continuous
                    EnumStillCaptureModeCategory.SelfTimer -> imageId = R.drawable.btn_drive_mode_category_timer
                    EnumStillCaptureModeCategory.ContinuousSelfTimer -> imageId = R.drawable.btn_drive_mode_category_timer_c
                    EnumStillCaptureModeCategory.ContinuousBracket -> imageId = R.drawable.btn_drive_mode_category_brk_c
                    EnumStillCaptureModeCategory.SingleBracket -> imageId = R.drawable.btn_drive_mode_category_brk_s
                    EnumStillCaptureModeCategory.WhiteBalance -> imageId = R.drawable.btn_drive_mode_category_brk_wb
                    EnumStillCaptureModeCategory.DROBracket -> imageId = R.drawable.btn_drive_mode_category_brk_dro
                    EnumStillCaptureModeCategory.SpotBurstShooting -> imageId = R.drawable.btn_drive_mode_category_oneshot_burst
                    EnumStillCaptureModeCategory.FocusBracket -> imageId = R.drawable.btn_drive_mode_category_brk_focus
                    EnumStillCaptureModeCategory.Undefined -> {
                    }
                    else -> {
                    }
                }
                imageView.setImageResource(imageId)
            }

            // viewをlayoutに登録
            categoryDialogFlexBoxLayout.addView(categoryView)
        }

        // EV / shot num category selection
        StringsKt__AppendableKt.trace()
        val bracketCategory: EnumStillCaptureModeCategory = driveModeDataset.selectedCategory
        // Only categories in hasExposureValueCategory get the EV and shot-count spinners. For all
        // others both blocks are GONE.
        if (!EnumStillCaptureModeCategory.hasExposureValueCategory.contains(bracketCategory)) {
            StringsKt__AppendableKt.trace()
            val evBracketView = view!!.findViewById(R.id.ev_filter_selection_layout) as View
            evBracketView.setVisibility(View.GONE)
            val shotNumView = view.findViewById(R.id.shot_num_selection_layout) as View
            shotNumView.setVisibility(View.GONE)
        } else {
            val evBracketView = view!!.findViewById(R.id.ev_filter_selection_layout) as View
            evBracketView.setVisibility(View.VISIBLE)
            val shotNumView = view.findViewById(R.id.shot_num_selection_layout) as View
            shotNumView.setVisibility(View.VISIBLE)
            val evValueList: List<EnumStillCaptureModeEv>
            var selectedEv: EnumStillCaptureModeEv
            // SingleBracket uses the single-bracket EV list and selection. Any other EV category
            // uses the continuous ones.
            if (bracketCategory == EnumStillCaptureModeCategory.SingleBracket) {
                evValueList = driveModeDataset.singleBracketEvFilters.toList()
                selectedEv = driveModeDataset.selectedSingleBracketEv
            } else {
                evValueList = driveModeDataset.continuousBracketEvFilters.toList()
                selectedEv = driveModeDataset.selectedContinuousBracketEv
            }
            val shotNumList = driveModeDataset.getDisplayValueList()
            val selectedIndex = evValueList.indexOf(selectedEv)
            val evStrList = ArrayList<String>()
            for (ev: EnumStillCaptureModeEv in evValueList) {
                evStrList.add(ev.string)
            }
            val evSelectionDropDown = view.findViewById(R.id.ev_filter_selection_dialog_dropdown) as Spinner
            val evValueAdapter = ArrayAdapter(
                this.activity, R.layout.ptpip_drivemode_bracket_list,
                evStrList
            )
            evSelectionDropDown.setAdapter(evValueAdapter)
            // The old listener is removed before the programmatic setSelection, so setting the
            // shown EV does not run the handler. The early return on selectedIndex below ignores
            // any callback for the position that is already shown.
            evSelectionDropDown.setOnItemSelectedListener(null)
            evSelectionDropDown.setSelection(selectedIndex, false)
            evSelectionDropDown.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    if (selectedIndex == pos) {
                        return
                    }
                    // A new EV is stored only if the dataset is still in that category, the EV is
                    // in its list, and it differs from the stored one. In that case selectedValue
                    // goes back to currentValue. updateView then rebuilds the screen, which
                    // refills the shot spinner from getDisplayValueList.
                    val ev = evValueList.get(pos)
                    if (bracketCategory == EnumStillCaptureModeCategory.ContinuousBracket) {
                        val driveModeDataset: DriveModeSettingDataset = this@DriveModeSettingDialog.driveModeDataset
                        StringsKt__AppendableKt.`trace$1`()
                        if (driveModeDataset.selectedCategory == EnumStillCaptureModeCategory.ContinuousBracket &&
                            driveModeDataset.continuousBracketEvFilters.contains(ev) &&
                            driveModeDataset.selectedContinuousBracketEv != ev
                        ) {
                            driveModeDataset.selectedContinuousBracketEv = ev
                            driveModeDataset.selectedValue = driveModeDataset.currentValue
                        }
                    } else if (bracketCategory == EnumStillCaptureModeCategory.SingleBracket) {
                        val driveModeDataset: DriveModeSettingDataset = this@DriveModeSettingDialog.driveModeDataset
                        StringsKt__AppendableKt.`trace$1`()
                        if (driveModeDataset.selectedCategory == EnumStillCaptureModeCategory.SingleBracket &&
                            driveModeDataset.singleBracketEvFilters.contains(ev) &&
                            driveModeDataset.selectedSingleBracketEv != ev
                        ) {
                            driveModeDataset.selectedSingleBracketEv = ev
                            driveModeDataset.selectedValue = driveModeDataset.currentValue
                        }
                    }
                    // This uses the dialog's field, since the local copies above live only inside
                    // their branches.
                    driveModeDataset.selectValue(driveModeDataset.currentValue)
                    updateView(driveModeDataset)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            // shotNum selection
            val shotNumStrList = ArrayList<Any>()
            // Each display value is treated as an EnumStillCaptureMode value, and the spinner
            // shows that mode's mShotNum. A position in the spinner therefore matches the same
            // index in shotNumList.
            for (pos in shotNumList) {
                shotNumStrList.add(EnumStillCaptureMode.valueOf(pos.toInt()).mShotNum)
            }
            val shotNumSelectionDropDown = view.findViewById(R.id.shot_num_selection_dialog_dropdown) as Spinner
            val shotNumValueAdapter = ArrayAdapter(
                this.activity, R.layout.ptpip_drivemode_bracket_list,
                shotNumStrList
            )
            shotNumSelectionDropDown.setAdapter(shotNumValueAdapter)
            // Picking a count only stores that mode value and refreshes the apply button, with no
            // rebuild. Repeating the stored value returns early, which also covers the callback
            // from the setSelection calls below.
            shotNumSelectionDropDown.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    val selected = shotNumList[pos]
                    val driveModeDataset: DriveModeSettingDataset = this@DriveModeSettingDialog.driveModeDataset
                    if (driveModeDataset.selectedValue == selected) {
                        return
                    }
                    driveModeDataset.selectValue(selected)
                    updateApplyButton()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            // current mode選択の処理
            val currentMode = EnumStillCaptureMode.valueOf(driveModeDataset.currentValue.toInt())
            if (selectedEv == currentMode.mEv && bracketCategory == currentMode.mCategory) {
                val shotNumIndex = shotNumList.indexOf(driveModeDataset.currentValue)
                driveModeDataset.selectValue(shotNumList[shotNumIndex])
                shotNumSelectionDropDown.setSelection(shotNumIndex)
            } else {
                driveModeDataset.selectValue(shotNumList[0])
                shotNumSelectionDropDown.setSelection(0)
            }
            // Run after the preselection so the button compares that value with currentValue.
            updateApplyButton()
        }

        // Focus bracket setting
        StringsKt__AppendableKt.trace()
        val isFocusBracketCategory = driveModeDataset.selectedCategory == EnumStillCaptureModeCategory.FocusBracket
        if (!isFocusBracketCategory) {
            StringsKt__AppendableKt.trace()
            val focusSettingViewGroup = view!!.findViewById(R.id.focus_bracket_layout) as View
            focusSettingViewGroup.setVisibility(View.GONE)
        } else {
            // Every rebuild loads the camera's current focus range and shot count into the
            // selected fields, so seek bar edits are reset by a category or EV change. Both
            // sliders and the apply button are then drawn from those values.
            driveModeDataset.selectFocusRange(driveModeDataset.focusRange)
            driveModeDataset.selectFocusBracketShotNum(driveModeDataset.shotNum)
            val focusSettingViewGroup = view.findViewById(R.id.focus_bracket_layout) as View
            focusSettingViewGroup.setVisibility(View.VISIBLE)
            updateFocusRangeSeekBar()
            updateShotNumSeekBar()
            updateApplyButton()
        }

        // Image category setting
        StringsKt__AppendableKt.trace()
        val flexboxLayout: FlexboxLayout
        val imageCategory = driveModeDataset.selectedCategory
        // The mode icon grid is shown only for categories that are neither FocusBracket nor in
        // hasExposureValueCategory. Those two kinds of category use the controls built above.
        if (imageCategory == EnumStillCaptureModeCategory.FocusBracket) {
            StringsKt__AppendableKt.trace()   // remove image icon view
            val imageCategoryFlexBoxLayout = view!!.findViewById(R.id.icon_selection_dialog_flexbox) as FlexboxLayout
            imageCategoryFlexBoxLayout.setVisibility(View.GONE)
        } else {
            if (EnumStillCaptureModeCategory.hasExposureValueCategory.contains(imageCategory)) {
                StringsKt__AppendableKt.trace()   // remove image icon view
                flexboxLayout = view.findViewById(R.id.icon_selection_dialog_flexbox) as FlexboxLayout
                flexboxLayout.setVisibility(View.GONE)
            } else {
                // 候補リストの更新
                // 既に生成しているものは全て破棄する
                // 候補の数だけviewを生成する

                // 一度全てのviewを削除
                val imageCategoryFlexBoxLayout = view!!.findViewById(R.id.icon_selection_dialog_flexbox) as FlexboxLayout
                // Cleared first because updateView adds a new set of icons on each run.
                imageCategoryFlexBoxLayout.removeAllViews()
                imageCategoryFlexBoxLayout.setVisibility(View.VISIBLE)

                // Apply buttonの表示切り替え
                val button = view.findViewById(R.id.apply_button) as View
                // No apply step in this section: tapping an icon sends the choice at once.
                button.setVisibility(View.GONE)
                // new viewの生成
                val iterator = driveModeDataset.getDisplayValueList().iterator()

                val IconMapMap = HashMap<Long, ImageView>()
                while (iterator.hasNext()) {
                    val value: Long = iterator.next()
                    val imageView: ImageView

                    // viewの生成
                    val imageCategoryView = LayoutInflater.from(activity).inflate(
                        R.layout.remote_control_dialog_icon_selection_item_layout, null)
                    imageView = imageCategoryView.findViewById(R.id.icon_selection_item_image) as ImageView
                    IconMapMap.put(value, imageView!!)        // entryの登録
                    // The tag holds the Long mode value. Taps on a view whose tag is missing are
                    // ignored.
                    imageCategoryView.setTag(value)

                    // tapした時の挙動　selectedValueの入れ替え(selectedCategoryは今の処入れ替え無)
                    imageCategoryView.setOnClickListener { clickedView ->
                        if (clickedView.getTag() == null) {
                            // do nothing
                        } else {
                            // The pressed color is shown only when the tap is on a mode other than
                            // the camera's current one. The captured value is then selected and
                            // sent to the controller right away.
                            if (clickedView.getTag() as Long != driveModeDataset.currentValue) {
                                imageView.setBackgroundColor(pressedIconBackground)
                            }
                            driveModeDataset.selectValue(value)
                            callback.onDriveModeSettingSelected(driveModeDataset)
                        }
                    }

                    // リストから外れるエントリは無効化
                    if (driveModeDataset.disableValueList.contains(value)) {
                        // Values in disableValueList are still shown, dimmed. A disabled view does
                        // not deliver clicks, so they cannot be sent.
                        imageCategoryView.setEnabled(false)
                        imageCategoryView.setAlpha(0.3f)
                    }

                    // 画像の設定
                    val currentMode = EnumStillCaptureMode.valueOf(value.toInt())
                    var imageId = R.drawable.btn_setting_unknown

                    when(currentMode) {
                        EnumStillCaptureMode.Normal -> imageId = R.drawable.btn_drive_single
                        EnumStillCaptureMode.ContinuousShotHi -> imageId = R.drawable.btn_drive_cont_hi
                        EnumStillCaptureMode.ContShootingHiPlus -> imageId = R.drawable.btn_drive_cont_hi_plus
                        EnumStillCaptureMode.ContShootingHiLive -> imageId = R.drawable.btn_drive_cont_live_hi
                        EnumStillCaptureMode.ContinuousShotLo -> imageId = R.drawable.btn_drive_cont_lo
                        EnumStillCaptureMode.ContinuousShot -> imageId = R.drawable.btn_drive_cont
                        EnumStillCaptureMode.ContinuousShotSpeedPriority -> imageId = R.drawable.btn_drive_cont_s
                        EnumStillCaptureMode.ContinuousShotMid -> imageId = R.drawable.btn_drive_cont_mid
                        EnumStillCaptureMode.ContShootingMidLive -> imageId = R.drawable.btn_drive_cont_live_mid
                        EnumStillCaptureMode.ContShootingLoLive -> imageId = R.drawable.btn_drive_cont_live_lo
                        EnumStillCaptureMode.SpotBurstShootingLo -> imageId = R.drawable.btn_drive_burst_lo
                        EnumStillCaptureMode.SpotBurstShootingMid -> imageId = R.drawable.btn_drive_burst_mid
                        EnumStillCaptureMode.SpotBurstShootingHi -> imageId = R.drawable.btn_drive_burst_hi
                        EnumStillCaptureMode.SelfTimer10sec -> imageId = R.drawable.btn_drive_timer_10
                        EnumStillCaptureMode.SelfTimer5sec -> imageId = R.drawable.btn_drive_timer_5
                        EnumStillCaptureMode.SelfTimer2sec -> imageId = R.drawable.btn_drive_timer_2
                        EnumStillCaptureMode.ContinuousSelfTimer3pics -> imageId = R.drawable.btn_drive_timer_10_c3
                        EnumStillCaptureMode.ContinuousSelfTimer5pics -> imageId = R.drawable.btn_drive_timer_10_c5
                        EnumStillCaptureMode.ContinuousSelfTimer3pics5sec -> imageId = R.drawable.btn_drive_timer_5_c3
                        EnumStillCaptureMode.ContinuousSelfTimer5pics5sec -> imageId = R.drawable.btn_drive_timer_5_c5
                        EnumStillCaptureMode.ContinuousSelfTimer3pics2sec -> imageId = R.drawable.btn_drive_timer_2_c3
                        EnumStillCaptureMode.ContinuousSelfTimer5pics2sec -> imageId = R.drawable.btn_drive_timer_2_c5
                        EnumStillCaptureMode.WhiteBalanceBracketLo -> imageId = R.drawable.btn_drive_brk_wb_lo
                        EnumStillCaptureMode.WhiteBalanceBracketHi -> imageId = R.drawable.btn_drive_brk_wb_hi
                        EnumStillCaptureMode.DROBracketLo -> imageId = R.drawable.btn_drive_brk_dro_lo
                        EnumStillCaptureMode.DROBracketHi -> imageId = R.drawable.btn_drive_brk_dro_hi
                        EnumStillCaptureMode.LPFBracket -> imageId = R.drawable.btn_drive_brk_lpf
                        EnumStillCaptureMode.RemoteCommander -> imageId = R.drawable.btn_drive_remote
                        EnumStillCaptureMode.MirrorUp -> imageId = R.drawable.btn_drive_mirrorup
                        EnumStillCaptureMode.SeltPortrait1Persion -> imageId = R.drawable.btn_drive_selfy
                        EnumStillCaptureMode.SelfPortrait2People -> imageId = R.drawable.btn_drive_selfy_2
                        else -> {
                            AdbAssert.shouldNeverReachHereThrow()
                            imageId = R.drawable.btn_setting_unknown
                        }
                    }
                    imageView.setImageResource(imageId)

                    // current modeに対しては色をつけておく
                    if (value == driveModeDataset.currentValue) {
                        imageView.setBackgroundColor(currentIconBackground)

                        // 一度tapしていたものにも色をつける
                    } else {
                        if (value == driveModeDataset.selectedValue) {
                            imageView.setBackgroundColor(pressedIconBackground)
                        }
                    }

                    // viewを登録
                    imageCategoryFlexBoxLayout.addView(imageCategoryView)
                }
            }
        }
        // Asks for a redraw of the whole dialog tree after the sections have been shown, hidden
        // and refilled.
        view.invalidate()
        return
    }
}
