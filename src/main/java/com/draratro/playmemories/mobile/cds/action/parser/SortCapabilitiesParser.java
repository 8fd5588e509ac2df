package com.draratro.playmemories.mobile.cds.action.parser;

import java.io.IOException;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SortCapabilitiesParser {
    // Returns a descending sort criterion on the first supported field, or an empty string
    public static String parse(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int eventType = xmlPullParser.getEventType();
        String str = "";
        while (eventType != 1) {
            if (eventType != 2) {
                if (eventType == 3 && xmlPullParser.getName().equals("SortCaps")) {
                    break;
                }
            } else if (xmlPullParser.getName().equals("SortCaps")) {
                String nextText = xmlPullParser.nextText();
                StringsKt__AppendableKt.trace$1();
                int i = 0;
                // Only exact matches count, and the first one in the listed order wins. For
                // example, "dc:title,dc:date" gives "-dc:title", and " dc:date" with a space does
                // not match.
                for (String str2 : nextText.split(",")) {
                    if (str2.equals("dc:date") || str2.equals("dc:title")) {
                        str = "-".concat(str2);
                        i = 1;
                        break;
                    }
                    i = 0;
                }
                // A later SortCaps element that lists neither field resets the result to an empty
                // string.
                if (i == 0) {
                    str = "";
                }
            }
            eventType = xmlPullParser.next();
        }
        return str;
    }
}
