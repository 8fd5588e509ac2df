package com.google.android.gms.measurement.internal;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runnables an optimizer merged into one class under this name, told apart by the number they are made
 * with. 1 counts a clicked announcement, keyed by its UUID: the counterpart of OpenedAnnouncementCounter,
 * which the news detail screen runs when the user follows an announcement's link.
 */
public final class zzir implements Runnable {
    public final int mClassId;
    public final String mUuid;

    public zzir(int classId, String uuid) {
        mClassId = classId;
        mUuid = uuid;
    }

    @Override
    public final void run() {
        if (mClassId != 1) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap.put(EnumVariableParameter.DevClickedAnnouncementUUID, mUuid);
        Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfClickedAnnouncement, variableParameterMap);
    }
}
