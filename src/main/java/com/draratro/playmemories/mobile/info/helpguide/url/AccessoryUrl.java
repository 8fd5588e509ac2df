package com.draratro.playmemories.mobile.info.helpguide.url;

import com.google.android.gms.internal.measurement.zzgn;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

/**
 * Builds the accessories link for a camera model. Returns null when the model is null, is in the
 * accessory black list, or its name starts with none of the listed prefixes.
 */
public final class AccessoryUrl extends zzgn {
    public final String create(String modelName, String linkParameter) {
        if (AdbAssert.isNotNull(modelName, "CONNECTION_INFO")) {
            // A model in the black list (ignoring case) has no link; the list has no entries today.
            for (EnumAccessoryBlackList blackList : EnumAccessoryBlackList.values()) {
                if (modelName.equalsIgnoreCase(blackList.toString())) {
                    return null;
                }
            }
            // The prefix match is case-sensitive, so "ilce-7" yields null.
            if (modelName.startsWith("NEX") || modelName.startsWith("ILCE") || modelName.startsWith("ILCA") || modelName.startsWith("DSC") || modelName.startsWith("HDR") || modelName.startsWith("FDR") || modelName.startsWith("RX0") || modelName.startsWith("ZV")) {
                String generateLinkUrl = zzgn.generateLinkUrl(modelName, linkParameter, "accessories");
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                return generateLinkUrl;
            }
        }
        return null;
    }
}
