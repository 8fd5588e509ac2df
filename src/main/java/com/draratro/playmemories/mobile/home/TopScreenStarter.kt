package com.draratro.playmemories.mobile.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.EnumTopScreenMovedMode
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.SettingActivity
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode
import com.draratro.playmemories.mobile.common.launchmode.LaunchModeUtil
import com.draratro.playmemories.mobile.devicelist.WiFiActivity
import com.draratro.playmemories.mobile.info.helpguide.HelpGuideActivity
import com.draratro.playmemories.mobile.info.newsview.list.NewsListActivity
import kotlin.text.StringsKt__AppendableKt

/**
 * Opens one of the two top screens (HomeActivity or WiFiActivity) from the given activity, at once
 * or after the user confirms the change of screen.
 */
class TopScreenStarter<T : Activity>(val activity: Activity?, val topScreenClass: Class<T>) {
    val intent = Intent(activity, topScreenClass)

    /** Clears the screens above an existing top screen instead of stacking a new one. */
    fun addFlags(): TopScreenStarter<T> {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return this
    }

    fun startActivity() {
        startActivityInternal(EnumTopScreenMovedMode.Manual)
    }

    /** The other top screen, the one that is left, finishes. */
    fun startActivityInternal(mode: EnumTopScreenMovedMode) {
        StringsKt__AppendableKt.trace(mode)
        activity?.startActivity(intent)
        for (context in ArrayList(ContextManager.sInstance.mContexts)) {
            if ((context is HomeActivity || context is WiFiActivity) && !topScreenClass.isInstance(context)) {
                context.finish()
            }
        }
    }

    /**
     * Asks whether to change to the top screen; OK opens it and, with finishActivity, closes the
     * calling screen.
     */
    fun showDialog(finishActivity: Boolean) {
        val caller = activity ?: return
        AlertDialog.Builder(caller)
            .setMessage(caller.getString(R.string.STRID_dialog_change_screen_1) + "\n" + caller.getString(R.string.STRID_dialog_change_screen_2))
            .setPositiveButton(R.string.ok) { _, _ ->
                startActivityInternal(EnumTopScreenMovedMode.Manual)
                if (finishActivity) {
                    caller.finish()
                }
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    companion object {
        /**
         * Opens, over the top screen, the screen that the launch mode handed on by the splash names
         * (an app shortcut's or the new-information notification's); other modes open nothing.
         */
        @JvmStatic
        fun startLaunchModeScreen(topScreen: Activity) {
            val screen = when (LaunchModeUtil.getLaunchModeFromIntent(topScreen.intent)) {
                EnumLaunchMode.FromAppShortcuts_Help -> HelpGuideActivity::class.java
                EnumLaunchMode.FromAppShortcuts_News, EnumLaunchMode.FromNotification_NewInfomationReceived -> NewsListActivity::class.java
                EnumLaunchMode.FromAppShortcuts_PowerOnOff -> PowerOnOffActivity::class.java
                EnumLaunchMode.FromAppShortcuts_LocInfoLink -> SettingActivity::class.java
                else -> return
            }
            topScreen.startActivity(Intent(topScreen, screen).putExtra("FROM_WIFI_ACTIVITY", topScreen is WiFiActivity))
        }
    }
}
