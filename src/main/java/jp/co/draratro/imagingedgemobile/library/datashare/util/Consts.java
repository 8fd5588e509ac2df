/*
 * Holds three maps from lower-case column names to upper-case key names, filled once by the static
 * block when the class loads. ImagingEdgeAppsLibrary.readShared looks up a column in CURSOR_MAP to
 * get its SharedPreferences key. AUTH_INFO_CURSOR_MAP lists the token, TTL, timing and user
 * columns. PP_INFO_CURSOR_MAP lists the privacy-policy version columns.
 */
package jp.co.draratro.imagingedgemobile.library.datashare.util;

import java.util.HashMap;

public final class Consts {
    /**
     * The trailing {} makes each map an anonymous subclass of HashMap.
     */
    public static final HashMap<String, String> CURSOR_MAP = new HashMap<String, String>() {};

    public static final HashMap<String, String> AUTH_INFO_CURSOR_MAP = new HashMap<String, String>() {};

    public static final HashMap<String, String> PP_INFO_CURSOR_MAP = new HashMap<String, String>() {};

    static {
        CURSOR_MAP.put("uuid", "UUID");
        // This column maps to an empty key, so a lookup returns "" rather than null.
        CURSOR_MAP.put("saving_path", "");
        CURSOR_MAP.put("selected_region", "SELECTED_REGION");
        CURSOR_MAP.put("last_update_time_for_selected_region", "LAST_UPDATE_TIME_FOR_SELECTED_REGION");

        AUTH_INFO_CURSOR_MAP.put("access_token", "ACCESS_TOKEN");
        AUTH_INFO_CURSOR_MAP.put("access_token_ttl", "ACCESS_TOKEN_TTL");
        AUTH_INFO_CURSOR_MAP.put("refresh_token", "REFRESH_TOKEN");
        AUTH_INFO_CURSOR_MAP.put("refresh_token_ttl", "REFRESH_TOKEN_TTL");
        AUTH_INFO_CURSOR_MAP.put("access_token_last_validity_time", "ACCESS_TOKEN_LAST_VALIDITY_TIME");
        AUTH_INFO_CURSOR_MAP.put("sign_in_last_skip_time", "SIGN_IN_LAST_SKIP_TIME");
        AUTH_INFO_CURSOR_MAP.put("last_update_time", "LAST_UPDATE_TIME");
        AUTH_INFO_CURSOR_MAP.put("user_id", "USER_ID");
        AUTH_INFO_CURSOR_MAP.put("user_account", "USER_ACCOUNT");

        PP_INFO_CURSOR_MAP.put("agreed_pp_version", "AGREED_PP_VERSION");
        PP_INFO_CURSOR_MAP.put("latest_pp_version", "LATEST_PP_VERSION");
    }
}
