/*
 * Resolves language, region and locale strings for the app, first from the app's resource
 * configuration and otherwise from the first entry of the platform's default locale list.
 * getCurrentLocaleInfoBasedUserProfile joins a language with the region stored in the user
 * profile. When no region is stored it falls back to getLocalFromLang, which picks a fixed
 * language_COUNTRY code for the language.
 */
package com.draratro.playmemories.mobile.common.locale;

import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Locale;

public final class LocaleUtil {
    /**
     * An empty language from the configuration is treated like null and replaced by the default
     * locale's language.
     */
    public static String getCurrentLangInfo() {
        String language = App.mInstance.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        if (language == null) {
            return getDefault().getLanguage();
        }
        return language.length() <= 0 ? getDefault().getLanguage() : language;
    }

    /**
     * "en_US" is returned for a null or empty lang. With lang "fr" and a stored region "CA" the
     * result is "fr_CA", and with no stored region the choice goes to getLocalFromLang.
     */
    public static String getCurrentLocaleInfoBasedUserProfile(String lang) {
        if (lang == null) {
            return "en_US";
        }
        if (lang.length() <= 0) {
            return "en_US";
        }
        String loadRegion = UserProfileUtil.loadRegion();
        if (TextUtils.isEmpty(loadRegion)) {
            return getLocalFromLang(lang);
        }
        return lang + "_" + loadRegion;
    }

    /**
     * Same fallback as getCurrentLangInfo, applied to the country code.
     */
    public static String getCurrentRegionInfo() {
        String country = App.mInstance.getApplicationContext().getResources().getConfiguration().locale.getCountry();
        if (country == null) {
            return getDefault().getCountry();
        }
        return country.length() <= 0 ? getDefault().getCountry() : country;
    }

    /**
     * Takes index 0 of the default list, so the first preferred locale wins.
     */
    public static Locale getDefault() {
        Locale locale = LocaleListCompat.getDefault().get(0);
        AdbLog.trace$1();
        return locale;
    }

    public static String getLocalFromLang(String lang) {
        if (lang == null || lang.length() <= 0) {
            return null;
        }
        // Each ordinal maps to a supported locale; the first whose language matches is returned.
        for (int ordinal : VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(13)) {
            String value = "en_US";
            switch (ordinal) {
                case 1:
                    value = "nl_NL";
                    break;
                case 2:
                case 13:
                    break;
                case 3:
                    value = "es_ES";
                    break;
                case 4:
                    value = "fr_FR";
                    break;
                case 5:
                    value = "de_DE";
                    break;
                case 6:
                    value = "it_IT";
                    break;
                case 7:
                    value = "ja_JP";
                    break;
                case 8:
                    value = "ko_KR";
                    break;
                case 9:
                    value = "pt_BR";
                    break;
                case 10:
                    value = "ru_RU";
                    break;
                case 11:
                    value = "sv_SE";
                    break;
                case 12:
                    value = "pl_PL";
                    break;
                default:
                    throw null;
            }
            // Only the part before "_" is compared and case is ignored, so "DE" matches "de_DE".
            if (value.substring(0, value.indexOf("_")).equalsIgnoreCase(lang)) {
                return value;
            }
        }
        // A language with no listed locale gets the suffix "_XX", so "fi" becomes "fi_XX".
        return lang.concat("_XX");
    }
}
