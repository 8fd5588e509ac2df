// Stand-in for Google Play services (not served here): names a service a GoogleApiClient uses.
package com.google.android.gms.common.api;

public final class Api {
    public final String mName;

    public Api(String name) {
        mName = name;
    }
}
