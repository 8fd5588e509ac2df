/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

public class PList {
    public PListObject root;
}
