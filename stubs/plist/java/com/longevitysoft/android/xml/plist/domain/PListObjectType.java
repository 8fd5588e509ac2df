// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist.domain;

/** The plist element kinds, in the order whose ordinals the app switches on (Array 0, Dict 3, true 7, false 8). */
public enum PListObjectType {
    ARRAY, DATA, DATE, DICT, REAL, INTEGER, STRING, TRUE, FALSE
}
