// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;

public class Array extends PListObject {
    public ArrayList<PListObject> data = new ArrayList<PListObject>();

    public Array() {
        super(PListObjectType.ARRAY);
    }
}
