/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;

public class Array extends PListObject {
    public final ArrayList<PListObject> data = new ArrayList<>();

    public Array() {
        super(PListObjectType.ARRAY);
    }
}
