/*
 * Reports the end of a multi-mode session to analytics. It acts only when CameraManagerUtil
 * reports multi mode and the shared static session holds a nonzero count. In that case it sends
 * two tracker counts, the session count and the session description, and then clears the session.
 */
package com.draratro.playmemories.mobile.analytics.app;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;

import java.util.LinkedHashMap;

public class TetheringMultiTracker {
    /**
     * Shared session read and cleared by endMultiSession; null means nothing is pending.
     */
    public static MultiSvrSession sMultiSvrSession;

    public static synchronized void endMultiSession() {
        if (!CameraManagerUtil.isMultiMode()) {
            return;
        }
        DeviceUtil.trace();
        // A session with a zero count is left in place rather than cleared, so it stays set for a
        // later call.
        if (sMultiSvrSession == null || sMultiSvrSession.getCount() == 0) {
            return;
        }
        {
            LinkedHashMap<EnumVariableParameter, String> mappings = new LinkedHashMap<EnumVariableParameter, String>();
            mappings.put(EnumVariableParameter.Number, Integer.toString(sMultiSvrSession.getCount()));

            Tracker.Holder.sInstance.count(EnumVariable.MultiSvrNumber, mappings);
        }
        {
            LinkedHashMap<EnumVariableParameter, String> mappings = new LinkedHashMap<EnumVariableParameter, String>();
            mappings.put(EnumVariableParameter.MultiSvrModel, sMultiSvrSession.getDescription());

            Tracker.Holder.sInstance.count(EnumVariable.MultiUseFrequency, mappings);
        }
        // Clearing makes a repeat call stop at the null check, so nothing is sent twice until the
        // field is set again.
        sMultiSvrSession = null;
    }
}
