/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {
    private final java.lang.String mValue;

    public String(java.lang.String value) {
        super(PListObjectType.STRING);
        mValue = value;
    }

    public java.lang.String getValue() {
        return mValue;
    }
}
