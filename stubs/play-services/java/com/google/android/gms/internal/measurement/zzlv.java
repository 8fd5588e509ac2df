// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.internal.measurement;

/** Supplies the zzly flag group. */
public final class zzlv {
    public static final zzlv zza = new zzlv();
    private final zzly mFlags = new zzly();

    private zzlv() {
    }

    public zzly zza() {
        return mFlags;
    }
}
