// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist.domain;

public class Integer extends PListObject {
    public int intgr;

    public Integer(int intgr) {
        super(PListObjectType.INTEGER);
        this.intgr = intgr;
    }
}
