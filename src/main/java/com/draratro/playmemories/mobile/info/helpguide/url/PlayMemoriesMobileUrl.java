/*
 * Builds the "pmm" link for a model name that starts with one of nine prefixes, ILME among them. A
 * null name or any other prefix gives null.
 */
package com.draratro.playmemories.mobile.info.helpguide.url;

import com.google.android.gms.internal.measurement.zzgn;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

public final class PlayMemoriesMobileUrl extends zzgn {
    public final String create(String modelName, String linkParameter) {
        boolean isNotNull = AdbAssert.isNotNull(modelName, "CONNECTION_INFO");
        String url = null;
        // startsWith runs only after isNotNull returned true and is case-sensitive, so "ilce-7"
        // yields null.
        if (isNotNull && (modelName.startsWith("NEX") || modelName.startsWith("ILCE") || modelName.startsWith("ILCA") || modelName.startsWith("DSC") || modelName.startsWith("HDR") || modelName.startsWith("FDR") || modelName.startsWith("RX0") || modelName.startsWith("ZV") || modelName.startsWith("ILME"))) {
            url = zzgn.generateLinkUrl(modelName, linkParameter, "pmm");
            RealmFlowFactory.trimTag("CONNECTION_INFO");
        }
        return url;
    }
}
