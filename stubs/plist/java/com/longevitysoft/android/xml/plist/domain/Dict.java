// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;

public class Dict extends PListObject {
    public LinkedHashMap<java.lang.String, PListObject> configMap = new LinkedHashMap<java.lang.String, PListObject>();

    public Dict() {
        super(PListObjectType.DICT);
    }

    /** The value under key, or null when the dict has no such key. */
    public PListObject getConfigurationObject(java.lang.String key) {
        return configMap.get(key);
    }
}
