package com.draratro.playmemories.mobile.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.service.wifi.WiFiScannerService;

/**
 * Target of LocalService's repeating alarm and of the phone's start: each hands LocalService another
 * intent, so the background service runs its tasks again, and with auto sync on the search for the
 * registered camera runs.
 */
public class StartupReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        new StringBuilder("StartupReceiver#onReceive(").append(intent).append(")");
        AdbLog.information("SVR");
        App.getInstance().startService(new Intent(App.getInstance(), LocalService.class));
        if (SmartphoneSyncSettingUtil.isAutoConnectEnabled()) {
            WiFiScannerService.start();
        }
    }
}
