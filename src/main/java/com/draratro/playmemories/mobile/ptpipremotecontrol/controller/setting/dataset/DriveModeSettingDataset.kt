/*
 * Builds the drive-mode setting state from camera property datasets. createDataset reads the
 * StillCaptureMode current and settable values and the focus-bracket shot-count and focus-range
 * properties, then passes them all to the constructor. The init block decodes each value into
 * EnumStillCaptureMode and groups the defined ones by category in first-seen order. It also
 * collects the distinct EV options for continuous and single bracket values. Selection state
 * starts from the camera's current values and is changed by the select methods.
 * getDisplayValueList uses selectedCategory and the matching selected EV to choose which values to
 * return.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.dataset

import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeEv
import kotlin.text.StringsKt__AppendableKt

class DriveModeSettingDataset(
    val currentValue: Long,
    list: List<Number>,
    shotNum: Int,
    shotNumMin: Int,
    shotNumMax: Int,
    focusRange: Int,
    focusRangeMin: Int,
    focusRangeMax: Int,
    isShotNumEnable: EnumIsEnable,
    isFocusRangeEnable: EnumIsEnable
) {
    val shotNum: Int
    val shotNumMin: Int
    val shotNumMax: Int
    val focusRange: Int
    val focusRangeMin: Int
    val focusRangeMax: Int
    val isShotNumEnable: EnumIsEnable
    val isFocusRangeEnable: EnumIsEnable
    val currentMode: EnumStillCaptureMode
    /**
     * Categories appear in the order their first value occurs in the constructor list. Values that
     * decode to Undefined are left out.
     */
    val valueList: LinkedHashMap<EnumStillCaptureModeCategory, ArrayList<Long>>
    val disableValueList: ArrayList<Long>
    /**
     * Starts as currentValue. selectValue changes it only to values that decode to a defined mode.
     */
    var selectedValue: Long
    var selectedCategory: EnumStillCaptureModeCategory
    /**
     * Holds each ContinuousBracket EV once, in first-seen order. Element 0 is the fallback EV
     * selection.
     */
    val continuousBracketEvFilters: ArrayList<EnumStillCaptureModeEv>
    val singleBracketEvFilters: ArrayList<EnumStillCaptureModeEv>
    var selectedContinuousBracketEv: EnumStillCaptureModeEv
    var selectedSingleBracketEv: EnumStillCaptureModeEv
    var selectedShotNum = 0
    var selectedFocusRange = 0

    companion object {
        /**
         * If StillCaptureMode is absent, returns a dataset with current value 0, no values, every
         * limit set to -1 and both enable flags False.
         */
        fun createDataset(allDevicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>): DriveModeSettingDataset {
            StringsKt__AppendableKt.trace()
            val devicePropInfoDataset = allDevicePropInfoDatasets[EnumDevicePropCode.StillCaptureMode]
            if (devicePropInfoDataset == null) {
                val enumIsEnable = EnumIsEnable.False
                return DriveModeSettingDataset(0, emptyList(), -1, -1, -1, -1, -1, -1, enumIsEnable, enumIsEnable)
            }

            val currentValue = devicePropInfoDataset.mCurrentValue
            val values = ArrayList<Long>()
            val setValues = devicePropInfoDataset.mSetValues
            // Keeps the mGetSetValues order but drops entries not in mSetValues. For example, [a,
            // b, c] filtered against [c, a] gives [a, c].
            for (value in devicePropInfoDataset.mGetSetValues) {
                if (setValues.contains(value)) {
                    values.add(value)
                }
            }
            val focusBracketShotNumProp = allDevicePropInfoDatasets[EnumDevicePropCode.FocusBracketShotNum]
            val focusBracketFocusRangeProp = allDevicePropInfoDatasets[EnumDevicePropCode.FocusBracketFocusRange]
            // A value of -1 marks a focus-bracket property that was not reported. The select
            // methods then accept only -1.
            var shotNum = -1
            var shotNumMin = -1
            var shotNumMax = -1
            var focusRange = -1
            var focusRangeMin = -1
            var focusRangeMax = -1
            var shotNumEnable = EnumIsEnable.False
            var focusRangeEnable = EnumIsEnable.False
            if (focusBracketShotNumProp != null) {
                // Each Long is narrowed with toInt, so the high bits are dropped.
                shotNum = focusBracketShotNumProp.mCurrentValue.toInt()
                shotNumMin = focusBracketShotNumProp.mMinValue.toInt()
                shotNumMax = focusBracketShotNumProp.mMaxValue.toInt()
                shotNumEnable = focusBracketShotNumProp.mIsEnable
            }
            if (focusBracketFocusRangeProp != null) {
                focusRange = focusBracketFocusRangeProp.mCurrentValue.toInt()
                focusRangeMin = focusBracketFocusRangeProp.mMinValue.toInt()
                focusRangeMax = focusBracketFocusRangeProp.mMaxValue.toInt()
                focusRangeEnable = focusBracketFocusRangeProp.mIsEnable
            }
            return DriveModeSettingDataset(
                currentValue, values, shotNum, shotNumMin, shotNumMax, focusRange, focusRangeMin, focusRangeMax, shotNumEnable, focusRangeEnable
            )
        }
    }

    /**
     * Returns a new list on each call. A category with no entry in valueList gives an empty list.
     */
    fun getDisplayValueList(): ArrayList<Long> {
        StringsKt__AppendableKt.trace()
        val values = ArrayList<Long>()
        // ブラケット撮影は選択中のEvで絞り込む
        when (selectedCategory) {
            // Example: ContinuousBracket values with EVs x, y and y, with
            // selectedContinuousBracketEv set to y, give the last two values.
            EnumStillCaptureModeCategory.ContinuousBracket -> for (value in valueList[selectedCategory].orEmpty()) {
                if (EnumStillCaptureMode.valueOf(value.toInt()).mEv == selectedContinuousBracketEv) {
                    values.add(value)
                }
            }
            EnumStillCaptureModeCategory.SingleBracket -> for (value in valueList[selectedCategory].orEmpty()) {
                if (EnumStillCaptureMode.valueOf(value.toInt()).mEv == selectedSingleBracketEv) {
                    values.add(value)
                }
            }
            else -> valueList[selectedCategory]?.let { values.addAll(it) }
        }
        return values
    }

    /**
     * Accepts values in the inclusive range shotNumMin..shotNumMax. With min 2 and max 10, 10 is
     * stored, while 11 asserts and keeps the previous selection.
     */
    fun selectFocusBracketShotNum(shotNum: Int) {
        StringsKt__AppendableKt.`trace$1`()
        if (shotNum > this.shotNumMax) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        if (shotNum < this.shotNumMin) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        selectedShotNum = shotNum
    }

    /**
     * Uses the same inclusive range check as selectFocusBracketShotNum, here against
     * focusRangeMin..focusRangeMax.
     */
    fun selectFocusRange(focusRange: Int) {
        StringsKt__AppendableKt.`trace$1`()
        if (focusRange > this.focusRangeMax) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        if (focusRange < this.focusRangeMin) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        this.selectedFocusRange = focusRange
    }

    /**
     * Neither checks that the value is in valueList nor updates selectedCategory. Only values that
     * decode to Undefined are ignored.
     */
    fun selectValue(value: Long) {
        StringsKt__AppendableKt.`trace$1`()
        val mode = EnumStillCaptureMode.valueOf(value.toInt())
        if (mode == EnumStillCaptureMode.Undefined) {
            return
        }
        this.selectedValue = value
    }

    /**
     * The initializers at 42 and 43 run before this block and set 0. The block then overwrites
     * them with the camera values.
     */
    init {
        this.shotNum = shotNum
        this.shotNumMin = shotNumMin
        this.shotNumMax = shotNumMax
        this.focusRange = focusRange
        this.focusRangeMin = focusRangeMin
        this.focusRangeMax = focusRangeMax
        this.isShotNumEnable = isShotNumEnable
        this.isFocusRangeEnable = isFocusRangeEnable
        val mode = EnumStillCaptureMode.valueOf(currentValue.toInt())
        val mCurrentEv = mode.mEv
        this.currentMode = mode
        val mCurrentCategory = currentMode.mCategory
        this.valueList = LinkedHashMap<EnumStillCaptureModeCategory, ArrayList<Long>>()
        this.disableValueList = ArrayList<Long>()
        this.selectedValue = currentValue
        this.selectedCategory = mCurrentCategory
        this.continuousBracketEvFilters = ArrayList<EnumStillCaptureModeEv>()
        this.singleBracketEvFilters = ArrayList<EnumStillCaptureModeEv>()
        this.selectedContinuousBracketEv = EnumStillCaptureModeEv.Undefined
        this.selectedSingleBracketEv = EnumStillCaptureModeEv.Undefined
        this.selectedShotNum = shotNum
        this.selectedFocusRange = focusRange
        // When the current mode is a bracket mode, its EV is preselected so that
        // getDisplayValueList shows the current value's group.
        if (mCurrentCategory == EnumStillCaptureModeCategory.ContinuousBracket) {
            this.selectedContinuousBracketEv = mCurrentEv
        } else if (mCurrentCategory == EnumStillCaptureModeCategory.SingleBracket) {
            this.selectedSingleBracketEv = mCurrentEv
        }
        for (number in list) {
            val longValue = number.toLong()
            val mode2 = EnumStillCaptureMode.valueOf(longValue.toInt())
            if (mode2 != EnumStillCaptureMode.Undefined) {
                val mCategory = mode2.mCategory
                val mEv = mode2.mEv
                if (!this.valueList.keys.contains(mCategory)) {
                    this.valueList[mCategory] = ArrayList()
                }
                this.valueList[mCategory]!!.add(longValue)
                if (mCategory == EnumStillCaptureModeCategory.ContinuousBracket && !this.continuousBracketEvFilters.contains(mEv)) {
                    this.continuousBracketEvFilters.add(mEv)
                } else if (mCategory == EnumStillCaptureModeCategory.SingleBracket && !this.singleBracketEvFilters.contains(mEv)) {
                    this.singleBracketEvFilters.add(mEv)
                }
            }
        }
        // If the current mode has no category, the first category found in the list is selected
        // instead.
        if (this.selectedCategory == EnumStillCaptureModeCategory.Undefined && !this.valueList.isEmpty()) {
            this.selectedCategory = this.valueList.keys.iterator().next()
        }
        // A bracket EV not already set by the current mode falls back to the first EV collected.
        if (!this.continuousBracketEvFilters.isEmpty() && this.selectedContinuousBracketEv == EnumStillCaptureModeEv.Undefined) {
            this.selectedContinuousBracketEv = this.continuousBracketEvFilters[0]
        }
        if (!this.singleBracketEvFilters.isEmpty() && this.selectedSingleBracketEv == EnumStillCaptureModeEv.Undefined) {
            this.selectedSingleBracketEv = this.singleBracketEvFilters[0]
        }
    }
}
