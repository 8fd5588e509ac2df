// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.internal.measurement;

/** Supplies the zzln flag group. */
public final class zzlo {
    public static final zzlo zza = new zzlo();
    private final zzln mFlags = new zzln();

    private zzlo() {
    }

    public zzln zza() {
        return mFlags;
    }
}
