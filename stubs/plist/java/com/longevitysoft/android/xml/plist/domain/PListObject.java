/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

public class PListObject {
    public final PListObjectType type;

    public PListObject(PListObjectType type) {
        this.type = type;
    }
}
