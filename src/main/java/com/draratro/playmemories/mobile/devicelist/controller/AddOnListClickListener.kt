/*
 * Opens AddOnListActivity from the stored activity when doOnClickAction runs, using a plain intent
 * with no extras or flags.
 */
package com.draratro.playmemories.mobile.devicelist.controller

import android.content.Intent

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener
import com.draratro.playmemories.mobile.info.addon.AddOnListActivity

class AddOnListClickListener(activity: CommonActivity) : CustomOnClickListener(activity) {
    override fun doOnClickAction() {
        val intent = Intent(mActivity, AddOnListActivity::class.java)
        mActivity.startActivity(intent)
    }
}
