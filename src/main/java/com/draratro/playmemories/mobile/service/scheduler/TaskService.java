/*
 * Bridges app task tags to the GCM Network Manager scheduler. register and unregister broadcast a
 * SCHEDULE_TASK or CANCEL_TASK request through the intent that the manager supplies. When the
 * scheduler later fires, onRunTask receives the same tag and runs the matching AbstractTask. The
 * tag string is the only link between scheduling and running, so it must be one of the TAG
 * constants that AbstractTask.createTask recognizes.
 */
package com.draratro.playmemories.mobile.service.scheduler;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.service.scheduler.task.AbstractTask;

public class TaskService extends GcmTaskService {
    @Override
    public final int onRunTask(final TaskParams taskParams) {
        final String tag = taskParams.tag;
        AdbLog.trace(tag);

        // The tag is the one that the task's create builder set, so createTask maps it back to the
        // same subclass, and its execute result goes back to the scheduler unchanged.
        return AbstractTask.createTask(tag).execute();
    }

    public static void register(final String tag) {
        AdbLog.trace(tag);

        final GcmNetworkManager manager = GcmNetworkManager.getInstance(App.getInstance());
        final Task task = AbstractTask.createTask(tag).create();
        manager.zzdo(task.zzbgg);
        // Ask the scheduler to schedule the task
        final Intent intent = manager.zzvB();
        // When zzvB yields no intent, nothing is broadcast and register returns without reporting
        // anything to the caller.
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            extras.putString("scheduler_action", "SCHEDULE_TASK");
            // toBundle writes the task's settings into the same extras, and the edited bundle is
            // set back on the intent before it is sent.
            task.toBundle(extras);
            intent.putExtras(extras);
            manager.mContext.sendBroadcast(intent);
        }
    }

    public static void unregister(final String tag) {
        AdbLog.trace(tag);

        final GcmNetworkManager manager = GcmNetworkManager.getInstance(App.getInstance());
        final ComponentName componentName = new ComponentName(manager.mContext, TaskService.class);
        GcmNetworkManager.zzdn(tag);
        manager.zzdo(componentName.getClassName());
        // Ask the scheduler to cancel the task
        final Intent intent = manager.zzvB();
        // The cancel request carries the tag and this service's component name as extras; with no
        // intent, nothing is sent.
        if (intent != null) {
            intent.putExtra("scheduler_action", "CANCEL_TASK");
            intent.putExtra("tag", tag);
            intent.putExtra("component", componentName);
            manager.mContext.sendBroadcast(intent);
        }
    }
}
