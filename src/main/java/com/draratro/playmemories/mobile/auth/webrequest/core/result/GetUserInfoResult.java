/*
 * Account details. SignInController copies the id and email into stored auth info.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestResult;

public final class GetUserInfoResult extends WebRequestResult {
    public String mEmail;
    public String mUserId;
    public String mCountry;
}
