/*
 * Narrows the root-container lookup. It scans every container element in a Browse result and
 * returns the first whose title is exactly "Date" or "All", or null when none matches. It reuses
 * the handler installed by GetRootContainer, which turns null into IllegalResponse. Its
 * three-argument constructor browses with start 0, count 8 and an empty sort.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.draratro.playmemories.mobile.cds.action.parser.CdsContainerParser;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetIntermediateContainer extends GetRootContainer {
    public GetIntermediateContainer(final ISoapActionCallback callback, final SoapAction action, final String title) {
        super(callback, action, title);
    }

    @Override
    public final BrowseResponseContainer retrieveContainer(final String result) {
        final XmlPullParser parser = Xml.newPullParser();
        final StringReader reader = new StringReader(result);
        try {
            parser.setInput(reader);
            // Containers with any other title are skipped and scanning goes on. For example,
            // titles "Year" then "All" return the "All" container. The comparison is
            // case-sensitive.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("container")) { // container タグ
                        final CdsContainerParser containerParser = new CdsContainerParser();
                        final BrowseResponseContainer container = containerParser.parse(parser);
                        { // title属性が「Date」もしくは「All」の場合は、containerのデータを返す。
                            final String childTitle = container.mTitle;
                            if (childTitle.equals("Date")) {
                                return container;
                            } else if (childTitle.equals("All")) {
                                return container;
                            }
                        }
                    }
                }
            }
        } catch (final XmlPullParserException e) {
            // After a parse or read error, control reaches the null return if the assertion does
            // not throw, and the caller then reports IllegalResponse.
            AdbAssert.shouldNeverReachHere();
        } catch (final IOException e) {
            AdbAssert.shouldNeverReachHere();
        } finally {
            reader.close();
        }
        return null;
    }
}
