/*
 * Holds the fields shared by browsed objects and fills the identity ones from the attributes of
 * the current start tag; subclasses call getAttributes before reading child elements.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import org.xmlpull.v1.XmlPullParser;

public class CdsObjectParser {
    public String mId = "";
    public String mParentId = "";
    public int mChildCount = 0;
    public String mTitle = "";
    public String mUpnpClass = "";
    public String mDate = "";

    public final void getAttributes(XmlPullParser xmlPullParser) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals("id")) {
                this.mId = xmlPullParser.getAttributeValue(i);
            } else if (xmlPullParser.getAttributeName(i).equals("parentID")) {
                this.mParentId = xmlPullParser.getAttributeValue(i);
            } else if (xmlPullParser.getAttributeName(i).equals("childCount")) {
                // A childCount that is not a decimal integer throws NumberFormatException out of
                // getAttributes; unknown attribute names are ignored and absent ones keep their
                // defaults.
                this.mChildCount = Integer.parseInt(xmlPullParser.getAttributeValue(i));
            }
        }
    }
}
