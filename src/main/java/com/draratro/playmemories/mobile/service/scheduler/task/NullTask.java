/*
 * Fallback that createTask returns for unknown tags: execute does no work and returns 2, and
 * create returns null.
 */
package com.draratro.playmemories.mobile.service.scheduler.task;

import com.google.android.gms.gcm.Task;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class NullTask extends AbstractTask {
    @Override
    public final int execute() {
        return 2;
    }

    @Override
    public final Task create() {
        AdbAssert.notImplemented();
        return null;
    }
}
