/*
 * A singleton implementation of zzek. Its zza returns zza() of the zznj obtained from zznk.zza,
 * the same source from which ObjectUtil reads zzb.
 */
package com.draratro.playmemories.mobile.utility;

import com.google.android.gms.internal.measurement.zznj;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzek;

import java.util.List;

public final class TimeLog implements zzek {
    public static final TimeLog sInstance = new TimeLog();

    @Override
    public Object zza() {
        List list = zzat.zzcu;
        return ((zznj) zznk.zza.zza()).zza();
    }
}
