/*
 * Extracts a sort criterion from a SortCaps element by walking pull-parser events until a SortCaps
 * end tag or the end of document.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import java.io.IOException;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SortCapabilitiesParser {
    // Returns a descending sort criterion on the first supported field, or an empty string
    public static String parse(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int eventType = xmlPullParser.getEventType();
        String sortCriterion = "";
        while (eventType != 1) {
            if (eventType != 2) {
                if (eventType == 3 && xmlPullParser.getName().equals("SortCaps")) {
                    break;
                }
            } else if (xmlPullParser.getName().equals("SortCaps")) {
                String nextText = xmlPullParser.nextText();
                StringsKt__AppendableKt.trace$1();
                int matched = 0;
                // Fields are split on commas with no trimming, so a space after a comma stops a
                // match; for example "dc:title,dc:date" gives "-dc:title", while "upnp:class,
                // dc:date" gives an empty string.
                for (String field : nextText.split(",")) {
                    if (field.equals("dc:date") || field.equals("dc:title")) {
                        sortCriterion = "-".concat(field);
                        matched = 1;
                        break;
                    }
                    matched = 0;
                }
                // Reset when no field matched, so a later SortCaps element without a supported
                // field clears an earlier result.
                if (matched == 0) {
                    sortCriterion = "";
                }
            }
            eventType = xmlPullParser.next();
        }
        return sortCriterion;
    }
}
