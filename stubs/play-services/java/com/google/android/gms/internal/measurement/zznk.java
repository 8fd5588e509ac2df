// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.internal.measurement;

/** Supplies the zznj flag group. */
public final class zznk {
    public static final zznk zza = new zznk();
    private final zznj mFlags = new zznj();

    private zznk() {
    }

    public zznj zza() {
        return mFlags;
    }
}
