/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;

public class Dict extends PListObject {
    private final LinkedHashMap<java.lang.String, PListObject> mConfigMap = new LinkedHashMap<>();

    public Dict() {
        super(PListObjectType.DICT);
    }

    public void put(java.lang.String key, PListObject value) {
        mConfigMap.put(key, value);
    }

    /** The value stored under the key, or null. */
    public PListObject getConfigurationObject(java.lang.String key) {
        return mConfigMap.get(key);
    }
}
