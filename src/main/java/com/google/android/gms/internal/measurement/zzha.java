package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.draratro.playmemories.mobile.analytics.app.ApMultiTracker;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * The members of ApMultiTracker (the multi-camera session over a general access point), which an
 * optimizer moved to this name, with the location check it merged in (NewsBadgeSettingUtil's).
 */
public class zzha extends ApMultiTracker {
    public static MultiSvrSession sMultiSvrSession;

    /** Counts the session's cameras as GeneralApMultiSvrNumber; the caller clears the session. */
    public static void trackMultiSvrNumber() {
        LinkedHashMap<EnumVariableParameter, String> mappings = new LinkedHashMap<EnumVariableParameter, String>();
        mappings.put(EnumVariableParameter.GeneralApMultiNumber, Integer.toString(((LinkedList) sMultiSvrSession.mModels).size()));
        ((Tracker) Tracker.Holder.sInstance).count(EnumVariable.GeneralApMultiSvrNumber, mappings);
    }

    public static boolean isLocationEnabled(Context context) {
        return NewsBadgeSettingUtil.isLocationEnabled(context);
    }
}
