/*
 * Opens a support page in a viewer when the pre-check dialog's link is tapped. The VIEW intent is
 * started from the dialog's activity with request code 3. If no app handles it,
 * ActivityNotFoundException is caught and reported through AdbAssert.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.draratro.playmemories.mobile.common.log.AdbAssert
import kotlin.text.StringsKt__AppendableKt

class CameraConnectionPreCheckSupportLinkClickListener(val dialog: CameraConnectionPreCheckDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            val parse = Uri.parse("https://support.example/app/faqs/index.php")
            val intent = Intent("android.intent.action.VIEW", parse)
            // FLAG_ACTIVITY_NEW_TASK
            intent.flags = 268435456
            (dialog.mActivity as Activity).startActivityForResult(intent, 3)
            parse.toString()
            StringsKt__AppendableKt.debug()
        } catch (e: ActivityNotFoundException) {
            // Raised when no installed app can handle the VIEW intent.
            AdbAssert.shouldNeverReachHereOnException()
        }
    }

}
