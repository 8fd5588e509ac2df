/*
 * A settings row whose title is a string resource and whose tap starts AccountActivity over the
 * hosting activity; it keeps the base class's empty value and is always available and enabled.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.settings.account.AccountActivity;

/**
 * Row opening the account screen, where the user signs in or out.
 */
public final class AccountProperty extends AbstractSettingsProperty {
    public AccountProperty(final Activity activity) {
        super(activity);
    }

    @Override
    public String getKey() {
        return getString(R.string.STRID_account_menu_title);
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        // The intent carries no extras, and startActivity returns no result to this row.
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }
}
