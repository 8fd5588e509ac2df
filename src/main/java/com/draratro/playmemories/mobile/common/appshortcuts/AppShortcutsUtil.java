/*
 * Syncs the app's dynamic launcher shortcuts with the menu entries on Android 7.1 and later. Each
 * entry that reports itself available is published or refreshed, and each other entry is removed,
 * with the enum constant's name as the shortcut id.
 */
package com.draratro.playmemories.mobile.common.appshortcuts;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Arrays;

public final class AppShortcutsUtil {
    @TargetApi(25)
    public static void update() {
        AdbLog.trace();
        // ShortcutManager exists only from API 25 on, so older systems are skipped entirely.
        if (BuildImage.isNougatMr1OrLater()) {
            ShortcutManager shortcutManager = (ShortcutManager) App.getInstance().getSystemService("shortcut");
            for (EnumAppShortcutsMenu menu : EnumAppShortcutsMenu.values()) {
                Object[] traceArgs = new Object[]{menu};
                AdbLog.trace$1b4f7664();
                if (menu.isAvailable()) {
                    Object[] enableArgs = new Object[]{menu, "enabling..."};
                    AdbLog.trace$1b4f7664();
                    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(App.getInstance(), menu.name());
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.draratro.playmemories.mobile", "com.draratro.playmemories.mobile.splash.SplashActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The launch mode is passed as its ordinal, so the receiver must map it back
                    // with the same enum order; reordering that enum changes which mode a shortcut
                    // opens.
                    intent.putExtra("launchModeInt", menu.mLaunchMode.ordinal());
                    builder.setIntent(intent);
                    builder.setShortLabel(App.getInstance().getResources().getString(menu.mMenuLabel));
                    builder.setLongLabel(App.getInstance().getResources().getString(menu.mMenuLabel));
                    builder.setIcon(Icon.createWithResource(App.getInstance(), menu.mMenuIcon));
                    // Adding with an id that already exists updates that shortcut, so repeated
                    // update calls do not create duplicates.
                    shortcutManager.addDynamicShortcuts(Arrays.asList(new ShortcutInfo[]{builder.build()}));
                } else {
                    Object[] disableArgs = new Object[]{menu, "disabling..."};
                    AdbLog.trace$1b4f7664();
                    // Removal uses the same name-based id, so an entry that becomes unavailable
                    // loses its earlier shortcut.
                    shortcutManager.removeDynamicShortcuts(Arrays.asList(new String[]{menu.name()}));
                }
            }
        }
    }
}
