package com.draratro.playmemories.mobile.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;

/**
 * Target of LocalService's repeating alarm: each alarm hands LocalService another intent, so the
 * background service runs its tasks again.
 */
public class StartupReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        new StringBuilder("StartupReceiver#onReceive(").append(intent).append(")");
        AdbLog.information("SVR");
        App.getInstance().startService(new Intent(App.getInstance(), LocalService.class));
    }
}
