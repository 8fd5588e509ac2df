// Stand-in for Google Play services (not served here): the library's one GoogleApiClient implementation, under the
// name the optimizer gave it; GoogleApiClient.Builder.build() makes it, and the app holds its clients as this type.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public class zaar extends GoogleApiClient {
    public zaar(GoogleApiClient.Builder builder) {
        super(builder);
    }
}
