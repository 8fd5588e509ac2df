/*
 * Whether the service is open; SignInController loads sign-in only when true.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestResult;

public final class GetServiceAvailabilityResult extends WebRequestResult {
    public boolean mIsAvailable;
}
