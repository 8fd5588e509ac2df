/*
 * Starts LocalService through the application context when a broadcast arrives and no LocalService
 * instance is alive.
 */
package com.draratro.playmemories.mobile.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public class ServiceDestroyReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        new StringBuilder("ServiceDestroyReceiver#onReceive(").append(intent).append(")");
        AdbLog.information("SVR");
        // The static instance check avoids sending another start request while an instance exists.
        if (LocalService.getInstance() == null) {
            App.getInstance().startService(new Intent(App.getInstance(), LocalService.class));
        }
    }
}
