// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.internal.measurement;

/** Supplies the zzmr flag group. */
public final class zzms {
    public static final zzms zza = new zzms();
    private final zzmr mFlags = new zzmr();

    private zzms() {
    }

    public zzmr zza() {
        return mFlags;
    }
}
