/*
 * Content-provider accessor for the region the user selected; it only passes the context to its
 * base class.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.accessor;

import android.content.Context;

/**
 * ユーザーが選択した地域が格納されているContentProvider
 */
public final class UserSelectedRegionAccessor extends AbstractContentProviderAccessor {
    public UserSelectedRegionAccessor(Context appContext) {
        super(appContext);
    }
}
