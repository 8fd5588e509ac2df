/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist.domain;

/** The plist element kinds, in the order whose ordinals the callers test (ARRAY 0, DICT 3, TRUE 7, FALSE 8). */
public enum PListObjectType {
    ARRAY, DATA, DATE, DICT, REAL, INTEGER, STRING, TRUE, FALSE
}
