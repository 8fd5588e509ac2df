/*
 * Builds a help-guide URL for a camera model name. Null names and names that match a key from the
 * lookup table both give null. Otherwise the name's prefix picks a category, and the URL is
 * assembled from the fixed base address, that category, the lower-cased model name, a fixed path
 * suffix and the app version as the cid query value. A name that matches no prefix gets no
 * category and also yields null.
 */
package com.draratro.playmemories.mobile.info.helpguide.url;

import android.text.TextUtils;

import androidx.constraintlayout.core.LinearSystem$$ExternalSyntheticOutline2;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.measurement.zzgn;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.AppDeviceInformation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPictureEffect$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting$EnumUnboxingLocalUtility;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Locale;

public final class HelpGuideUrl extends zzgn {
    public static String create(String modelName) {
        String category;
        if (AdbAssert.isNotNull(modelName, "CONNECTION_INFO")) {
            // Each int from values(43) becomes a key through getMKey, and a case-insensitive match
            // with the model name returns null at once.
            for (int i : VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(43)) {
                if (EnumPictureEffect$EnumUnboxingLocalUtility.getMKey(i).equalsIgnoreCase(modelName)) {
                    return null;
                }
            }
            // The prefix checks run in order and the first match wins, so "DSC-RX100" takes the
            // "dsc" category and "ILCE-7" takes "ilc".
            if (modelName.startsWith("DSC")) {
                category = "dsc";
            } else if (modelName.startsWith("ILC")) {
                category = "ilc";
            } else if (modelName.startsWith("HDR") || modelName.startsWith("FDR")) {
                category = "cam";
            } else if (modelName.startsWith("RX0")) {
                category = "rx0";
            } else if (modelName.startsWith("ZV")) {
                category = "zv";
            } else {
                // Any unmatched prefix leaves the category empty, and the isEmpty check below
                // turns that into a null result.
                category = modelName.startsWith("ILME") ? "ilme" : "";
            }
            if (TextUtils.isEmpty(category)) {
                return null;
            }
            StringBuilder pathBuilder = EnumPositionKeySetting$EnumUnboxingLocalUtility.m("https://help.example/help/", category, "/");
            // Locale.ENGLISH keeps lower-casing independent of the device locale, so "DSC-RX100"
            // always becomes the segment "dsc-rx100".
            pathBuilder.append(modelName.toLowerCase(Locale.ENGLISH));
            pathBuilder.append("/h_zz/");
            StringBuilder urlBuilder = LinearSystem$$ExternalSyntheticOutline2.m(pathBuilder.toString(), "?cid=");
            // The version is read from the static field on every call, so the cid value follows
            // whatever sAppVersion holds at that moment.
            urlBuilder.append(AppDeviceInformation.sAppVersion);
            String url = urlBuilder.toString();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            return url;
        }
        return null;
    }
}
