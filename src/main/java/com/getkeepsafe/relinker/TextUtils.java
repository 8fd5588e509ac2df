/*
 * Provides a shared instance that yields a value through the zzek interface, plus a static helper
 * that reports the static session's server count as a bucketed analytics event. sMultiSvrSession
 * must be assigned before the helper runs, because the helper reads its count directly.
 */
package com.getkeepsafe.relinker;

import com.google.android.gms.internal.measurement.zzlv;
import com.google.android.gms.internal.measurement.zzly;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzek;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.LinkedHashMap;
import java.util.List;

public final class TextUtils implements zzek {
    /**
     * The class holds no instance fields, so this single object can serve every caller.
     */
    public static final TextUtils zza = new TextUtils();
    public static MultiSvrSession sMultiSvrSession;

    public static void trackMultiSvrNumber() {
        EnumVariableParameter parameter = EnumVariableParameter.GeneralApMultiNumber;
        AdbLog.trace();
        LinkedHashMap<EnumVariableParameter, String> values = new LinkedHashMap<EnumVariableParameter, String>();
        int count = sMultiSvrSession.getCount();
        // Buckets are inclusive upper bounds: 7 fails count <= 5 and passes count <= 10, giving
        // "6to10"; zero or negative counts fall into "1to5".
        if (count <= 5) {
            values.put(parameter, "1to5");
        } else if (count <= 10) {
            values.put(parameter, "6to10");
        } else if (count <= 30) {
            values.put(parameter, "11to30");
        } else {
            values.put(parameter, "31orOver");
        }
        // The map sent holds exactly one entry, keyed by the single parameter.
        Tracker.Holder.sInstance.count(EnumVariable.GeneralApMultiSvrNumber, values);
    }

    @Override
    public Object zza() {
        // Reading the field makes sure zzat is initialised first.
        List flagList = zzat.zzcu_2;
        // The cast throws ClassCastException if the supplied object is not a zzly.
        return ((zzly) zzlv.zza.zza()).zzo();
    }
}
