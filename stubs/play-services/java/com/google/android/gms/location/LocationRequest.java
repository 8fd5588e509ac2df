// Stand-in for Google Play services (not served here): how often and how precisely to report locations.
// The z-named fields are the library's under the names the optimizer gave them.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    /** Priority. */
    public int zza = PRIORITY_BALANCED_POWER_ACCURACY;
    /** Interval in milliseconds. */
    public long zzb = 3600000L;
    /** Fastest interval in milliseconds. */
    public long zzc = 600000L;
    /** Whether the fastest interval was set. */
    public boolean zzd;
    /** Smallest displacement in meters. */
    public float zzg;
    /** Whether to wait for an accurate location. */
    public boolean zzi;

    public LocationRequest() {
    }

    /** Checks an interval, as the library's setters do. */
    public static void zza(long millis) {
        if (millis < 0L) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }

    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY && priority != PRIORITY_LOW_POWER
                && priority != PRIORITY_NO_POWER) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        zza = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        zza(millis);
        zzb = millis;
        if (!zzd) {
            zzc = (long) (millis / 6.0d);
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        zza(millis);
        zzd = true;
        zzc = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        zzg = meters;
        return this;
    }
}
