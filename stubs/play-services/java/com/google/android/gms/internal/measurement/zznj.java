// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.internal.measurement;

/** A group of flags, each at its default. */
public final class zznj {
    public Long zza() {
        return 0L;
    }

    public Long zzb() {
        return 0L;
    }

}
