package com.draratro.playmemories.mobile.common

import android.app.Activity
import android.content.Context
import android.content.Intent

// 指定したActivityを起動するためのIntentを保持します
class ActivityStarter<T: Activity>(val packageContext: Context, val componentClass: Class<T>?) {
    init {
        trace()
    }

    val intent = Intent(packageContext, componentClass)

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK (which works only with it) and
     * returns this, so the call can be chained.
     */
    fun addFlags(): ActivityStarter<T> {
        "0x%08X".format(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).trace()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return this
    }

    /** Adds the given flags too, as callers starting from a non-activity context need. */
    fun addFlags(flags: Int): ActivityStarter<T> {
        intent.addFlags(flags)
        return this
    }

    fun startActivity() {
        packageContext.startActivity(intent)
    }
}
