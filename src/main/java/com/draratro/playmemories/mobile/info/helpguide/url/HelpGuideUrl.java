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
    /**
     * Returns null for a null model. It also returns null for a model equal, ignoring case, to a
     * key from the values(43) list, or one with no known prefix.
     */
    public static String create(String str) {
        String category;
        if (AdbAssert.isNotNull(str, "CONNECTION_INFO")) {
            for (int i : VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(43)) {
                if (EnumPictureEffect$EnumUnboxingLocalUtility.getMKey(i).equalsIgnoreCase(str)) {
                    return null;
                }
            }
            // "ILCE" and "ILCA" both fall under "ilc". "ILME" does not start with "ILC", so it
            // reaches the last branch. An unmatched name leaves the category empty.
            if (str.startsWith("DSC")) {
                category = "dsc";
            } else if (str.startsWith("ILC")) {
                category = "ilc";
            } else if (str.startsWith("HDR") || str.startsWith("FDR")) {
                category = "cam";
            } else if (str.startsWith("RX0")) {
                category = "rx0";
            } else if (str.startsWith("ZV")) {
                category = "zv";
            } else {
                category = str.startsWith("ILME") ? "ilme" : "";
            }
            if (TextUtils.isEmpty(category)) {
                return null;
            }
            StringBuilder pathBuilder = EnumPositionKeySetting$EnumUnboxingLocalUtility.m("https://help.example/help/", category, "/");
            // The English locale keeps the lowercasing independent of the device locale, e.g.
            // "DSC-RX100" becomes "dsc-rx100".
            pathBuilder.append(str.toLowerCase(Locale.ENGLISH));
            pathBuilder.append("/h_zz/");
            StringBuilder urlBuilder = LinearSystem$$ExternalSyntheticOutline2.m(pathBuilder.toString(), "?cid=");
            // The version is appended as it stands, without escaping.
            urlBuilder.append(AppDeviceInformation.sAppVersion);
            String url = urlBuilder.toString();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            return url;
        }
        return null;
    }
}
