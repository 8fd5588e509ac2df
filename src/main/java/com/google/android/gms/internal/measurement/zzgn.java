package com.google.android.gms.internal.measurement;

import android.net.Uri;

import com.draratro.playmemories.mobile.info.AppDeviceInformation;

/**
 * The base of the help-guide link classes (HelpGuideUrl, LensUrl, AccessoryUrl, PlayMemoriesMobileUrl), under the
 * name an optimizer gave it: builds a support-site link for one function of a camera model.
 */
public class zzgn {
    /** The function's page on the support site, for the model, with the link parameter (the firmware version). */
    public static String generateLinkUrl(String modelName, String linkParameter, String function) {
        Uri.Builder builder = Uri.parse("https://support.vendor.example/www/cscs/").buildUpon().appendPath(function);
        builder.appendQueryParameter("mdl", modelName);
        if (linkParameter != null) {
            builder.appendQueryParameter("fw", linkParameter);
        }
        builder.appendQueryParameter("cid", AppDeviceInformation.sAppVersion);
        return builder.build().toString();
    }
}
