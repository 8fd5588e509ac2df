/*
 * Settings row for choosing between SD card and internal memory as the saving destination. Tapping
 * opens a selection dialog. The row listens to the shared preference store, and on any change it
 * asks the hosting activity to redraw, which makes value re-read the SD-card flag. destroy undoes
 * the registration made in init and closes the dialog, so it must be called when the row is
 * discarded.
 */
package com.draratro.playmemories.mobile.settings.property

import android.content.Context
import android.content.SharedPreferences
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.dialog.SavingDestinationSettingDialogAndroid10OrLater
import com.draratro.playmemories.mobile.settings.SettingsActivity
import com.draratro.playmemories.mobile.transfer.mtp.setting.MtpSettingViewActivity
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

class SavingDestinationPropertyAndroid10OrLater(activity: CommonActivity) : AbstractSettingsProperty(activity), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Built once with the property and reused for every tap.
     */
    val mStorageSelectDialog: SavingDestinationSettingDialogAndroid10OrLater = SavingDestinationSettingDialogAndroid10OrLater(activity)

    init {
        // Each new instance adds its own listener, and only destroy removes it.
        SharedPreferenceReaderWriter.getInstance(activity).registerChangeListener(this)
    }

    override fun destroy() {
        mStorageSelectDialog.dismiss()
        SharedPreferenceReaderWriter.getInstance(mActivity).unregisterChangeListener(this)
    }

    override val key: String
        get() = getString(R.string.STRID_storage_path_setting_2)

    override val value: String
        get() {
            val context: Context = mActivity
            val reader = SharedPreferenceReaderWriter.getInstance(context)
            // The same name is passed as both arguments; with the default false, internal memory
            // is shown until the flag has been written.
            val savingDestinationStorageSdCard = reader.getBoolean("savingDestinationStorageSdCard", "savingDestinationStorageSdCard", false)
            return if (savingDestinationStorageSdCard) {
                context.getString(R.string.STRID_sd_card_xperia)
            } else {
                context.getString(R.string.STRID_internal_memory_xperia)
            }
        }

    override fun onItemClick() {
        // Skips the dialog while the activity is finishing, since its window is about to go away.
        if (!mActivity.isFinishing) {
            mStorageSelectDialog.launch()
        }
    }

    // SettingsActivity/MtpSettingViewActivityのいずれかのActivityで実施されることを想定
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Fires for a change to any key, not only this setting. SettingsActivity just redraws,
        // MtpSettingViewActivity rebuilds its whole property list before redrawing, and any other
        // host gets no refresh.
        if (mActivity is SettingsActivity) {
            (mActivity as SettingsActivity).notifyDataSetChanged()
        } else if (mActivity is MtpSettingViewActivity) {
            (mActivity as MtpSettingViewActivity).apply {
                destroyProperties()
                createProperties()
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
