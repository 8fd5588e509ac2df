/*
 * Stateless singleton that implements two Play services interfaces: zza returns the result of a
 * static call chain, and zzc returns a new copy of a byte range.
 */
package com.draratro.playmemories.mobile;

import com.google.android.gms.internal.clearcut.zzbf;
import com.google.android.gms.internal.measurement.zzms;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzek;

import java.util.Arrays;
import java.util.List;

public final class FpsCounter implements zzek, zzbf {
    public static final FpsCounter INSTANCE = new FpsCounter();

    @Override
    public final Object zza() {
        List list = zzat.zzcu;
        return zzms.zza.zza().zzd();
    }

    @Override
    public final byte[] zzc(byte[] bytes, int offset, int length) {
        // The end index is exclusive, so offset 2 and length 3 copy bytes 2 to 4; an end past the
        // array pads with zeros, and a negative length throws.
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}
