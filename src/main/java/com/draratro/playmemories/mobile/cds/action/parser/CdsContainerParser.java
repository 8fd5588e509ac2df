/*
 * Reads the container's attributes through getAttributes first. It then steps through parser
 * events until the container's end tag, taking the text of title and class. The result is built
 * from mChildCount, mId and mTitle.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses one "container" element into a BrowseResponseContainer: its id and childCount attributes
 * and its title. The parser must sit on the container's start tag.
 */
public final class CdsContainerParser extends CdsObjectParser {

    public final BrowseResponseContainer parse(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        getAttributes(xmlPullParser);
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // The loop ends at the first container end tag, or at the end of the document if none
            // comes.
            if (eventType == XmlPullParser.END_TAG && xmlPullParser.getName().equals("container")) {
                break;
            }
            if (eventType == XmlPullParser.START_TAG) {
                if (xmlPullParser.getName().equals("title")) {
                    // nextText leaves the parser on the title's end tag, which the next() at the
                    // bottom of the loop steps past.
                    this.mTitle = xmlPullParser.nextText();
                } else if (xmlPullParser.getName().equals("class")) {
                    this.mUpnpClass = xmlPullParser.nextText();
                }
            }
            eventType = xmlPullParser.next();
        }
        return new BrowseResponseContainer(this.mChildCount, this.mId, this.mTitle);
    }
}
