package com.draratro.playmemories.mobile.devicelist.korea

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

/**
 * An access agreement asked of users in the Korean region: a dialog with a title and a body whose
 * answer is kept under its own preference. Agree (positive) stores true, decline stores false;
 * then the listener handed to query runs. Without arguments it is the necessary agreement.
 */
abstract class KoreanAccessAgreement @JvmOverloads constructor(
    val mPreference: EnumSharedPreference = EnumSharedPreference.KoreanNecessaryAccessAgreement,
    val mTitleId: Int = R.string.STRID_dialog1_for_kr_tittle,
    val mBodyId: Int = R.string.STRID_dialog1_for_kr_body
) : DialogInterface.OnClickListener {
    var mListener: View.OnClickListener? = null

    fun isAgreed(): Boolean =
        SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(mPreference, false)

    fun query(activity: Activity, listener: View.OnClickListener) {
        AdbLog.trace()
        mListener = listener
        AlertDialog.Builder(activity)
            .setTitle(mTitleId)
            .setMessage(mBodyId)
            .setPositiveButton(R.string.korean_access_agreement_agree, this)
            .setNegativeButton(R.string.korean_access_agreement_disagree, this)
            .setCancelable(false)
            .show()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(mPreference, which == DialogInterface.BUTTON_POSITIVE)
        dialog.dismiss()
        mListener?.onClick(null)
    }

    companion object {
        /** The agreement is asked only where the selected region is Korea. */
        @JvmStatic
        fun isTargetRegion(): Boolean = UserProfileUtil.loadRegion() == "KR"
    }
}
