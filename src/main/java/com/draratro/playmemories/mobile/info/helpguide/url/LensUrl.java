/*
 * Builds the lens link for a camera. Both category and model name must pass the null check. A link
 * is produced only when the category equals "ILC" exactly or the model name is "ILCE-QX1",
 * ignoring case; every other input gives null.
 */
package com.draratro.playmemories.mobile.info.helpguide.url;

import com.google.android.gms.internal.measurement.zzgn;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class LensUrl extends zzgn {
    public static String create(String category, String modelName, String linkParameter) {
        if (AdbAssert.isNotNull(category, "CONNECTION_INFO") && AdbAssert.isNotNull(modelName, "CONNECTION_INFO")) {
            StringsKt__AppendableKt.trace$1();
            // The category test is case-sensitive, so "ilc" fails it, while the fallback
            // model-name test ignores case.
            Boolean valueOf = Boolean.valueOf(category.equals("ILC"));
            if (!valueOf.booleanValue()) {
                valueOf = Boolean.valueOf(modelName.equalsIgnoreCase("ILCE-QX1"));
            }
            if (valueOf.booleanValue()) {
                String generateLinkUrl = zzgn.generateLinkUrl(modelName, linkParameter, "lens_body");
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                StringsKt__AppendableKt.trace$1();
                return generateLinkUrl;
            }
        }
        return null;
    }
}
