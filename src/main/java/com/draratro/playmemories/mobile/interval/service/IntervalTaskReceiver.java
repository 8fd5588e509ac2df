/*
 * Turns alarm broadcasts into work. A broadcast that names a task is forwarded to IntervalService,
 * and any other broadcast re-arms the task timers from their stored anchors.
 */
package com.draratro.playmemories.mobile.interval.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.setting.NewsTimerSettingUtil;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTaskTime;
import com.draratro.playmemories.mobile.interval.task.manager.IntervalTaskManager;

/**
 * 定期的に実行するタスクを、各タスク固有のアラームで呼び出す Broadcast Receiver
 *
 */
public class IntervalTaskReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        new StringBuilder("IntervalTaskReceiver#onReceive(").append(intent).append(")");
        AdbLog.information$16da05f7("INTERVAL_SVR");

        // The forward path needs both a non-null intent and a non-empty task extra; anything else
        // falls through to rescheduling.
        if(AdbAssert.isNotNull$1a014757(intent, "INTERVAL_SVR") && !TextUtils.isEmpty(intent.getStringExtra(IntervalTaskManager.INTERVAL_TASK_EXTRA_STRING))) {

            // The service is started from the application context and receives only the task name,
            // copied from the incoming extra.
            Intent onReceiveIntent = new Intent(App.getInstance(), IntervalService.class);
            onReceiveIntent.putExtra(IntervalTaskManager.INTERVAL_TASK_EXTRA_STRING, intent.getStringExtra(IntervalTaskManager.INTERVAL_TASK_EXTRA_STRING));
            App.getInstance().startService(onReceiveIntent);

        } else {
            // Each enum constant needs its own case; a constant with no case reaches the default
            // branch.
            for (EnumIntervalTask task : EnumIntervalTask.values()) {
                switch (task) {

                    case NewsDownloadPush:
                        // The timer is re-armed only when the agreement, a stored launch datetime
                        // and the push flag all allow it; otherwise nothing is scheduled for this
                        // task.
                        if(NewsTimerSettingUtil.canSetTimer()) {
                            // アプリ起動日時を基準にタイマーを再設定する
                            NewsTimerSettingUtil.setTimerBasedAppLaunchDatetime(EnumIntervalTaskTime.OneDay);
                        }
                    break;

                    default:
                        AdbAssert.shouldNeverReachHere$552c4e01();
                    break;
                }
            }
        }
    }
}
