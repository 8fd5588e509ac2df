// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist.domain;

/** A parsed property list: the single top-level value. */
public class PList {
    public PListObject root;
}
