/*
 * Reacts to a broadcast by relaunching the app's splash screen, but only when ContextManager lists
 * no foreground contexts and a context was delivered. The launch is posted to the UI thread after
 * a 400 ms delay. Otherwise the broadcast is ignored.
 */
package com.draratro.playmemories.mobile.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.common.ActivityStarter
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.splash.SplashActivity

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        DeviceUtil.trace()
        if (ContextManager.sInstance.mForegroundContexts.isEmpty()) {
            if (context != null) {
                ThreadUtil.postDelayedOnUiThread(Runnable {
                    val starter = ActivityStarter(context, SplashActivity::class.java)
                    // The context may not be an Activity, so starting an activity from it requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    starter.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(starter.intent)
                }, 400)
            }
        }
    }
}
