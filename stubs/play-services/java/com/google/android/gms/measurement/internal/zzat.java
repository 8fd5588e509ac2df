// Stand-in for Google Play services measurement (not served here): its flag registry, which an optimizer
// shared with app classes that implement zzek. No flag server answers here, so every flag reads as its
// default, 0.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The registered flags; reading one of the lists first makes sure the registry is set up. */
public final class zzat {
    public static final List<zzek> zzcu = Collections.synchronizedList(new ArrayList<>());
    public static final List<zzek> zzcu_2 = zzcu;

    private zzat() {
    }
}
