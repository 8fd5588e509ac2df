/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

public class Integer extends PListObject {
    public final int intgr;

    public Integer(int value) {
        super(PListObjectType.INTEGER);
        intgr = value;
    }
}
