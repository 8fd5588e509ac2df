/*
 * Builds the list of country codes the app offers and turns a code into a display name. The codes
 * come from a string-array resource, are upper-cased, and are kept only when some installed system
 * locale has the same country. Four codes use the app's own strings. All other codes are named in
 * the language of the first default locale.
 */
package com.draratro.playmemories.mobile.common.locale

import android.os.LocaleList
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import java.util.Locale

object CountryCodeUtil {
@JvmStatic
fun getAvailableCountryCodes(): ArrayList<String> {
    val ccode_strings = ArrayList<String>()

    // Read the list of available country codes from the resources.
    val countryCodes = App.mInstance.resources.getStringArray(R.array.available_country_codes)
    for (ccode in countryCodes) {
        ccode_strings.add(ccode.uppercase())
    }

    // Filter out country codes where system does not have the corresponding country name.
    val filteredCodes = ArrayList<String>()

    for (imagingEdgeCountryCode in ccode_strings) {
        var contains = false
        // The locale list is rebuilt for every resource code. A code listed twice in the resource
        // stays twice in the result, and resource order is kept.
        val systemCountryCodeList = Locale.getAvailableLocales().map { locale ->
            locale.country.uppercase()
        }

        for (systemCountryCode in systemCountryCodeList) {
            if (imagingEdgeCountryCode.equals(systemCountryCode)) {
                contains = true
                break
            }
        }

        if (contains) {
            filteredCodes.add(imagingEdgeCountryCode)
        }
    }

    return filteredCodes
}

@JvmStatic
fun getLocalizedCountryName(countryCode: String): String {
    val resources = App.mInstance.resources
    // The input is upper-cased first, so "tw" and "TW" both reach the TW string.
    when (countryCode.uppercase()) {
        "CN" -> return resources.getString(R.string.str_country_region_mainland_china)
        "MO" -> return resources.getString(R.string.str_country_region_macao)
        "HK" -> return resources.getString(R.string.str_country_region_hongkong)
        "TW" -> return resources.getString(R.string.str_country_region_taiwan)
        else -> return Locale("", countryCode.uppercase())
            .getDisplayCountry(LocaleList.getDefault().get(0))
    }
}
}
