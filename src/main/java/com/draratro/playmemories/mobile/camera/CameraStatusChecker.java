/*
 * Marks the checker destroyed through destroy, which logs a trace first.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class CameraStatusChecker
{
    private boolean mDestroyed;

    public final void destroy()
    {
        AdbLog.trace();
        mDestroyed = true;
    }
}
