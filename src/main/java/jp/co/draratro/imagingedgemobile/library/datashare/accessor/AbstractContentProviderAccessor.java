package jp.co.draratro.imagingedgemobile.library.datashare.accessor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import jp.co.draratro.imagingedgemobile.library.datashare.PartnerChecker;

/**
 * 他アプリのContentProviderを読むアクセサの基底クラス
 */
public abstract class AbstractContentProviderAccessor {
    public Context mAppContext;
    public PartnerChecker mPartnerChecker = new PartnerChecker();

    public AbstractContentProviderAccessor(Context appContext) {
        mAppContext = appContext;
    }

    /**
     * Reads the given columns from another app's provider; null when the provider is missing or
     * refuses this app.
     */
    public Cursor query(Uri uri, String[] projection) {
        try {
            return mAppContext.getContentResolver().query(uri, projection, null, null, null);
        } catch (SecurityException e) {
            return null;
        }
    }
}
