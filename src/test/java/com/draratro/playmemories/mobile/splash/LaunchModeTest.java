/*
 * Checks which dynamic shortcuts the app registers and where each one leads. After a plain first
 * start only Help and Info exist. The two once-opened preference flags then add the power on/off
 * and location-info shortcuts, and they appear on the next start. Each shortcut's intent, and the
 * intent held by the news notification's PendingIntent, is replayed through screenOpenedBy, which
 * records the screen the top screen opens over itself.
 */
package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.SettingActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.common.launchmode.EnumLaunchMode;
import com.draratro.playmemories.mobile.info.helpguide.HelpGuideActivity;
import com.draratro.playmemories.mobile.info.newsview.list.NewsListActivity;
import com.draratro.playmemories.mobile.notification.EnumIntentRequestCode;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** App shortcuts, once available, and the new-information notification open their screens through the splash and the top screen. */
@RunWith(AppSandboxRunner.class)
public class LaunchModeTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void eachShortcutOnceAvailableAndTheNewsNotificationOpenTheirScreens() throws Exception {
        // The first start sets up the shortcuts; no feature screen has been opened yet.
        FirstStartHost.openHome();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        assertEquals(Set.of("Help", "Info"), shortcutIds(shortcuts));

        // What opening the power on/off and the location info transfer screens once leaves.
        SharedPreferenceReaderWriter preferences = SharedPreferenceReaderWriter.getInstance(RuntimeEnvironment.getApplication());
        // These two flags stand in for the user having opened the power on/off and location-info
        // screens once.
        preferences.putBoolean(EnumSharedPreference.Once_Opened_PowerOnOff, true);
        preferences.putBoolean(EnumSharedPreference.Once_Opened_LocationInfoLinkage, true);
        // A new splash and the top screen it opens build the shortcut list again from those flags.
        FirstStartHost.startSplash();
        FirstStartHost.openNext();
        assertEquals(Set.of("Help", "Info", "RemotePowerOnOff", "LocationInfoLinkage"), shortcutIds(shortcuts));

        Map<String, String> opened = new HashMap<>();
        // Each shortcut id is mapped to the screen its own intent opens.
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            opened.put(shortcut.getId(), screenOpenedBy(shortcut.getIntent()));
        }
        assertEquals(Map.of("Help", HelpGuideActivity.class.getName(), "Info", NewsListActivity.class.getName(),
                "RemotePowerOnOff", PowerOnOffActivity.class.getName(), "LocationInfoLinkage", SettingActivity.class.getName()), opened);

        // The PendingIntent is built the way the new-information notification builds it, and
        // getSavedIntent takes out the Intent it wraps.
        Intent notificationTap = shadowOf(NotificationUtil.getPendingIntent(true, EnumIntentRequestCode.ForInfoDispatch,
                EnumLaunchMode.FromNotification_NewInfomationReceived)).getSavedIntent();
        assertEquals(NewsListActivity.class.getName(), screenOpenedBy(notificationTap));
    }

    /**
     * Collected into a set, so the order of the registered shortcuts does not matter.
     */
    private static Set<String> shortcutIds(ShortcutManager shortcuts) {
        Set<String> ids = new HashSet<>();
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            ids.add(shortcut.getId());
        }
        return ids;
    }

    /** Starts the app by the given intent as the launcher would and returns the screen the top screen opens over itself. */
    private static String screenOpenedBy(Intent intent) {
        // The intent goes to the splash as if a shortcut or a notification had launched the app.
        FirstStartHost.startSplash(intent);
        // Opens the top screen that the splash requested.
        FirstStartHost.openNext();
        // The screen the top screen then asked for, or null when it asked for none.
        return FirstStartHost.nextStartedActivity();
    }
}
