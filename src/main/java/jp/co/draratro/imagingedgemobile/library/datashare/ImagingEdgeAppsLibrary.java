package jp.co.draratro.imagingedgemobile.library.datashare;

import android.content.Context;

import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AuthInfoAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UserSelectedRegionAccessor;
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UuidAccessor;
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
}
