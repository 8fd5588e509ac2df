// Stand-in for Google Play services (not served here): copies a range of bytes, the interface an optimizer
// shared with FpsCounter.
package com.google.android.gms.internal.clearcut;

public interface zzbf {
    byte[] zzc(byte[] bytes, int offset, int length);
}
