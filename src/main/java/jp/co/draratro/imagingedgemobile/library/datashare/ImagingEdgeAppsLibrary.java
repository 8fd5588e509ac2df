package jp.co.draratro.imagingedgemobile.library.datashare;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.UUID;

import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AbstractContentProviderAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AuthInfoAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.PPVersionAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UserSelectedRegionAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UuidAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.PPInfoHolder;
import jp.co.draratro.imagingedgemobile.library.datashare.util.Consts;
import jp.co.draratro.imagingedgemobile.library.datashare.util.LocaleUtil;

/**
 * ライブラリのヘルパークラス
 *
 */
public final class ImagingEdgeAppsLibrary {
    /**
     * These fields are public and there is no constructor, so each stays null until a caller
     * assigns it. Readers must not assume any of them is set.
     */
    public Context mAppContext;
    public EnumImagingEdgeApps mAppInfo;
    public UuidAccessor mUuidAccessor;
    public UserSelectedRegionAccessor mUserSelectedRegionAccessor;
    public AuthInfoAccessor mAuthInfoAccessor;
    public LocaleUtil mLocaleUtil;
    public PPVersionAccessor mPpVersionAccessor;

    /**
     * The UUID shared by the partner apps: this app's stored one, else the first a partner app
     * holds, else a new one. The one found or made is stored for this app's own provider.
     */
    public String getUuid() {
        if (mUuidAccessor == null) {
            mUuidAccessor = new UuidAccessor(mAppContext);
        }
        return readShared("uuid", mUuidAccessor, true);
    }

    /**
     * The region the user selected, in this app or else in a partner app; null when none did.
     */
    public String getUserSelectedRegion() {
        if (mUserSelectedRegionAccessor == null) {
            mUserSelectedRegionAccessor = new UserSelectedRegionAccessor(mAppContext);
        }
        return readShared("selected_region", mUserSelectedRegionAccessor, false);
    }

    /**
     * Stores the privacy-policy version the user agreed to; the latest known version is raised to it
     * when it was lower.
     */
    public void updateAgreedPPVersion(int version) {
        if (mPpVersionAccessor == null) {
            mPpVersionAccessor = new PPVersionAccessor(mAppContext);
        }
        PPInfoHolder holder = mPpVersionAccessor.getLatestPPInfo(mAppInfo);
        holder.setAgreedPPVersion(version);
        if (holder.getLatestPPVersion() < version) {
            holder.setLatestPPVersion(version);
        }
        mPpVersionAccessor.updatePPInfo(mAppInfo, holder);
    }

    private String readShared(String column, AbstractContentProviderAccessor accessor, boolean create) {
        SharedPreferences preferences = mAppContext.getSharedPreferences("DATA_SHARE", Context.MODE_PRIVATE);
        String key = Consts.CURSOR_MAP.get(column);
        String value = preferences.getString(key, null);
        if (value != null) {
            return value;
        }
        for (EnumImagingEdgeApps app : EnumImagingEdgeApps.values()) {
            if (app == mAppInfo) {
                continue;
            }
            Cursor cursor = accessor.query(app.getContentProviderUri(), new String[]{column});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
                cursor.close();
            }
            if (value != null) {
                break;
            }
        }
        if (value == null && create) {
            value = UUID.randomUUID().toString();
        }
        if (value != null) {
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }
}
