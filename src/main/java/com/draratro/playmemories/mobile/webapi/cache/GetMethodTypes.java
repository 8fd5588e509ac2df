/*
 * Lookup table from each EnumWebApi to an array of version strings; get returns null for an API
 * with no entry, and any caller can change the map's entries.
 */
package com.draratro.playmemories.mobile.webapi.cache;

import com.draratro.playmemories.mobile.webapi.EnumWebApi;

import java.util.HashMap;

public final class GetMethodTypes {
    public final HashMap<EnumWebApi, String[]> mVersins = new HashMap<>();

    public final String[] get(EnumWebApi webApi) {
        return mVersins.get(webApi);
    }
}
