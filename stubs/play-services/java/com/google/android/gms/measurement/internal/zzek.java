// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.measurement.internal;

/** A flag: zza() reads its value. */
public interface zzek {
    Object zza();
}
