/*
 * Applies a filter chosen in a dialog to the MTP thumbnail grid when the dialog button is pressed.
 * It reads the pending bitmask from the IntRef and resets the selection count if the filter
 * changed. It then stores and persists the value, re-filters the container if one exists, and
 * switches the filter icon between its on and off images.
 */
package com.draratro.playmemories.mobile.cameralist

import android.content.DialogInterface
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpContentsFilter
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpGridViewController
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpSelectableItemCount
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import kotlin.jvm.internal.Ref

class MtpFilterClickListener(private val mMtpGridViewController: MtpGridViewController, private val mCheck: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Compared before the assignment below; reversing the order would make the values always
        // equal and the count would never reset.
        if (mMtpGridViewController.filterValue != mCheck.element) {
            mMtpGridViewController.selectableCount = MtpSelectableItemCount()
        }
        mMtpGridViewController.filterValue = mCheck.element
        SharedPreferenceReaderWriter.getInstance(App.mInstance)
                .putInt(EnumSharedPreference.MtpGridViewFilterValue, mMtpGridViewController.filterValue)
        val container = mMtpGridViewController.container
        // Without a container the value is still saved and the icon updated, but nothing is
        // re-filtered.
        if (container != null) {
            container.applyFilter(mMtpGridViewController.filterValue)
        }
        val filterIconView = mMtpGridViewController.filterIconView
        // 全フィルタのフラグを合成した値と一致すればフィルタなし
        var allFilterValue = 0
        for (filter in EnumMtpContentsFilter.values()) {
            allFilterValue = allFilterValue or filter.flag
        }
        // Were the flags 1 and 2, the combined value is 3: a filter of 3 shows filter_off, while 1
        // shows filter_on.
        if (allFilterValue == mMtpGridViewController.filterValue) {
            filterIconView.setImageResource(R.drawable.ic_filter_off)
        } else {
            filterIconView.setImageResource(R.drawable.ic_filter_on)
        }
    }

}
