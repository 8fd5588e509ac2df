// Stand-in for Google Play services (not served here): a source of the current time.
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();
}
