/*
 * Opens a support page when the reconnect dialog's link is tapped. It sends a VIEW intent from the
 * dialog's activity with request code 3. A missing handler throws ActivityNotFoundException, which
 * is caught and passed to AdbAssert instead of being thrown further.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.draratro.playmemories.mobile.common.log.AdbAssert
import kotlin.text.StringsKt__AppendableKt

class CameraConnectionReconnectSupportLinkClickListener(val dialog: CameraConnectionReconnectDialog) : View.OnClickListener {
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
            AdbAssert.shouldNeverReachHereOnException()
        }
    }

}
