package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestResult;

/**
 * A sign-out answer carries no data; its presence means the server accepted it.
 */
public final class SignOutResult extends WebRequestResult {
}
