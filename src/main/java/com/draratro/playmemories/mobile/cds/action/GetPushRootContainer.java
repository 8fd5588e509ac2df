/*
 * Browse request whose response is used only for its TotalMatches count. getResultData scans the
 * response, stores the count in mTotalMatches, and GetPushRootContainerCallback reports that
 * field.
 */
package com.draratro.playmemories.mobile.cds.action;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetPushRootContainer extends BrowseDirectChildren {
    /**
     * This stays 0 until a TotalMatches element is parsed. If a later response lacks that element,
     * it keeps the value from the earlier run.
     */
    public int mTotalMatches;

    public GetPushRootContainer(final ISoapActionCallback callback, final SoapAction action, final String objectId, final int startingIndex, final int requestedCount, final String sortCriteria) {
        super(callback, action, objectId, startingIndex, requestedCount, sortCriteria);
    }

    public final void getResultData(final XmlPullParser parser) throws XmlPullParserException, IOException {
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (parser.getName().equals("TotalMatches")) {
                    // A TotalMatches value that is not an integer throws NumberFormatException out
                    // of this method, and the callback's catches do not catch it.
                    mTotalMatches = Integer.parseInt(parser.nextText());
                } else if (parser.getName().equals("date")) {
                }
            }
            if (event == XmlPullParser.END_TAG) {
                if (parser.getName().equals("TotalMatches")) {
                    return;
                }
            }
        }
    }
}
