// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist.domain;

/** One plist value; the value-less kinds (true, false, data, date, real) are plain PListObjects. */
public class PListObject {
    public PListObjectType type;

    public PListObject(PListObjectType type) {
        this.type = type;
    }
}
